/*
 * Fetches one page of comments as an observable, choosing the hotel or scenic endpoint by product
 * type and applying the shared Rx scheduler transformer.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CommentListBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class CommentListModel implements CommentListContact.Model {

    @Override
    public Observable<BaseBean<CommentListBean>> getCommentListBean(int productType, String productId, int commentListType, int page) {
        // product type 0 is hotel, anything else is scenic
        Observable<BaseBean<CommentListBean>> listObservable = productType==0?
                RxService.createApi(NetApis.class).getHotelCommentList(productId,commentListType,page):
                RxService.createApi(NetApis.class).getScenicCommentList(productId,commentListType,page);
        // The transformer is applied once, after the endpoint is chosen, so both endpoints share
        // it.
        return listObservable.compose(RxUtil.rxSchedulerHelper());
    }
}
