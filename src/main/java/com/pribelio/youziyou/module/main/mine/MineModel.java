/*
 * Supplies the three server calls behind the personal screen. Each method builds the NetApis
 * service through RxService, passes the token held in Constant.Token, and applies RxUtil's shared
 * scheduler transformer before returning the Observable. The token is read each time a method is
 * called, so a changed token applies to the next request.
 */
package com.pribelio.youziyou.module.main.mine;

import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.PersonalBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.Constant;

import rx.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<UserBean> getMineBean() {
        return RxService.createApi(NetApis.class)
                .getMineBean(Constant.Token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<PersonalBean> getPersonalBean() {
        return RxService.createApi(NetApis.class)
                .getPersonalBean(Constant.Token)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<HouseStatusBean> getHouseStatusBean() {
        return RxService.createApi(NetApis.class)
                .getHouseStatusBean(Constant.Token)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
