/*
 * Fetches the scenic detail as soon as the presenter starts. It shows the loading dialog, asks the
 * model for data using the view's place and product ids, and passes the observer's response bean
 * to the view on completion. The subscription is handed to mRxManager.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;

public class ScenicDetailPresenter extends ScenicDetailContract.Presenter {
    @Override
    public void onStart() {
        getScenicDetail();
    }

    @Override
    void getScenicDetail() {
        mView.showLoadingDialog();
        mRxManager.add(mModel.getScenicDetail(mView.getPlaceId(), mView.getProductId())
                .subscribe(new BaseObserver<ScenicDetailDataBean>(mView.getContext()){
                    @Override
                    public void onCompleted() {
                        // The base completion handling runs first, and only after it does the view
                        // receive mBaseBean.
                        super.onCompleted();
                        mView.setScenicDetailData(mBaseBean);
                    }
                }));
    }
}
