/*
 * Defines the contract of the main screen. The Presenter reads the current province, city,
 * location and travel-note page from the View. It asks the Model for each section's data as an rx
 * Observable of BaseBean, then hands each result back through the matching View setter.
 * Presenter's request methods are package-private, so only classes in this package can call them.
 */
package com.pribelio.youziyou.module.main.main;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.TravelNoteListDataBean;

import java.util.List;

import rx.Observable;

public interface MainContract {

    interface View extends BaseView{
        /**
         * Page number the Presenter sends with each travel-note list request.
         */
        int getTravelNotePage();
        /**
         * 获取当前城市省份
         * @return 省
         */
        String getProvince();
        /**
         * 获取当前城市
         * @return 城市
         */
        String getCity();


        /**
         * Country and city of the device location, sent with the longitude and latitude in the
         * nearby scenic request.
         */
        String getMyLocationCountry();

        String getMyLocationCity();

        String getLon();

        String getLat();

        /**
         * Set to true before a travel-note request is made and to false once it completes.
         */
        void setLoadingState(boolean loadingState);

        void setBannerData(BaseBean<List<BannerDataBean>> baseBean);

        void setRecommendationData(BaseBean<List<RecommendationDataBean>> baseBean);

        void setChoiceHotelData(BaseBean<ChoiceHotelListBean> baseBean, boolean isFirstLoad);

        void setIntroductionData(BaseBean<List<IntroductionDataBean>> baseBean);

        /**
         * Receives null when longitude or latitude is empty, since no request is made then.
         */
        void setNearbyScenicData(BaseBean<ScenicListDataBean> baseBean);

        /**
         * isLoadingNextPage is passed through unchanged from the getTravelNoteList call that
         * started the request.
         */
        void setTravelNoteData(BaseBean<TravelNoteListDataBean> baseBean,boolean isLoadingNextPage);
    }

    interface  Model extends BaseModel{
        Observable<BaseBean<List<BannerDataBean>>> getBannerData();

        Observable<BaseBean<List<RecommendationDataBean>>> getRecommendation(String province,String city);

        /**
         * MainPresenter always requests page 1 here.
         */
        Observable<BaseBean<ChoiceHotelListBean>> getChoiceHotel(int currentPage, String cityId);

        Observable<BaseBean<List<IntroductionDataBean>>> getIntroduction(String province, String city, String currentPage);

        Observable<BaseBean<ScenicListDataBean>> getNearbyScenic(String destinationName, String destinationCity, String longitude, String latitude);

        Observable<BaseBean<TravelNoteListDataBean>> getTravelNoteList(int currentPage);
    }

    abstract class Presenter extends BasePresenter<MainContract.Model,MainContract.View>{

        abstract void getBannerData();
        abstract void getRecommendation();
        abstract void getChoiceHotel(boolean isFirstLoad);
        abstract void getIntroduction();
        abstract void getNearbyScenic();
        abstract void getTravelNoteList(boolean isLoadingNextPage);

    }
}
