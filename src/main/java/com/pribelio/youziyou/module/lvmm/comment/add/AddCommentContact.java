/*
 * Contract for the publish-comment screen. The view supplies the token check, the loading dialog
 * and the result display. The model turns a type and a multipart map into a request observable,
 * and the presenter links the two.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddCommentContact {
    interface Model extends BaseModel {
        /**
         * 发表点评
         * @param type
         * @param params
         * @return
         */
        Observable<BaseBean<Object>> publishComment(int type,Map<String, RequestBody> params);
    }
    interface View extends BaseView {
        /**
         * token 是否为空
         * @return
         */
        boolean isTokenEmpty();
        /**
         * 设置点评发布信息
         * @param bean
         */
        void setPublishSuccess(BaseBean<Object> bean);
    }
    /**
     * Binds the Model and View types for BasePresenter. publishComment is package-private, so only
     * classes in this package can call it.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 发表点评
         * @param type
         * @param params
         */
        abstract void publishComment(int type,Map<String, RequestBody> params);
    }
}
