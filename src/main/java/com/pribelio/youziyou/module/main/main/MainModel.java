/*
 * Supplies the main screen's data by mapping each contract method onto one NetApis endpoint
 * obtained from RxService.createApi. Every resulting Observable is composed with
 * RxUtil.rxSchedulerHelper, so callers subscribe to it directly. No state is kept between calls;
 * each method asks for the API afresh.
 */
package com.pribelio.youziyou.module.main.main;

import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.TravelNoteListDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseBean<List<BannerDataBean>>> getBannerData() {
        // The banner request always sends the fixed value "4".
        return RxService.createApi(NetApis.class).getMainBanner("4")
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<List<RecommendationDataBean>>> getRecommendation(String province, String city) {
        return RxService.createApi(NetApis.class).getRecommendationList(province,city)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<ChoiceHotelListBean>> getChoiceHotel(int currentPage, String cityId) {
        // The presenter passes the View's city as cityId and page 1.
        return RxService.createApi(NetApis.class).getEverybodyStay(currentPage,cityId)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<List<IntroductionDataBean>>> getIntroduction(String province, String city, String currentPage) {
        // currentPage is sent as a string; MainPresenter passes "1".
        return RxService.createApi(NetApis.class).getIntroductionList(province,city,currentPage)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<ScenicListDataBean>> getNearbyScenic(String destinationName, String destinationCity, String longitude, String latitude) {
        // Only the name, city and coordinates come from the caller; the third, seventh and eighth
        // arguments are always null and the fourth is always 1.
        return RxService.createApi(NetApis.class).getLMMScenicList(destinationName,destinationCity,null,1,longitude,latitude,null,null)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<TravelNoteListDataBean>> getTravelNoteList(int currentPage) {
        // currentPage comes from the View's getTravelNotePage via MainPresenter.
        return RxService.createApi(NetApis.class).getTravelNoteList(currentPage)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
