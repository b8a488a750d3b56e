/*
 * Holds one string under data, which is null when the key is absent.
 */
package com.pribelio.youziyou.entity;

public class QuXiaoXinYuanBean {
    private String data;

    public String getData() {
        return data;
    }
}
