/*
 * Builds each main screen request by creating a NetApis client through RxService and calling one
 * endpoint. It then applies RxUtil's scheduler transformer before returning the Observable.
 */
package com.pribelio.youziyou.module.main;

import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.RongUserBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.Constant;

import rx.Observable;

/**
 * Description 主界面Model
 */
public class MainModel implements MainContract.Model{

    @Override
    public Observable<RongUserBean> getRongUserBean(String u_id) {
        NetApis netApis = RxService.createApi(NetApis.class);
        return netApis.getRongUserInfo(u_id)
                .compose(RxUtil.<RongUserBean>rxSchedulerHelper());
    }

    @Override
    public Observable<NoticeBean> getNoticeBean() {
        NetApis netApis = RxService.createApi(NetApis.class);
        // The notice request always sends the fixed arguments "1" and "20".
        return netApis.getNotice("1","20")
                .compose(RxUtil.<NoticeBean>rxSchedulerHelper());
    }

    @Override
    public Observable<HouseStatusBean> getHouseStatusBean() {
        NetApis netApis = RxService.createApi(NetApis.class);
        // Constant.Token is read when this method runs, so a token set later is used only by later
        // calls.
        return netApis.getHouseStatusBean(Constant.Token)
                .compose(RxUtil.<HouseStatusBean>rxSchedulerHelper());
    }
}
