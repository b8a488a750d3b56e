/*
 * Fetches the train list on request, showing a loading dialog first. When the request completes,
 * it passes the reply held by BaseObserver and the scroll flag back to the view.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.TrainNumberListDataBean;

public class TrainNumberListPresenter extends TrainNumberListContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    void getTrainNumberList(final boolean scroll2Top) {
        mView.showLoadingDialog();
        // Each station name and code is read from the view for its own argument, so it reflects
        // the stations stored at call time.
        mRxManager.add(mModel.getTrainNumberList(mView.getDate(), mView.getStation(true).getStationName(), mView.getStation(true).getStationCode(), mView.getStation(false).getStationName(), mView.getStation(false).getStationCode()).subscribe(new BaseObserver<TrainNumberListDataBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setTrainNumberList(mBaseBean, scroll2Top);
            }
        }));
    }
}
