/*
 * Drives the scenic order screen. onStart loads the price list for the view's goods id, and
 * createScenicOrder submits an order. Each call shows the loading dialog first and hands mBaseBean
 * to the view from onCompleted. Both subscriptions are added to mRxManager.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;

public class OrderScenicPresenter extends OrderScenicContact.Presenter{

    @Override
    public void onStart() {
        // Prices load as soon as the presenter starts, so the view must already return its goods
        // id by then.
        getPriceList();
    }

    @Override
    void getPriceList() {
        mView.showLoadingDialog();
        mRxManager.add(mModel.getPriceList(mView.getGoodsId()).subscribe(new BaseObserver<ScenicPriceDataBean>(mView.getContext()){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs only on successful completion. On an error RxJava calls onError instead,
                // which is left to BaseObserver, and setPriceList is not called.
                mView.setPriceList(mBaseBean);
            }
        }));
    }

    @Override
    void createScenicOrder(String goodsId, String sceneDate, float linkTotal, int goodsCount, String linkUser, String linkTel, String linkMail, String linkCardNo, String linkAddress, String linkMemo, String[] peoplecardtype, String[] peoplecardtypeValue, String[] peoplecardno, String[] peopleTel, String[] peopleMail, String[] peopleMemo) {
        mView.showLoadingDialog();
        // Arguments go to the model by position, in the order received.
        mRxManager.add(mModel.createScenicOrder(goodsId, sceneDate, linkTotal, goodsCount, linkUser, linkTel, linkMail, linkCardNo, linkAddress, linkMemo, peoplecardtype, peoplecardtypeValue, peoplecardno, peopleTel, peopleMail, peopleMemo).subscribe(new BaseObserver<OrderDataBean>(mView.getContext()){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // As with the price list, the view hears of the order only on completion, not
                // after an error.
                mView.setCreateScenicOrder(mBaseBean);
            }
        }));
    }
}
