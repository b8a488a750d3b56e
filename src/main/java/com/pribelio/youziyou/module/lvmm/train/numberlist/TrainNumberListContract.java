/*
 * Defines three roles for the train list screen. The model turns a date and two stations into an
 * observable reply. The view supplies the date and stations and receives the reply, and the
 * presenter connects the two.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.TrainNumberListDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;

import rx.Observable;

public interface TrainNumberListContract {
    interface Model extends BaseModel {
        Observable<BaseBean<TrainNumberListDataBean>> getTrainNumberList(String date, String fromStation, String fromStationCode, String toStation, String toStationCode);
    }

    interface View extends BaseView {
        void setTrainNumberList(BaseBean<TrainNumberListDataBean> bean, boolean scroll2Top);

        String getDate();

        TrainStationDataBean getStation(boolean from);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The flag is handed on unchanged to setTrainNumberList.
         */
        abstract void getTrainNumberList(boolean scroll2Top);
    }
}
