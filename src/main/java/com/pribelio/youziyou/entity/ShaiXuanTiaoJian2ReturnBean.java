/*
 * Holds a set of filter values, mixing price bounds kept as strings, counts kept as ints and
 * several string slots, with plain getters and setters. It implements Serializable, so an instance
 * can be passed whole through Java serialization, for example inside an Android Bundle or Intent
 * extra.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing a field changes it, and an instance serialized before the change fails to read back
 * with InvalidClassException.
 */
public class ShaiXuanTiaoJian2ReturnBean implements Serializable {

    /**
     * Both bounds are strings, so a range check needs parsing; compared as text, "500" sorts after
     * "1000".
     */
    private String low_price;
    private String high_price;
    private String ht_str;//房型
    /**
     * These three counts are primitive ints, so 0 is both the default and a value a caller may
     * set, and the two cannot be told apart.
     */
    private int bedroom_num;//几室
    private int bed_num;//几床
    private int toilet_num;//几卫
    /**
     * An int here, though RecommendHouseBean keeps a field of the same name as a String, so values
     * copied between them need conversion.
     */
    private int h_rightoff;
    private String stime;
    private String ptime;
    private String pet;//是否携带宠物
    private String rs1;//割价房源1
    private String rs2;//割价房源2
    private String rs3;//割价房源3
    private String hf_str1;//房间设施(前台)1
    private String hf_str2;//房间设施(前台)2
    private String hf_str3;//房间设施(前台)3

    public String getRs1() {
        return rs1;
    }

    public void setRs1(String rs1) {
        this.rs1 = rs1;
    }

    public String getRs2() {
        return rs2;
    }

    public void setRs2(String rs2) {
        this.rs2 = rs2;
    }

    public String getRs3() {
        return rs3;
    }

    public void setRs3(String rs3) {
        this.rs3 = rs3;
    }

    public String getPet() {
        return pet;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public int getH_rightoff() {
        return h_rightoff;
    }

    public void setH_rightoff(int h_rightoff) {
        this.h_rightoff = h_rightoff;
    }

    public int getBed_num() {
        return bed_num;
    }

    public void setBed_num(int bed_num) {
        this.bed_num = bed_num;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public int getToilet_num() {
        return toilet_num;
    }

    public void setToilet_num(int toilet_num) {
        this.toilet_num = toilet_num;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getHigh_price() {
        return high_price;
    }

    public void setHigh_price(String high_price) {
        this.high_price = high_price;
    }

    public String getHt_str() {
        return ht_str;
    }

    public void setHt_str(String ht_str) {
        this.ht_str = ht_str;
    }

    public String getHf_str1() {
        return hf_str1;
    }

    public void setHf_str1(String hf_str1) {
        this.hf_str1 = hf_str1;
    }

    public String getHf_str2() {
        return hf_str2;
    }

    public void setHf_str2(String hf_str2) {
        this.hf_str2 = hf_str2;
    }

    public String getHf_str3() {
        return hf_str3;
    }

    public void setHf_str3(String hf_str3) {
        this.hf_str3 = hf_str3;
    }
}
