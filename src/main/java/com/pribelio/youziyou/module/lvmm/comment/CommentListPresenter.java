/*
 * Requests a comment page for the view's product type, optionally showing a loading dialog first.
 * The subscription is registered with mRxManager, and mBaseBean is passed to the view once the
 * stream completes.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.CommentListBean;

public class CommentListPresenter extends CommentListContact.Presenter {

    @Override
    void getCommentListBean(boolean isShowLoading, String productId, int commentListType, int page) {
        if (isShowLoading) mView.showLoadingDialog();
        mRxManager.add(mModel.getCommentListBean(mView.getProductType(),productId,commentListType,page)
                .subscribe(new BaseObserver<CommentListBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.setCommentListBean(mBaseBean);
                    }
                }));
    }

    @Override
    public void onStart() {

    }
}
