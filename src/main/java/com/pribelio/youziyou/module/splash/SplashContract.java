/*
 * Declares the startup contract. The model exposes login, house status, the per-region area lists
 * and the full station list as observables. The view stores those results, reports whether an area
 * list is already stored, and receives a completion signal for each load. The completion methods
 * drive navigation, so each area and station path must call its completion method, even when
 * nothing was saved.
 */
package com.pribelio.youziyou.module.splash;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.entity.UserBean;

import java.util.List;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {
        Observable<UserBean> login();
        Observable<HouseStatusBean> getHouseStatusBean();
        Observable<BaseBean<List<LocationBeanDataBean>>> getAreaList(boolean isDomestic);
        Observable<BaseBean<List<TrainStationDataBean>>> getAllStation();
    }

    interface View extends BaseView {
        void loginCompleted(UserBean userBean);
        void setHouseStatusBean(HouseStatusBean statusBean);
        boolean hasAreaList(boolean isDomestic);
        void setAreaLoadCompleted(boolean isDomestic);
        void setAreaList(BaseBean<List<LocationBeanDataBean>> hotelAreaBaseBean, boolean isDomestic);
        void setAllStation(BaseBean<List<TrainStationDataBean>> trainStationBeanBaseBean);
        void setStationLoadCompleted();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void login();
        abstract void getHouseStatusBean();
        abstract void getAreaList(boolean isDomestic);
        abstract void getAllStation();
    }
}
