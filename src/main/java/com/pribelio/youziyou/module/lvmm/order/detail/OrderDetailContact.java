/*
 * Defines the model, view and presenter contract for the order detail screen, covering fetch,
 * cancel, delete and message resend for an order. The presenter asks the view for the product
 * type, order id and token, calls the model, and reports each result back through a matching view
 * callback. An int product type chooses between the hotel and scenic variants of each request.
 */
package com.pribelio.youziyou.module.lvmm.order.detail;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDetailDataBean;

import rx.Observable;

public interface OrderDetailContact {
    interface Mode extends BaseModel {
        /**
         * Returns the order for orderId, with the product type selecting which order kind is
         * queried.
         */
        Observable<BaseBean<OrderDetailDataBean>> getOrderDetail(int productType, String orderId, String token);

        /**
         * param is passed through positionally; the implementation reads the first two entries, so
         * callers must pass at least two.
         */
        Observable<BaseBean<Object>> cancelOrder(int productType, String token, String... param);

        Observable<BaseBean<Object>> deleteOrder(int productType, String token, String... param);

        /**
         * Parameter order is token, orderId, email, unlike the presenter's resentMsg, which takes
         * no token.
         */
        Observable<BaseBean<Object>> resentMsg(String token, String orderId, String email);
    }

    interface View extends BaseView {
        int getProductType();

        String getOrderId();

        String getToken();

        /**
         * Returning true means the presenter skips the request entirely; no callback below is
         * called in that case.
         */
        boolean checkTokenEmpty();

        /**
         * Receives the same product type that was requested, so the view can choose the hotel or
         * scenic layout without asking again.
         */
        void setOrderDetail(int productType, BaseBean<OrderDetailDataBean> baseBean);

        void cancelOrderDone(BaseBean<Object> baseBean);

        void deleteOrderDone(BaseBean<Object> baseBean);

        void resentMsgDone(BaseBean<Object> baseBean);
    }

    /**
     * Concrete presenters get mModel and mView from BasePresenter and call the model with values
     * taken from the view.
     */
    abstract class Presenter extends BasePresenter<Mode, View> {
        abstract void getOrderDetail(int productType);

        /**
         * The varargs are forwarded unchanged to the model, which indexes them by position.
         */
        abstract void cancelOrder(int productType, String... param);

        abstract void deleteOrder(int productType, String... param);

        abstract void resentMsg(String orderId, String email);
    }
}
