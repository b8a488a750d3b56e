/*
 * A user id and a username pair, exposed through getters only.
 */
package com.pribelio.youziyou.entity;

public class TouchUserBean {
    private String uid;
    private String username;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
