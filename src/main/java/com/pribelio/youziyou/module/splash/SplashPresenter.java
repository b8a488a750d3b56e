/*
 * Starts the startup loads and reports each result to the splash view. Area lists are downloaded
 * only when the view has none stored; otherwise completion is reported at once. The area and
 * station downloads use BaseObserver and read mBaseBean after its onCompleted runs, then save the
 * data and mark the load done. Login and house status use plain observers that only log errors.
 */
package com.pribelio.youziyou.module.splash;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.utils.Logg;

import java.util.List;

import rx.Observer;

public class SplashPresenter extends SplashContract.Presenter {



    @Override
    public void onStart() {
        // Login, the two area loads and the stations start here. House status is not requested
        // on start.
        login();
        // Domestic and overseas loads run separately and each reports its own completion flag.
        getAreaList(true);
        getAreaList(false);
        getAllStation();
    }

    @Override
    void login() {
        mRxManager.add(mModel.login()
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Login errors are only logged; navigation never waits on login.
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        Logg.e("loginCompleted");
                        mView.loginCompleted(userBean);
                    }
                })
        );
    }


    @Override
    void getHouseStatusBean() {
        mRxManager.add(mModel.getHouseStatusBean()
                .subscribe(new Observer<HouseStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(HouseStatusBean houseStatusBean) {
                        // A null body is dropped here, so setHouseStatusBean never receives null
                        // from this path.
                        if (houseStatusBean != null) {
                            mView.setHouseStatusBean(houseStatusBean);
                        }
                    }
                })
        );
    }


    @Override
    void getAreaList(final boolean isDomestic) {
        // With rows already stored, completion is reported synchronously. tryJump still waits
        // until the other flags are set as well.
        if (mView.hasAreaList(isDomestic)) {
            mView.setAreaLoadCompleted(isDomestic);
        } else {
            mRxManager.add(mModel.getAreaList(isDomestic)
                    .subscribe(new BaseObserver<List<LocationBeanDataBean>>(mView.getContext()) {
                        @Override
                        public void onCompleted() {
                            // super.onCompleted runs first, then setAreaList receives mBaseBean,
                            // whose null case the view handles. Completion is reported whether or
                            // not anything was saved.
                            super.onCompleted();
                            mView.setAreaList(mBaseBean, isDomestic);
                            mView.setAreaLoadCompleted(isDomestic);
                        }
                    }));
        }
    }

    @Override
    void getAllStation() {
        mRxManager.add(mModel.getAllStation()
                .subscribe(new BaseObserver<List<TrainStationDataBean>>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        // Stations are downloaded on every start with no stored-data check, then
                        // saved and reported complete in the same way.
                        super.onCompleted();
                        mView.setAllStation(mBaseBean);
                        mView.setStationLoadCompleted();
                    }
                }));
    }
}
