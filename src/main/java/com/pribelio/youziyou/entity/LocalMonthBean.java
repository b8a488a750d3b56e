/*
 * Groups one month's values: a display string, an int count and the list of LocalDateBean entries,
 * with plain getters and setters and no derived logic.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class LocalMonthBean {
    private String monthStr;
    /**
     * Defaults to 0 when never set.
     */
    private int blankDateCount;
    private List<LocalDateBean> dateList;

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getBlankDateCount() {
        return blankDateCount;
    }

    public void setBlankDateCount(int blankDateCount) {
        this.blankDateCount = blankDateCount;
    }

    public List<LocalDateBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<LocalDateBean> dateList) {
        this.dateList = dateList;
    }
}
