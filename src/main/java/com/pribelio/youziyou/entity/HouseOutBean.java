/*
 * An answer reduced to one string code, read as returned.
 */
package com.pribelio.youziyou.entity;

public class HouseOutBean {
    private String code;

    public String getCode() {
        return code;
    }
}
