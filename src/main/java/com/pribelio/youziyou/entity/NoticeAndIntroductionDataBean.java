package com.pribelio.youziyou.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled block of the scenic notice / introduction screen; a list of them travels in an Intent.
 */
public class NoticeAndIntroductionDataBean implements Serializable {
    private String title;
    private String content;
    private ArrayList<String> imgList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }
}
