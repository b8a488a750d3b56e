package com.pribelio.youziyou.module.lvmm.pay.success;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;

import rx.Observable;

/**
 * Contract of the pay success screen. On arrival the paid order is reported to the server
 * (app/app_hotel/update_order).
 */
public interface PaySuccessContract {
    interface Model extends BaseModel {
        Observable<BaseBean<Object>> notifyPaySuccess(String orderCode, String orderId, String token);
    }

    interface View extends BaseView {
        String getOrderCode();

        String getOrderId();

        String getToken();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void notifyPaySuccess();
    }
}
