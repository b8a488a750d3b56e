/*
 * Connects the wish view to the model using the token held in Constant.Token. onStart loads the
 * list only when that token is non-empty, but calls to getWishList from the view load it without
 * that check. Every subscription is added to mRxManager and results reach the view through onNext.
 * Errors are only logged, so the view gets no callback when a request fails.
 */
package com.pribelio.youziyou.module.main.wish;

import android.text.TextUtils;

import com.pribelio.youziyou.entity.DeleteShouCang;
import com.pribelio.youziyou.entity.WishListBean;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

public class WishPresenter extends WishContract.Presenter {

    @Override
    public void onStart() {

        if (!TextUtils.isEmpty(Constant.Token)){
            getWishList();
        }
    }

    @Override
    void getWishList() {
        mRxManager.add(mModel.getWishList(Constant.Token)
                .subscribe(new Observer<WishListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(WishListBean cang) {
                        mView.setWishList(cang);
                    }
                })
        );
    }

    @Override
    void delWishList(String wl_id) {
        // Passes wl_id with the current token. The view decides from the response code whether to
        // reload.
        mRxManager.add(mModel.delWishList(Constant.Token,wl_id)
                .subscribe(new Observer<DeleteShouCang>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(e.toString());
                    }

                    @Override
                    public void onNext(DeleteShouCang delete) {
                        mView.delWishList(delete);
                    }
                })
        );
    }

}
