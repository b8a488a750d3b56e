/*
 * Holds a wish list response: a list of entries, each with an id, title, count and image url kept
 * as strings. Only getters are defined, so nothing here sets a field.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class WishListBean {
    /**
     * Stays null when the response has no data, and getData passes that null through as is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String wl_id;
        private String wl_title;
        private String wl_num;
        private String wl_img;

        public String getWl_id() {
            return wl_id;
        }

        public String getWl_title() {
            return wl_title;
        }

        public String getWl_num() {
            return wl_num;
        }

        public String getWl_img() {
            return wl_img;
        }
    }
}
