package com.pribelio.youziyou.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks around Weibo sign-in: is the Weibo client installed, is this a Huawei device.
 */
public class HaveWeiBo {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static boolean isWeiboInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHUAWEI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
