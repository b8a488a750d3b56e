package com.pribelio.youziyou.entity;

import java.util.List;

/**
 * A letter group of the station list; index is its position in the list.
 */
public class LocalStationBean {
    private String firstLetter;
    private int index;
    private List<TrainStationDataBean> list;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TrainStationDataBean> getList() {
        return list;
    }

    public void setList(List<TrainStationDataBean> list) {
        this.list = list;
    }
}
