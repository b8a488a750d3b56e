/*
 * Holds one scenic spot's detail as parsed by Gson, from images, location and opening times to
 * ratings, comments and bookable tickets. Tickets nest three deep: each TicketType holds
 * TicketStandard groups, each group holds TicketBean items, and each item holds its TicketRule
 * list. A screen therefore walks getProductGoodsList, then getStandard, then getList to reach a
 * bookable item. TicketType and TicketStandard also carry expanded flags that only their setters
 * change, so a two-level expandable list can keep its open state on the data itself. Some getters
 * create an empty list or object when the value is absent, while others return null.
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Payload of app/app_scenic/get_scenic_detail (no "info" wrapper). TicketBean (with its TicketRule list)
 * is Serializable because it travels in an Intent.
 */
public class ScenicDetailDataBean {
    private List<TicketType> productGoodsList;//门票类型
    private List<ImgBean> productImages;
    /**
     * A missing key leaves null, so "1".equals(collection) reads it as not collected without a
     * null check.
     */
    private String collection;//"1" 已收藏
    private ProductScenic productScenic;
    private List<ProductOperTime> productOperTime;//开放时间
    private String productFreePolicy;//优惠政策
    private String productOfferCrowd;//适用人群
    private String productExplanation;//特别说明
    private List<ProductCharacteristic> productCharacteristic;//景区特色
    private String productIntrodution;//景区介绍
    private List<ProductPlay> productPlayList;//景区玩法
    private String evaluate;//满意度
    /**
     * Gson fills this from evaluate_count. An absent key gives 0.
     */
    @SerializedName("evaluate_count")
    private int evaluateCount;
    /**
     * The four star scores arrive as Strings and are null when missing. Parse them before any
     * arithmetic.
     */
    private String serviceStar;
    private String experienceStar;
    private String nimbleStar;
    private String costStar;
    private List<CommentBean> evaluateList;

    /**
     * Creates and stores an empty list when the key was absent, so callers can loop without a null
     * check and get the same list each time. getProductImages, getEvaluateList and the nested
     * ticket getters behave the same way.
     */
    public List<TicketType> getProductGoodsList() {
        if (productGoodsList == null) {
            productGoodsList = new ArrayList<>();
        }
        return productGoodsList;
    }

    public List<ImgBean> getProductImages() {
        if (productImages == null) {
            productImages = new ArrayList<>();
        }
        return productImages;
    }

    public String getCollection() {
        return collection;
    }

    /**
     * Returns a ProductScenic with every field null instead of null when the key was absent. That
     * object is kept and returned again on later calls.
     */
    public ProductScenic getProductScenic() {
        if (productScenic == null) {
            productScenic = new ProductScenic();
        }
        return productScenic;
    }

    /**
     * Unlike the ticket and image lists, this can return null, so check it before iterating.
     */
    public List<ProductOperTime> getProductOperTime() {
        return productOperTime;
    }

    public String getProductFreePolicy() {
        return productFreePolicy;
    }

    public String getProductOfferCrowd() {
        return productOfferCrowd;
    }

    public String getProductExplanation() {
        return productExplanation;
    }

    /**
     * Can return null, as getProductOperTime does.
     */
    public List<ProductCharacteristic> getProductCharacteristic() {
        return productCharacteristic;
    }

    public String getProductIntrodution() {
        return productIntrodution;
    }

