/*
 * Read-only summary of a placed order: its ids, amount and stop time. Gson reads order_code and
 * stop_time into the renamed fields, and the other keys match the field names under Gson's default
 * naming.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

public class OrderDataBean {
    private String orderId;
    @SerializedName("order_code")
    private String orderCode;
    private float money;
    @SerializedName("stop_time")
    private long stopTime;//秒

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public float getMoney() {
        return money;
    }

    public long getStopTime() {
        return stopTime;
    }
}
