/*
 * Supplies one Observable per screen request. Each method builds NetApis through
 * RxService.createApi, calls one endpoint and applies the shared RxUtil.rxSchedulerHelper
 * transformer. The model adds only fixed arguments and keeps no state, so every call issues a new
 * request.
 */
package com.pribelio.youziyou.module.main.explore.hot_city;

import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.LandListBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.QuXiaoXinYuanBean;
import com.pribelio.youziyou.entity.TuiJianFangYuangBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class HotCityModel implements HotCityContract.Model {

    @Override
    public Observable<LandListBean> getLandListBean(String city_id) {
        // The city id goes through with the fixed second argument "8".
        return RxService.createApi(NetApis.class).getScenicList(city_id, "8").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<NoticeBean> getNoticeBean() {
        // No caller input is used; both arguments are fixed as "1" and "20".
        return RxService.createApi(NetApis.class).getNotice("1", "20").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<HouseListBean> getHouseListBean(String token, String cityid, String h_date, String h_allpeos) {
        // The token is first, and city id, date and guest count sit in positions four to six.
        // Every other filter is sent as an empty string, so the argument order must match the
        // NetApis signature exactly.
        return RxService.createApi(NetApis.class).getHouseListBean(token, "", "", cityid, h_date, h_allpeos, "", "", "", "", "", "", "", "", "", "", "", "").compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<TuiJianFangYuangBean> getTuiJianFangYuangBean(String token) {
        // Only the token is sent, so recommendations do not depend on the city.
        return RxService.createApi(NetApis.class).getTuiJianFangYuangBean(token).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<QuXiaoXinYuanBean> wish_delete(String token, String id, String type) {
        // Token, house id and type pass through unchanged; the fragment supplies type "3".
        return RxService.createApi(NetApis.class).wish_delete(token, id, type).compose(RxUtil.rxSchedulerHelper());
    }
}
