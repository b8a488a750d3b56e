package com.pribelio.youziyou.entity;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** The same banner item (keys t_id, t_pic, t_type, t_skipurl) that BaseBean answers carry. */
    public static class DataBean extends BannerDataBean {
    }
}
