/*
 * A mutable browse row: setters fill the product id, view time and type. Only the id and time have
 * getters.
 */
package com.pribelio.youziyou.entity;

/**
 * A row of the local browse history table.
 */
public class LocalBrowseHistoryBean {
    private String productId;
    /**
     * Milliseconds, whereas the server answers give their times in seconds, so multiply those by
     * 1000 before comparing.
     */
    private long timestamp;//浏览时间(毫秒)
    private int type;//产品类型

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
