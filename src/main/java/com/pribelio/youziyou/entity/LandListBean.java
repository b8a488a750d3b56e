/*
 * A list answer under a data key. Each row carries an id, title, image and city names under the
 * server's l_ and cy_ keys. getData returns null when the key is absent.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class LandListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String l_id;
        private String l_title;
        private String l_img;
        private String cy_names;

        public String getL_id() {
            return l_id;
        }

        public String getL_title() {
            return l_title;
        }

        public String getL_img() {
            return l_img;
        }

        public String getCy_names() {
            return cy_names;
        }
    }
}
