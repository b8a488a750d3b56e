/*
 * One recommended item: its ids, title, photo and a source tag naming its kind.
 */
package com.pribelio.youziyou.entity;

public class RecommendationDataBean {
    private String productId;
    private String placeId;
    private String title;
    private String photo;
    /**
     * A String, so compare it with equals against the listed tags, spelled exactly as written.
     */
    private String source;//scenice / hotel / strategy / cate

    public String getProductId() {
        return productId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSource() {
        return source;
    }
}
