/*
 * Supplies story-type data by building the network API through RxService, calling getStType with
 * the fixed argument "10", and returning the observable with RxUtil's scheduler transformer
 * applied so callers can subscribe directly.
 */
package com.pribelio.youziyou.module.main.story;

import com.pribelio.youziyou.entity.StTypeBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

@SuppressWarnings("unchecked")
public class StoreModel implements StoreContract.Model {

    @Override
    public Observable<StTypeBean> getStTypeBean() {
        return RxService.createApi(NetApis.class)
                .getStType("10")
                .compose(RxUtil.rxSchedulerHelper());
    }

}
