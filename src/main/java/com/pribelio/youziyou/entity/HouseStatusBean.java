/*
 * A house status answer: a string code plus a data block with three string flags (la_status,
 * la_isstatus and u_auth), read as returned. data is null when the key is missing.
 */
package com.pribelio.youziyou.entity;

public class HouseStatusBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String la_status;
        private String la_isstatus;
        private String u_auth;

        public String getLa_status() {
            return la_status;
        }

        public String getLa_isstatus() {
            return la_isstatus;
        }

        public String getU_auth() {
            return u_auth;
        }
    }
}
