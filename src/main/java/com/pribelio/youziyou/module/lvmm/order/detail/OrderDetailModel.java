/*
 * Implements the order detail requests by choosing a hotel or scenic endpoint from NetApis by
 * product type and applying RxUtil's shared transformer to each resulting observable. A new API
 * instance is created from RxService for every call.
 */
package com.pribelio.youziyou.module.lvmm.order.detail;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDetailDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class OrderDetailModel implements OrderDetailContact.Mode {
    // product type 0 is a hotel order, any other value a scenic order
    @Override
    public Observable<BaseBean<OrderDetailDataBean>> getOrderDetail(int productType, String orderId, String token) {
        // The ternary picks the endpoint. Either way the same transformer is composed on, so
        // callers get the same Observable type for both order kinds.
        return (productType == 0 ? RxService.createApi(NetApis.class).getHotelOrderDetail(orderId, token) : RxService.createApi(NetApis.class).getScenicOrderDetail(orderId, token))
                .compose(RxUtil.<BaseBean<OrderDetailDataBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<Object>> cancelOrder(int productType, String token, String... param) {
        // Both branches read param[0] and param[1], so fewer than two entries throws
        // ArrayIndexOutOfBoundsException before any request is built.
        return (productType == 0 ? RxService.createApi(NetApis.class).cancelHotelOrder(param[0], param[1], token) : RxService.createApi(NetApis.class).cancelScenicOrder(param[0], param[1], token))
                .compose(RxUtil.<BaseBean<Object>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<Object>> deleteOrder(int productType, String token, String... param) {
        // Arity differs by type: a hotel delete reads only param[0], while a scenic delete also
        // reads param[1]. One argument is therefore enough for productType 0 but fails for any
        // other type.
        return (productType == 0 ? RxService.createApi(NetApis.class).deleteHotelOrder(param[0], token) : RxService.createApi(NetApis.class).deleteScenicOrder(param[0], param[1], token))
                .compose(RxUtil.<BaseBean<Object>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<Object>> resentMsg(String token, String orderId, String email) {
        // Not split by product type; one endpoint serves every order.
        return RxService.createApi(NetApis.class).resentMsg(token, orderId, email)
                .compose(RxUtil.<BaseBean<Object>>rxSchedulerHelper());
    }
}
