/*
 * Declares the three roles of the web screen's model-view-presenter split. The model returns
 * RxJava Observables for each network request, the presenter subscribes to them, and the view
 * receives each result through a matching method. Each of the five requests appears once in every
 * role, so adding a request means adding a method to all three.
 */
package com.pribelio.youziyou.module.web;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WxPayBean;

import rx.Observable;

public interface H5ActivityContract {
    /**
     * Bound to Model and View through BasePresenter's type parameters; its methods have no access
     * modifier, so only classes in this package can call them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getWeiXinBean(String Token, String orderID, String platform);

        abstract void getWxPayBean(String Token, String orderID);

        abstract void getQQBean(String Token, String orderID, String platform);

        abstract void getFileImportBean(String Token, String type, String filePath);

        /**
         * Unlike the other requests, this one also takes the activity, which the implementation
         * uses as the context for a failure toast.
         */
        abstract void auth_bound(String app_id, String type, String open_id, String uid, H5WebActivity h5WebActivity);
    }

    interface Model extends BaseModel {
        Observable<WeiXinBean> getWeiXinBean(String Token, String orderID, String platform);

        Observable<WxPayBean> getWxPayBean(String token, String orderID);

        Observable<QQBean> getQQBean(String Token, String orderID, String platform);

        Observable<FileImportBean> getFileImportBean(String Token, String type, String filePath);

        Observable<SanFangBangDingBean> auth_bound(String app_id, String type, String open_id, String uid);
    }

    public interface View extends BaseView {
        void setWeiXinBean(WeiXinBean bean);

        void setWxPayBean(WxPayBean bean);

        void setQQBean(QQBean bean);

        void setFileImportBean(FileImportBean bean);

        void auth_bound(SanFangBangDingBean bean);
    }
}
