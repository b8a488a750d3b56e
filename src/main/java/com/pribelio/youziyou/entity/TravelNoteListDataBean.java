/*
 * A count and a list of notes. getList can return null, so check it before iterating.
 */
package com.pribelio.youziyou.entity;

import java.util.List;

public class TravelNoteListDataBean {
    private int count;
    private List<TravelNoteDataBean> list;

    public int getCount() {
        return count;
    }

    public List<TravelNoteDataBean> getList() {
        return list;
    }
}
