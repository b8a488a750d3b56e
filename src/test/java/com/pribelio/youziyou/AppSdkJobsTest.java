/*
 * Checks what starting the application under Robolectric leaves behind: a shadow replaces
 * MobSDK.init and records its context, which must be the application; a log line under the
 * youziyou tag gives the signing certificate's SHA1; and MyExtensionModule is among
 * RongExtensionManager's extension modules.
 */
package com.pribelio.youziyou;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mob.MobSDK;
import com.pribelio.youziyou.rongcloud.activity.MyExtensionModule;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** What App.onCreate sets up when the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppSdkJobsTest.MobService.class)
public class AppSdkJobsTest {
    /** Notes the context MobSDK is initialised with. */
    @Implements(value = MobSDK.class, isInAndroidSdk = false)
    public static class MobService {
        /**
         * Static because the shadowed init is static; Robolectric creates the application before
         * the test method runs, so it is set when the test reads it.
         */
        static Context initialised;

        @Implementation
        protected static void init(Context context) {
            initialised = context;
        }
    }

    @Test
    public void startInitialisesSdksAndLogsSigningSha1() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, MobService.initialised);
        boolean logged = false;
        // Any matching line under the tag passes; the others are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("youziyou")) {
            // SHA1 of the installed package's certificate, two hex digits and a colon per byte
            logged |= item.msg.equals("SHA1----->C8:5F:CC:54:B2:66:75:C7:64:23:D3:21:71:B4:B9:32:9B:96:DC:76:");
        }
        assertTrue("SHA1 logged", logged);

        boolean own = false;
        // Only membership is checked, not position or count.
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) own |= m instanceof MyExtensionModule;
        assertTrue("the app's own IM extension module is registered", own);
    }
}
