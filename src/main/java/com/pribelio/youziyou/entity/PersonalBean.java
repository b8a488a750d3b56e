/*
 * Wraps a single u_openhouse string under data. getData returns null when that object is missing.
 */
package com.pribelio.youziyou.entity;

public class PersonalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String u_openhouse;

        public String getU_openhouse() {
            return u_openhouse;
        }
    }
}
