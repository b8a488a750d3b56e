/*
 * Pairs an item id with its integer type; both are set only by JSON mapping.
 */
package com.pribelio.youziyou.entity;

public class FlDetailsBean {
    private String id;
    private int type;//1..3

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
