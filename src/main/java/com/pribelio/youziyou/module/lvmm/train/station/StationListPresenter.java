/*
 * Fills the station screen from the model. onStart loads hot stations, then the full list, then
 * history, each call synchronously handing its result straight to a view setter.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

/**
 * Description 火车站列表Presenter
 */
public class StationListPresenter extends StationListContract.Presenter {


    @Override
    public void onStart() {
        getHotStation();
        getAllStation();
        getStationHistory();
    }

    @Override
    void getAllStation() {
        mView.setAllStation(mModel.getAllStation(mView.getContext(),mView.getHeaderCount()));
    }

    @Override
    void getHotStation() {
        mView.setHotStation(mModel.getHotStation(mView.getContext()));
    }

    @Override
    void searchStation(String query) {
        // Searches always pass true for onlyStartStation.
        mView.setSearchResult(mModel.searchStation(mView.getContext(),query,true));
    }

    @Override
    void getStationHistory() {
        mView.setStationHistory(mModel.getStationHistory(mView.getContext()));
    }
}
