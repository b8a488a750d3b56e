package com.pribelio.youziyou.entity;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String t_id;
        private String t_pic;
        private String t_type;//"0" 详情页
        private String t_skipurl;

        public String getT_id() {
            return t_id;
        }

        public String getT_pic() {
            return t_pic;
        }

        public String getT_type() {
            return t_type;
        }

        public String getT_skipurl() {
            return t_skipurl;
        }
    }
}
