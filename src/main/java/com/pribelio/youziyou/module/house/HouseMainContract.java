/*
 * Defines the screen contract for the house home page. The Model returns rx Observables for a city
 * lookup by coordinates, for recommended houses and for banners. The abstract Presenter triggers
 * each fetch. The View receives the results and supplies the latitude and longitude.
 */
package com.pribelio.youziyou.module.house;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.RecommendHouseBean;

import java.util.List;

import rx.Observable;

public interface HouseMainContract {
    interface View extends BaseView {
        void getCityIdAndName(CityIdAndNameBean cityIdAndNameBean);

        void setRecommendHouse(RecommendHouseBean recommendHouseBean);

        String getLat();

        String getLng();

        void initBanner(List<BannerBean.DataBean> dataBeanArrayList);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取位置城市
         */
        abstract void getCityIdAndNameBean();

        /**
         * 获取推荐房源
         */
        abstract void getRecommendHouse();
        /**
         * 获取轮播
         */
        abstract void getBanner();
    }

    interface Model extends BaseModel {
        /**
         * Latitude and longitude are passed as strings, in the form the View's getLat and getLng
         * return them.
         */
        Observable<CityIdAndNameBean> getCityIdAndNameBean(String lat, String lng);

        Observable<RecommendHouseBean> getRecommendHouseBean();
        Observable<BannerBean> getBannerBean();
    }
}
