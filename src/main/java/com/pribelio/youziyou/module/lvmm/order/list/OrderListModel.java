/*
 * Builds the network requests for the order list screen. Each method creates the NetApis service
 * through RxService, calls one endpoint with the caller's arguments and token, and applies
 * RxUtil.rxSchedulerHelper before the presenter subscribes. An orderType of 0 selects the hotel
 * endpoints, and any other value selects the scenic ones.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderListBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class OrderListModel implements OrderListContact.Model {

    @Override
    public Observable<BaseBean<OrderListBean>> getHotelOrderList(int pageIndex, String orderState, String token) {
        return RxService.createApi(NetApis.class)
                .getHotelOrderList(pageIndex, orderState, token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<OrderListBean>> getScenicOrderList(int pageIndex, String orderState, String token) {
        return RxService.createApi(NetApis.class)
                .getScenicOrderList(pageIndex, orderState, token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<Object>> cancelOrder(int orderType, String token, String... args) {
        // Both branches read args[0] and args[1] and pass them before the token. Calling with
        // fewer than two varargs throws ArrayIndexOutOfBoundsException before any request is
        // built.
        if (orderType == 0) {
            return RxService.createApi(NetApis.class)
                    .cancelHotelOrder(args[0], args[1], token)
                    .compose(RxUtil.rxSchedulerHelper());
        } else {
            return RxService.createApi(NetApis.class)
                    .cancelScenicOrder(args[0], args[1], token)
                    .compose(RxUtil.rxSchedulerHelper());
        }
    }

    @Override
    public Observable<BaseBean<Object>> deleteOrder(int orderType, String token, String... args) {
        // Hotel deletion reads only args[0]. Scenic deletion reads args[0] and args[1], so a
        // scenic call needs at least two arguments or it throws ArrayIndexOutOfBoundsException.
        if (orderType == 0) {
            return RxService.createApi(NetApis.class)
                    .deleteHotelOrder(args[0], token)
                    .compose(RxUtil.rxSchedulerHelper());
        } else {
            return RxService.createApi(NetApis.class)
                    .deleteScenicOrder(args[0], args[1], token)
                    .compose(RxUtil.rxSchedulerHelper());
        }
    }
}
