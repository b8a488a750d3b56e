/*
 * Exercises MapActivity in Robolectric. The map is reached either through ScenicDetailActivity's
 * location row or with a hand-built intent, and then the route popup is opened from
 * btn_navigation. Map apps are faked by registering package names with the shadow package manager.
 * A button for an unregistered app gives a toast and starts nothing, while a registered one starts
 * an intent whose data string is the navigation URI. The isBaiduLatlon extra decides how the point
 * appears in those URIs. Each helper idles the main looper after a click so posted work and click
 * debouncing settle.
 */
package com.pribelio.youziyou.module.lvmm.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The map screen for a point, and the route popup launching a navigation app with it. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private backend.Backend server;

    @Before
    public void setUp() throws Exception {
        // Kept so pointWithoutCoordinatesGivesHint can reach the backend's data by reflection.
        server = Host.backend();
    }

    /** From a scenic spot's location row (Google coordinates) to the map, then Baidu navigation. */
    @Test
    public void scenicLocationShowsMapAndNavigatesWithBaidu() {
        Intent toMap = tapLocation("S101", "P101", "故宫博物院");
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());
        // With a default of true, this passes only when the scenic detail sends the extra as
        // false.
        assertFalse(toMap.getBooleanExtra("isBaiduLatlon", true));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();

        assertEquals("故宫博物院", ((TextView) map.findViewById(R.id.tv_title_title)).getText().toString());

        // Only the Baidu package is registered, so the Gaode button must fail, keep the popup open
        // and start nothing.
        install("com.baidu.BaiduMap");
        PopupWindow popup = openRoutes(map);
        click(popup, R.id.btn_pw_gaode_map); // not installed
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertNull(Host.started(map));
        click(popup, R.id.btn_pw_baidu_map);
        // The spot's point goes to Baidu unchanged, tagged gcj02, because the extra said it is not
        // a Baidu point.
        assertEquals("baidumap://map/direction?mode=driving&coord_type=gcj02&destination=39.9163,116.3972",
                Host.started(map).getDataString());
        // A successful launch closes the popup.
        assertFalse(popup.isShowing());
    }

    /** Baidu coordinates (as the hotel detail passes them): Gaode gets a converted point, Baidu the given one as bd0911. */
    @Test
    public void baiduPointNavigatesWithGaodeAndBaidu() {
        // Lat and lon travel as strings; isBaiduLatlon true marks them as Baidu coordinates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("name", "北京胡同里精品酒店").putExtra("isBaiduLatlon", true)
                .putExtra("lat", "39.9202").putExtra("lon", "116.4174");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("北京胡同里精品酒店", ((TextView) map.findViewById(R.id.tv_title_title)).getText().toString());

        install("com.autonavi.minimap");
        PopupWindow popup = openRoutes(map);
        click(popup, R.id.btn_pw_baidu_map);
        assertEquals("未安装百度地图", ShadowToast.getTextOfLatestToast());
        click(popup, R.id.btn_pw_gaode_map);
        String gaode = Host.started(map).getDataString();
        // Gaode gets a converted point: the URI keeps its fixed prefix but must not end with the
        // raw coordinates.
        assertTrue(gaode, gaode.startsWith("androidamap://route/plan?sourceApplication=amap&t=0&dev=0&dlat="));
        assertFalse(gaode, gaode.endsWith("&dlat=39.9202&dlon=116.4174"));

        // BACK closes an open popup first, then the screen.
        install("com.baidu.BaiduMap");
        // With Baidu registered as well, the raw point goes to Baidu tagged bd0911.
        popup = openRoutes(map);
        click(popup, R.id.btn_pw_baidu_map);
        assertEquals("baidumap://map/direction?mode=driving&coord_type=bd0911&destination=39.9202,116.4174",
                Host.started(map).getDataString());
        openRoutes(map);
        // With a popup open, onKeyDown must consume BACK, close the popup and leave the activity
        // running.
        assertTrue(map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(popup.isShowing());
        assertFalse(map.isFinishing());
    }

    /** A spot the backend gives no coordinates for shows the hint instead of the map. */
    @Test
    public void pointWithoutCoordinatesGivesHint() throws Exception {
        // Drops lat and lon from the first scenic spot in the backend's data before its detail is
        // opened.
        java.lang.reflect.Field data = backend.Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject spot = ((JsonObject) data.get(server)).getAsJsonArray("scenics").get(0).getAsJsonObject();
        spot.remove("lat");
        spot.remove("lon");
        // No map is started, so tapLocation returns null and the hint toast takes its place.
        assertNull(tapLocation("S101", "P101", "故宫博物院"));
        assertEquals("暂无地图位置信息", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the scenic detail as the lists do, waits for it and taps its location row. */
    private static Intent tapLocation(String id, String placeId, String name) {
        // The wait on the name ensures the detail's data has loaded before the location row is
        // tapped. The method returns whatever intent that tap started, or null when it started
        // none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailActivity.class)
                .putExtra("id", id).putExtra("placeId", placeId).putExtra("name", name);
        ScenicDetailActivity detail = Robolectric.buildActivity(ScenicDetailActivity.class, intent).setup().get();
        TextView tvName = detail.findViewById(R.id.tv_name);
        Host.waitFor("the scenic detail", () -> name.equals(tvName.getText().toString()));
        detail.findViewById(R.id.layout_header_location).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets debounced clicks through again
        return Host.started(detail);
    }

    private static void install(String packageName) {
        // A PackageInfo carrying only the package name is enough for the tests to treat that map
        // app as present.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static PopupWindow openRoutes(Activity map) {
        map.findViewById(R.id.btn_navigation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the latest popup from the application shadow and requires it to be showing before
        // a test taps into it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void click(PopupWindow popup, int id) {
        // Clicks inside the popup's content view, then idles the looper so the click's effects
        // have run before any check.
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
