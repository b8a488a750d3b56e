package com.pribelio.youziyou.module.lvmm.pay.success;

import com.pribelio.youziyou.base.BaseObserver;

public class PaySuccessPresenter extends PaySuccessContract.Presenter {

    @Override
    public void onStart() {
        // The screen is reached only after a successful payment, so the order is updated at once.
        notifyPaySuccess();
    }

    /**
     * The answer is not shown; the order screens learn the new state from the ORDER_OPERATE
     * broadcast that led here.
     */
    @Override
    void notifyPaySuccess() {
        mRxManager.add(mModel.notifyPaySuccess(mView.getOrderCode(), mView.getOrderId(), mView.getToken())
                .subscribe(new BaseObserver<Object>(mView.getContext())));
    }
}
