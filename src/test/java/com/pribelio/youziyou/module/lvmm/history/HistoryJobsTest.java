/*
 * Drives the browse-history screen under Robolectric: detail pages are built so that they record
 * visits in DBHelper, then a hotel or scenic screen's history button is tapped and
 * BrowseHistoryActivity is built from the intent that tap started. Both tests call visit, then
 * open, then read the screen through title and groups. Each visit blocks until its record appears
 * in the history of the matching type: 0 for hotels, 1 for any other detail screen. The assertions
 * check the count in the title, the day group headers, the screen and extras a row tap starts, and
 * what clearing leaves behind.
 */
package com.pribelio.youziyou.module.lvmm.history;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.ScenicListActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Browse history of hotels (hostel visits included in the record) and of scenic spots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class HistoryJobsTest {
    /**
     * The application context, used to reach DBHelper directly and to record the hostel visit.
     */
    private Context app;

    @Before
    public void setUp() {
        Host.backend();
        Host.locateInBeijing();
        // an earlier test's debounced click may have left clicks off
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens a detail page as a list row does and waits for it to load. */
    private static void visit(Class<? extends Activity> detail, Intent intent) {
        // setup() runs the detail through create, start and resume. That is how it records the
        // visit, as it would on a device.
        Activity a = Robolectric.buildActivity(detail, intent).setup().get();
        // The history type comes from the class: HotelDetailActivity reads type 0 and any other
        // detail reads type 1. The wait ends once a record's product id equals the intent's "id"
        // extra, for example "H1001".
        Host.waitFor("the detail", () -> DBHelper.getInstance(a).getBrowseHistoryList(detail == HotelDetailActivity.class ? 0 : 1)
                .stream().anyMatch(h -> h.getProductId().equals(intent.getStringExtra("id"))));
    }

    private static BrowseHistoryActivity open(Activity from, int historyButton) {
        // The click starts the history screen. Building BrowseHistoryActivity from that started
        // intent carries its extras, such as productType, into the screen.
        from.findViewById(historyButton).performClick();
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class, Host.started(from)).setup().get();
        // Lets pending loads finish before the caller reads the list.
        Host.settle();
        return history;
    }

    /**
     * Joins every group header's text with single spaces and trims the trailing one. Two groups
     * give "今天（2条） 昨天（1条）", and a missing adapter gives "".
     */
    private static String groups(BrowseHistoryActivity history) {
        ExpandableListAdapter lv = ((ExpandableListView) history.findViewById(R.id.lv)).getExpandableListAdapter();
        StringBuilder sb = new StringBuilder();
        for (int g = 0; lv != null && g < lv.getGroupCount(); g++) {
            // Passing a null convertView builds a fresh header view; the cast requires the group
            // view to be a TextView.
            sb.append(((TextView) lv.getGroupView(g, true, null, null)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title_title)).getText().toString();
    }

    @Test
    public void hotelHistoryGroupedByDayOpenAndClear() {
        // Saved straight into the database with a time 86400000 ms (one day) earlier, so it falls
        // into the yesterday group.
        DBHelper.getInstance(app).saveBrowseHistory("H1003", 0, System.currentTimeMillis() - 86400000L); // seen yesterday
        visit(HotelDetailActivity.class, new Intent().putExtra("id", "H1001").putExtra("name", "北京胡同里精品酒店"));
        visit(HotelDetailActivity.class, new Intent().putExtra("id", "H1002").putExtra("name", "北京国贸云端大酒店"));
        // A hostel page is recorded in the same (type 0) history; the hotel history list shows hotels only.
        CommonUtil.getHostelJumpingIntent(null, app, "101");
        // Type 0 now holds four records: H1003, H1001, H1002 and hostel "101". The screen counts 3
        // below because the hostel record is not listed.
        assertEquals(4, DBHelper.getInstance(app).getBrowseHistoryList(0).size());

        HotelMainActivity hotel = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        BrowseHistoryActivity history = open(hotel, R.id.layout_browsing_history);
        // Three rows: two visits today and one yesterday.
        assertEquals("浏览历史(3)", title(history));
        assertEquals("今天（2条） 昨天（1条）", groups(history));

        ExpandableListView lv = history.findViewById(R.id.lv);
        // Flat position 1 is the first row under the today header. It opens H1002, the later of
        // the two visits, so rows within a day run newest first.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        Intent open = Host.started(history);
        assertEquals(HotelDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("H1002", open.getStringExtra("id"));

        // Clearing drops the count from the title, shows the empty layout and removes every type 0
        // record from the database.
        history.findViewById(R.id.tv_title_clear_browse_history).performClick();
        assertEquals("浏览历史", title(history));
        assertEquals(View.VISIBLE, history.findViewById(R.id.layout_none_browse_history).getVisibility());
        assertEquals(0, DBHelper.getInstance(app).getBrowseHistoryList(0).size());
    }

    @Test
    public void scenicHistoryEmptyThenOpen() {
        // The list is opened before any scenic visit, so the first history screen shows its empty
        // layout.
        ScenicListActivity list = Robolectric.buildActivity(ScenicListActivity.class).setup().get();
        Host.settle();
        BrowseHistoryActivity empty = open(list, R.id.iv_title_history);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_none_browse_history).getVisibility());

        visit(ScenicDetailActivity.class, new Intent().putExtra("id", "S101").putExtra("placeId", "P101").putExtra("name", "故宫博物院"));
        visit(ScenicDetailActivity.class, new Intent().putExtra("id", "S102").putExtra("placeId", "P102").putExtra("name", "S102"));
        // A new history screen from the same button, so it reads the two visits made since.
        BrowseHistoryActivity history = open(list, R.id.iv_title_history);
        assertEquals("浏览历史(2)", title(history));
        assertEquals("今天（2条）", groups(history));
        ExpandableListView lv = history.findViewById(R.id.lv);
        // Flat position 0 is the today header, 1 is S102 (newest) and 2 is S101. The row's intent
        // carries placeId as well as id.
        lv.performItemClick(lv.getChildAt(2), 2, 0);
        Intent open = Host.started(history);
        assertEquals(ScenicDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("S101", open.getStringExtra("id"));
        assertEquals("P101", open.getStringExtra("placeId"));
    }
}
