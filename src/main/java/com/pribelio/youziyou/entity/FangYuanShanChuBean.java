/*
 * An answer holding a string code and a string data field, both read-only.
 */
package com.pribelio.youziyou.entity;

public class FangYuanShanChuBean {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
