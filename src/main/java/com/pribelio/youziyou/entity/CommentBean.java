/*
 * One guest review with its star rating, images, text, post time and helpful count, plus a
 * client-side expanded flag. It is Serializable so reviews can be put into an Intent or Bundle.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentBean implements Serializable {
    private String name;
    private float appStar;
    private ArrayList<String> images;
    private String content;
    private String insdate;//秒
    private int helpfulCount;
    private boolean isExpanded;

    public String getName() {
        return name;
    }

    public float getAppStar() {
        return appStar;
    }

    public ArrayList<String> getImages() {
        // A missing list is replaced with an empty one and kept in the field, so callers can
        // iterate or size it without null checks.
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public String getContent() {
        // Missing text comes back as an empty string, so length checks and setText never receive
        // null.
        return content == null ? "" : content;
    }

    public String getInsdate() {
        return insdate;
    }

    public int getHelpfulCount() {
        return helpfulCount;
    }

    public void setHelpfulCount(int helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
