package com.pribelio.youziyou.entity;

/**
 * An item of user/explore/banner read through BaseBean (same keys as BannerBean.DataBean).
 */
public class BannerDataBean {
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
