/*
 * Holds one station's name, spellings, code and city as strings with plain getters and setters,
 * and implements Serializable so a whole instance can be passed through Java serialization.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape and changes when fields
 * are added or removed.
 */
public class TrainStationDataBean implements Serializable {
    private String stationName;//站名
    private String stationPinYin;//拼音
    private String firstLetter;//首字母
    /**
     * Like the other fields, jianpin is stored as given; nothing here derives it or firstLetter
     * from stationName, so callers must keep them consistent.
     */
    private String jianpin;
    private String stationCode;//站编号
    private String stationCity;//所属城市

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationPinYin() {
        return stationPinYin;
    }

    public void setStationPinYin(String stationPinYin) {
        this.stationPinYin = stationPinYin;
    }
    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }
    public String getStationCity() {
        return stationCity;
    }

    public void setStationCity(String stationCity) {
        this.stationCity = stationCity;
    }
}
