/*
 * An immutable day cell: both values are fixed in the constructor, with the timestamp identifying
 * the day and dateStr giving its two-digit label.
 */
package com.pribelio.youziyou.entity;

/**
 * A day of the calendar month views.
 */
public class LocalDateBean {
    private long timestamp;
    private String dateStr;//"01".."31"

    public LocalDateBean(long timestamp, String dateStr) {
        this.timestamp = timestamp;
        this.dateStr = dateStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDateStr() {
        return dateStr;
    }
}
