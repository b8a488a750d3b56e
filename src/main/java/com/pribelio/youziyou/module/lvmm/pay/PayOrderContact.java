package com.pribelio.youziyou.module.lvmm.pay;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.AlipayInfoDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.WxPayInfoDataBean;

import rx.Observable;

/**
 * Contract of the cashier screen. Both pay ways ask the same pay_order endpoint; payType 1 is
 * Alipay and 2 WeChat.
 */
public interface PayOrderContact {
    interface Model extends BaseModel {
        Observable<BaseBean<AlipayInfoDataBean>> getAlipayInfo(String orderCode, String orderId, int payType, String token);

        Observable<BaseBean<WxPayInfoDataBean>> getWxPayInfo(String orderCode, String orderId, int payType, String token);
    }

    interface View extends BaseView {
        void payByAlipay(BaseBean<AlipayInfoDataBean> payInfoBean);

        void payByWx(BaseBean<WxPayInfoDataBean> payInfoBean);

        /**
         * When this returns true, the presenter sends no request.
         */
        boolean isTokenEmpty();

        String getToken();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getAlipayInfo(String orderCode, String orderId, int payWay);

        abstract void getWxPayInfo(String orderCode, String orderId, int payWay);
    }
}
