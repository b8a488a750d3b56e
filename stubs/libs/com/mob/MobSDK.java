// Plain stand-in for com.mob.MobSDK (MobSDK): keeps the application context; no service behind it.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
