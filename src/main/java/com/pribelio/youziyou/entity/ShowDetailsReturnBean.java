/*
 * A detail target: an int type code and the id of the item to open.
 */
package com.pribelio.youziyou.entity;

public class ShowDetailsReturnBean {
    private int type;//1 故事 2 攻略
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
