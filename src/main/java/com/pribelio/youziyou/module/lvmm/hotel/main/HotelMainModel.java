/*
 * Supplies hotel search conditions: builds the NetApis client through RxService, issues its
 * hotel-condition request and applies RxUtil's shared scheduler transformer before the presenter
 * subscribes.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class HotelMainModel implements HotelMainContract.Model {
  @Override
  public Observable<BaseBean<List<List<ConditionDataBean>>>> getConditionData() {
    return RxService.createApi(NetApis.class)
        .getHotelCondition()
        .compose(RxUtil.rxSchedulerHelper());
  }
}
