/*
 * Contract for the story-show screen, which loads two lists: SelTypeBan items and SelStoreBean
 * stories. Despite their names, the view's setStSttyid and setCyId are getters the presenter calls
 * to obtain the sttId and cyId for getSelStoreBean, and results come back through setSelTypeBan
 * and setSelStoreBean.
 */
package com.pribelio.youziyou.module.main.story.store_show;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.SelStoreBean;
import com.pribelio.youziyou.entity.SelTypeBan;

import rx.Observable;

public interface StoreShowContract {
    interface Model extends BaseModel {
        Observable<SelTypeBan> getSelTypeBan();

        Observable<SelStoreBean> getSelStoreBean(String cyId, String sttId);
    }

    interface View extends BaseView {
        String setStSttyid();

        String setCyId();

        void setSelTypeBan(SelTypeBan selTypeBan);

        void setSelStoreBean(SelStoreBean selStoreBean);
    }

    @SuppressWarnings("unchecked")
    abstract class Presenter extends BasePresenter<StoreShowContract.Model, StoreShowContract.View> {
        abstract void getSelTypeBan();

        abstract void getSelStoreBean();
    }

}
