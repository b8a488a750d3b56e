/*
 * Runs each web-screen request: it asks the model for an Observable, subscribes to it, and passes
 * each emitted bean to the view's matching method. Every subscription is registered with
 * mRxManager, which the presenter inherits along with mModel and mView. Failures are only logged,
 * except in auth_bound, which also shows a short toast. onCompleted is empty in every handler, so
 * a request that completes without emitting leaves the view untouched.
 */
package com.pribelio.youziyou.module.web;

import android.widget.Toast;

import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WxPayBean;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;
import rx.Subscriber;

public class H5ActivityPresenter extends H5ActivityContract.Presenter {

    @Override
    void getFileImportBean(String Token, String type, String filePath) {
        // A new Subscriber is created on each call, so two calls make two requests, and both
        // results reach setFileImportBean in the order they arrive.
        mRxManager.add(mModel
                .getFileImportBean(Token, type, filePath)
                .subscribe(new Subscriber<FileImportBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no callback when a request fails, so setFileImportBean is
                        // its only signal, and it arrives only on success.
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(FileImportBean bean) {
                        mView.setFileImportBean(bean);
                    }


                }));
    }

    @Override
    void getWxPayBean(String token, String orderID) {
        Logg.e("订单号2" + token);
        mRxManager.add(mModel
                .getWxPayBean(token, orderID)
                .subscribe(new Subscriber<WxPayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(WxPayBean bean) {
                        mView.setWxPayBean(bean);
                    }


                }));
    }

    @Override
    public void getQQBean(String Token, String orderID, String platform) {
        Logg.e("---->" + Token + "----->" + platform + "---->" + orderID);
        mRxManager.add(mModel
                .getQQBean(Token, orderID, platform)
                .subscribe(new Observer<QQBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(QQBean bean) {
                        mView.setQQBean(bean);
                    }
                }));
    }

    /**
     * Nothing is requested at start; each request waits for an explicit call from the presenter's
     * caller.
     */
    @Override
    public void onStart() {

    }

    @Override
    void getWeiXinBean(String Token, String orderID, String platform) {
        mRxManager.add(mModel
                .getWeiXinBean(Token, orderID, platform)
                .subscribe(new Observer<WeiXinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(WeiXinBean bean) {
                        mView.setWeiXinBean(bean);
                    }
                }));
    }

    @Override
    void auth_bound(String app_id, String type, String open_id, String uid, H5WebActivity h5WebActivity) {
        // The anonymous Observer keeps a reference to the activity until the request ends, because
        // onError uses it.
        mRxManager.add(mModel
                .auth_bound(app_id, type, open_id, uid)
                .subscribe(new Observer<SanFangBangDingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e("三方绑定出现的问题-->" + e.toString());
                        // The passed activity supplies the Context that Toast needs; mView is not
                        // used for this.
                        Toast.makeText(h5WebActivity, "三方账号绑定失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SanFangBangDingBean bean) {
                        // A response reaches the view whatever its contents, so any check of the
                        // binding result is left to View.auth_bound.
                        mView.auth_bound(bean);
                    }
                }));
    }

}
