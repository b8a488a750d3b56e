/*
 * Groups areas under one first letter for a letter-indexed list.
 */
package com.pribelio.youziyou.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter group of the area list.
 */
public class LocalLocationBean {
    private String firstLetter;
    private List<LocationBeanDataBean> list;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<LocationBeanDataBean> getList() {
        // Created on first access and kept in the field, so callers add entries through getList()
        // without needing a setter.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
