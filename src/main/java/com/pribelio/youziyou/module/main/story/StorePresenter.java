/*
 * Connects StoreModel to the view: onStart triggers the fetch, the subscription is registered with
 * mRxManager, each emitted StTypeBean is passed to the view, and errors are only logged, so a
 * failed request leaves the view as it was.
 */
package com.pribelio.youziyou.module.main.story;

import com.pribelio.youziyou.entity.StTypeBean;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

@SuppressWarnings("unchecked")
public class StorePresenter extends StoreContract.Presenter {

    @Override
    public void onStart() {
        getStTypeBean();
    }

    @Override
    void getStTypeBean() {
        mRxManager.add(mModel.getStTypeBean().subscribe(new Observer<StTypeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(StTypeBean stTypeBean) {
                mView.setStTypeBean(stTypeBean);
            }
        }));
    }
}
