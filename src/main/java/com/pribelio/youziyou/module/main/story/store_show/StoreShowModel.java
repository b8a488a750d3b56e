/*
 * Builds the network API through RxService on each call and returns the type and story requests as
 * observables with RxUtil's scheduler transformer applied.
 */
package com.pribelio.youziyou.module.main.story.store_show;

import com.pribelio.youziyou.entity.SelStoreBean;
import com.pribelio.youziyou.entity.SelTypeBan;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

@SuppressWarnings("unchecked")
public class StoreShowModel implements StoreShowContract.Model {
    @Override
    public Observable<SelTypeBan> getSelTypeBan() {
        return RxService.createApi(NetApis.class)
                .getSelTypeBan("0")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<SelStoreBean> getSelStoreBean(String cyId, String sttId) {
        // The first, second and last arguments are fixed literals; only cyId and sttId come from
        // the caller, so changing which stories load means changing those two values or the
        // literals here.
        return RxService.createApi(NetApis.class)
                .getSelStoreBean("1", "10", cyId, sttId, "")
                .compose(RxUtil.rxSchedulerHelper());
    }
}
