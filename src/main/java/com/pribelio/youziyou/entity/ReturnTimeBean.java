/*
 * A time range: a start, an end and a date held in the field named data. It is Serializable so it
 * can be passed between components.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

public class ReturnTimeBean implements Serializable {
    private String startTime;
    private String endTime;
    private String data;//日期

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getData() {
        return data;
    }
}
