/*
 * Drives the order detail screen by reading inputs from the view, calling the model, and passing
 * each response to the matching view callback. Each action follows the same steps: stop if the
 * view reports an empty token, show the loading dialog, subscribe with a BaseObserver, and
 * register the subscription with mRxManager. The result reaches the view only in onCompleted, as
 * the observer's mBaseBean.
 */
package com.pribelio.youziyou.module.lvmm.order.detail;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.OrderDetailDataBean;

public class OrderDetailPresenter extends OrderDetailContact.Presenter {

    @Override
    public void onStart() {
        // Loading starts with the detail fetch, using the product type the view holds.
        getOrderDetail(mView.getProductType());
    }

    @Override
    void getOrderDetail(final int productType) {
        // An empty token ends the call before the loading dialog is shown.
        if (mView.checkTokenEmpty()) return;
        mView.showLoadingDialog();
        // The subscription is added to mRxManager rather than kept here, so this presenter holds
        // no per-request state.
        mRxManager.add(mModel.getOrderDetail(productType, mView.getOrderId(), mView.getToken()).
                subscribe(new BaseObserver<OrderDetailDataBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs only if the stream completes, since an Rx stream ends in either
                        // onCompleted or onError. The productType captured by the final parameter
                        // is passed back with the response; super.onCompleted runs first.
                        mView.setOrderDetail(productType, mBaseBean);
                    }
                }));
    }

    @Override
    void cancelOrder(int productType, String... param) {
        if (mView.checkTokenEmpty()) return;
        mView.showLoadingDialog();
        // param is forwarded as-is, so the argument count rules of the model's cancelOrder apply
        // to callers here.
        mRxManager.add(mModel.cancelOrder(productType, mView.getToken(), param).
                subscribe(new BaseObserver<Object>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.cancelOrderDone(mBaseBean);
                    }
                }));
    }

    @Override
    void deleteOrder(int productType, String... param) {
        if (mView.checkTokenEmpty()) return;
        mView.showLoadingDialog();
        // For a hotel order one param suffices, while a scenic order needs two, as in the model.
        mRxManager.add(mModel.deleteOrder(productType, mView.getToken(), param).
                subscribe(new BaseObserver<Object>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.deleteOrderDone(mBaseBean);
                    }
                }));
    }

    @Override
    void resentMsg(String orderId, String email) {
        if (mView.checkTokenEmpty()) return;
        mView.showLoadingDialog();
        // The token is read from the view at call time and placed first, matching the model's
        // parameter order.
        mRxManager.add(mModel.resentMsg(mView.getToken(), orderId, email).
                subscribe(new BaseObserver<Object>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.resentMsgDone(mBaseBean);
                    }
                }));
    }
}
