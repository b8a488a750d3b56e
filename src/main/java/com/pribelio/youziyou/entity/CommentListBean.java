/*
 * A review list answer: counts of all reviews and of reviews with images, a total, and the
 * CommentBean rows.
 */
package com.pribelio.youziyou.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentListBean {
    private int allNum;
    private int imgNum;
    private int totalCount;
    private List<CommentBean> list;

    public int getAllNum() {
        return allNum;
    }

    public int getImgNum() {
        return imgNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<CommentBean> getList() {
        // A missing list becomes an empty one held in the field, so getList never returns null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
