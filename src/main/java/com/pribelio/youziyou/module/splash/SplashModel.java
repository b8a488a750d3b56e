/*
 * Builds each startup request by creating the NetApis service through RxService and composing
 * RxUtil's scheduler transformer onto the call. getHouseStatusBean reads Constant.Token when it is
 * called, so it depends on the splash activity having copied the stored token first.
 */
package com.pribelio.youziyou.module.splash;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.Constant;

import java.util.List;

import rx.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<UserBean> login() {
        return RxService.createApi(NetApis.class)
                .Login("10000000000", "PASSWORD_PLACEHOLDER")
                .compose(RxUtil.<UserBean>rxSchedulerHelper());
    }

    @Override
    public Observable<HouseStatusBean> getHouseStatusBean() {
        return RxService.createApi(NetApis.class)
                .getHouseStatusBean(Constant.Token)
                .compose(RxUtil.<HouseStatusBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<List<LocationBeanDataBean>>> getAreaList(boolean isDomestic) {
        // The region flag maps to the API's line type: true requests "INNERLINE" and false
        // requests "FOREIGNLINE". The view uses the same flag to choose the storage region in
        // DBHelper.
        return RxService.createApi(NetApis.class)
                .getHotelAreaList(isDomestic
                        ? "INNERLINE"
                        : "FOREIGNLINE")
                .compose(RxUtil.<BaseBean<List<LocationBeanDataBean>>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<List<TrainStationDataBean>>> getAllStation() {
        return RxService.createApi(NetApis.class)
                .getAllTrainStationList()
                .compose(RxUtil.<BaseBean<List<TrainStationDataBean>>>rxSchedulerHelper());
    }

}
