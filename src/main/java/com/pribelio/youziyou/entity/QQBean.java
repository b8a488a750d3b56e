/*
 * Wraps a token and user id under data, the same pair LoginStatusAndroidBean holds without the
 * wrapper. getData is null when data is absent.
 */
package com.pribelio.youziyou.entity;

public class QQBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String u_id;

        public String getToken() {
            return token;
        }

        public String getU_id() {
            return u_id;
        }
    }
}