    /**
     * Can return null, as getProductOperTime does.
     */
    public List<ProductPlay> getProductPlayList() {
        return productPlayList;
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

    public String getExperienceStar() {
        return experienceStar;
    }

    public String getNimbleStar() {
        return nimbleStar;
    }

    public String getCostStar() {
        return costStar;
    }

    public List<CommentBean> getEvaluateList() {
        if (evaluateList == null) {
            evaluateList = new ArrayList<>();
        }
        return evaluateList;
    }

    /**
     * Name, level, address and two coordinate pairs, all kept as Strings. A missing value is null,
     * and Double.parseDouble throws on null, so check each one before parsing.
     */
    public static class ProductScenic {
        private String scenicName;
        private String placeLevel;
        private String placeToAddr;
        private String googleLat;
        private String googleLon;
        private String baiduLat;
        private String baiduLon;

        public String getScenicName() {
            return scenicName;
        }

        public String getPlaceLevel() {
            return placeLevel;
        }

        public String getPlaceToAddr() {
            return placeToAddr;
        }

        public String getGoogleLat() {
            return googleLat;
        }

        public String getGoogleLon() {
            return googleLon;
        }

        public String getBaiduLat() {
            return baiduLat;
        }

        public String getBaiduLon() {
            return baiduLon;
        }
    }

    /**
     * One opening-time entry: a start, an end and free text. Nothing here checks that start comes
     * before end.
     */
    public static class ProductOperTime {
        private String sightStart;
        private String sightEnd;
        private String openTimeInfo;

        public String getSightStart() {
            return sightStart;
        }

        public String getSightEnd() {
            return sightEnd;
        }

        public String getOpenTimeInfo() {
            return openTimeInfo;
        }
    }

    /**
     * One feature line of the spot, holding a single description.
     */
    public static class ProductCharacteristic {
        private String description;

        public String getDescription() {
            return description;
        }
    }

    /**
     * A way to visit the spot, with a name, text and image list. getImg returns null when the list
     * is absent and does not replace it with an empty one.
     */
    public static class ProductPlay {
        private String playName;
        private String playInfo;
        private ArrayList<String> img;

        public String getPlayName() {
            return playName;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public ArrayList<String> getImg() {
            return img;
        }
    }

    /**
     * Top ticket level. isExpanded starts false after parsing unless the payload has a matching
     * key, and setExpanded changes it so an expandable list can keep each row's open state on the
     * object.
     */
    public static class TicketType {
        private String ticketName;
        private String ticketType;
        private List<TicketStandard> standard;
        private boolean isExpanded;

        public String getTicketName() {
            return ticketName;
        }

        public String getTicketType() {
            return ticketType;
        }

        public List<TicketStandard> getStandard() {
            if (standard == null) {
                standard = new ArrayList<>();
            }
            return standard;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }
    }

    /**
     * A price standard grouping TicketBean items. Its sellPrice is separate from each item's own
     * sellPrice, and nothing keeps them equal. isGroupExpanded is a separate flag from
     * TicketType's, so the two levels open and close independently.
     */
    public static class TicketStandard {
        private String standardName;
        private float sellPrice;
        private List<TicketBean> list;
        private boolean isGroupExpanded;

        public String getStandardName() {
            return standardName;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public List<TicketBean> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public boolean isGroupExpanded() {
            return isGroupExpanded;
        }

        public void setGroupExpanded(boolean isGroupExpanded) {
            this.isGroupExpanded = isGroupExpanded;
        }
    }

    /**
     * A bookable ticket item with prices, booking limits, refund rules, notice texts and flags for
     * which traveller and booker details are required.
     */
    public static class TicketBean implements Serializable {
        private String productId;
        private String goodsId;
        private String goodsName;
        private String ticketName;
        /**
         * Float prices cannot hold most decimal fractions exactly, so format them with fixed
         * decimals for display, e.g. String.format("%.2f", 19.9f) gives 19.90.
         */
        private float sellPrice;//售价(元)
        private float marketPrice;//市场价(元)
        /**
         * Reads 0 when the key is absent, which cannot be told apart from a sent value of 0.
         */
        private int aheadHour;//提前预订时间(分钟)
        /**
         * passLimit, minimum and maximum also read 0 when their keys are absent. Check for 0
         * before using any of them as a bound, e.g. a maximum of 0 taken as an upper limit would
         * allow no quantity at all.
         */
        private int passLimit;
        private int minimum;
        private int maximum;
        /**
         * Declared as ArrayList, which is Serializable, and TicketRule is Serializable too, so
         * writing this item to a stream also writes its rules. getRules fills in an empty list
         * when absent.
         */
        private ArrayList<TicketRule> rules;
        private String otherRuleIsChange;
        private String otherRuleDeductionValue;
        private String costInclude;
        private String costNoinclude;
        private String importantNotice;
        private String refundRuleNotice;
        private String noticeEnterLimitLimitFlag;
        private String noticeEnterLimitLimitTime;
        private String visitAddress;
        private String noticeVisitAddress;
        private String noticeGetTicketTime;
        private String noticeGetTicketPlace;
        private String noticeWays;
        private String noticeEffectiveDesc;
        /**
         * A missing key is null, so put the constant first, e.g.
         * "TRAV_NUM_ONE".equals(travellerName).
         */
        private String travellerName;//TRAV_NUM_ONE / TRAV_NUM_ALL / TRAV_NUM_NO
        private String travellerEnName;
        private String travellerMobile;
        private String travellerEmail;
        private String travellerCredentials;
        /**
         * Split on commas to get one type per entry, e.g. "A,B".split(",") gives [A, B]. The field
         * is null when absent, so check it before splitting.
         */
        private String travellerCredentialsType;//逗号分隔的证件类型
        /**
         * Test with "1".equals(bookerName) so a missing key reads as not required without
         * throwing.
         */
        private String bookerName;//"1" 必填
        private String bookerMobile;
        private String bookerEmail;

        public String getProductId() {
            return productId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getTicketName() {
            return ticketName;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public int getAheadHour() {
            return aheadHour;
        }

        public int getPassLimit() {
            return passLimit;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public ArrayList<TicketRule> getRules() {
            if (rules == null) {
                rules = new ArrayList<>();
            }
            return rules;
        }

        public String getOtherRuleIsChange() {
            return otherRuleIsChange;
        }

        public String getOtherRuleDeductionValue() {
            return otherRuleDeductionValue;
        }

        public String getCostInclude() {
            return costInclude;
        }

        public String getCostNoinclude() {
            return costNoinclude;
        }

        public String getImportantNotice() {
            return importantNotice;
        }

        public String getRefundRuleNotice() {
            return refundRuleNotice;
        }

        public String getNoticeEnterLimitLimitFlag() {
            return noticeEnterLimitLimitFlag;
        }

        public String getNoticeEnterLimitLimitTime() {
            return noticeEnterLimitLimitTime;
        }

        public String getVisitAddress() {
            return visitAddress;
        }

        public String getNoticeVisitAddress() {
            return noticeVisitAddress;
        }

        public String getNoticeGetTicketTime() {
            return noticeGetTicketTime;
        }

        public String getNoticeGetTicketPlace() {
            return noticeGetTicketPlace;
        }

        public String getNoticeWays() {
            return noticeWays;
        }

        public String getNoticeEffectiveDesc() {
            return noticeEffectiveDesc;
        }

        public String getTravellerName() {
            return travellerName;
        }

        public String getTravellerEnName() {
            return travellerEnName;
        }

        public String getTravellerMobile() {
            return travellerMobile;
        }

        public String getTravellerEmail() {
            return travellerEmail;
        }

        public String getTravellerCredentials() {
            return travellerCredentials;
        }

        public String getTravellerCredentialsType() {
            return travellerCredentialsType;
        }

        public String getBookerName() {
            return bookerName;
        }

        public String getBookerMobile() {
            return bookerMobile;
        }

        public String getBookerEmail() {
            return bookerEmail;
        }
    }

    /**
     * One refund rule: how far ahead and how much is deducted, both kept as Strings, so parse them
     * before comparing. The list keeps the order Gson read from the array.
     */
    public static class TicketRule implements Serializable {
        private String aheadTime;
        private String deductionValue;

        public String getAheadTime() {
            return aheadTime;
        }

        public String getDeductionValue() {
            return deductionValue;
        }
    }
}
