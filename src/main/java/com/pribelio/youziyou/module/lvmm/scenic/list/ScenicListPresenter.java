/*
 * Joins the view to the model. Each request subscribes to the model's Observable, registers the
 * subscription with mRxManager, and passes the BaseObserver's mBaseBean to the view in
 * onCompleted.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;

public class ScenicListPresenter extends ScenicListContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    void getScenicListData(boolean showDialog, String country, String city, String keyword, int currentPage, String lat, String lng, String recommend, final boolean isRefresh) {
        if (showDialog) {
            // The dialog opens here only when showDialog is set; "more" loads pass false.
            mView.showLoadingDialog();
        }
        // The result is delivered in onCompleted, not in onNext, with whatever mBaseBean the
        // observer holds. The view treats a null bean as nothing to show.
        mRxManager.add(mModel.getScenicListData(country, city, keyword, currentPage, lat, lng, recommend).subscribe(new BaseObserver<ScenicListDataBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setScenicData(mBaseBean, isRefresh);
            }
        }));
    }

    @Override
    void getSurroundingCity(String city, String type) {
        mRxManager.add(mModel.getSurroundingCityData(city, type).subscribe(new BaseObserver<SurroundingCityBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                // Surrounding cities always replace the footer section, so no refresh flag is
                // passed along.
                mView.setSurroundingCity(mBaseBean);
            }
        }));
    }
}
