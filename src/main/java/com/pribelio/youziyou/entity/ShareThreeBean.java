/*
 * Holds a single url string, which is null until set.
 */
package com.pribelio.youziyou.entity;

public class ShareThreeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
