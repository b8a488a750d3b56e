/*
 * Loads the data for a hot-city explore screen and relays each result to the view. onStart fires
 * four independent requests: land list, notice, house list and recommended listings. wish_delete
 * runs only when called. Each method subscribes an Observer to an Observable from mModel and
 * registers the subscription with mRxManager. It then passes each emitted bean to the matching
 * mView setter. Errors are only logged, so on failure the view gets no call.
 */
package com.pribelio.youziyou.module.main.explore.hot_city;

import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.LandListBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.QuXiaoXinYuanBean;
import com.pribelio.youziyou.entity.TuiJianFangYuangBean;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

public class HotCityPresenter extends HotCityContract.Presenter {


    @Override
    public void onStart() {
        // The land list and house list both read the city from mView.setCityID() when the request
        // is built, so the view must be able to supply it before onStart runs.
        getLandListBean();
        getNoticeBean();//获取提醒公告
        // Token, date and people count come from static Constant fields, not from per-call values.
        getHouseListBean(Constant.Token, Constant.DATE, Constant.H_ALLPEOS);//获取房源列表
        getTuiJianFangYuangBean(Constant.Token);//获取推荐房源
    }

    @Override
    void getLandListBean() {
        mRxManager.add(mModel.getLandListBean(mView.setCityID()).subscribe(new Observer<LandListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(LandListBean landListBean) {
                mView.setLandList(landListBean);
            }
        }));
    }

    @Override
    void getNoticeBean() {
        mRxManager.add(mModel.getNoticeBean().subscribe(new Observer<NoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(NoticeBean noticeBean) {
                mView.setNoticeBean(noticeBean);
            }
        }));
    }

    @Override
    void getHouseListBean(String token, String date, String h_allpeos) {
        // Unlike the other queries, this one mixes sources: the city comes from the view, while
        // token, date and h_allpeos come from the caller.
        mRxManager.add(mModel.getHouseListBean(token,mView.setCityID(),date,h_allpeos).subscribe(new Observer<HouseListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e("++++++++"+e.toString());

            }

            @Override
            public void onNext(HouseListBean houseListBean) {
                mView.setHouseListBean(houseListBean);
            }
        }));
    }

    @Override
    void getTuiJianFangYuangBean(String token) {
       // The token is the only input here; no city is sent, unlike the land and house list
       // requests.
       mRxManager.add( mModel.getTuiJianFangYuangBean(token).subscribe(new Observer<TuiJianFangYuangBean>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {

                Logg.e("++++++++"+e.toString());
           }

           @Override
           public void onNext(TuiJianFangYuangBean tuiJianFangYuangBean) {

               mView.setTuiJianFangYuangBean(tuiJianFangYuangBean);
           }
       }));
    }

    @Override
    void wish_delete(String token, String w_cid, String w_type) {
        mRxManager.add(mModel.wish_delete(token,w_cid,w_type).subscribe(new Observer<QuXiaoXinYuanBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Logg.e("++++++++"+e.toString());
            }

            @Override
            public void onNext(QuXiaoXinYuanBean quXiaoXinYuanBean) {

                // The returned bean goes back through mView.wish_delete as is.
                mView.wish_delete(quXiaoXinYuanBean);
            }
        }));
    }
}
