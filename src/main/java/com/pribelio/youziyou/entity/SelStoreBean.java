/*
 * Models a response whose data is a single DataBean object, not a list as in the sibling response
 * classes, holding one sel string and a list of SelStoryBean entries. Each SelStoryBean carries
 * string values plus two fields typed Object, whose runtime class depends on the incoming JSON. No
 * method transforms values; getters return exactly what was set.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class SelStoreBean {

    private String code;
    private String msg;
    /**
     * A single object, so JSON that sends an array under data fails to parse into this class.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String sel;
        private List<SelStoryBean> sel_story;

        public String getSel() {
            return sel;
        }

        public void setSel(String sel) {
            this.sel = sel;
        }

        public List<SelStoryBean> getSel_story() {
            return sel_story;
        }

        public void setSel_story(List<SelStoryBean> sel_story) {
            this.sel_story = sel_story;
        }

        public static class SelStoryBean {

            private String st_id;
            private String st_pic;
            private String st_title;
            /**
             * Counts such as this one and st_com_num are strings, so changing one locally means
             * parsing, adding and formatting back, for example "7" to 8 to "8".
             */
            private String st_sup_num;
            private String st_com_num;
            private String stt_name;
            private String stt_id;
            private String cy_name;
            private String cy_id;
            /**
             * Typed Object so any JSON value fits: Gson gives a String for text, a Double for any
             * number (so 12 becomes 12.0), a Map for an object, a List for an array and null for
             * JSON null. Callers must check the type before casting, and toString() on a numeric
             * value yields "12.0", not "12".
             */
            private Object f_cy_id;
            /**
             * Same Object typing as f_cy_id, so its runtime class varies with the incoming value
             * in the same way.
             */
            private Object f_cy_name;
            /**
             * The two name parts are stored separately; nothing here joins them, so any combined
             * display is built by the caller.
             */
            private String u_lastname;
            private String u_firstname;
            private String u_img;
            private String sup_type;

            public String getSt_id() {
                return st_id;
            }

            public void setSt_id(String st_id) {
                this.st_id = st_id;
            }

            public String getSt_pic() {
                return st_pic;
            }

            public void setSt_pic(String st_pic) {
                this.st_pic = st_pic;
            }

            public String getSt_title() {
                return st_title;
            }

            public void setSt_title(String st_title) {
                this.st_title = st_title;
            }

            public String getSt_sup_num() {
                return st_sup_num;
            }

            public void setSt_sup_num(String st_sup_num) {
                this.st_sup_num = st_sup_num;
            }

            public String getSt_com_num() {
                return st_com_num;
            }

            public void setSt_com_num(String st_com_num) {
                this.st_com_num = st_com_num;
            }

            public String getStt_name() {
                return stt_name;
            }

            public void setStt_name(String stt_name) {
                this.stt_name = stt_name;
            }

            public String getStt_id() {
                return stt_id;
            }

            public void setStt_id(String stt_id) {
                this.stt_id = stt_id;
            }

            public String getCy_name() {
                return cy_name;
            }

            public void setCy_name(String cy_name) {
                this.cy_name = cy_name;
            }

            public String getCy_id() {
                return cy_id;
            }

            public void setCy_id(String cy_id) {
                this.cy_id = cy_id;
            }

            public Object getF_cy_id() {
                return f_cy_id;
            }

            public void setF_cy_id(Object f_cy_id) {
                this.f_cy_id = f_cy_id;
            }

            public Object getF_cy_name() {
                return f_cy_name;
            }

            public void setF_cy_name(Object f_cy_name) {
                this.f_cy_name = f_cy_name;
            }

            public String getU_lastname() {
                return u_lastname;
            }

            public void setU_lastname(String u_lastname) {
                this.u_lastname = u_lastname;
            }

            public String getU_firstname() {
                return u_firstname;
            }

            public void setU_firstname(String u_firstname) {
                this.u_firstname = u_firstname;
            }

            public String getU_img() {
                return u_img;
            }

            public void setU_img(String u_img) {
                this.u_img = u_img;
            }

            public String getSup_type() {
                return sup_type;
            }

            public void setSup_type(String sup_type) {
                this.sup_type = sup_type;
            }
        }
    }
}
