/*
 * Builds the network requests for the scenic list and for surrounding cities. Each call creates
 * the NetApis service through RxService and applies RxUtil's scheduler transform to the resulting
 * Observable.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class ScenicListModel implements ScenicListContract.Model {

    @Override
    public Observable<BaseBean<ScenicListDataBean>> getScenicListData(String country, String city, String keyword, int page, String lat, String lng, String recommend) {
        // getLMMScenicList takes one more argument than this method, and that argument is passed
        // as null between lng and recommend.
        return RxService.createApi(NetApis.class).getLMMScenicList(country, city, keyword, page, lat, lng, null, recommend).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<SurroundingCityBean>> getSurroundingCityData(String city, String type) {
        // The city and type are passed to getSurroundingCity as given.
        return RxService.createApi(NetApis.class).getSurroundingCity(city, type).compose(RxUtil.rxSchedulerHelper());
    }
}
