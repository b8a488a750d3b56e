/*
 * Answer to creating a balance order: the payment channel, the order number read from the key
 * order, and the amount as text.
 */
package com.pribelio.youziyou.entity;

public class CreateBalanceOrdersBean {
    private String type;//alipay / wxpay
    private String order;
    private String money;

    public String getType() {
        return type;
    }

    public String getOrder() {
        return order;
    }

    public String getMoney() {
        return money;
    }
}
