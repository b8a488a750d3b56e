/*
 * Supplies the house main screen's three requests as Observables: the banner list, the city id and
 * name for a latitude/longitude pair, and the recommended houses. Each method builds the NetApis
 * service through RxService, calls one endpoint and applies the shared RxUtil.rxSchedulerHelper
 * transformer before returning the stream to the presenter.
 */
package com.pribelio.youziyou.module.house;

import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.RecommendHouseBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

/**
 * Description：HouseMainModel
 */
public class HouseMainModel implements HouseMainContract.Model {
    /**
     * 获取Banner列表
     *
     * @return 结果
     */
    @Override
    public Observable<BannerBean> getBannerBean() {
        // The literal "4" is the only argument the banner request gets, so callers cannot change
        // it.
        return RxService.createApi(NetApis.class)
                .getBanner("4")
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * lat and lng are passed on unchanged as strings; the presenter sends them only when both are
     * non-empty.
     */
    @Override
    public Observable<CityIdAndNameBean> getCityIdAndNameBean(String lat, String lng) {
        return RxService.createApi(NetApis.class)
                .getCityIdAndName(lat, lng)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 获取推荐房源
     *
     * @return 结果
     */
    @Override
    public Observable<RecommendHouseBean> getRecommendHouseBean() {
        return RxService.createApi(NetApis.class)
                .getTuiJianFangYuangBean()
                .compose(RxUtil.rxSchedulerHelper());
    }
}
