/*
 * Ties the explore screen's three pieces together. The Model returns Rx observables for banner,
 * hot city and city lookup data, and the Presenter, bound to Model and View through BasePresenter,
 * subscribes to them. The View then receives each result through one callback per request.
 */
package com.pribelio.youziyou.module.main.explore;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.HotCityBean;

import java.util.List;

import rx.Observable;

public interface ExploreContract {

    interface Model extends BaseModel {
        Observable<BannerBean> getBannerBean();
        Observable<HotCityBean> getHotCity();
        /**
         * Coordinates are boxed Doubles; the presenter checks them for null and zero before
         * calling this.
         */
        Observable<CityIdAndNameBean> getCityIdAndNameBean(Double lat, Double lng);

    }

    interface View extends BaseView {
        void initBanner(List<BannerBean.DataBean>  dataBeans);
        void initHotCity(HotCityBean hotCityBeans);
        void getCityIdAndName(CityIdAndNameBean cityIdAndNameBean);
    }

    /**
     * The abstract methods are package-private, so only code in this package can trigger the loads
     * directly.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getBanner();
        abstract void getHotCity();
        abstract void getCityIdAndNameBean();
    }


}
