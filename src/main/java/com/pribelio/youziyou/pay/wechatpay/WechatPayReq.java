/*
 * Holds one WeChat app-pay request: the Activity that starts it plus the seven strings the SDK's
 * PayReq needs. The class has no setters; Builder.create() copies the builder's current values
 * into a new instance. Because of that copy, one builder can make several requests, and later
 * setter calls leave earlier requests unchanged. WechatPayAPI reads the values through the
 * getters.
 */
package com.pribelio.youziyou.pay.wechatpay;

import android.app.Activity;

/**
 * 微信支付请求参数。Built only through Builder; the values go unchanged into the SDK's PayReq in
 * WechatPayAPI.
 */
public class WechatPayReq {

    /**
     * WechatPayAPI sends nothing when this is null, so a request built without with() is silently
     * dropped.
     */
    private Activity activity;

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public static class Builder {
        // 未设置时使用微信APP支付固定的扩展字段
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Calling setPackageValue(null) replaces this default with null.
         */
        private String packageValue = "Sign=WXPay";
        private String nonceStr;
        private String timeStamp;
        private String sign;

        /**
         * The same Activity is used to create the IWXAPI and to register the app id with it.
         */
        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Nothing is checked here: any value never set stays null and goes to the SDK as null.
         */
        public WechatPayReq create() {
            WechatPayReq req = new WechatPayReq();
            req.activity = activity;
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            return req;
        }
    }
}
