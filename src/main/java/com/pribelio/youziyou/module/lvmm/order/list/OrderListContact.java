/*
 * Groups the Model, View and Presenter types of the order list screen. The Model returns
 * observables for scenic and hotel order pages and for cancelling or deleting orders, the View
 * receives the results and supplies the token, and the Presenter, typed on both through
 * BasePresenter, drives the requests.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderListBean;

import rx.Observable;

public interface OrderListContact {
    interface Model extends BaseModel {
        Observable<BaseBean<OrderListBean>> getScenicOrderList(int page, String userId, String orderStatus);
        Observable<BaseBean<OrderListBean>> getHotelOrderList(int page, String userId, String orderStatus);
        /**
         * Cancel and delete take any number of order ids as varargs, along with the product type
         * and user id.
         */
        Observable<BaseBean<Object>> cancelOrder(int productType, String userId, String... orderIds);
        Observable<BaseBean<Object>> deleteOrder(int productType, String userId, String... orderIds);
    }

    interface View extends BaseView {
        boolean checkToken();

        String getToken();

        void setOrderListData(int page, BaseBean<OrderListBean> data, boolean isRefresh);

        void cancelOrderDone(String orderId, BaseBean<Object> data);

        void deleteOrderDone(String orderId, BaseBean<Object> data);
    }

    /**
     * Its abstract methods have package access, so only classes in this package can implement
     * them, and unlike the Model they take no user id.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getOrderList(boolean showLoading, int productType, int page, String orderStatus, boolean isRefresh);

        abstract void cancelOrder(int productType, String... orderIds);

        abstract void deleteOrder(int productType, String... orderIds);
    }
}
