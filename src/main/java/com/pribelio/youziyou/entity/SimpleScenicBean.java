/*
 * Holds one entry's listing values with plain accessors, except that getDistance substitutes "0"
 * for an empty distance. productName accepts either of two JSON keys through Gson, and
 * evaluateCount is read from evaluate_count.
 */
package com.pribelio.youziyou.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SimpleScenicBean {

    private String placeId;//景区id
    private String productId;//商品ID
    /**
     * Gson fills this from "scenicName" or "productName" but writes it back as "scenicName"; if
     * both keys appear, the one processed last wins.
     */
    @SerializedName(value = "scenicName", alternate = {"productName"})
    private String productName;//景区名称
    private String placeLevel;//景区等级
    private String placeCity;//所属城市
    private String placeXian;//县区
    private String placeToAddr;//地址

    private String placeImage;//缩略图片
    /**
     * A float, so a price such as 0.1 is stored only approximately; format it for display rather
     * than printing the raw value.
     */
    private float sellPrice;//售价
    private String distance;//距离
    private String evaluate;//评分
    @SerializedName("evaluate_count")
    private int evaluateCount;//评价人数

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPlaceLevel() {
        return placeLevel;
    }

    public void setPlaceLevel(String placeLevel) {
        this.placeLevel = placeLevel;
    }

    public String getPlaceCity() {
        return placeCity;
    }

    public void setPlaceCity(String placeCity) {
        this.placeCity = placeCity;
    }

    public String getPlaceXian() {
        return placeXian;
    }

    public void setPlaceXian(String placeXian) {
        this.placeXian = placeXian;
    }

    public String getPlaceToAddr() {
        return placeToAddr;
    }

    public void setPlaceToAddr(String placeToAddr) {
        this.placeToAddr = placeToAddr;
    }

    public String getPlaceImage() {
        return placeImage;
    }

    public void setPlaceImage(String placeImage) {
        this.placeImage = placeImage;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getDistance() {
        // TextUtils.isEmpty is true for both null and "", so a missing or zero-length distance
        // returns "0"; a string of spaces is not empty and is returned as is.
        if (TextUtils.isEmpty(distance)) {
            // The substitute is written back into the field, so this getter changes state: after
            // one call on a null distance the field holds "0", and any later serialization emits
            // "0" instead of omitting it.
            distance = "0";
        }
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
