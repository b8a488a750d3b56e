/*
 * Answer to creating a house order: the payment channel, the order number read from the key
 * order_no, and the amount as a string.
 */
package com.pribelio.youziyou.entity;

public class CreateHouseOrdersBean {
    private String type;//alipay / wxpay
    private String order_no;
    private String money;

    public String getType() {
        return type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getMoney() {
        return money;
    }
}
