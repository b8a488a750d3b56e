/*
 * Holds one msg string. Compare it with equals, since it is a String and may be null.
 */
package com.pribelio.youziyou.entity;

public class SanFangBangDingBean {
    private String msg;//"ok" 绑定成功

    public String getMsg() {
        return msg;
    }
}
