/*
 * Declares the main screen's roles: the model returns RxJava Observables for a RongUserBean keyed
 * by a user id, a notice bean and a house status bean. The presenter subscribes to them and hands
 * each result to the matching view setter.
 */
package com.pribelio.youziyou.module.main;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.RongUserBean;

import rx.Observable;

/**
 * Description 主界面Contract
 */
public interface MainContract {

    interface View extends BaseView{
        void setRongUserBean(RongUserBean rongUserBean);
        void setNoticeBean(NoticeBean noticeBean);
        void setHouseStatusBean(HouseStatusBean houseStatusBean);
        /**
         * Returns the user id that the presenter passes to Model.getRongUserBean.
         */
        String setUid();
    }

    interface Model extends BaseModel{
        Observable<RongUserBean> getRongUserBean(String u_id);
        Observable<NoticeBean> getNoticeBean();
        Observable<HouseStatusBean> getHouseStatusBean();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getRongUserBean();
        abstract void getNoticeBean();
        abstract void getHouseStatusBean();
    }

}
