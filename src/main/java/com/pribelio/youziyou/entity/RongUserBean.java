/*
 * Lists users under data, each with an id, separate last and first names and an image. getData
 * returns null, not an empty list, when data is absent.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class RongUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String u_id;
        private String u_lastname;
        private String u_firstname;
        private String u_img;

        public String getU_id() {
            return u_id;
        }

        public String getU_lastname() {
            return u_lastname;
        }

        public String getU_firstname() {
            return u_firstname;
        }

        public String getU_img() {
            return u_img;
        }
    }
}
