/*
 * Wraps the two wish-list API calls. Each builds the NetApis service through RxService, passes the
 * token (plus wl_id for deletes) and composes RxUtil's scheduler transformer onto the observable.
 */
package com.pribelio.youziyou.module.main.wish;

import com.pribelio.youziyou.entity.DeleteShouCang;
import com.pribelio.youziyou.entity.WishListBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class WishModel implements WishContract.Model {


    @Override
    public Observable<WishListBean> getWishList(String Token) {
        return RxService.createApi(NetApis.class)
                .getWishListBean(Token)
                .compose(RxUtil.<WishListBean>rxSchedulerHelper());
    }

    @Override
    public Observable<DeleteShouCang> delWishList(String Token, String wl_id) {
        return RxService.createApi(NetApis.class)
                .delWishList(Token, wl_id)
                .compose(RxUtil.<DeleteShouCang>rxSchedulerHelper());
    }


}
