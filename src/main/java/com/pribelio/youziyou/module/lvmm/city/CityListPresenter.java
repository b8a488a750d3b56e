/*
 * Connects the city list view to its model and reads the product type and domestic flag from the
 * view on every call. The full list and keyword searches come synchronously from the model's
 * database query and go straight back to the view. The hot-city request shows a loading dialog and
 * is registered with mRxManager. When the stream completes, mBaseBean is handed to the view.
 */
package com.pribelio.youziyou.module.lvmm.city;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.LocationBeanDataBean;

import java.util.List;

public class CityListPresenter extends CityListContact.Presenter {


    @Override
    void getAllLocation() {
        mView.setAllLocation(mModel.searchLocation(mView.getContext(), null, mView.getProductType(), mView.isDomestic()));
    }

    @Override
    void searchLocation(String key) {
        mView.setLocationSearchResult(mModel.searchLocation(mView.getContext(), key, mView.getProductType(), mView.isDomestic()));
    }

    @Override
    void getHotCity() {
        mView.showLoadingDialog();
        mRxManager.add(mModel.getHotCity(mView.getProductType(), mView.isDomestic()).subscribe(new BaseObserver<List<LocationBeanDataBean>>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setHotHotelCity(mBaseBean);
            }

        }));
    }

    @Override
    public void onStart() {

    }
}
