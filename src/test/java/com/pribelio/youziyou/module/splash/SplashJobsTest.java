package com.pribelio.youziyou.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.mine.PrivacyClauseActivity;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The splash asks for permissions, locates, caches the area lists, logs in silently and moves on. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    private android.content.Context app;

    @Before
    public void setUp() {
        Host.backend();
        // DBHelper keeps one instance in a static field; each test has its own database file.
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch(boolean allow) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.answerPermissions(splash, allow);
        Host.waitFor("the splash to move on", splash::isFinishing);
        return splash;
    }

    /** A first launch: the silent login resets a stale session and the fix is stored. */
    @Test
    public void firstLaunchCachesAreasLogsInSilentlyStoresTheFixAndOpensPrivacy() {
        Host.locate(31.2304, 121.4737, "中国", "上海市", "上海市", "黄浦区");
        // A session from an earlier run: rent mode with another token.
        SharedPreferencesHelper.setToken(app, "stale-token");
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);

        SplashActivity splash = launch(true);

        Intent next = Host.started(splash);
        assertEquals(PrivacyClauseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_load", false));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "isFirstLoad", true));
        DBHelper db = DBHelper.getInstance(app);
        assertTrue(db.getLocationCount(true) > 3);
        assertTrue(db.getLocationCount(false) > 1);
        assertEquals("31.2304", SharedPreferencesHelper.getLat(app));
        assertEquals("121.4737", SharedPreferencesHelper.getLon(app));
        assertEquals("中国", SharedPreferencesHelper.getMyLocationCountry(app));
        assertEquals("上海市", SharedPreferencesHelper.getMyLocationProvince(app));
        assertEquals("上海", SharedPreferencesHelper.getMyLocationCity(app));
        assertEquals("黄浦区", SharedPreferencesHelper.getMyLocationArea(app));
        // The silent login answers with another token: rent mode is dropped and the user id kept.
        Host.waitFor("the silent login", () -> "1".equals(SharedPreferencesHelper.getStringValue(app, "u_id", "")));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state", true));
        assertEquals("stale-token", SharedPreferencesHelper.getToken(app));
    }

    @Test
    public void deniedPermissionAndCachedAreasStillLeadToMain() {
        SharedPreferencesHelper.setBooleanValue(app, "isFirstLoad", false);
        LocationBeanDataBean cached = new LocationBeanDataBean();
        cached.setName("北京");
        cached.setpName("北京");
        cached.setLevel(2);
        DBHelper.getInstance(app).saveLocation(Collections.singletonList(cached), true);

        SplashActivity splash = launch(false);

        assertEquals(MainActivity.class.getName(), Host.started(splash).getComponent().getClassName());
        // The cached domestic list is not downloaded again; the overseas one is.
        assertEquals(1, DBHelper.getInstance(app).getLocationCount(true));
        assertTrue(DBHelper.getInstance(app).getLocationCount(false) > 1);
        assertEquals("", SharedPreferencesHelper.getLat(app));
    }
}
