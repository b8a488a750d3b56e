/*
 * Declares the three roles of the hotel list screen. The Model returns Rx observables for a paged
 * accommodation list and for the filter condition data, the View receives those results, and the
 * Presenter links a Model to a View through BasePresenter. The Presenter's list request takes the
 * Model's filter and paging arguments plus two flags. showLoadDialog decides whether a loading
 * dialog appears, and isRefresh is handed back to the View with the result.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;

import java.util.List;

import rx.Observable;

public interface HotelListContract {
    interface Model extends BaseModel {

        Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationListData(String areaId, String regionId, String landmarkId, String brandId
                , String keyword, int pageIndex, int pageSize, String sortType
                , String priceRange, String starRating, String facilityIds, String roomTypeIds
                , String checkInDate, String checkOutDate, int orderType);

        Observable<BaseBean<List<List<ConditionDataBean>>>> getHotelConditionData();
    }

    interface View extends BaseView {
        /**
         * isRefresh is the same flag the presenter was called with, passed back unchanged so the
         * View can tell a refresh from a later page.
         */
        void setAccommodationListData(boolean isRefresh, BaseBean<List<AccommodationSimpleBean>> baseBean);

        void setConditionData(BaseBean<List<List<ConditionDataBean>>> baseBean);

        void getLocationData();
    }

    abstract class Presenter extends BasePresenter<HotelListContract.Model, HotelListContract.View> {
        abstract void getAccommodationListData(boolean showLoadDialog, boolean isRefresh, String areaId, String regionId, String landmarkId, String brandId
                , String keyword, int pageIndex, int pageSize, String sortType, String priceRange
                , String starRating, String facilityIds, String roomTypeIds, String checkInDate, String checkOutDate, int orderType);

        abstract void getConditionData();

        abstract void getLocationData();
    }
}
