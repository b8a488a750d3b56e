/*
 * Holds a list of notices, each a title with its content, and exposes them through getters only.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class NoticeBean {
    private List<DataBean> data;

    /**
     * Returns null, not an empty list, when the data key was absent, so check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String no_title;
        private String no_content;

        public String getNo_title() {
            return no_title;
        }

        public String getNo_content() {
            return no_content;
        }
    }
}
