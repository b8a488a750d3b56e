package com.pribelio.youziyou;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host's part: Android installs the app signed, Robolectric installs it with no signature.
 * This gives the installed package a signing certificate, as a device would.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class SignedPackageManager extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if (info.signatures == null && (flags & PackageManager.GET_SIGNATURES) != 0) {
            info.signatures = new Signature[]{new Signature("308201a0308201")};
        }
        return info;
    }
}
