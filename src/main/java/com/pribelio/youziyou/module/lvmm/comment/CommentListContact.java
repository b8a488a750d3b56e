/*
 * Declares the contract between the comment list fragment, its presenter and its model. The view
 * receives a page of comments and reports its product type, the model fetches one page as an
 * observable, and the presenter requests a page with an optional loading dialog.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CommentListBean;

import rx.Observable;

public interface CommentListContact {
    interface View extends BaseView {

        void setCommentListBean(BaseBean<CommentListBean> bean);

        int getProductType();
    }

    interface Model extends BaseModel {

        Observable<BaseBean<CommentListBean>> getCommentListBean(int productType, String productId, int commentListType, int page);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void getCommentListBean(boolean isShowLoading, String productId, int commentListType, int page);
    }
}
