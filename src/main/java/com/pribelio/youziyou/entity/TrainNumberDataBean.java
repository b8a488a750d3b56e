/*
 * One train in a search result, with its route, times, sale state and seat classes. It is
 * Serializable, as is TrainSeatDataBean, so the whole object with its seat list can be passed in a
 * Bundle.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainNumberDataBean implements Serializable {
    private String trainCode;
    private String fromStationName;
    private String toStationName;
    private String fromTime;//HH:mm
    private String toTime;
    /**
     * The Y flags are Strings, so "Y".equals(isFirst) reads false for a missing key without a null
     * check.
     */
    private String isFirst;//"Y" 始发
    /**
     * spanTime is text for display, while spanMinute is a number for sorting by duration, e.g. 150
     * for two and a half hours. spanMinute is 0 when absent.
     */
    private String spanTime;
    private int spanMinute;
    private String isSale;//"Y" 在售
    private String saleDateTime;
    private List<TrainSeatDataBean> trainSeatVoList;

    public String getTrainCode() {
        return trainCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public String getSpanTime() {
        return spanTime;
    }

    public int getSpanMinute() {
        return spanMinute;
    }

    public String getIsSale() {
        return isSale;
    }

    public String getSaleDateTime() {
        return saleDateTime;
    }

    /**
     * Never null: an absent seat list becomes an empty list that is kept on the object.
     */
    public List<TrainSeatDataBean> getTrainSeatVoList() {
        if (trainSeatVoList == null) {
            trainSeatVoList = new ArrayList<>();
        }
        return trainSeatVoList;
    }
}
