/*
 * Robolectric tests of the station picker and of the splash that fills its all-station table.
 * splashOnALaterStart seeds the preferences and the cached areas so the splash takes its
 * later-start path with location refused, then waits until the splash finishes. Every test calls
 * it first, because the picker reads its stations from DBHelper. The picker tests open
 * StationListActivity from the intent the home started for a result. They drive it with taps,
 * searches, index touches and faked locations from Host, then use pickAndReturn to hand the result
 * to the home. Both the home's labels and the stored station codes are checked.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.module.lvmm.train.TrainMainActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.splash.SplashActivity;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/**
 * The station picker. Its all-station table is filled by the splash from
 * app/app_train/allStation, so each test first runs the splash against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {

    /**
     * The application context used for preferences and for DBHelper.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test runs against the backend, which serves the station list the splash stores.
        Host.backend();
        // DBHelper keeps one instance in a static field; each test has its own database file.
    }

    /**
     * Idling runs the work the tap posts, such as the search results and the toasts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins station names with single spaces in adapter order; every adapter passed in must hold
     * TrainStationDataBean items, or the cast fails.
     */
    private static String names(Adapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            sb.append(((TrainStationDataBean) adapter.getItem(i)).getStationName()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * A later start: areas cached, location refused, so the splash could leave at once; the station
     * answer is still on its way when the permission is answered.
     */
    private SplashActivity splashOnALaterStart() {
        // With isFirstLoad false, the splash takes the later-start path.
        SharedPreferencesHelper.setBooleanValue(app, "isFirstLoad", false);
        LocationBeanDataBean area = new LocationBeanDataBean();
        area.setName("北京");
        area.setpName("北京");
        area.setLevel(2);
        // The same level-2 area is written once under each flag value of saveLocation, giving the
        // cached state described above.
        DBHelper.getInstance(app).saveLocation(Collections.singletonList(area), true);
        DBHelper.getInstance(app).saveLocation(Collections.singletonList(area), false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity is only created here; the permission answer comes next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).create().get();
        // The location request is refused.
        Host.answerPermissions(splash, false);
        // The splash only finishes after its answer arrives; settling then runs any remaining
        // queued work, so a second jump would show up in the next test.
        Host.waitFor("the splash to move on", splash::isFinishing);
        Host.settle();
        return splash;
    }

    @Test
    public void splashStoresTheServedStationsBeforeItLeavesOnce() {
        SplashActivity splash = splashOnALaterStart();
        // The first intent started by the splash opens MainActivity.
        assertEquals(MainActivity.class.getName(), Host.started(splash).getComponent().getClassName());
        Intent again = Host.started(splash);
        // Any later intent passes if it is null, has no component or targets another activity; a
        // second MainActivity start fails the test.
        assertTrue("one jump only", again == null || again.getComponent() == null
                || !MainActivity.class.getName().equals(again.getComponent().getClassName()));
        // An empty keyword on the all-station table returns every stored row, which is eleven from
        // the served list.
        assertEquals(11, DBHelper.getInstance(app).searchStation("", true).size());
    }

    /**
     * Builds the picker from the intent the home started for a result; the request code is not
     * checked here.
     */
    private StationListActivity openPicker(TrainMainActivity home, int stationView) {
        click(home, stationView);
        Intent it = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(StationListActivity.class, it).setup().get();
    }

    /**
     * The picker must have finished with 400. The home then receives that result with the picker's
     * starting intent as the request and the picker's result intent as the data.
     */
    private void pickAndReturn(TrainMainActivity home, StationListActivity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(400, shadowOf(picker).getResultCode());
        shadowOf(home).receiveResult(picker.getIntent(), 400, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickerListsSearchesRemembersAndLocates() {
        splashOnALaterStart();
        // Fixes the device location in 北京 before the picker asks for it.
        Host.locateInBeijing();
        TrainMainActivity home = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup().get();

        StationListActivity picker = openPicker(home, R.id.tv_goal_station);
        // Location is granted, and settling lets the address and header fill in.
        Host.answerPermissions(picker, true);
        Host.settle();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_header_location).getVisibility());
        assertEquals("北京市东城区长安街1号", ((TextView) picker.findViewById(R.id.tv_header_my_location)).getText().toString());
        assertEquals("北京 天津 上海", names(((AdapterView<?>) picker.findViewById(R.id.gv_header_hot_city)).getAdapter()));
        // The history header stays hidden while no pick has been made.
        assertEquals(View.GONE, picker.findViewById(R.id.layout_header_history).getVisibility());
        ExpandableListView all = picker.findViewById(R.id.lv_all_station);
        assertEquals(8, all.getExpandableListAdapter().getGroupCount());
        LinearLayout index = picker.findViewById(R.id.layout_index);
        // The index bar has nine entries for the eight station groups.
        assertEquals(9, index.getChildCount());
        // Touching "h" on the index bar shows the letter large and brings group h (2) to the top.
        float y = index.getChildAt(3).getTop() + 5;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // 150 ms of fake time lets the letter overlay's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("h", ((TextView) picker.findViewById(R.id.tv_large_letter)).getText().toString());
        index.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // After release, the first visible flat position is the header of group 2.
        assertEquals(all.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), all.getFirstVisiblePosition());

        // Keyword search, then a pick from the results becomes the goal station.
        ((EditText) picker.findViewById(R.id.et_title_city_input)).setText("上海");
        click(picker, R.id.tv_title_search);
        ListView results = picker.findViewById(R.id.lv_station_search_result);
        assertEquals("上海 上海虹桥", names(results.getAdapter()));
        // The second result is 上海虹桥, which becomes the goal.
        shadowOf(results).performItemClick(1);
        pickAndReturn(home, picker);
        assertEquals("上海虹桥", ((TextView) home.findViewById(R.id.tv_goal_station)).getText().toString());
        assertEquals("AOH", SharedPreferencesHelper.getStationInfo(app, false).getStationCode());

        // The start picker remembers it; a pick from the A-Z list (天津, group t) becomes the start.
        picker = openPicker(home, R.id.tv_start_station);
        // The start picker's history already holds the goal picked a moment ago.
        assertEquals("上海虹桥", names(((AdapterView<?>) picker.findViewById(R.id.gv_header_city_history)).getAdapter()));
        all = picker.findViewById(R.id.lv_all_station);
        // Clicks child 0 of group 6 at its flat position; this is 天津.
        all.performItemClick(null, all.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, 0)), 0);
        pickAndReturn(home, picker);
        assertEquals("天津", ((TextView) home.findViewById(R.id.tv_start_station)).getText().toString());
        assertEquals("TJP", SharedPreferencesHelper.getStationInfo(app, true).getStationCode());

        // History holds both, newest first, until cleared; "my location" picks the city's station,
        // 天津 for a device in 天津市.
        Host.locate(39.1256, 117.1902, "中国", "天津市", "天津市", "和平区");
        picker = openPicker(home, R.id.tv_start_station);
        Host.answerPermissions(picker, true);
        Host.settle();
        // History lists the newest pick first.
        assertEquals("天津 上海虹桥", names(((AdapterView<?>) picker.findViewById(R.id.gv_header_city_history)).getAdapter()));
        click(picker, R.id.layout_header_clear_history);
        assertEquals(View.GONE, picker.findViewById(R.id.layout_header_history).getVisibility());
        // Clearing empties the table in DBHelper as well as the header.
        assertTrue(DBHelper.getInstance(app).getStationHistory().isEmpty());
        // My location picks the station of the located city.
        click(picker, R.id.layout_header_my_location);
        pickAndReturn(home, picker);
        assertEquals("天津", ((TextView) home.findViewById(R.id.tv_start_station)).getText().toString());
        assertEquals("TJP", SharedPreferencesHelper.getStationInfo(app, true).getStationCode());
    }

    @Test
    public void pickerMistakesKeepItOpen() {
        splashOnALaterStart();
        // 广州 is a city for which the backend serves no station.
        Host.locate(23.1291, 113.2644, "中国", "广东省", "广州市", "越秀区");
        TrainMainActivity home = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup().get();
        StationListActivity picker = openPicker(home, R.id.tv_start_station);
        Host.answerPermissions(picker, true);
        Host.settle();

        EditText input = picker.findViewById(R.id.et_title_city_input);
        // Input made only of spaces counts as empty: a toast appears and the full list stays.
        input.setText("  ");
        click(picker, R.id.tv_title_search);
        assertEquals("请输入城市或车站名称", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_all_station).getVisibility());

        input.setText("广州");
        // The keyboard's search action searches the same way the button does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_none_search_result).getVisibility());
        // Going back from the empty result shows the full list again.
        click(picker, R.id.tv_back_to_station_list);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_all_station).getVisibility());

        // The device is in 广州, where the backend serves no station.
        click(picker, R.id.layout_header_my_location);
        // Picking by location in 广州 finds no station: the picker shows a toast, stays open, and
        // the stored start keeps its earlier code.
        assertEquals(app.getString(R.string.none_station_search_result), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertEquals("BJP", SharedPreferencesHelper.getStationInfo(app, true).getStationCode());
    }
}
