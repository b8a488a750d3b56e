/*
 * Creates the NetApis service for each call and passes both pay requests through RxUtil's
 * scheduler transformer. The two methods differ only in result type.
 */
package com.pribelio.youziyou.module.lvmm.pay;

import com.pribelio.youziyou.entity.AlipayInfoDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.WxPayInfoDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class PayOrderModel implements PayOrderContact.Model {

    @Override
    public Observable<BaseBean<AlipayInfoDataBean>> getAlipayInfo(String orderCode, String orderId, int payType, String token) {
        // The explicit type argument lets compose keep the full BaseBean<AlipayInfoDataBean> type.
        return RxService.createApi(NetApis.class).getAlipayInfo(orderCode, orderId, payType, token)
                .compose(RxUtil.<BaseBean<AlipayInfoDataBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<WxPayInfoDataBean>> getWxPayInfo(String orderCode, String orderId, int payType, String token) {
        return RxService.createApi(NetApis.class).getWxPayInfo(orderCode, orderId, payType, token)
                .compose(RxUtil.<BaseBean<WxPayInfoDataBean>>rxSchedulerHelper());
    }
}
