/*
 * Price calendar: a list of date strings and one DataBean per priced day. Both top-level getters
 * return null when their key is absent.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class ScenicPriceDataBean {
    private List<String> datearr;
    private List<DataBean> list;

    public List<String> getDatearr() {
        return datearr;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String date;
        /**
         * Price, stock and aheadHour arrive as Strings and are null for a missing key. Parse them
         * before any arithmetic.
         */
        private String sellPrice;
        private String stock;
        private String aheadHour;//分钟
        /**
         * Stays 0 until setTimestamp is called, so any code that sorts or compares entries by it
         * must set every entry first.
         */
        private long timestamp;//客户端由date算出

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getStock() {
            return stock;
        }

        public String getAheadHour() {
            return aheadHour;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
