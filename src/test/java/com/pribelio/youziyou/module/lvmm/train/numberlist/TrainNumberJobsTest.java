/*
 * A Robolectric test of the train number list against the backend that Host.backend prepares
 * before the test. The home starts the search, and the list is built from the intent it started.
 * The test then checks sorting, the high-speed filter, the count/price toggle, paging by day, the
 * title swap, pull-to-refresh and the order intent. Every re-query is answered asynchronously, so
 * each step that triggers one waits with answered() or Host.waitFor before it reads the adapter.
 * The travel day and the stations live in SharedPreferencesHelper, which the home, the list and
 * the assertions all share.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.TrainNumberDataBean;
import com.pribelio.youziyou.module.lvmm.train.TrainMainActivity;
import com.pribelio.youziyou.module.lvmm.train.order.OrderTicketActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The train number list, opened by the search home, against app/app_train/search. */
@RunWith(RobolectricTestRunner.class)
public class TrainNumberJobsTest {

    /**
     * The application context used for preferences, shared with the activities under test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before any activity is built, since the list queries the backend as soon as it
        // is set up.
        Host.backend();
    }

    /**
     * Idling after the tap runs the handler's posted work, so the adapter has already changed when
     * the next assertion reads it.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the answer to the one query on its way (its loading dialog closes). */
    private static void answered() {
        // CustomLoadingDialog keeps its dialog in a static field that reads null once the dialog
        // is closed; the wait ends at the first check where that holds.
        Host.waitFor("the list's answer", () -> CustomLoadingDialog.customLoadingDialog == null);
    }

    /**
     * Joins each item's train code with single spaces, in adapter order; an empty adapter gives
     * "", which the no-train assertion relies on.
     */
    private static String rows(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(((TrainNumberDataBean) lv.getAdapter().getItem(i)).getTrainCode()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * day(0) is today, day(1) tomorrow and day(2) the day after, in the month-day form that starts
     * the list's date label.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void listSortsFiltersPagesDaysSwapsAndOpensAnOrder() {
        // Tomorrow, as the date picker stores it (local midnight).
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        // Stored before the home is built, so its search carries tomorrow to the list.
        SharedPreferencesHelper.setStationTime(app, tomorrow.getTimeInMillis());
        TrainMainActivity home = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup().get();
        click(home, R.id.tv_search);
        TrainNumberListActivity list = Robolectric.buildActivity(TrainNumberListActivity.class, Host.started(home)).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        // The backend answers two trains for this route; the wait ends once both are in the
        // adapter.
        Host.waitFor("北京 → 上海 trains", () -> lv.getAdapter().getCount() == 2);
        assertEquals("D701 T109", rows(lv));
        assertEquals("北京", text(list, R.id.tv_title_start_station));
        assertEquals("上海", text(list, R.id.tv_title_goal_station));
        assertTrue(text(list, R.id.tv_date).startsWith(day(1)));
        // Previous day is enabled because the shown day, tomorrow, is after today.
        assertTrue(list.findViewById(R.id.tv_previous_day).isEnabled());

        // Each sort button flips its order on every tap: the first start-time tap gives T109 D701,
        // and the later one gives D701 T109 again.
        click(list, R.id.iv_sort_by_start_time);
        assertEquals("T109 D701", rows(lv));
        click(list, R.id.iv_sort_by_spend_time);
        assertEquals("D701 T109", rows(lv));
        click(list, R.id.iv_sort_by_spend_time);
        assertEquals("T109 D701", rows(lv));
        // The high-speed filter keeps only the D train; the second tap lifts it.
        click(list, R.id.iv_only_gaotie);
        assertEquals("D701", rows(lv));
        click(list, R.id.iv_only_gaotie);
        click(list, R.id.iv_sort_by_start_time);
        assertEquals("D701 T109", rows(lv));

        // Count/price: the first seat of D701 (软卧) shows its price, then its count again.
        click(list, R.id.iv_count_or_price);
        // Settling lets the rows be laid out again before their child views are read.
        Host.settle();
        TextView spendDay = lv.getChildAt(0).findViewById(R.id.tv_item_spend_day);   // D701, 19:36 to 07:02
        assertEquals(View.VISIBLE, spendDay.getVisibility());
        // D701 arrives the day after it leaves, which shows as +1.
        assertEquals("+1", spendDay.getText().toString());
        View seat = ((android.view.ViewGroup) lv.getChildAt(0).findViewById(R.id.gv_item_seat)).getChildAt(0);
        assertEquals(View.VISIBLE, seat.findViewById(R.id.tv_item_price).getVisibility());
        assertEquals("¥877.8", ((TextView) seat.findViewById(R.id.tv_item_price)).getText().toString());
        // Toggling again hides the price and shows the count text for the same seat.
        click(list, R.id.iv_count_or_price);
        Host.settle();
        seat = ((android.view.ViewGroup) lv.getChildAt(0).findViewById(R.id.gv_item_seat)).getChildAt(0);
        assertEquals(View.GONE, seat.findViewById(R.id.tv_item_price).getVisibility());
        assertEquals(app.getString(R.string.ticket_count_have), ((TextView) seat.findViewById(R.id.tv_item_count)).getText().toString());

        // Previous day reaches today and stops there (the mistake: a day before today).
        click(list, R.id.tv_previous_day);
        // Moving to the previous day re-queries, so the answer is awaited before the label is
        // read.
        answered();
        assertTrue(text(list, R.id.tv_date).startsWith(day(0)));
        // At today the button is disabled, and a further tap leaves the date at today.
        assertFalse(list.findViewById(R.id.tv_previous_day).isEnabled());
        click(list, R.id.tv_previous_day);
        assertTrue(text(list, R.id.tv_date).startsWith(day(0)));
        click(list, R.id.tv_next_day);
        answered();
        click(list, R.id.tv_next_day);
        answered();
        // Two awaited next-day taps move from today to the day after tomorrow, where the same two
        // trains run.
        assertTrue(text(list, R.id.tv_date).startsWith(day(2)));
        assertEquals("D701 T109", rows(lv));

        // Swap in the title re-queries 上海 → 北京 (no train), tapping a name swaps back.
        click(list, R.id.iv_title_exchange_station);
        assertEquals("上海", text(list, R.id.tv_title_start_station));
        // The swap also rewrites the stored start station, whose code is now SHH.
        assertEquals("SHH", SharedPreferencesHelper.getStationInfo(app, true).getStationCode());
        answered();
        // No train runs in the reverse direction, so the list is empty.
        assertEquals("", rows(lv));
        // Tapping the start name swaps the stations back and re-queries 北京 → 上海.
        click(list, R.id.tv_title_start_station);
        assertEquals("北京", text(list, R.id.tv_title_start_station));
        answered();
        assertEquals("D701 T109", rows(lv));

        // Pull to refresh ends its spinner with the answer.
        SwipeRefreshLayout refresher = list.findViewById(R.id.srl_refresher);
        // The spinner is set and onRefresh is called directly, as a pull would do; the wait ends
        // when the list stops the spinner.
        refresher.setRefreshing(true);
        list.onRefresh();
        Host.waitFor("the refresh", () -> !refresher.isRefreshing());
        assertEquals("D701 T109", rows(lv));

        // Settling lays out the rows so a child view exists to click.
        Host.settle();
        // The second row is T109, and it travels to the order page as the serializable data extra.
        lv.getChildAt(1).performClick();
        Intent order = Host.started(list);
        assertEquals(OrderTicketActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("T109", ((TrainNumberDataBean) order.getSerializableExtra("data")).getTrainCode());
    }
}
