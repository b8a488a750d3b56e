/*
 * Declares the MVP pieces of the stay recommendation list. The model fetches one page for a page
 * number and city, the view supplies both and takes the result, and the presenter's
 * getEverybodyStay connects them.
 */
package com.pribelio.youziyou.module.main.main.stay;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;

import rx.Observable;

/**
 * 大家都住哪儿
 */
public interface EverybodyStayContract {
    interface Model extends BaseModel {
        Observable<BaseBean<ChoiceHotelListBean>> getEverybodyStay(int page, String city);
    }

    interface View extends BaseView {
        /**
         * In EverybodyStayActivity this is the one-based page to request next.
         */
        int getPage();

        String getCity();

        void setEverybodyStay(BaseBean<ChoiceHotelListBean> baseBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getEverybodyStay();
    }
}
