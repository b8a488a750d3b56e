package com.pribelio.youziyou.pay;

import com.pribelio.youziyou.pay.wechatpay.WechatPayAPI;
import com.pribelio.youziyou.pay.wechatpay.WechatPayReq;

/**
 * Earlier name of the WeChat pay sender, used by PayTest. It hands the request to WechatPayAPI.
 */
public class PayAPI {

    private static PayAPI instance;

    public static synchronized PayAPI getInstance() {
        if (instance == null) {
            instance = new PayAPI();
        }
        return instance;
    }

    public void sendPayRequest(WechatPayReq wechatPayReq) {
        WechatPayAPI.getInstance().sendPayReq(wechatPayReq);
    }
}
