/*
 * Defines the roles of the train station list screen: the model loads station lists using a
 * Context, the view displays them, and the presenter connects the two. The view also reports a
 * header count, which the model's full-list query takes as input. Station search takes a flag that
 * limits results to start stations.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.content.Context;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.LocalStationBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;

import java.util.List;

/**
 * Description 火车站列表Contract
 */
public interface StationListContract {

    interface Model extends BaseModel{
        List<LocalStationBean> getAllStation(Context context, int headerCount);
        List<TrainStationDataBean> searchStation(Context context, String keyword, boolean onlyStartStation);
        List<TrainStationDataBean> getHotStation(Context context);
        List<TrainStationDataBean> getStationHistory(Context context);
    }

    interface View extends BaseView{
        void setAllStation(List<LocalStationBean> allStationList);
        void setSearchResult(List<TrainStationDataBean> stationList);
        void setHotStation(List<TrainStationDataBean> stationList);
        void setStationHistory(List<TrainStationDataBean> stationList);
        /**
         * Passed through unchanged to Model.getAllStation as headerCount.
         */
        int getHeaderCount();
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        abstract void getAllStation();
        abstract void searchStation(String query);
        abstract void getHotStation();
        abstract void getStationHistory();
    }

}
