package com.pribelio.youziyou.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AC-07: the splash logs in silently; a stored token other than the one it gets resets the mode. */
@RunWith(RobolectricTestRunner.class)
public class SilentLoginJobsTest {

    @Test
    public void ac07_silentLoginResetsAStaleSession() {
        Context app = RuntimeEnvironment.getApplication();
        Host.backend();
        Host.locateInBeijing();
        SharedPreferencesHelper.setToken(app, "stale-token");
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.answerPermissions(splash, true);
        Host.waitFor("the silent login", () -> "1".equals(SharedPreferencesHelper.getStringValue(app, "u_id", "")));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));
        assertEquals("stale-token", SharedPreferencesHelper.getToken(app));
        Host.waitFor("the splash to move on", splash::isFinishing);
    }
}
