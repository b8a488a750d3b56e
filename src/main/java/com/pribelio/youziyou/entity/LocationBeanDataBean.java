package com.pribelio.youziyou.entity;

/**
 * An area of the area lists and hot-city answers, also a row of the local area tables.
 */
public class LocationBeanDataBean {
    private String name;
    private String pName;//上级地区
    private String letter;//拼音
    private int level;
    private boolean isDomestic;//国内

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getLetter() {
        return letter == null ? "" : letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isDomestic() {
        return isDomestic;
    }

    public void setDomestic(boolean isDomestic) {
        this.isDomestic = isDomestic;
    }
}
