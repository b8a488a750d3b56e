/*
 * A list of hot cities under a data key, each with an id and names. getData returns null when the
 * key is absent.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class HotCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cy_id;
        private String cy_names;

        public String getCy_id() {
            return cy_id;
        }

        public String getCy_names() {
            return cy_names;
        }
    }
}
