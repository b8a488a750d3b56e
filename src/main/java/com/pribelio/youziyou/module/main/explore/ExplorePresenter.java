/*
 * Drives the explore screen's loading. onStart fires the banner, hot city and city lookup
 * requests, and the fragment's pull-to-refresh handler calls the same three methods again. Each
 * subscription is handed to mRxManager, and each onNext passes the result straight to the matching
 * view callback. Errors are only logged, so on failure the view gets no call.
 */
package com.pribelio.youziyou.module.main.explore;

import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.HotCityBean;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.ToastUtils;

import rx.Observer;
import rx.Subscriber;

public class ExplorePresenter extends ExploreContract.Presenter {
    @Override
    public void onStart() {
        getBanner();
        getHotCity();
        getCityIdAndNameBean();
    }

    @Override
    void getBanner() {
        // The subscription is added to mRxManager rather than kept here, so the shared manager
        // holds all three requests.
        mRxManager.add(mModel.getBannerBean().subscribe(new Subscriber<BannerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(BannerBean bannerBeans) {
                // Only the data list is passed on; code and msg are not checked.
                mView.initBanner(bannerBeans.getData());
            }
        }));
    }

    @Override
    void getHotCity() {
        mRxManager.add(mModel.getHotCity().subscribe(new Observer<HotCityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(HotCityBean hotCity) {
                mView.initHotCity(hotCity);
            }
        }));
    }

    @Override
    void getCityIdAndNameBean() {
        // Requests only when both coordinates are set and non-zero, e.g. Lat 0.0 with any Lng
        // skips the call and shows a toast. The null checks must come first, since comparing a
        // null Double with 0 would unbox it.
        if (Constant.Lat!=null&&Constant.Lng!=null&&Constant.Lat!=0&&Constant.Lng!=0){
            mRxManager.add(mModel.getCityIdAndNameBean(Constant.Lat, Constant.Lng).subscribe(new Observer<CityIdAndNameBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logg.e(e.toString());
                }

                @Override
                public void onNext(CityIdAndNameBean cityIdAndNameBean) {
                    mView.getCityIdAndName(cityIdAndNameBean);

                }
            }));
        }else {
            // The toast uses the view's context, so the view must be attached when this runs.
            ToastUtils.showToast(mView.getContext(),"没有获取到经纬度！");
        }

    }
}
