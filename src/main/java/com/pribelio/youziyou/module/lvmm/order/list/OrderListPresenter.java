/*
 * Connects the order list view to OrderListModel. Each action chooses a model call, may show the
 * loading dialog, and subscribes with a BaseObserver built on the view's context. It then hands
 * the subscription to mRxManager. Results reach the view only in onCompleted, after the
 * superclass's handling, as the observer's mBaseBean. mView and mModel are inherited and are used
 * without null checks, so both must be set before any action runs.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderListBean;

import rx.Observable;

public class OrderListPresenter extends OrderListContact.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    void getOrderList(boolean isShowLoading, final int orderType, int pageIndex,
                      String orderState, final boolean isRefresh) {
        // When the view reports no usable token, the method returns before it builds a request or
        // shows the loading dialog.
        if (!mView.checkToken()) return;
        Observable<BaseBean<OrderListBean>> observable;
        if (orderType == 0) {
            observable = mModel.getHotelOrderList(pageIndex, orderState, mView.getToken());
        } else {
            observable = mModel.getScenicOrderList(pageIndex, orderState, mView.getToken());
        }
        if (isShowLoading) {
            mView.showLoadingDialog();
        }
        // orderType and isRefresh are final so the anonymous observer can pass them back to the
        // view with the fetched page.
        mRxManager.add(observable.subscribe(new BaseObserver<OrderListBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setOrderListData(orderType, mBaseBean, isRefresh);
            }
        }));
    }

    @Override
    void cancelOrder(final int orderType, final String... args) {
        // Unlike getOrderList, cancel and delete skip the token check and always show the loading
        // dialog.
        mView.showLoadingDialog();
        mRxManager.add(mModel.cancelOrder(orderType, mView.getToken(), args)
                .subscribe(new BaseObserver<Object>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // args[0] is handed back so the view can tell which order the result
                        // belongs to.
                        mView.cancelOrderDone(args[0], mBaseBean);
                    }
                }));
    }

    @Override
    void deleteOrder(final int orderType, final String... args) {
        mView.showLoadingDialog();
        mRxManager.add(mModel.deleteOrder(orderType, mView.getToken(), args)
                .subscribe(new BaseObserver<Object>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.deleteOrderDone(args[0], mBaseBean);
                    }
                }));
    }
}
