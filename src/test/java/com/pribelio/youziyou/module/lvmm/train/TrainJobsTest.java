/*
 * Robolectric tests that drive the train search home and its date picker through real view clicks,
 * then read the results back from the views, from SharedPreferencesHelper and from the intents the
 * home starts. The first test seeds both stations before the home is built, because the home reads
 * them during setup. It then swaps the stations, searches, and feeds the goal picker's result back
 * by hand. The second test builds DateActivity from the intent the home started, taps day cells,
 * and checks that the home shows the stored day once it resumes. Every click idles the main looper
 * so that posted work runs before the assertions.
 */
package com.pribelio.youziyou.module.lvmm.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.module.lvmm.train.numberlist.TrainNumberListActivity;
import com.pribelio.youziyou.module.lvmm.train.station.StationListActivity;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The train search home (started with a plain intent, as nothing in the app opens it) and its date picker. */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {

    /**
     * The application context used for every preferences call; the activities under test read and
     * write the same store.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** A tap; ButterKnife's click debounce re-arms on the main looper. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the name and code are set: the home displays the name, and the code is what the swap
     * assertions compare.
     */
    private static TrainStationDataBean station(String name, String code) {
        TrainStationDataBean s = new TrainStationDataBean();
        s.setStationName(name);
        s.setStationCode(code);
        return s;
    }

    @Test
    public void searchHomeSwapsPicksAndSearches() {
        // Stored before the activity is built so the labels are already filled at setup; true
        // selects the start slot and false the goal slot, as the swap assertions below confirm.
        SharedPreferencesHelper.setStationInfo(app, true, station("北京南", "VNP"));
        SharedPreferencesHelper.setStationInfo(app, false, station("上海虹桥", "AOH"));
        TrainMainActivity home = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup().get();
        assertEquals("北京南", text(home, R.id.tv_start_station));
        assertEquals("上海虹桥", text(home, R.id.tv_goal_station));
        // The home shows the current date in month-day form; for the 7th day of March this reads
        // 03月07日.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(Calendar.getInstance().getTime()),
                text(home, R.id.tv_date));

        // The swap rewrites the stored stations as well as the labels, so the codes read back
        // reversed: AOH is now the start and VNP the goal.
        click(home, R.id.iv_exchange_station);
        assertEquals("上海虹桥", text(home, R.id.tv_start_station));
        assertEquals("北京南", text(home, R.id.tv_goal_station));
        assertEquals("AOH", SharedPreferencesHelper.getStationInfo(app, true).getStationCode());
        assertEquals("VNP", SharedPreferencesHelper.getStationInfo(app, false).getStationCode());

        // The high-speed-only box is ticked, so the search must pass isGaoGaotie as true.
        click(home, R.id.cb_only_gaotie);
        click(home, R.id.tv_search);
        Intent list = Host.started(home);
        assertEquals(TrainNumberListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isGaoGaotie", false));

        // The date row opens DateActivity; that intent is only checked here and is not built into
        // an activity.
        click(home, R.id.layout_date);
        assertEquals(DateActivity.class.getName(), Host.started(home).getComponent().getClassName());

        // The goal picker; it stores its pick and answers 400. A pick equal to the start station is
        // the mistake the search checks for.
        click(home, R.id.tv_goal_station);
        // The goal picker is started for a result with request code 4.
        assertEquals(4, shadowOf(home).getNextStartedActivityForResult().requestCode);
        Intent picker = Host.started(home);
        assertEquals(StationListActivity.class.getName(), picker.getComponent().getClassName());
        // isFromStation false marks the goal side of the pick.
        assertFalse(picker.getBooleanExtra("isFromStation", true));
        // Stands in for the picker's own write: the goal becomes 上海虹桥, which after the swap is
        // also the start.
        SharedPreferencesHelper.setStationInfo(app, false, station("上海虹桥", "AOH"));
        // Result code 400 makes the home reload the goal label from preferences.
        shadowOf(home).receiveResult(picker, 400, new Intent());
        assertEquals("上海虹桥", text(home, R.id.tv_goal_station));
        click(home, R.id.tv_search);
        // With start and goal equal, the search shows the hint toast and no intent is started.
        assertEquals(app.getString(R.string.same_station_hint), ShadowToast.getTextOfLatestToast());
        assertNull(Host.started(home));
    }

    /** The day cell labelled label inside root (a laid-out month row, or the whole list). */
    private static View cell(ViewGroup root, String label) {
        // Depth-first over the tree in child order: a match is a tv_item_date TextView whose text
        // equals label, and its parent is returned; null if none matches. Day numbers repeat
        // across months, so numeric labels are searched inside one month row.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == R.id.tv_item_date && label.contentEquals(((TextView) v).getText())) {
                return (View) v.getParent();
            }
            if (v instanceof ViewGroup) {
                View found = cell((ViewGroup) v, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The laid-out row of the month that calendar falls in. */
    private static ViewGroup month(ListView months, Calendar calendar) {
        // The month label has the form yyyy年MM月; a calendar in March gives a label ending in 03月.
        String label = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(calendar.getTime());
        // Only laid-out rows are searched, not every adapter item, so the month must be scrolled
        // into view first or the AssertionError is thrown.
        for (int i = 0; i < months.getChildCount(); i++) {
            if (label.contentEquals(((TextView) months.getChildAt(i).findViewById(R.id.tv_item_month)).getText())) {
                return (ViewGroup) months.getChildAt(i);
            }
        }
        throw new AssertionError("month " + label + " not shown");
    }

    @Test
    public void datePickerStoresTheDayAndRefusesPastOrFarDays() {
        // The controller is kept so the home can be paused and resumed after the pick.
        ActivityController<TrainMainActivity> homeCtl = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup();
        click(homeCtl.get(), R.id.layout_date);
        DateActivity picker = Robolectric.buildActivity(DateActivity.class, Host.started(homeCtl.get())).setup().get();
        ListView months = picker.findViewById(R.id.lv);
        // Three months are listed, starting with the current one.
        assertEquals(3, months.getAdapter().getCount());

        // The mistake: yesterday (or, on the 1st, the last day shown, past the 60-day window).
        Calendar day = Calendar.getInstance();
        // On the 1st, yesterday falls in the previous month, which is not listed. Instead the test
        // picks the last day two months ahead. The shortest such span, starting on 1 February of a
        // common year, reaches 30 April, which is 88 days away and still beyond 60.
        if (day.get(Calendar.DAY_OF_MONTH) > 1) {
            day.add(Calendar.DATE, -1);
        } else {
            // Scrolling to the third month lays out its row so that month() can find it; idling
            // lets the layout run.
            months.setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
            day.add(Calendar.MONTH, 2);
            day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        // Day labels have two digits, so day 9 is looked up as 09.
        cell(month(months, day), String.format(Locale.CHINA, "%02d", day.get(Calendar.DAY_OF_MONTH))).performClick();
        assertEquals(app.getString(R.string.choosen_date_is_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Back to the first month; tomorrow's cell is found by its word label across the whole
        // list rather than by number.
        months.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        cell(months, app.getString(R.string.tomorrow)).performClick();
        // The picker finishes only after posted work, so the looper is moved 600 ms forward in
        // fake time rather than just idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(picker.isFinishing());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String expected = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(tomorrow.getTime());
        // Only month and day are compared, so the time of day stored with the pick does not
        // matter.
        assertEquals(expected, new SimpleDateFormat("MM月dd日", Locale.CHINA)
                .format(SharedPreferencesHelper.getStationTime(app)));

        // Pausing and resuming makes the home show the newly stored date.
        homeCtl.pause().resume();
        assertEquals(expected, text(homeCtl.get(), R.id.tv_date));
    }
}
