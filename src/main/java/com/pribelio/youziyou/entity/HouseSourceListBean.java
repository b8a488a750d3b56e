/*
 * Models a response made of a code string, a msg string and a list of DataBean rows, each row
 * holding ten string fields with matching getters and setters. No method validates or converts
 * anything, so every value arrives and leaves as the raw text it was given, and unset fields stay
 * null.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class HouseSourceListBean {

    /**
     * The code is kept as a String, so callers must compare it as text with String.equals, not
     * with == or as an int.
     */
    private String code;
    private String msg;
    /**
     * Stays null when nothing sets it, so callers iterating getData() need a null check before
     * looping; an empty list simply yields no rows.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String h_pic;
        private String h_title;
        private String h_id;
        private String h_type1;
        private String h_status;
        private String h_address;
        private String cy_name;
        private String cy_pname;
        private String ht_name;
        private String o_id;

        public String getH_title() {
            return h_title;
        }

        public void setH_title(String h_title) {
            this.h_title = h_title;
        }

        public String getH_pic() {
            return h_pic;
        }

        public void setH_pic(String h_pic) {
            this.h_pic = h_pic;
        }

        public String getH_id() {
            return h_id;
        }

        public void setH_id(String h_id) {
            this.h_id = h_id;
        }

        public String getH_type1() {
            return h_type1;
        }

        public void setH_type1(String h_type1) {
            this.h_type1 = h_type1;
        }

        public String getH_status() {
            return h_status;
        }

        public void setH_status(String h_status) {
            this.h_status = h_status;
        }

        public String getH_address() {
            return h_address;
        }

        public void setH_address(String h_address) {
            this.h_address = h_address;
        }

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }

        public String getCy_pname() {
            return cy_pname;
        }

        public void setCy_pname(String cy_pname) {
            this.cy_pname = cy_pname;
        }

        public String getHt_name() {
            return ht_name;
        }

        public void setHt_name(String ht_name) {
            this.ht_name = ht_name;
        }

        public String getO_id() {
            return o_id;
        }

        public void setO_id(String o_id) {
            this.o_id = o_id;
        }
    }
}
