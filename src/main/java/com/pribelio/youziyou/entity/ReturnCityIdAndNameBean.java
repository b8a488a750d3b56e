/*
 * City id and name pair. It is Serializable, so it can be put in a Bundle or written to a stream.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

public class ReturnCityIdAndNameBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
