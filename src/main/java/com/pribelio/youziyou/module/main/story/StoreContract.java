/*
 * Declares the model-view-presenter contract for the story-type screen: the model emits a
 * StTypeBean stream, the presenter fetches it, and the view receives the result through
 * setStTypeBean.
 */
package com.pribelio.youziyou.module.main.story;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.StTypeBean;

import rx.Observable;

public interface StoreContract {
    interface Model extends BaseModel {
        Observable<StTypeBean> getStTypeBean();
    }

    interface View extends BaseView {
        void setStTypeBean(StTypeBean stTypeBean);
    }

    abstract class Presenter extends BasePresenter<StoreContract.Model, StoreContract.View> {
        abstract void getStTypeBean();
    }

}
