/*
 * Gson-style data holder for a response made of a code, a msg and a list of DataBean entries. Each
 * entry carries listing fields, almost all as strings, plus a nested HScoreBean of three ints. The
 * types only hold values through plain getters and setters, with no checks or conversions, so
 * numeric-looking fields such as counts, price and coordinates must be parsed by whoever reads
 * them.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TuiJianFangYuangBean {

    /**
     * Kept as a string, so any status comparison must use equals on text rather than a numeric
     * test.
     */
    private String code;
    private String msg;
    /**
     * Stays null when the JSON has no data key, since Gson leaves unmatched fields at their
     * defaults; check it before iterating.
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

        private String h_id;
        private String h_uid;
        private String h_pic;
        /**
         * This count and the bedroom, bed and toilet counts below arrive as strings; an absent key
         * yields null rather than zero, so convert with care.
         */
        private String h_com_num;
        private HScoreBean h_score;
        private String h_rightoff;
        private String h_bedroom_num;
        private String h_bed_num;
        private String h_toilet_num;
        private String h_price;
        private String h_title;
        /**
         * h_lnt and h_lat are text, not numbers; parse them before any arithmetic.
         */
        private String h_lnt;
        private String h_lat;
        private String u_img;
        private String ht_name;
        /**
         * The only primitive in the entry, so a missing key leaves it at 0 instead of null, and
         * that cannot be told apart from a real 0.
         */
        private int w_id;

        public String getH_id() {
            return h_id;
        }

        public void setH_id(String h_id) {
            this.h_id = h_id;
        }

        public String getH_uid() {
            return h_uid;
        }

        public void setH_uid(String h_uid) {
            this.h_uid = h_uid;
        }

        public String getH_pic() {
            return h_pic;
        }

        public void setH_pic(String h_pic) {
            this.h_pic = h_pic;
        }

        public String getH_com_num() {
            return h_com_num;
        }

        public void setH_com_num(String h_com_num) {
            this.h_com_num = h_com_num;
        }

        public HScoreBean getH_score() {
            return h_score;
        }

        public void setH_score(HScoreBean h_score) {
            this.h_score = h_score;
        }

        public String getH_rightoff() {
            return h_rightoff;
        }

        public void setH_rightoff(String h_rightoff) {
            this.h_rightoff = h_rightoff;
        }

        public String getH_bedroom_num() {
            return h_bedroom_num;
        }

        public void setH_bedroom_num(String h_bedroom_num) {
            this.h_bedroom_num = h_bedroom_num;
        }

        public String getH_bed_num() {
            return h_bed_num;
        }

        public void setH_bed_num(String h_bed_num) {
            this.h_bed_num = h_bed_num;
        }

        public String getH_toilet_num() {
            return h_toilet_num;
        }

        public void setH_toilet_num(String h_toilet_num) {
            this.h_toilet_num = h_toilet_num;
        }

        public String getH_price() {
            return h_price;
        }

        public void setH_price(String h_price) {
            this.h_price = h_price;
        }

        public String getH_title() {
            return h_title;
        }

        public void setH_title(String h_title) {
            this.h_title = h_title;
        }

        public String getH_lnt() {
            return h_lnt;
        }

        public void setH_lnt(String h_lnt) {
            this.h_lnt = h_lnt;
        }

        public String getH_lat() {
            return h_lat;
        }

        public void setH_lat(String h_lat) {
            this.h_lat = h_lat;
        }

        public String getU_img() {
            return u_img;
        }

        public void setU_img(String u_img) {
            this.u_img = u_img;
        }

        public String getHt_name() {
            return ht_name;
        }

        public void setHt_name(String ht_name) {
            this.ht_name = ht_name;
        }

        public int getW_id() {
            return w_id;
        }

        public void setW_id(int w_id) {
            this.w_id = w_id;
        }

        /**
         * Filled from the nested h_score object; its three ints default to 0 when their keys are
         * absent.
         */
        public static class HScoreBean {

            /**
             * int is a Java keyword, so this annotation maps the JSON key "int" onto intX;
             * renaming intX is harmless, but changing the annotation value stops the field from
             * being filled.
             */
            @SerializedName("int")
            private int intX;
            private int type;
            private int diff;

            public int getIntX() {
                return intX;
            }

            public void setIntX(int intX) {
                this.intX = intX;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDiff() {
                return diff;
            }

            public void setDiff(int diff) {
                this.diff = diff;
            }
        }
    }
}
