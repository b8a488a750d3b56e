/*
 * Drives the house main screen by starting three independent requests (banners, the city for the
 * view's current coordinates, and recommended houses) and handing each result to the view. Every
 * subscription is added to the inherited mRxManager. Errors are only logged, so a failed request
 * never calls the view and that part of the screen stays as it was. The city request is skipped
 * with a toast when the view has no coordinates.
 */
package com.pribelio.youziyou.module.house;

import android.text.TextUtils;

import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.RecommendHouseBean;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.ToastUtils;

import rx.Observer;
import rx.Subscriber;

/**
 * Description：HouseMainPresenter
 */
public class HouseMainPresenter extends HouseMainContract.Presenter {

    /**
     * The three requests are started one after another but are not chained, so their results may
     * arrive in any order and none waits for another.
     */
    @Override
    public void onStart() {
        getBanner();
        getCityIdAndNameBean();
        getRecommendHouse();
    }

    @Override
    void getBanner() {
        // The subscription is registered with mRxManager so it is tracked with the presenter's
        // other subscriptions.
        mRxManager.add(
                mModel.getBannerBean().subscribe(new Subscriber<BannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(BannerBean data) {
                        // Only the list inside the response reaches the view, not the wrapper
                        // bean.
                        mView.initBanner(data.getData());

                    }
                })
        );
    }

    @Override
    void getCityIdAndNameBean() {
        String lat = mView.getLat();
        String lng = mView.getLng();

        // TextUtils.isEmpty treats null and "" alike. For example, lat "31.2" with lng null takes
        // the toast branch and no request is made.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            mRxManager.add(
                    mModel.getCityIdAndNameBean(lat, lng).subscribe(new Observer<CityIdAndNameBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logg.e(e.toString());
                        }

                        @Override
                        public void onNext(CityIdAndNameBean cityIdAndNameBean) {
                            // The whole response bean is passed to the view, unlike getBanner,
                            // which passes only its data list.
                            mView.getCityIdAndName(cityIdAndNameBean);
                        }
                    })
            );
        } else {
            ToastUtils.showToast(mView.getContext(), "没有获取到经纬度！");
        }
    }
    @Override
    void getRecommendHouse() {
        mRxManager.add(
                mModel.getRecommendHouseBean().subscribe(new Observer<RecommendHouseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(RecommendHouseBean tuiJianFangYuangBean) {
                        mView.setRecommendHouse(tuiJianFangYuangBean);
                    }
                })
        );
    }

}
