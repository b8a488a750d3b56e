/*
 * Drives the hotel list screen in Robolectric. setUp places the user in Beijing, opens
 * HotelMainActivity and taps its search button. It then builds HotelListActivity from the intent
 * that tap started and waits for a first page of three hotels. Each test works the screen through
 * the condition bar's children, the popups they open, the title search and the calendar, and reads
 * the result back through hotels(). Assertions compare row names in order, so sorts and filters
 * are checked by sequence, not just by count. The backend's data object is held so a test can grow
 * the hotel set before a refresh.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.DAY;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.popup;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tap;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapDay;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapItem;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.text;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.hotel.search.HotelSearchHistoryActivity;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The hotel list HotelMainActivity's search opens, its condition bar, title, paging and rows. */
@RunWith(RobolectricTestRunner.class)
public class HotelListJobsTest {
    private HotelListActivity list;
    private ListView lv;
    private JsonObject data;

    @Before
    public void setUp() {
        // Reads the backend's private data field by reflection;
        // newSortOnAScrolledListStartsAtTheTop appends hotels to this object before refreshing.
        data = ReflectionHelpers.getField(Host.backend(), "data");
        Host.locateInBeijing();
        HotelMainActivity home = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        Host.settle();
        tap(home.findViewById(R.id.btn_search_hotel));
        // Host.started(home) gives the intent the search tap launched, so the list is built with
        // the same extras the real navigation would pass.
        list = Robolectric.buildActivity(HotelListActivity.class, Host.started(home)).setup().get();
        lv = list.findViewById(R.id.lv);
        // Every test starts from this state: three hotels for the default conditions.
        Host.waitFor("the first page", () -> hotels().size() == 3);
    }

