/*
 * Implements the data side of the scenic order contract. Each request becomes a NetApis call
 * obtained from RxService.createApi, composed with the transformer from RxUtil.rxSchedulerHelper.
 * Both methods return the Observable, which the presenter subscribes to and registers with
 * mRxManager.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import rx.Observable;

public class OrderScenicModel implements OrderScenicContact.Modle{

    @Override
    public Observable<BaseBean<ScenicPriceDataBean>> getPriceList(String goodsId) {
        // goodsId is passed on unchanged, and no null or empty check happens here.
        return RxService.createApi(NetApis.class)
                .getScenicPriceList(goodsId)
                .compose(RxUtil.<BaseBean<ScenicPriceDataBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<OrderDataBean>> createScenicOrder(String goodsId, String sceneDate, float linkTotal, int goodsCount, String linkUser, String linkTel, String linkMail, String linkCardNo, String linkAddress, String linkMemo, String[] peoplename, String[] peoplecardtype, String[] peoplecardno, String[] peopleTel, String[] peopleMail, String[] peopleMemo) {
        // All sixteen arguments are forwarded in the order received, with no validation or
        // defaulting at this level.
        return RxService.createApi(NetApis.class)
                .createScenicOrder(goodsId, sceneDate, linkTotal, goodsCount, linkUser, linkTel, linkMail, linkCardNo, linkAddress, linkMemo, peoplename, peoplecardtype, peoplecardno, peopleTel, peopleMail, peopleMemo)
                .compose(RxUtil.<BaseBean<OrderDataBean>>rxSchedulerHelper());
    }
}
