/*
 * Carries one data string from the answer, exposed only through getData.
 */
package com.pribelio.youziyou.entity;

public class FileImportBean {
    private String data;//签名后的支付宝订单串

    public String getData() {
        return data;
    }
}
