package com.pribelio.youziyou.entity;

/**
 * One night of a hotel order: the price of the day in cents and its date.
 */
public class RoomOneDayBean {
    private float goodsPrice;//分
    private String date;
    private String goodsName;

    public RoomOneDayBean(float goodsPrice, String date) {
        this.goodsPrice = goodsPrice;
        this.date = date;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getDate() {
        return date;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
