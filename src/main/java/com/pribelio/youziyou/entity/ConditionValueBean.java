package com.pribelio.youziyou.entity;

import java.io.Serializable;

/**
 * A value of a hotel search condition. minPrice/maxPrice are filled on the client from the price codes.
 * No equals/hashCode: the adapters find the checked values by identity.
 */
public class ConditionValueBean implements Serializable {
    private String code;
    private String name;
    private int minPrice;
    private int maxPrice;

    public ConditionValueBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
