/*
 * A chosen-product list answer: a count and rows. Each row has an id, title, photo, source and
 * price, filled by JSON mapping and read through getters only.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class ChoiceHotelListBean {
    /**
     * Read as given; nothing checks it against the number of rows in list.
     */
    private int count;
    /**
     * Null when the answer has no list, since no empty-list fallback is applied here.
     */
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String productId;
        private String title;
        private String photo;
        private String source;//hotel / house
        private float price;//分

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSource() {
            return source;
        }

        public float getPrice() {
            return price;
        }
    }
}
