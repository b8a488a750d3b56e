/*
 * Read-only pair of a session token and a user id; the class has getters only and no setters.
 */
package com.pribelio.youziyou.entity;

public class LoginStatusAndroidBean {
    private String token;
    private String u_id;

    public String getToken() {
        return token;
    }

    public String getU_id() {
        return u_id;
    }
}
