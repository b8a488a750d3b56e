/*
 * One introduction list item: id, title, photo, view count and recommend flag, all JSON-mapped.
 */
package com.pribelio.youziyou.entity;

public class IntroductionDataBean {
    private String id;
    private String title;
    private String photo;
    private int lookNum;//浏览数
    /**
     * A string, so compare it with "1" using equals rather than numerically.
     */
    private String isRecommend;//"1" 推荐

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public int getLookNum() {
        return lookNum;
    }

    public String getIsRecommend() {
        return isRecommend;
    }
}
