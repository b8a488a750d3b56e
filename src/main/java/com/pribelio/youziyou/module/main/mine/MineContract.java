/*
 * Defines the model-view-presenter contract for the personal screen. The model returns three
 * server responses as Observables. The presenter exposes one trigger per response, and the view
 * receives each result through a matching setter.
 */
package com.pribelio.youziyou.module.main.mine;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.PersonalBean;
import com.pribelio.youziyou.entity.UserBean;

import rx.Observable;

public interface MineContract {
    /**
     * Each abstract trigger fetches from the Model and, on success, hands the bean to the View
     * setter with the same suffix.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
       abstract void getMineBean();
       abstract void getPersonalBean();
       abstract void getHouseStatusBean();
    }

    interface Model extends BaseModel{
        Observable<UserBean> getMineBean();
        Observable<PersonalBean> getPersonalBean();
        Observable<HouseStatusBean> getHouseStatusBean();

    }

    interface View extends BaseView{
        void setMineBean(UserBean bean);
        void setPersonalBean(PersonalBean userBean);
        void setHouseStatusBean(HouseStatusBean bean);

    }
}
