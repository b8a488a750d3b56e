/*
 * Describes an order result: totalCount plus a list of OrderListItemBean entries. Several item
 * fields use Gson @SerializedName with alternate names, so one item class can be filled from JSON
 * whose keys differ, such as order_id versus id or quantity versus hotel_room_num. Getters and
 * setters only copy values; no method converts or checks them.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListBean {
    /**
     * A primitive int, so a missing key leaves 0 rather than null; nothing here keeps it equal to
     * list.size(), so a total of 45 can sit beside a list of 10.
     */
    private int totalCount;
    private List<OrderListItemBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<OrderListItemBean> getList() {
        return list;
    }

    public void setList(List<OrderListItemBean> list) {
        this.list = list;
    }

    public static class OrderListItemBean {
        /**
         * Gson reads this field from either "id" or "order_id" but writes it back only as "id"; if
         * a JSON object has both keys, the one Gson processes last wins.
         */
        @SerializedName(value = "id", alternate = "order_id")
        private String id;
        @SerializedName("order_code")
        private String orderCode;
        @SerializedName(value = "productName", alternate = "product_name")
        private String productName;
        @SerializedName("product_id")
        private String productId;
        /**
         * placeId, insdate, status, sysPrice, visitDate and image carry no annotation, so their
         * JSON keys must match the field names exactly.
         */
        private String placeId;
        /**
         * Binds hotel_room_num or quantity into one int; Gson accepts a numeric string such as "2"
         * but fails the whole parse on non-numeric text.
         */
        @SerializedName(value = "hotel_room_num", alternate = "quantity")
        private int orderCount;
        /**
         * A float keeps only about seven significant digits, so an amount of 123456.79 is stored
         * as 123456.7890625; format before display.
         */
        @SerializedName("order_money")
        private float orderMoney;
        /**
         * Defaults to 0 when the key is missing, which cannot be told apart from a sent 0.
         */
        private long insdate;
        private int status;
        private float sysPrice;
        private String visitDate;
        /**
         * Pay state arrives as text here while payType below is an int, so the two must be
         * compared in different ways.
         */
        @SerializedName("pay_status")
        private String payStatus;
        //酒店的出行日期
        @SerializedName("hotel_arrival_date")
        private String checkInDate;
        /**
         * The key string must match the JSON key character for character; a mismatch leaves the
         * field null without any error.
         */
        @SerializedName("hotel_leavel_date")
        private String checkOutDate;
        @SerializedName("hotel_breakfast_num")
        private String breakfastNum;
        @SerializedName("goods_name")
        private String goodsName;
        /**
         * Like insdate, a primitive long that reads 0 when the key is absent.
         */
        @SerializedName("stop_time")
        private long stopTime;
        @SerializedName("pay_type")
        private int payType;
        /**
         * No annotation, so it binds only to the key "image".
         */
        private String image;//套票图片

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public float getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(float orderMoney) {
            this.orderMoney = orderMoney;
        }

        public long getInsdate() {
            return insdate;
        }

        public void setInsdate(long insdate) {
            this.insdate = insdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getSysPrice() {
            return sysPrice;
        }

        public void setSysPrice(float sysPrice) {
            this.sysPrice = sysPrice;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public String getBreakfastNum() {
            return breakfastNum;
        }

        public void setBreakfastNum(String breakfastNum) {
            this.breakfastNum = breakfastNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getStopTime() {
            return stopTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
