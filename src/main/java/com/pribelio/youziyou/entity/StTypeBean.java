package com.pribelio.youziyou.entity;

import java.util.List;

/**
 * Story types of user/story/stType: one tab per type in StoreFragment.
 */
public class StTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stt_id;
        private String stt_name;

        public String getStt_id() {
            return stt_id;
        }

        public String getStt_name() {
            return stt_name;
        }
    }
}
