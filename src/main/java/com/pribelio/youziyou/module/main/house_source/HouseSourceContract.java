/*
 * Declares the house listing screen's roles. The model returns Observables for the listing list by
 * token, a listing's edit data by h_id, and deletion and take-down by h_id and token. The view
 * receives each result, with the take-down result arriving as a bare code string while the model
 * yields a HouseOutBean.
 */
package com.pribelio.youziyou.module.main.house_source;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.FangYuanIdBean;
import com.pribelio.youziyou.entity.FangYuanShanChuBean;
import com.pribelio.youziyou.entity.HouseOutBean;
import com.pribelio.youziyou.entity.HouseSourceListBean;

import rx.Observable;

/**
 * Description 房源Contract
 */
public interface HouseSourceContract {

    interface View extends BaseView{
        void setHouseSourceListBean(HouseSourceListBean houseSourceListBean);
        void setFangYuanIdBean(FangYuanIdBean fangYuanIdBean);
        void setFangYuanShanChuBean(FangYuanShanChuBean shanChuBean);
        void houseSoldOut(String code);
    }

    interface Model extends BaseModel{
        Observable<HouseSourceListBean> getHouseSourceListBean(String token);
        Observable<FangYuanIdBean> getFangYuanIdBean(String h_id);
        Observable<FangYuanShanChuBean> getFangYuanShanChuBean(String h_id,String token);
        Observable<HouseOutBean> houseSoldOut(String h_id,String token);
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        abstract void getHouseSourceListBean();
        abstract void getFangYuanIdBean(String h_id);
        /**
         * Presenter methods take the token before h_id, the reverse of the model's order, so
         * callers must keep the two apart.
         */
        abstract void getFangYuanShanChuBean(String token,String h_id);
        abstract void houseSoldOut(String token,String h_id);
    }

}
