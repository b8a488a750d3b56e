/*
 * Holds the H5 login page address used when no token is saved.
 */
package com.pribelio.youziyou.utils;

public class ConstantUrl {
    //次地址跳转到登录界面  用于民宿跳转
    public static final String LOGIN_URL = "http://h5.travel-app.example/#/welcomePage";
}
