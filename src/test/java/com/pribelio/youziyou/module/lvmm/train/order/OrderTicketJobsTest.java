/*
 * A Robolectric test of the train ticket order page. It builds the train number list directly with
 * tomorrow stored and isGaoGaotie false, waits for the backend's two trains, taps the first row
 * and builds the order page from the intent that tap started. The assertions cover the header
 * fields taken from the train bean and the seat pager's single page, where the selected seat is
 * marked by its price text colour. They also cover the berth and seat panels that follow the
 * selected seat, the express-delivery address toggle, and the back button.
 */
package com.pribelio.youziyou.module.lvmm.train.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.train.numberlist.TrainNumberListActivity;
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

/** The train ticket order page, opened from a row of the train number list. */
@RunWith(RobolectricTestRunner.class)
public class OrderTicketJobsTest {

    /**
     * The application context used for preferences and resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Prepares the backend before the list is built, since the list queries on setup.
        Host.backend();
    }

    /**
     * Accepts any root view, so it serves both the window's decor view and a single pager slot.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void orderPageShowsTheTrainAndSeatsAndTogglesExpress() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Only month and day of this time are checked later, so the hour is left as it is.
        SharedPreferencesHelper.setStationTime(app, tomorrow.getTimeInMillis());
        TrainNumberListActivity list = Robolectric.buildActivity(TrainNumberListActivity.class,
                new Intent().putExtra("isGaoGaotie", false)).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        Host.waitFor("北京 → 上海 trains", () -> lv.getAdapter().getCount() == 2);
        // Settling lays out the rows so that the first child exists to click.
        Host.settle();
        lv.getChildAt(0).performClick();
        OrderTicketActivity order = Robolectric.buildActivity(OrderTicketActivity.class, Host.started(list)).setup().get();
        // The decor view covers the whole window, so the header ids can be found under it.
        View root = order.getWindow().getDecorView();

        // The title starts with the travel day in month-day form.
        assertTrue(text(root, R.id.tv_title_title).startsWith(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(tomorrow.getTime())));
        assertEquals("D701", text(root, R.id.tv_train_num));
        assertEquals("北京", text(root, R.id.tv_start_station));
        assertEquals("19:36", text(root, R.id.tv_start_time));
        assertEquals("上海", text(root, R.id.tv_goal_station));
        assertEquals("07:02", text(root, R.id.tv_goal_time));
        // The arrival falls on the next day, shown as +1.
        assertEquals("+1", text(root, R.id.tv_spend_day));

        // One page of four slots: 软卧 and 二等座, the rest hidden; the first seat with tickets is chosen.
        ViewPager pager = order.findViewById(R.id.vp_seat);
        // The two seats fit on one page, so the pager has a single page.
        assertEquals(1, pager.getAdapter().getCount());
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        assertEquals("软卧", text(page.getChildAt(0), R.id.tv_item_name));
        assertEquals("877.8", text(page.getChildAt(0), R.id.tv_item_price));
        assertEquals("二等座", text(page.getChildAt(1), R.id.tv_item_name));
        // The prices are shown without the yuan sign, unlike the list row.
        assertEquals("673.0", text(page.getChildAt(1), R.id.tv_item_price));
        assertEquals(View.GONE, page.getChildAt(2).getVisibility());
        // The selected seat is recognised by its price text taking this colour.
        int chosen = app.getResources().getColor(R.color.color_6be62e);
        assertEquals(chosen, ((TextView) page.getChildAt(0).findViewById(R.id.tv_item_price)).getCurrentTextColor());
        // With the sleeper seat selected, the berth hint and the berth choice are shown and the
        // seat choice is hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.layout_sleeper_hint).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.layout_choose_sleeper).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.layout_choose_seat).getVisibility());

        // 二等座 on a D train: seat choice instead of berth choice.
        page.getChildAt(1).performClick();
        assertEquals(chosen, ((TextView) page.getChildAt(1).findViewById(R.id.tv_item_price)).getCurrentTextColor());
        assertEquals(View.VISIBLE, order.findViewById(R.id.layout_choose_seat).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.layout_choose_sleeper).getVisibility());
        // The no-seat acceptance box stays hidden for this seat on this train.
        assertEquals(View.GONE, order.findViewById(R.id.cb_accept_no_seat).getVisibility());

        CheckBox express = order.findViewById(R.id.cb_express_ticket);
        View address = order.findViewById(R.id.layout_express_address);
        // The address panel starts hidden, and each tap on the express box flips it.
        assertEquals(View.GONE, address.getVisibility());
        express.performClick();
        assertEquals(View.VISIBLE, address.getVisibility());
        express.performClick();
        assertEquals(View.GONE, address.getVisibility());

        order.findViewById(R.id.iv_title_back).performClick();
        // Idling lets the back button's click handler run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.isFinishing());
    }
}
