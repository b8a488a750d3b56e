// Plain stand-in for com.mob.MobApplication (MobSDK): an Application that initialises MobSDK.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
