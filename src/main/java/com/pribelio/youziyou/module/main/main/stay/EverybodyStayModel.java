/*
 * Creates the NetApis service and requests the given page and city from it.
 * RxUtil.rxSchedulerHelper is composed onto the Observable that the presenter subscribes to.
 */
package com.pribelio.youziyou.module.main.main.stay;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class EverybodyStayModel implements EverybodyStayContract.Model {
    @Override
    public Observable<BaseBean<ChoiceHotelListBean>> getEverybodyStay(int page, String city) {
        return RxService.createApi(NetApis.class).getEverybodyStay(page, city)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
