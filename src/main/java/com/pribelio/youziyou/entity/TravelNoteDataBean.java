/*
 * One travel note card: title, picture, author avatar and name parts, a like count and a scale set
 * on the client.
 */
package com.pribelio.youziyou.entity;

public class TravelNoteDataBean {
    private String id;
    private String title;
    private String pic;
    private String img;//头像
    private String firstName;
    private String lastName;
    private int priceNum;//点赞数
    /**
     * Stays 0 until setScale is called. A layout height comes from width × scale, e.g. 300 px wide
     * at 1.5 gives 450 px.
     */
    private float scale;//客户端算出的图片高宽比

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getImg() {
        return img;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getPriceNum() {
        return priceNum;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
