/*
 * Holds the single info string of an Alipay payment answer, read-only.
 */
package com.pribelio.youziyou.entity;

public class AlipayInfoDataBean {
    private String info;//签名后的支付宝订单串

    public String getInfo() {
        return info;
    }
}
