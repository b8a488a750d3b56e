/*
 * Share content for one house listing: its id, title, text and picture, each mapped from the JSON
 * key of the same name.
 */
package com.pribelio.youziyou.entity;

public class DetailedHousingShareBean {
    private String h_id;
    private String title;
    private String content;
    private String pic;

    public String getH_id() {
        return h_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
