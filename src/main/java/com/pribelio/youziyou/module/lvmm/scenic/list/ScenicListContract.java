/*
 * Sets out the three roles of the scenic list screen. The presenter asks the model for Observables
 * and pushes each result to the view.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;

import rx.Observable;

public interface ScenicListContract {
    interface View extends BaseView {
        /**
         * isRefresh is the same flag the request was made with, and it decides whether the view
         * replaces or appends its list.
         */
        void setScenicData(BaseBean<ScenicListDataBean> data, boolean isRefresh);

        void setSurroundingCity(BaseBean<SurroundingCityBean> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * currentPage is the page number to request, and refresh is handed back unchanged to
         * setScenicData. lat, lng and recommend are passed straight to the model.
         */
        abstract void getScenicListData(boolean showDialog, String country, String city, String keyword, int currentPage, String lat, String lng, String recommend, boolean refresh);

        abstract void getSurroundingCity(String city, String type);
    }

    interface Model extends BaseModel {
        Observable<BaseBean<ScenicListDataBean>> getScenicListData(String country, String city, String keyword, int page, String lat, String lng, String recommend);

        /**
         * type is passed through as given; the activity sends the literal "INNERLINE".
         */
        Observable<BaseBean<SurroundingCityBean>> getSurroundingCityData(String city, String type);
    }
}
