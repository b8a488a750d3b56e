/*
 * Declares the wish-list contract. The model fetches the list and deletes an entry by wl_id using
 * a token, and the view receives both results. The presenter methods take no token because the
 * presenter supplies it.
 */
package com.pribelio.youziyou.module.main.wish;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.DeleteShouCang;
import com.pribelio.youziyou.entity.WishListBean;

import rx.Observable;

public interface WishContract {

    interface Model extends BaseModel {
        Observable<WishListBean> getWishList(String token);
        Observable<DeleteShouCang> delWishList(String token,String wl_id);
    }

    interface View extends BaseView {
        void setWishList(WishListBean cang);
        void delWishList(DeleteShouCang cang);
    }

    abstract class Presenter extends BasePresenter<WishContract.Model, WishContract.View> {
        abstract void getWishList();
        abstract void delWishList(String wl_id);
    }
}
