/*
 * Exercises the hotel home screen under Robolectric: stay dates, domestic and international tabs,
 * the city picker, the my-location button, keyword search with its history, the price and star
 * popup, the search button and the shortcut rows. Each test builds the home with openHome, or
 * reaches it from the main feed. It then acts through the HotelSteps taps, which idle the main
 * looper after each click. It checks the home's text views, the values kept by
 * SharedPreferencesHelper and the intents the home starts. Screens the home opens are built from
 * those intents. Their results come back either through the shadow's receiveResult or by pausing
 * and resuming the home's controller.
 */
package com.pribelio.youziyou.module.lvmm.hotel;

import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.DAY;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.login;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.popup;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tap;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapDay;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapItem;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.text;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.history.BrowseHistoryActivity;
import com.pribelio.youziyou.module.lvmm.hotel.list.HotelListActivity;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.hotel.search.HotelSearchHistoryActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The hotel home (HotelMainActivity) and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {
    /**
     * Used for preferences, string resources and DBHelper access.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause and resume the home, which makes it show the keyword stored in the
     * meantime.
     */
    private ActivityController<HotelMainActivity> controller;
    /**
     * Set by openHome, or by the feed test, which builds the home itself.
     */
    private HotelMainActivity home;

    @Before
    public void setUp() {
        // The Beijing location set next is what makes the domestic tab show 北京.
        HotelSteps.begin();
        Host.locateInBeijing();
        // The app keeps one DBHelper per process: start from empty histories.
        DBHelper.getInstance(app).deleteLocationHistory(0, true);
        // The true and false calls each clear one of the two type 0 location histories.
        DBHelper.getInstance(app).deleteLocationHistory(0, false);
        DBHelper.getInstance(app).clearSearchHistory(0);
    }

    private void openHome() {
        // setup() runs create through resume, so the home's views and listeners are live.
        controller = Robolectric.buildActivity(HotelMainActivity.class).setup();
        home = controller.get();
        // Lets asynchronous loads finish before any text is read.
        Host.settle();
    }

    private String location() {
        return text(home, R.id.tv_location);
    }

    /** Picks a hot city of the picker's domestic or international tab and hands the result back. */
    private void pickCity(boolean domesticTab, String name) {
        // The location view starts the picker for a result. The same request intent is used to
        // build the picker and to deliver its result back.
        tap(home.findViewById(R.id.tv_location));
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class, request).setup().get();
        tap(picker.findViewById(domesticTab ? R.id.rb_domestic_city : R.id.rb_international_city));
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            // Skips fragments of the other tab, told apart by their "isDomestic" argument.
            if (f.getArguments().getBoolean("isDomestic") != domesticTab) continue;
            AdapterView<?> hot = f.getView().findViewById(R.id.gv_header_hot_city);
            // Hot cities load asynchronously; without the wait the loop below could see an empty
            // grid and tap nothing.
            Host.waitFor("hot cities", () -> hot.getCount() > 0);
            for (int i = 0; i < hot.getCount(); i++)
                if (name.equals(((LocationBeanDataBean) hot.getItemAtPosition(i)).getName())) tapItem(hot, i);
        }
        // Delivers the picker's result code and intent to the home against the original request,
        // as onActivityResult would on a device.
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void homeFeedOpensHotelHomeWithConditionsAndStayDates() {
        // One timestamp is shared by the stored dates and the expected ones, so both are based on
        // the same instant.
        long now = System.currentTimeMillis();
        // Dates kept from a week ago (a stale choice) come back as today and tomorrow.
        SharedPreferencesHelper.setCheckInTime(app, now - 7 * DAY);
        // Check-in 7 days and check-out 5 days in the past are both stale.
        SharedPreferencesHelper.setCheckOutTime(app, now - 5 * DAY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv);
        // The feed must hold more than two items before its header's hostel icon is tapped.
        Host.waitFor("the home feed", () -> feed.getAdapter().getItemCount() > 2);
        tap(main.findViewById(R.id.iv_header_hostel));
        // The home is built from the intent the icon started.
        home = Robolectric.buildActivity(HotelMainActivity.class, Host.started(main)).setup().get();
        // Once check-in reads 今天, the stale dates have been replaced.
        Host.waitFor("the stay dates", () -> text(home, R.id.tv_check_in_day_of_week).equals("今天"));
        // Check-in is now and check-out now + DAY, which is one night, "共1晚".
        assertEquals(DateUtil.formatUTC(now, "MM月dd日"), text(home, R.id.tv_check_in_date));
        assertEquals(DateUtil.formatUTC(now + DAY, "MM月dd日"), text(home, R.id.tv_check_out_date));
        assertEquals("共1晚", text(home, R.id.tv_stay_days));
        assertEquals("国内·国际酒店", text(home, R.id.tv_title_title));
        tap(home.findViewById(R.id.tv_price_and_star));   // the popup exists only with the conditions
        // The star grid of the popup holds a 豪华型 entry.
        assertNotNull(HotelSteps.find(popup().findViewById(R.id.gv_pw_star), "豪华型"));
    }

    @Test
    public void tabsAndCityPicker() {
        openHome();
        // The Beijing location fills the domestic tab. The international tab starts empty and
        // hides my-location.
        assertEquals("北京", location());
        tap(home.findViewById(R.id.rb_international_hotel));
        assertEquals("", location());
        assertEquals(View.GONE, home.findViewById(R.id.tv_my_location).getVisibility());
        // The international tab's picker result is shown as city and country, "东京，日本".
        pickCity(false, "东京");
        assertEquals("东京，日本", location());

        tap(home.findViewById(R.id.rb_domestic_hotel));
        // Each tab keeps its own location: going back to domestic restores 北京 and shows
        // my-location again.
        assertEquals("北京", location());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_my_location).getVisibility());
        pickCity(false, "曼谷");   // a city of the other tab: the home follows to that tab
        // Picking 曼谷 from the international tab while on domestic switches the home to the
        // international tab.
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.rb_international_hotel)).isChecked());
        assertEquals("曼谷，泰国", location());
    }

    @Test
    public void myLocationDomesticOnly() {
        openHome();
        tap(home.findViewById(R.id.tv_my_location));
        // Refused permission only shows the hint toast.
        Host.answerPermissions(home, false);
        assertEquals(app.getString(R.string.none_location_permission_hint), toast());

        // A fresh home for the case where permission is granted.
        openHome();
        tap(home.findViewById(R.id.tv_my_location));
        Host.answerPermissions(home, true);
        // The located district and city read "东城区，北京". The result arrives asynchronously, hence
        // the wait.
        Host.waitFor("my location", () -> location().equals("东城区，北京"));

        // The position moves to Tokyo. A location outside the country only raises the hint and
        // keeps the earlier location.
        Host.locate(35.6896, 139.7006, "日本", "东京都", "东京", "新宿区");
        tap(home.findViewById(R.id.tv_my_location));
        Host.waitFor("the abroad hint", () -> app.getString(R.string.not_domestic_hint).equals(toast()));
        assertEquals("东城区，北京", location());
    }

    @Test
    public void stayDatesThroughTheCalendar() {
        openHome();
        long now = System.currentTimeMillis();
        // The first tapped day is check-in and the second is check-out: now + 2 days to now + 5
        // days is 3 nights.
        tap(home.findViewById(R.id.layout_calendar));
        tapDay(now, now + 2 * DAY);
        tapDay(now, now + 5 * DAY);
        assertEquals(DateUtil.formatUTC(now + 2 * DAY, "MM月dd日"), text(home, R.id.tv_check_in_date));
        assertEquals("共3晚", text(home, R.id.tv_stay_days));
        // Compared by calendar day, because the stored time need not match the tapped day to the
        // millisecond.
        assertEquals(DateUtil.formatUTC(now + 5 * DAY, "yyyy-MM-dd"),
                DateUtil.formatUTC(SharedPreferencesHelper.getCheckOutTime(app), "yyyy-MM-dd"));
        // Idles a second so the popup's delayed close can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("closed after the choice", popup());

        tap(home.findViewById(R.id.layout_calendar));   // 25 nights: more than it books
        // From tomorrow to now + 26 days is 25 nights. The hint toast appears and the 3 nights
        // chosen before stay.
        tapDay(now, now + DAY);
        tapDay(now, now + 26 * DAY);
        assertEquals(app.getString(R.string.max_booking_days_hint), toast());
        assertEquals("共3晚", text(home, R.id.tv_stay_days));
    }

    @Test
    public void keywordAndItsHistory() {
        openHome();
        tap(home.findViewById(R.id.tv_keyword));
        // The search screen is built from the intent the keyword view started.
        HotelSearchHistoryActivity search = Robolectric.buildActivity(HotelSearchHistoryActivity.class, Host.started(home)).setup().get();
        ((EditText) search.findViewById(R.id.et_title_hotel_search)).setText("  胡同 ");
        // Surrounding spaces are trimmed, so "  胡同 " is kept as "胡同". The screen finishes with
        // result code 300.
        tap(search.findViewById(R.id.tv_title_search));
        assertEquals(300, shadowOf(search).getResultCode());
        // The test delivers no result. Pausing and resuming the home is what makes it show the
        // stored keyword.
        controller.pause().resume();
        assertEquals("胡同", text(home, R.id.tv_keyword));

        search = Robolectric.buildActivity(HotelSearchHistoryActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_title_hotel_search)).setText("   ");   // blank: stored, no history
        tap(search.findViewById(R.id.tv_title_search));
        // Blank input is stored as "" under "hotelKeyword".
        assertEquals("", SharedPreferencesHelper.getStringValue(app, "hotelKeyword", null));

        search = Robolectric.buildActivity(HotelSearchHistoryActivity.class).setup().get();
        AdapterView<?> history = search.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        // The history holds 胡同 at the top and no blank entry.
        assertEquals("胡同", history.getItemAtPosition(0));
        // Tapping a history row stores that row as the keyword again.
        tapItem(history, 0);
        assertEquals("胡同", SharedPreferencesHelper.getStringValue(app, "hotelKeyword", null));

        search = Robolectric.buildActivity(HotelSearchHistoryActivity.class).setup().get();
        // The footer clears the history. Once the looper settles, the list is hidden.
        tap(search.findViewById(R.id.layout_footer_clear));
        Host.settle();
        assertEquals(View.GONE, search.findViewById(R.id.lv_history).getVisibility());

        controller.pause().resume();
        // The home's clear icon empties both the shown keyword and the stored one.
        tap(home.findViewById(R.id.iv_clear_keyword));
        assertEquals("", text(home, R.id.tv_keyword));
        assertEquals("", SharedPreferencesHelper.getStringValue(app, "hotelKeyword", null));
    }

    @Test
    public void priceRangeAndStars() {
        openHome();
        tap(home.findViewById(R.id.tv_price_and_star));
        tapItem((AdapterView<?>) popup().findViewById(R.id.gv_pw_price), 2);   // ¥150-300
        AdapterView<?> stars = popup().findViewById(R.id.gv_pw_star);
        // Star positions 1 and 2 show as 豪华型 and 品质型. Their codes are stored comma-joined as
        // "101,103".
        tapItem(stars, 1);
        tapItem(stars, 2);
        tap(popup().findViewById(R.id.tv_confirm_price));
        assertEquals("¥150-300、豪华型、品质型", text(home, R.id.tv_price_and_star));
        // The chosen price row is stored as min 150 and max 300.
        assertEquals(150, SharedPreferencesHelper.getMinPrice(app));
        assertEquals(300, SharedPreferencesHelper.getMaxPrice(app));
        assertEquals("101,103", SharedPreferencesHelper.getStarCodeStr(app));
        tap(home.findViewById(R.id.tv_price_and_star));   // cleared in the popup, but closed without confirming
        tap(popup().findViewById(R.id.tv_clear_price));
        // Tapping the space above the popup closes it. Without a confirm, the cleared choice is
        // dropped and the confirmed values stay.
        tap(popup().findViewById(R.id.view_top_space));
        assertEquals("¥150-300、豪华型、品质型", text(home, R.id.tv_price_and_star));
        assertEquals(150, SharedPreferencesHelper.getMinPrice(app));

        // The home's clear icon resets the label, stores 0 as the max price and "" as the star
        // codes.
        tap(home.findViewById(R.id.iv_clear_price));
        assertEquals("", text(home, R.id.tv_price_and_star));
        assertEquals(0, SharedPreferencesHelper.getMaxPrice(app));
        assertEquals("", SharedPreferencesHelper.getStarCodeStr(app));
    }

    @Test
    public void searchOpensTheListOrAsksForADestination() {
        openHome();
        tap(home.findViewById(R.id.btn_search_hotel));
        Intent list = Host.started(home);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        // The default true proves the list is opened in list mode with the extra set to false.
        assertFalse(list.getBooleanExtra("isMapMode", true));
        assertEquals("北京", list.getStringExtra("city"));
        assertEquals("中国", list.getStringExtra("country"));
        // The domestic tab sends the Beijing city, country 中国 and product type "INNERLINE".
        assertEquals("INNERLINE", list.getStringExtra("productType"));

        tap(home.findViewById(R.id.rb_international_hotel));   // no destination there yet
        tap(home.findViewById(R.id.btn_search_hotel));
        // Without a destination the home only shows the hint and starts nothing.
        assertEquals(app.getString(R.string.please_choose_location), toast());
        assertNull(Host.started(home));
    }

    @Test
    public void shortcuts() {
        openHome();
        tap(home.findViewById(R.id.layout_browsing_history));
        Intent history = Host.started(home);
        assertEquals(BrowseHistoryActivity.class.getName(), history.getComponent().getClassName());
        // productType 0 opens the hotel history.
        assertEquals(0, history.getIntExtra("productType", -1));
        tap(home.findViewById(R.id.layout_my_order));
        // Before login, my order opens the login screen. After login() stores a token and u_id,
        // the same tap opens the order list.
        assertEquals(LoginActivity.class.getName(), Host.started(home).getComponent().getClassName());
        login();
        tap(home.findViewById(R.id.layout_my_order));
        Intent orders = Host.started(home);
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // productType 0 is passed to the order list as well.
        assertEquals(0, orders.getIntExtra("productType", -1));
        tap(home.findViewById(R.id.iv_xiecheng_hotel));
        Intent ctrip = Host.started(home);
        assertEquals(H5WebActivity.class.getName(), ctrip.getComponent().getClassName());
        // The web shortcut opens H5WebActivity on a hotel web page. The default true on
        // needFullScreen proves the extra is set to false.
        assertTrue(ctrip.getStringExtra("URL").startsWith("http://m.ctrip.com/webapp/hotel/"));
        assertFalse(ctrip.getBooleanExtra("needFullScreen", true));
    }
}
