package com.pribelio.youziyou.utils;

import android.content.Context;

/**
 * String preferences, kept in the same file as SharedPreferencesHelper's (so "Token" written by
 * SharedPreferencesHelper.setToken is read here).
 */
public class DataHelper {

    public static String getStringValue(Context context, String key, String defValue) {
        return SharedPreferencesHelper.getStringValue(context, key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        SharedPreferencesHelper.setStringValue(context, key, value);
    }
}
