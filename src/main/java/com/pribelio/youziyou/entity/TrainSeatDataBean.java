/*
 * One seat class of a train with its name, price and inventory. Price and inventory are Strings,
 * so parse them before comparing or summing.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

public class TrainSeatDataBean implements Serializable {
    private String seatName;
    private String seatPrice;
    private String seatInventory;

    public String getSeatName() {
        return seatName;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public String getSeatInventory() {
        return seatInventory;
    }
}
