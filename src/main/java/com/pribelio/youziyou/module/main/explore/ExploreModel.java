/*
 * Supplies the three explore requests as Rx observables. Each method creates the NetApis client
 * through RxService, issues one call with fixed or given arguments, and applies
 * RxUtil.rxSchedulerHelper before returning the observable to the presenter.
 */
package com.pribelio.youziyou.module.main.explore;

import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.HotCityBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class ExploreModel implements ExploreContract.Model {
    @Override
    public Observable<BannerBean> getBannerBean() {
        Observable<BannerBean> banner = RxService.createApi(NetApis.class).getBanner("4").compose(RxUtil.rxSchedulerHelper());
        return banner;
    }

    @Override
    public Observable<HotCityBean> getHotCity() {
        Observable<HotCityBean> hotCity = RxService.createApi(NetApis.class).getHotCity("1", "6").compose(RxUtil.rxSchedulerHelper());
        return hotCity;
    }

    @Override
    public Observable<CityIdAndNameBean> getCityIdAndNameBean(Double lat, Double lng) {
        // Coordinates are sent as text via String.valueOf, so 31.2 becomes "31.2"; the presenter
        // only calls this with non-null, non-zero values.
        Observable<CityIdAndNameBean> cityIdAndName = RxService.createApi(NetApis.class).getCityIdAndName(String.valueOf(lat),
                String.valueOf(lng)).compose(RxUtil.rxSchedulerHelper());
        return cityIdAndName;
    }

}
