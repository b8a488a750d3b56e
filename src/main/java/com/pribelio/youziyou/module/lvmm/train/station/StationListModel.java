/*
 * Serves each station query synchronously. It fetches the DBHelper instance for the given Context,
 * calls the matching DBHelper method and returns that list unchanged on the calling thread.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.content.Context;

import com.pribelio.youziyou.entity.LocalStationBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.utils.DBHelper;

import java.util.List;

/**
 * Description 火车站列表Model
 */
public class StationListModel implements StationListContract.Model{

    @Override
    public List<LocalStationBean> getAllStation(Context context, int headerCount) {
        return DBHelper.getInstance(context).getAllStation(headerCount);
    }

    @Override
    public List<TrainStationDataBean> searchStation(Context context, String keyword, boolean onlyStartStation) {
        // keyword and onlyStartStation go to DBHelper exactly as given; no trimming or empty check
        // happens here.
        return DBHelper.getInstance(context).searchStation(keyword, onlyStartStation);
    }

    @Override
    public List<TrainStationDataBean> getHotStation(Context context) {
        return DBHelper.getInstance(context).getHotStationList();
    }

    @Override
    public List<TrainStationDataBean> getStationHistory(Context context) {
        return DBHelper.getInstance(context).getStationHistory();
    }

}
