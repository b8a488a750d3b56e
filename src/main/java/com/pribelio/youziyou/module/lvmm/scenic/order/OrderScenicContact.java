/*
 * Defines the contract for scenic ticket ordering. View receives the price list and the order
 * result and supplies the goods id. Modle exposes both network calls as Observables. Presenter is
 * a BasePresenter typed over a Modle and this View; it loads prices for the view's goods id and
 * creates an order from the contact fields plus the String arrays.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;

import rx.Observable;

public interface OrderScenicContact {

    interface View extends BaseView{

        void setPriceList(BaseBean<ScenicPriceDataBean> mBaseBean);

        void setCreateScenicOrder(BaseBean<OrderDataBean> mBaseBean);

        /**
         * Read by the presenter when it requests prices.
         */
        String getGoodsId();
    }

    interface Modle extends BaseModel{

        Observable<BaseBean<ScenicPriceDataBean>> getPriceList(String goodsId);

        Observable<BaseBean<OrderDataBean>> createScenicOrder(String goodsId, String sceneDate, float linkTotal, int goodsCount, String linkUser, String linkTel, String linkMail, String linkCardNo, String linkAddress, String linkMemo, String[] peoplename, String[] peoplecardtype, String[] peoplecardno, String[] peopleTel, String[] peopleMail, String[] peopleMemo);
    }

    abstract class Presenter extends BasePresenter<Modle,OrderScenicContact.View>{

        abstract void getPriceList();

        /**
         * The parameters correspond by position to Modle.createScenicOrder, and the presenter
         * forwards them in this order.
         */
        abstract void createScenicOrder(String goodsId, String sceneDate, float linkTotal, int goodsCount, String linkUser, String linkTel, String linkMail, String linkCardNo, String linkAddress, String linkMemo, String[] peoplecardtype, String[] peoplecardtypeValue, String[] peoplecardno, String[] peopleTel, String[] peopleMail, String[] peopleMemo);
    }
}
