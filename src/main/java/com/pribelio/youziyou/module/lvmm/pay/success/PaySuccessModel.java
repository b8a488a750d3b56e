/*
 * Wraps the pay-success request. Each call creates a NetApis service through RxService, passes the
 * order code, order id and token, and applies RxUtil's scheduler helper before the presenter
 * subscribes.
 */
package com.pribelio.youziyou.module.lvmm.pay.success;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class PaySuccessModel implements PaySuccessContract.Model {

    @Override
    public Observable<BaseBean<Object>> notifyPaySuccess(String orderCode, String orderId, String token) {
        return RxService.createApi(NetApis.class).notifyPaySuccess(orderCode, orderId, token)
                .compose(RxUtil.<BaseBean<Object>>rxSchedulerHelper());
    }
}
