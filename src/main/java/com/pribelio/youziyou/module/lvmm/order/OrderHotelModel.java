/*
 * Turns the thirteen order arguments into a NetApis createHotelOrder request and returns the
 * result as an Observable. Before returning, it applies RxUtil's shared scheduler transformer, so
 * the presenter subscribes to it without choosing threads itself.
 */
package com.pribelio.youziyou.module.lvmm.order;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class OrderHotelModel implements OrderHotelContact.Model {

    @Override
    public Observable<BaseBean<OrderDataBean>> createHotelOrder(String hotelId, String businessType, String checkInDate, String checkOutDate, String customerName, String customerIdcardNo,
                                                                String[] rmCount, String[] roomId, String[] price, String linkman, String linkPhone, String linkEmail, String remark) {

        // A new NetApis instance is requested from RxService on every call; nothing from it is
        // cached in this model.
        return RxService.createApi(NetApis.class)
                .createHotelOrder(hotelId, businessType, checkInDate, checkOutDate, customerName, customerIdcardNo,
                        rmCount, roomId, price, linkman, linkPhone, linkEmail, remark)
                .compose(RxUtil.rxSchedulerHelper());
    }

}
