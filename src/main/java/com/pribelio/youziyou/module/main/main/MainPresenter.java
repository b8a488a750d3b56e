/*
 * Drives the main screen. onStart fires the banner, recommendation, hotel, introduction and first
 * travel-note requests, each as its own subscription registered with mRxManager, so results reach
 * the View in whatever order they complete. Every observer calls super.onCompleted first and then
 * passes the BaseBean held in mBaseBean to the matching View setter. onStart does not request
 * nearby scenic data; it loads only when getNearbyScenic is called.
 */
package com.pribelio.youziyou.module.main.main;

import android.text.TextUtils;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.TravelNoteListDataBean;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void onStart() {
        getBannerData();
        getRecommendation();
        // true marks this as the first hotel load; the flag is only forwarded to
        // setChoiceHotelData.
        getChoiceHotel(true);
        getIntroduction();
        getTravelNoteList(true);
    }

    @Override
    void getBannerData() {
        mRxManager.add(mModel.getBannerData().subscribe(new BaseObserver<List<BannerDataBean>>(mView.getContext()) {
            @Override
            public void onCompleted() {
                // super.onCompleted runs before the View is updated, so BaseObserver's completion
                // work happens first.
                super.onCompleted();
                mView.setBannerData(mBaseBean);
            }
        }));
    }

    @Override
    void getRecommendation() {
        mRxManager.add(mModel.getRecommendation(mView.getProvince(),mView.getCity()).subscribe(new BaseObserver<List<RecommendationDataBean>>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setRecommendationData(mBaseBean);
            }
        }));
    }

    @Override
    void getChoiceHotel(boolean isFirstLoad) {
        // Always asks for page 1 of the hotel list, using the View's city as cityId.
        mRxManager.add(mModel.getChoiceHotel(1,mView.getCity()).subscribe(new BaseObserver<ChoiceHotelListBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setChoiceHotelData(mBaseBean,isFirstLoad);
            }
        }));
    }

    @Override
    void getIntroduction() {
        // Requests page 1 of introductions for the View's current province and city.
        mRxManager.add(mModel.getIntroduction(mView.getProvince(),mView.getCity(),"1").subscribe(new BaseObserver<List<IntroductionDataBean>>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setIntroductionData(mBaseBean);
            }
        }));
    }

    @Override
    void getNearbyScenic() {
        // Without both coordinates no request is made and the View gets null instead; for example,
        // an empty getLat() skips the network call.
        if(TextUtils.isEmpty(mView.getLon()) || TextUtils.isEmpty(mView.getLat())){
            mView.setNearbyScenicData(null);
            return;
        }
        mRxManager.add(mModel.getNearbyScenic(mView.getMyLocationCountry(),mView.getMyLocationCity(),mView.getLon(),mView.getLat()).subscribe(new BaseObserver<ScenicListDataBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setNearbyScenicData(mBaseBean);
            }
        }));
    }

    @Override
    void getTravelNoteList(boolean isLoadingNextPage) {
        // Loading is flagged before subscribing and cleared only in onCompleted, after the data
        // has been handed to the View.
        mView.setLoadingState(true);
        // The page comes from the View, so the View must advance getTravelNotePage before asking
        // for the next page.
        mRxManager.add(mModel.getTravelNoteList(mView.getTravelNotePage()).subscribe(new BaseObserver<TravelNoteListDataBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.setTravelNoteData(mBaseBean,isLoadingNextPage);
                mView.setLoadingState(false);
            }
        }));
    }
}
