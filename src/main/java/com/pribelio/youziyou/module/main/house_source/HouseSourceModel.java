/*
 * Gives the house-source presenter four network calls: listing houses, fetching house ids,
 * deleting a house, and marking one sold out. Each method builds a NetApis proxy through
 * RxService, calls the matching endpoint with the given arguments unchanged, and composes the
 * result with RxUtil.rxSchedulerHelper(). The model keeps no fields, so calls share no state and
 * may be made in any order.
 */
package com.pribelio.youziyou.module.main.house_source;

import com.pribelio.youziyou.entity.FangYuanIdBean;
import com.pribelio.youziyou.entity.FangYuanShanChuBean;
import com.pribelio.youziyou.entity.HouseOutBean;
import com.pribelio.youziyou.entity.HouseSourceListBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class HouseSourceModel implements HouseSourceContract.Model {

    @Override
    public Observable<HouseSourceListBean> getHouseSourceListBean(String Token) {
        // A new API proxy is created on every call rather than cached in a field.
        return RxService.createApi(NetApis.class)
                .getHouseSourceListBean(Token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<FangYuanIdBean> getFangYuanIdBean(String Token) {
        return RxService.createApi(NetApis.class)
                .getFangYuanIdBean(Token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<FangYuanShanChuBean> getFangYuanShanChuBean(String houseId, String token) {
        return RxService.createApi(NetApis.class)
                .getFangYuanShanChuBean(houseId, token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * The id comes before the token here, matching the argument order of getFangYuanShanChuBean.
     */
    @Override
    public Observable<HouseOutBean> houseSoldOut(String housedId, String token) {
        return RxService.createApi(NetApis.class)
                .houseSoldOut(housedId, token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
