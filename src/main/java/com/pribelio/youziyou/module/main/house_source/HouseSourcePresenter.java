/*
 * Loads and changes a user's house listings by subscribing to the inherited model's Observables
 * and passing each result to the inherited view. onStart loads the list with the shared
 * Constant.Token, while the other three operations take their token as an argument. Every
 * subscription is registered with mRxManager. Errors from any call are only logged, so the view
 * receives nothing when a request fails. The sold-out result is reduced to a two-value status
 * string before it reaches the view.
 */
package com.pribelio.youziyou.module.main.house_source;

import com.pribelio.youziyou.entity.FangYuanIdBean;
import com.pribelio.youziyou.entity.FangYuanShanChuBean;
import com.pribelio.youziyou.entity.HouseOutBean;
import com.pribelio.youziyou.entity.HouseSourceListBean;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

public class HouseSourcePresenter extends HouseSourceContract.Presenter {


    @Override
    public void onStart() {
        // Starting the presenter loads only the house list; ids, deletion and sold-out are
        // triggered by later calls.
        getHouseSourceListBean();
    }

    @Override
    void getHouseSourceListBean() {
        // Unlike the other methods, this one reads the global Constant.Token instead of taking a
        // token parameter.
        mRxManager.add(mModel.getHouseSourceListBean(Constant.Token)
                .subscribe(new Observer<HouseSourceListBean>() {
                    @Override
                    public void onCompleted() { }
                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and nothing else happens, so the view keeps whatever
                        // it showed before the request.
                        Logg.e(e.toString());
                    }
                    @Override
                    public void onNext(HouseSourceListBean data) {
                        mView.setHouseSourceListBean(data);
                    }
                })
        );
    }

    @Override
    void getFangYuanIdBean(String token) {
        mRxManager.add(mModel.getFangYuanIdBean(token)
                .subscribe(new Observer<FangYuanIdBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(FangYuanIdBean data) {
                        // The whole response bean is handed to the view unchanged; any code check
                        // is left to the view.
                        mView.setFangYuanIdBean(data);
                    }
                })
        );
    }

    @Override
    void getFangYuanShanChuBean(String houseId, String token) {
        mRxManager.add(mModel.getFangYuanShanChuBean(houseId, token)
                .subscribe(new Observer<FangYuanShanChuBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(FangYuanShanChuBean data) {
                        // As with the id request, the deletion response is forwarded whole,
                        // without inspecting its code.
                        mView.setFangYuanShanChuBean(data);
                    }
                })
        );
    }

    @Override
    void houseSoldOut(String houseId, String token) {
        mRxManager.add(mModel.houseSoldOut(houseId, token)
                .subscribe(new Observer<HouseOutBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(HouseOutBean data) {
                        // Response code "0" sends "0" to the view, and any other code, for example
                        // "500", sends "1", so the view only ever sees these two values.
                        if (data.getCode().equals("0")) {
                            mView.houseSoldOut("0");
                        } else {
                            mView.houseSoldOut("1");
                        }
                    }
                })
        );
    }
}
