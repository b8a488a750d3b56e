/*
 * Models a response of code, msg and a list of DataBean entries whose six fields are all strings,
 * read and written only through plain getters and setters.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class SelTypeBan{

    private String code;
    private String msg;
    /**
     * Null when never set; callers check before looping.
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

        private String stb_id;
        /**
         * Held as text, so ordering entries by it with String comparison puts "10" ahead of "2";
         * convert with Integer.parseInt first, which throws NumberFormatException on non-digit or
         * null input.
         */
        private String stb_sort;
        private String stb_title;
        private String stb_cyid;
        private String stb_pic;
        private String cy_name;

        public String getStb_id() {
            return stb_id;
        }

        public void setStb_id(String stb_id) {
            this.stb_id = stb_id;
        }

        public String getStb_sort() {
            return stb_sort;
        }

        public void setStb_sort(String stb_sort) {
            this.stb_sort = stb_sort;
        }

        public String getStb_title() {
            return stb_title;
        }

        public void setStb_title(String stb_title) {
            this.stb_title = stb_title;
        }

        public String getStb_cyid() {
            return stb_cyid;
        }

        public void setStb_cyid(String stb_cyid) {
            this.stb_cyid = stb_cyid;
        }

        public String getStb_pic() {
            return stb_pic;
        }

        public void setStb_pic(String stb_pic) {
            this.stb_pic = stb_pic;
        }

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }
    }
}
