/*
 * Requests pay info for the chosen pay way and passes it to the view once the request completes.
 * Each call first checks the token, then shows the loading dialog, and adds the subscription to
 * mRxManager. Both methods follow the same steps.
 */
package com.pribelio.youziyou.module.lvmm.pay;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.AlipayInfoDataBean;
import com.pribelio.youziyou.entity.WxPayInfoDataBean;

public class PayOrderPresenter extends PayOrderContact.Presenter {

    @Override
    public void onStart() {
        // Nothing loads on start; paying begins with the confirm button.
    }

    @Override
    void getAlipayInfo(String orderCode, String orderId, int payWay) {
        // With an empty token the method returns before the dialog shows or any request is made.
        if (mView.isTokenEmpty()) return;
        mView.showLoadingDialog();
        // The view supplies the token at call time, after the empty check has passed.
        mRxManager.add(mModel.getAlipayInfo(orderCode, orderId, payWay, mView.getToken())
                .subscribe(new BaseObserver<AlipayInfoDataBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        // super.onCompleted runs before the view is called.
                        super.onCompleted();
                        // mBaseBean is null after an error; the view checks it.
                        mView.payByAlipay(mBaseBean);
                    }
                }));
    }

    @Override
    void getWxPayInfo(String orderCode, String orderId, int payWay) {
        if (mView.isTokenEmpty()) return;
        mView.showLoadingDialog();
        mRxManager.add(mModel.getWxPayInfo(orderCode, orderId, payWay, mView.getToken())
                .subscribe(new BaseObserver<WxPayInfoDataBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // As with Alipay, mBaseBean may be null here, and payByWx has to handle
                        // that.
                        mView.payByWx(mBaseBean);
                    }
                }));
    }
}
