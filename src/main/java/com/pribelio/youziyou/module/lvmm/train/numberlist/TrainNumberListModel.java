/*
 * Requests the train list for one day and route from the NetApis service built by RxService, with
 * RxUtil.rxSchedulerHelper composed onto the returned observable.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.TrainNumberListDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class TrainNumberListModel implements TrainNumberListContract.Model {

    @Override
    public Observable<BaseBean<TrainNumberListDataBean>> getTrainNumberList(String date, String fromStation, String fromStationCode, String toStation, String toStationCode) {
        // Arguments go in the contract's order: date, departure name and code, then arrival name
        // and code.
        return RxService.createApi(NetApis.class).getTrainNumberList(date, fromStation, fromStationCode, toStation, toStationCode).compose(RxUtil.rxSchedulerHelper());
    }
}
