/*
 * Holds one order's detail, and callers reach every value through getInfo. The inner DataBean
 * serves both ticket and hotel orders. Its @SerializedName alternates let one field accept either
 * of two key spellings. Any key missing from the payload leaves its field null, or 0 for numbers.
 * The two list getters build empty lists on first call, and status is the only field with a
 * setter, so a caller can update it in place after acting on the order.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of the order detail (app/scenic_order/get_order_detail, app/app_hotel_order/order_detail):
 * {"info": {...}}. Keys shared with OrderListBean are bound the same way.
 */
public class OrderDetailDataBean {
    /**
     * Null when the payload has no info object; getInfo returns it as is and does not create a
     * placeholder.
     */
    private DataBean info;

    public DataBean getInfo() {
        return info;
    }

    /**
     * One order's fields. Ticket and hotel responses share this class, so a given response may
     * fill only part of it.
     */
    public static class DataBean {
        private String orderId;
        @SerializedName("order_code")
        private String orderCode;
        private int status;
        /**
         * A missing pay_type key leaves 0, the same value the note below gives to the hidden case,
         * so an absent key and the hidden case cannot be told apart.
         */
        @SerializedName("pay_type")
        private int payType;//支付方式: 1 支付宝 2 微信 3 银联 4 现金, 0 不显示
        @SerializedName("product_id")
        private String productId;
        private String placeId;
        /**
         * Gson reads either productName or product_name into this field. If one object carries
         * both, the one parsed last wins.
         */
        @SerializedName(value = "productName", alternate = "product_name")
        private String productName;
        @SerializedName("goods_name")
        private String goodsName;
        private float goodsPrice;//单价
        /**
         * Accepts hotel_room_num or quantity, so a hotel room count and a ticket quantity both
         * arrive through getOrderCount.
         */
        @SerializedName(value = "hotel_room_num", alternate = "quantity")
        private int orderCount;
        /**
         * Read as sent. Nothing here derives it from goodsPrice and orderCount or checks it
         * against them.
         */
        @SerializedName("order_money")
        private float orderMoney;
        /**
         * Held as a long. Values in seconds need multiplying by 1000 for millisecond-based Date or
         * Calendar APIs, e.g. 1,500,000,000 becomes 1,500,000,000,000.
         */
        private long insdate;//秒
        private String visitDate;//yyyy-MM-dd
        private String noticeWays;
        private String refundAmount;
        private String lvFactorage;
        private String refundRuleNotice;
        private String refundInfo;
        private String customerName;
        private String customerMobile;
        private String customerEmail;
        private String placeToAddr;
        @SerializedName("hotel_breakfast_num")
        private String breakfastNum;
        @SerializedName("hotel_arrival_date")
        private String checkInDate;
        private String domesticType;//INNERLINE / FOREIGNLINE
        private String hotelMobile;
        private String hotelAddressCN;
        private String hotelAddressEN;
        /**
         * Same stop_time key as OrderDataBean, but held as a String here, so callers must parse it
         * before any arithmetic.
         */
        @SerializedName("stop_time")
        private String stopTime;//秒
        private String goodsDate;
        private List<RoomOneDayBean> goods;//酒店每晚价格
        private List<Customer> tranellers;//入住人

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the class. It lets a caller overwrite the parsed status in place
         * without parsing a new response.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getPayType() {
            return payType;
        }

        public String getProductId() {
            return productId;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getProductName() {
            return productName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public float getGoodsPrice() {
            return goodsPrice;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public float getOrderMoney() {
            return orderMoney;
        }

        public long getInsdate() {
            return insdate;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getNoticeWays() {
            return noticeWays;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getLvFactorage() {
            return lvFactorage;
        }

        public String getRefundRuleNotice() {
            return refundRuleNotice;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getCustomerEmail() {
            return customerEmail;
        }

        public String getPlaceToAddr() {
            return placeToAddr;
        }

        /**
         * Never null: a missing hotel_breakfast_num gives "", so the value can be shown or
         * compared without a null check. The other String getters can return null.
         */
        public String getBreakfastNum() {
            return breakfastNum == null ? "" : breakfastNum;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getDomesticType() {
            return domesticType;
        }

        public String getHotelMobile() {
            return hotelMobile;
        }

        public String getHotelAddressCN() {
            return hotelAddressCN;
        }

        public String getHotelAddressEN() {
            return hotelAddressEN;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getGoodsDate() {
            return goodsDate;
        }

        /**
         * Never null. When goods was absent it creates and keeps an empty list, so later calls
         * return the same list and items a caller adds stay on this object.
         */
        public List<RoomOneDayBean> getGoods() {
            if (goods == null) {
                goods = new ArrayList<>();
            }
            return goods;
        }

        /**
         * Same lazy empty list as getGoods, for the tranellers entries.
         */
        public List<Customer> getTranellers() {
            if (tranellers == null) {
                tranellers = new ArrayList<>();
            }
            return tranellers;
        }
    }

    /**
     * One guest entry. name and the split firstName and familyName are separate keys, and each is
     * null when absent.
     */
    public static class Customer {
        private String name;
        private String firstName;
        private String familyName;

        public String getName() {
            return name;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFamilyName() {
            return familyName;
        }
    }
}
