/*
 * Wraps one city's id and name under a data key; the getters return them unchanged, or null if
 * absent.
 */
package com.pribelio.youziyou.entity;

public class CityIdAndNameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cy_id;
        private String cy_name;

        public String getCy_id() {
            return cy_id;
        }

        public String getCy_name() {
            return cy_name;
        }
    }
}
