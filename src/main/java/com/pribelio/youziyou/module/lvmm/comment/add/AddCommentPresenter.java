/*
 * Sends a comment only when the view reports a token. It shows a loading dialog, then hands the
 * observer's stored result to the view on completion.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import com.pribelio.youziyou.base.BaseObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class AddCommentPresenter extends AddCommentContact.Presenter {
    @Override
    public void onStart() {

    }

    /**
     * 发表点评
     * @param type    0：酒店点评  其他：景区点评
     * @param params
     */
    @Override
    void publishComment(int type, Map<String, RequestBody> params) {
        // isTokenEmpty has already opened the login screen when it returns true.
        if ( mView.isTokenEmpty()) return;
        // 1.显示加载框
        mView.showLoadingDialog();
        // 2.获取数据
        mRxManager.add(mModel.publishComment(type,params).subscribe(new BaseObserver<Object>(mView.getContext()) {
            @Override
            public void onCompleted() {
                // super.onCompleted runs first. mBaseBean may still be null, which the view
                // reports as a failed comment.
                super.onCompleted();
                // 3.设置发布结果
                mView.setPublishSuccess(mBaseBean);
            }
        }));
    }
}
