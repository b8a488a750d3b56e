/*
 * Wraps a single url string under a data key, as mapped from the JSON answer.
 */
package com.pribelio.youziyou.entity;

public class FangYuanIdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
