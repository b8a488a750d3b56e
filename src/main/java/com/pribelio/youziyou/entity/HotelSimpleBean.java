/*
 * Plain JSON-mapped hotel fields, all read-only: ids, type and source, the favourite flag and tag
 * string, satisfaction and review count, four sub-scores held as strings, and a review list that
 * is filled lazily.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hotel product: the "product" block of the hotel detail and, through AccommodationSimpleBean, a row of
 * the hotel list. Serializable because HotelDetailDataBean.DataBean travels in an Intent.
 */
public class HotelSimpleBean implements Serializable {
    private String productId;//酒店ID
    private String productName;//酒店名称
    private String productType;//INNERLINE / FOREIGNLINE
    private String source;
    private String collection;//"1" 已收藏
    private String tags;//逗号分隔
    private String evaluate;//满意度(百分比)
    /**
     * The JSON key is evaluate_count rather than the field name; the field may be renamed, but
     * this annotation must stay.
     */
    @SerializedName("evaluate_count")
    private int evaluateCount;//评价人数
    /**
     * These four sub-scores are strings, so callers parse them before numeric use; a missing one
     * stays null.
     */
    private String serviceStar;
    private String facilitiesStar;
    private String healthStar;
    private String aroundStar;
    /**
     * Holds CommentBean, which is Serializable, so this bean as a whole stays Serializable.
     */
    private List<CommentBean> evaluateList;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getSource() {
        return source;
    }

    public String getCollection() {
        return collection;
    }

    public String getTags() {
        return tags;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public String getFacilitiesStar() {
        return facilitiesStar;
    }

    public String getHealthStar() {
        return healthStar;
    }

    public String getAroundStar() {
        return aroundStar;
    }

    public List<CommentBean> getEvaluateList() {
        // A missing review list becomes an empty list stored in the field, so callers can size or
        // iterate it without a null check.
        if (evaluateList == null) {
            evaluateList = new ArrayList<>();
        }
        return evaluateList;
    }
}
