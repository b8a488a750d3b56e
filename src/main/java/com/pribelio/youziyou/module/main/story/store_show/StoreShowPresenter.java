/*
 * Drives the story-show screen: each fetch subscribes to a model observable, registers the
 * subscription with mRxManager, forwards each result to the view, and only logs errors, so a
 * failed request leaves the view's current list in place. onStart starts both fetches.
 */
package com.pribelio.youziyou.module.main.story.store_show;

import com.pribelio.youziyou.entity.SelStoreBean;
import com.pribelio.youziyou.entity.SelTypeBan;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

public class StoreShowPresenter extends StoreShowContract.Presenter {

    @Override
    public void onStart() {
        getSelTypeBan();
        getSelStoreBean();
    }

    @Override
    void getSelTypeBan() {
        mRxManager.add(mModel.getSelTypeBan().subscribe(new Observer<SelTypeBan>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(SelTypeBan selTypeBan) {
                mView.setSelTypeBan(selTypeBan);
            }
        }));
    }

    @Override
    void getSelStoreBean() {
        // The view is asked for cyId and sttId when the request is built, so the values used are
        // those current at call time; mView must already be set when this runs.
        mRxManager.add(mModel.getSelStoreBean(mView.setCyId(), mView.setStSttyid()).subscribe(new Observer<SelStoreBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(SelStoreBean selStoreBean) {
                mView.setSelStoreBean(selStoreBean);
            }
        }));
    }
}
