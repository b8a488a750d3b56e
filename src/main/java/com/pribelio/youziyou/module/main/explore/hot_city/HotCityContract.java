/*
 * Declares the hot-city screen's three roles. The View receives each loaded bean and supplies the
 * city id. The Model returns one Observable per request. The Presenter, tied to both types through
 * BasePresenter, exposes the loads and the wish removal that the fragment triggers.
 */
package com.pribelio.youziyou.module.main.explore.hot_city;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.LandListBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.QuXiaoXinYuanBean;
import com.pribelio.youziyou.entity.TuiJianFangYuangBean;

import rx.Observable;

public interface HotCityContract {

    interface View extends BaseView {
        /**
         * Despite its name, this returns the city id rather than taking one. The Model's land and
         * house loads need a city id that their Presenter counterparts do not receive.
         */
        String setCityID();

        void setLandList(LandListBean landList);

        void setNoticeBean(NoticeBean landList);

        void setHouseListBean(HouseListBean houseListBean);

        void setTuiJianFangYuangBean(TuiJianFangYuangBean tuijianfangyuanBean);

        void wish_delete(QuXiaoXinYuanBean quXiaoXinYuanBean);
    }

    interface Model extends BaseModel {
        Observable<LandListBean> getLandListBean(String id);

        Observable<NoticeBean> getNoticeBean();

        Observable<HouseListBean> getHouseListBean(String token, String cityid, String h_date, String h_allpeos);

        Observable<TuiJianFangYuangBean> getTuiJianFangYuangBean(String token);

        /**
         * The fragment always passes "3" as type, matching the type=3 it uses on the wish-list
         * page.
         */
        Observable<QuXiaoXinYuanBean> wish_delete(String token, String id, String type);

    }

    abstract class Presenter extends BasePresenter<HotCityContract.Model, HotCityContract.View> {

        abstract void getLandListBean();

        abstract void getNoticeBean();

        abstract void getHouseListBean(String token, String h_date, String h_allpeos);

        abstract void getTuiJianFangYuangBean(String token);

        /**
         * The last argument is the type forwarded to Model.wish_delete.
         */
        abstract void wish_delete(String puttoken, String id, String i);
    }
}