    /**
     * Keeps only AccommodationSimpleBean items, so adapter entries of any other type never count
     * toward the size and order checks.
     */
    private List<String> hotels() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object row = lv.getAdapter().getItem(i);
            if (row instanceof AccommodationSimpleBean) names.add(((AccommodationSimpleBean) row).getProductName());
        }
        return names;
    }

    /**
     * The index is the child order of layout_condition as the tests use it: 0 opens the sort list,
     * 1 the location list, 2 the price and star grids, 3 the more list.
     */
    private void bar(int index) {
        tap(((ViewGroup) list.findViewById(R.id.layout_condition)).getChildAt(index));
    }

    /**
     * Waits for an exact, ordered match, with the joined names as the wait's label; called with no
     * names it waits for an empty list.
     */
    private void await(String... names) {
        Host.waitFor(String.join(",", names), () -> hotels().equals(java.util.Arrays.asList(names)));
    }

    /** A pull on the list: the refresher spins until the answer is in. */
    private void refresh() {
        SwipeRefreshLayout refresher = list.findViewById(R.id.srl_refresher);
        // The spinner is set first, as a real pull would set it; the wait below ends only once the
        // activity's refresh handling turns it off again.
        refresher.setRefreshing(true);
        list.onRefresh();
        Host.waitFor("the refreshed list", () -> !refresher.isRefreshing());
    }

    @Test
    public void listPagesSortsRefreshesSearchesAndOpensRows() {
        lv.scrollListBy(1000);   // dragged to the end: page 2 is asked for
        // An empty second page adds no rows, so the check reads the footer hint inside lv instead
        // of a row count.
        Host.waitFor("page 2, empty", () -> list.getString(R.string.all_data_loaded).equals(text(lv, R.id.tv_footer_hint)));
        // The title's check-in label must be the stored check-in time, formatted in UTC as MM-dd.
        assertEquals(DateUtil.formatUTC(SharedPreferencesHelper.getCheckInTime(list), "MM-dd"), text(list, R.id.tv_title_check_in_date));

        bar(0);
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_sort), 2);   // 高价优先
        await("北京国贸云端大酒店", "北京胡同里精品酒店", "北京海淀书香快捷酒店");
        assertEquals("高价优先", text(list, R.id.tv_item_condition_name));
        // A refresh must keep the chosen sort, so the same order is expected again afterwards.
        refresh();
        await("北京国贸云端大酒店", "北京胡同里精品酒店", "北京海淀书香快捷酒店");

        tap(list.findViewById(R.id.tv_title_search_hotel));
        // The title search is started for a result, so the test drives the search screen itself
        // and hands its result code and intent back through receiveResult.
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        HotelSearchHistoryActivity history = Robolectric.buildActivity(HotelSearchHistoryActivity.class, search).setup().get();
        ((EditText) history.findViewById(R.id.et_title_hotel_search)).setText("胡同");
        tap(history.findViewById(R.id.tv_title_search));
        shadowOf(list).receiveResult(search, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("胡同", text(list, R.id.tv_title_search_hotel));
        await("北京胡同里精品酒店");

        // After the keyword search only one hotel is left at row 0; clicking it must start
        // HotelDetailActivity with that hotel's id and name as extras.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent detail = Host.started(list);
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("H1001", detail.getStringExtra("id"));
        assertEquals("北京胡同里精品酒店", detail.getStringExtra("name"));
    }

    /** A new sort on a list scrolled to its end shows the new first page from row 0 and asks for no page 2. */
    @Test
    public void newSortOnAScrolledListStartsAtTheTop() {
        // Adds 12 copies of the first hotel, each with its own productId, making 15: a first page
        // of 10 and a second of 5, as the size checks below expect.
        JsonArray hotels = data.getAsJsonArray("hotels");
        for (int i = 0; i < 12; i++) {
            JsonObject copy = hotels.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("productId", "H1001-" + i);
            hotels.add(copy);
        }
        // Touch mode is switched on so the list is worked as under a finger during the scrolls
        // that follow.
        lv.getViewRootImpl().touchModeChanged(true);   // a finger works the list
        refresh();
        assertEquals(10, hotels().size());
        // Scrolls 300 pixels on each poll until the second page has been appended and 15 names are
        // present.
        Host.waitFor("page 2", () -> {   // dragged down to the end
            lv.scrollListBy(300);
            return hotels().size() == 15;
        });
        Host.settle();

        bar(0);
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_sort), 2);   // 高价优先
        // The highest-priced hotel at row 0 marks that the newly sorted first page has arrived.
        Host.waitFor("the new first page", () -> hotels().size() > 0 && "北京国贸云端大酒店".equals(hotels().get(0)));
        Host.settle();
        // Row 0 visible and exactly 10 names show the list went back to the top and no second page
        // was appended after the new sort.
        assertEquals(0, lv.getFirstVisiblePosition());
        assertEquals(10, hotels().size());
    }

    @Test
    public void conditionsAndDatesReachTheListCall() {
        bar(1);
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_value_location), 2);   // 3公里内: needs the position
        // Granting the permission lets the 3 km filter run; one hotel is within range, and its row
        // shows the distance.
        Host.answerPermissions(list, true);
        await("北京胡同里精品酒店");
        assertEquals("距您1.2km", text(lv.getChildAt(0), R.id.tv_item_distance));
        bar(1);
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_value_location), 0);   // 不限
        await("北京胡同里精品酒店", "北京国贸云端大酒店", "北京海淀书香快捷酒店");

        bar(2);
        // Price and star choices are collected in one popup and sent only when tv_confirm_price is
        // tapped.
        tapItem((AdapterView<?>) popup().findViewById(R.id.gv_pw_price), 4);   // ¥450以上
        AdapterView<?> stars = popup().findViewById(R.id.gv_pw_star);
        tapItem(stars, 2);   // 品质型
        tapItem(stars, 4);   // 简约型
        tap(popup().findViewById(R.id.tv_confirm_price));
        await("北京胡同里精品酒店");
        // Star positions 2 and 4 are stored as the codes 103 and 107, joined by a comma, and the
        // price cell sets a minimum of 450.
        assertEquals("103,107", SharedPreferencesHelper.getStarCodeStr(list));
        assertEquals(450, SharedPreferencesHelper.getMinPrice(list));

        // One Saturday night: the row shows the lowest average price of those dates.
        Calendar saturday = Calendar.getInstance();
        // Starting two days ahead before stepping to Saturday keeps the stay at least two days
        // away; if today is Saturday, the next Saturday is picked.
        saturday.add(Calendar.DATE, 2);
        while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) saturday.add(Calendar.DATE, 1);
        tap(list.findViewById(R.id.layout_title_schedule_calendar));
        long now = System.currentTimeMillis();
        // Two calendar taps: check-in, then check-out one DAY later, so one night.
        tapDay(now, saturday.getTimeInMillis());
        tapDay(now, saturday.getTimeInMillis() + DAY);
        assertEquals(DateUtil.formatUTC(saturday.getTimeInMillis(), "MM-dd"), text(list, R.id.tv_title_check_in_date));
        Host.waitFor("the Saturday price", () -> "¥598".equals(text(lv.getChildAt(0), R.id.tv_item_price)));

        bar(3);
        // An indoor pool matches no hotel, so the list must empty, and the fourth bar item then
        // counts one chosen option.
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_value_more), 3);   // 室内游泳池: it has none
        tap(popup().findViewById(R.id.tv_confirm_more));
        await();
        assertEquals("1", text(((ViewGroup) list.findViewById(R.id.layout_condition)).getChildAt(3), R.id.tv_item_condition_count));
    }

    @Test
    public void distanceSortWithoutPermissionStillLists() {
        bar(0);
        // Refusing the position must still load the three hotels after the hint toast, with row
        // 0's distance label hidden.
        tapItem((AdapterView<?>) popup().findViewById(R.id.lv_sort), 3);   // 距离优先: asks for the position
        Host.answerPermissions(list, false);
        assertEquals(list.getString(R.string.none_location_permission_hint), toast());
        Host.settle();
        assertEquals(3, hotels().size());
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.tv_item_distance).getVisibility());
    }
}
