package com.pribelio.youziyou.utils;

import android.util.Log;

/**
 * Error-level log under one tag.
 */
public class Logg {

    private static final String TAG = "youziyou";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
