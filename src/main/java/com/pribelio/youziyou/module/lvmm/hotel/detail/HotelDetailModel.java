/*
 * Fetches hotel detail for one product, date range and filter map from the network api, and hands
 * back an observable that the presenter subscribes to.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.Map;

import rx.Observable;

public class HotelDetailModel implements HotelDetailContract.Model {

    @Override
    public Observable<BaseBean<HotelDetailDataBean>> getHotelDetail(String productId, String beginDate, String endDate, Map<String, String> params) {
        // compose applies RxUtil.rxSchedulerHelper before the observable is returned, so each
        // caller gets the same scheduling without setting it up.
        return RxService.createApi(NetApis.class).getHotelDetailBean(productId, beginDate, endDate, params)
                .compose(RxUtil.<BaseBean<HotelDetailDataBean>>rxSchedulerHelper());
    }
}
