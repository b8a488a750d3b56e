/*
 * Builds a WeChat Pay request from order fields passed in by the caller and sends it through the
 * PayAPI singleton.
 */
package com.pribelio.youziyou.pay;

import android.app.Activity;

import com.pribelio.youziyou.pay.wechatpay.WechatPayReq;

public class PayTest extends Activity {
    public void  testWechatPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign){
        // with(this) ties the request to this Activity. Each argument is passed to the builder
        // unchanged before create().
        WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                .with(this)//当前的activity
                .setAppId(appid)//微信appid
                .setPartnerId(partnerid)
                .setPrepayId(prepayid)
                .setNonceStr(noncestr)
                .setTimeStamp(timestamp)
                .setSign(sign)
                .create();
        PayAPI.getInstance().sendPayRequest(wechatPayReq);
    }
    private String getSignAliOrderInfoFromServer(String aliOrderInfo) {
        return null;
    }
}
