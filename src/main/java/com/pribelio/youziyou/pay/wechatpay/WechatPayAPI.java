package com.pribelio.youziyou.pay.wechatpay;

import com.pribelio.youziyou.utils.Logg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把WechatPayReq交给微信SDK。The result comes back through wxapi/WXPayEntryActivity.
 * Callers run this on a worker thread, so it touches no views.
 */
public class WechatPayAPI {

    private static WechatPayAPI instance;

    private WechatPayAPI() {
    }

    public static synchronized WechatPayAPI getInstance() {
        if (instance == null) {
            instance = new WechatPayAPI();
        }
        return instance;
    }

    /**
     * 发起微信支付
     */
    public void sendPayReq(WechatPayReq wechatPayReq) {
        if (wechatPayReq == null || wechatPayReq.getActivity() == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(wechatPayReq.getActivity(), null);
        api.registerApp(wechatPayReq.getAppId());

        PayReq req = new PayReq();
        req.appId = wechatPayReq.getAppId();
        req.partnerId = wechatPayReq.getPartnerId();
        req.prepayId = wechatPayReq.getPrepayId();
        req.packageValue = wechatPayReq.getPackageValue();
        req.nonceStr = wechatPayReq.getNonceStr();
        req.timeStamp = wechatPayReq.getTimeStamp();
        req.sign = wechatPayReq.getSign();
        // sendReq answers false when WeChat is missing or the request is rejected; nothing is
        // paid then and no callback follows.
        boolean sent = api.sendReq(req);
        Logg.e("微信支付请求发送：" + sent);
    }
}
