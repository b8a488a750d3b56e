/*
 * Builds the detail request through the NetApis interface for the given place and product ids. It
 * passes the observable through RxUtil.rxSchedulerHelper() before handing it to the presenter,
 * which subscribes to it.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class ScenicDetailModel implements ScenicDetailContract.Model {
    @Override
    public Observable<BaseBean<ScenicDetailDataBean>> getScenicDetail(String placeId, String productId) {
        return RxService.createApi(NetApis.class)
                .getScenicDetail(placeId, productId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
