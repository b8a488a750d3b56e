/*
 * Fetches main screen data and forwards it to the view. onStart starts the notice and house status
 * requests, while the Rong user request runs only when getRongUserBean is called. Each
 * subscription is registered with mRxManager. Errors are only logged, so the view gets nothing on
 * failure, and completion does nothing.
 */
package com.pribelio.youziyou.module.main;

import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.RongUserBean;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

/**
 * Description 主界面Presenter
 */
public class MainPresenter extends MainContract.Presenter {


    @Override
    public void onStart() {
        // The two requests are independent, so their results may reach the view in either order.
        getNoticeBean();
        getHouseStatusBean();
    }

    @Override
    void getRongUserBean() {
        // The user id comes from the view's setUid at the moment of this call.
        mRxManager.add(mModel.getRongUserBean(mView.setUid())
                .subscribe(new Observer<RongUserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // There is no retry and no view callback, so the screen keeps whatever it
                        // showed before.
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RongUserBean rongUserBean) {
                        mView.setRongUserBean(rongUserBean);
                    }
                }));
    }

    @Override
    void getNoticeBean() {
        mRxManager.add(mModel.getNoticeBean()
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NoticeBean noticeBean) {
                        mView.setNoticeBean(noticeBean);
                    }
                }));
    }

    @Override
    void getHouseStatusBean() {
        mRxManager.add(mModel.getHouseStatusBean()
                .subscribe(new Observer<HouseStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(HouseStatusBean houseStatusBean) {
                        // A null status bean is logged instead of passed on, so setHouseStatusBean
                        // only ever receives non-null values.
                        if (houseStatusBean != null){
                            mView.setHouseStatusBean(houseStatusBean);
                        }else {
                            Logg.e("u_id+++++++++++++++++++++++++++++");
                        }
                    }
                }));
    }
}
