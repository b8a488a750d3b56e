package com.pribelio.youziyou.entity;

/**
 * A row of the hotel list (api.php?g=api&m=hotel&a=hotel) and of the hotel browse history.
 * It extends HotelSimpleBean because the browse history casts its rows to HotelSimpleBean; name, score
 * and comment count are the inherited productName, evaluate and evaluateCount. joinId is the id the
 * local browse history stores (the same value as productId).
 */
public class AccommodationSimpleBean extends HotelSimpleBean {
    private String joinId;
    private String image;//缩略图
    private float sellPrice;//最低价(分)
    private String hotelStar;//星级
    private String address;//地址
    private String distance;//距离

    public String getJoinId() {
        return joinId;
    }

    public String getImage() {
        return image;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public String getHotelStar() {
        return hotelStar;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
