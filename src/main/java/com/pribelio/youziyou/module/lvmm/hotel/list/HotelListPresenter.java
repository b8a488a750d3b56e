/*
 * Drives the hotel list screen. On start it loads the filter condition data, and on request it
 * loads a page of accommodations; each request goes through the Model, and its result reaches the
 * View. Each subscription is added to mRxManager from BasePresenter. Results are read from
 * mBaseBean, which BaseObserver fills, and handed to the View only from onCompleted.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.ConditionDataBean;

import java.util.List;

public class HotelListPresenter extends HotelListContract.Presenter {
    @Override
    public void onStart() {
        // Only the condition data is requested on start; the accommodation list is not loaded
        // here.
        getConditionData();
    }

    @Override
    void getAccommodationListData(boolean showLoadDialog, final boolean isRefresh, String areaId, String regionId
            , String landmarkId, String brandId, String keyword, int pageIndex, int pageSize, String sortType, String priceRange
            , String starRating, String facilityIds, String roomTypeIds, String checkInDate, String checkOutDate, int orderType) {
        if (showLoadDialog) {
            mView.showLoadingDialog();
        }
        mRxManager.add(mModel.getAccommodationListData(areaId, regionId, landmarkId, brandId, keyword, pageIndex, pageSize
                , sortType, priceRange, starRating, facilityIds, roomTypeIds, checkInDate, checkOutDate, orderType)
                .subscribe(new BaseObserver<List<AccommodationSimpleBean>>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.setAccommodationListData(isRefresh, mBaseBean);
                    }
                }));
    }

    @Override
    void getConditionData() {
        mRxManager.add(mModel.getHotelConditionData()
                .subscribe(new BaseObserver<List<List<ConditionDataBean>>>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.setConditionData(mBaseBean);
                    }
                }));
    }

    @Override
    void getLocationData() {
        // Hands the location lookup straight back to the View.
        mView.getLocationData();
    }
}
