package com.pribelio.youziyou.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The one-shot location that fills the location prefs other screens read (the stored fix: SplashJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    private Application app;

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** At the start, with no fix, the failure is shown, nothing is stored and the app goes on. */
    @Test
    public void startWithoutFixKeepsDefaults() {
        launch();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesHelper.getLat(app));
        assertEquals("北京", SharedPreferencesHelper.getMyLocationCity(app));
    }

    /** Without the permission the hint is shown (when asked for) and the listener hears of the failure. */
    @Test
    public void noPermissionGivesHintAndFailure() {
        Host.locateInBeijing();
        List<String> heard = locate(true);
        assertEquals("[failed]", heard.toString());
        assertEquals("没有定位权限，请在设置中允许定位", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesHelper.getLat(app));
    }

    /** The stored city: Hong Kong, Macau and Taiwan by province; otherwise one "市" cut, but not from the county-level city "津市" itself. */
    @Test
    public void storedCityFollowsTheRegionRules() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String[][] cases = {{"香港特别行政区", "", "香港"}, {"澳門特別行政區", "澳門", "澳门"}, {"台灣省", "台北市", "台湾"},
                {"天津市", "天津市", "天津"}, {"湖南省", "津市市", "津市"}, {"上海市", "上海市", "上海"}};
        for (String[] c : cases) {
            Host.locate(22.3, 114.1, "中国", c[0], c[1], "");
            assertEquals(c[0], "[" + c[1] + "]", locate(false).toString());
            assertEquals(c[0], c[2], SharedPreferencesHelper.getMyLocationCity(app));
            assertEquals(c[0], SharedPreferencesHelper.getMyLocationProvince(app));
        }
    }

    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.answerPermissions(splash, true);
        Host.waitFor("the splash to move on", splash::isFinishing);
    }

    /** Runs one location and returns what the listener heard: the city, or "failed". */
    private List<String> locate(boolean toast) {
        List<String> heard = new ArrayList<>();
        new AMapLocUtil().getLocation(app, new AMapLocUtil.LocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                heard.add(location.getCity());
            }

            @Override
            public void onLocationFailed() {
                heard.add("failed");
            }
        }, toast);
        Host.waitFor("the location", () -> !heard.isEmpty());
        return heard;
    }
}
