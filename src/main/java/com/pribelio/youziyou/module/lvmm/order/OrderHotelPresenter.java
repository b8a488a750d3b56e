/*
 * Runs order creation: it shows the view's loading dialog, asks the model for the request
 * Observable, and subscribes with a BaseObserver. It passes the response to the view when the
 * stream completes. onStart does nothing, so the presenter needs no setup before createHotelOrder.
 */
package com.pribelio.youziyou.module.lvmm.order;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;

import rx.Observable;

public class OrderHotelPresenter extends OrderHotelContact.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    void createHotelOrder(String hotelId, String businessType, String checkInDate, String checkOutDate, String customerName, String customerIdcardNo,
                          String[] rmCount, String[] roomId, String[] price, String linkman,
                          String linkPhone, String linkEmail, String remark) {
        // The dialog appears before the request starts; this method issues no call to hide it.
        mView.showLoadingDialog();
        Observable<BaseBean<OrderDataBean>> observable = mModel.createHotelOrder(hotelId, businessType, checkInDate, checkOutDate, customerName, customerIdcardNo,
                rmCount, roomId, price, linkman, linkPhone, linkEmail, remark);
        // The subscription is handed to mRxManager, which keeps the reference to it.
        mRxManager.add(observable.subscribe(new BaseObserver<OrderDataBean>(mView.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // mBaseBean comes from BaseObserver; in RxJava 1, onCompleted does not follow
                // onError, so a failed request never reaches createHotelOrderDone from here.
                mView.createHotelOrderDone(mBaseBean);
            }
        }));

    }

}
