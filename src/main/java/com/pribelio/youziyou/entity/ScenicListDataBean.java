/*
 * One page of scenic items with a total count. getList never returns null and keeps the empty list
 * it creates.
 */
package com.pribelio.youziyou.entity;

import java.util.ArrayList;
import java.util.List;

public class ScenicListDataBean {
    private int totalCount;
    private List<SimpleScenicBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SimpleScenicBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
