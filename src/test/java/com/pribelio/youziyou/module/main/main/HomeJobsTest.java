/*
 * Robolectric tests of the home tab fragment inside MainActivity: the city it shows, the header
 * panels and feed it fills from the backend, and the screens its entries open. setUp takes the
 * backend's JSON fixture by reflection, so a test can grow or edit its lists before open() builds
 * the activity, answers the location request and waits for the feed. Location comes from
 * Host.locate, and the home city comes from the location history saved through DBHelper. Together
 * they choose the feed and decide whether a switch is offered. Opened screens are read as the
 * intents the activity started, skipping any without a component.
 */
package com.pribelio.youziyou.module.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.NearbyScenicListActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.ScenicListActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.main.introduction.IntroductionListActivity;
import com.pribelio.youziyou.module.main.main.stay.EverybodyStayActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The home tab of the main screen and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Context app;
    private JsonObject data;
    /**
     * main, home and rv are set by open() and are null before it runs.
     */
    private MainActivity main;
    private View home;
    private RecyclerView rv;

    @Before
    public void setUp() {
        // Edits to this object change what later requests answer, so they must come before open().
        data = ReflectionHelpers.getField(Host.backend(), "data");
        Constant.Token = null;
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setBooleanValue(app, "isFirstLoad", false);
        // Default location; tests that need another one call Host.locate before open().
        Host.locateInBeijing();
    }

    /** Starts the main screen and answers the home tab's location request. */
    private void open(boolean allowLocation) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false denies the location request; the Chengde test uses that to get empty
        // panels.
        Host.answerPermissions(main, allowLocation);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The home tab is the view of whichever fragment is a NewMainFragment; all lookups in
            // these tests go through it.
            if (f instanceof NewMainFragment) home = f.getView();
        }
        rv = home.findViewById(R.id.rv);
        // The count passes two once the feed has answered; Beijing's two guides make it 4.
        Host.waitFor("the home feed", () -> rv.getAdapter().getItemCount() > 2);
        // Settles the remaining header requests, which the panel assertions read.
        Host.settle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private ViewGroup group(int id) {
        return home.findViewById(id);
    }

    private Intent screen(Activity from) {
        Intent next;
        // Skips intents with no component, such as the permission request; null means nothing else
        // was started.
        do {
            next = Host.started(from);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private void assertOpens(Class<?> screen, String urlStart) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the header's click debouncer take the next tap
        Intent next = screen(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The full URL is the failure message, so a mismatch shows what was actually opened.
        if (urlStart != null) assertTrue(next.getStringExtra("URL"), next.getStringExtra("URL").startsWith(urlStart));
    }

    private static void copies(JsonArray list, int index, int times, String idKey) {
        // Appends `times` deep copies of list[index], each with idKey set to "copy0", "copy1" and
        // so on, so ids stay distinct; 19 copies of the first story grow six notes to 25.
        for (int i = 0; i < times; i++) {
            JsonObject copy = list.get(index).getAsJsonObject().deepCopy();
            copy.addProperty(idKey, "copy" + i);
            list.add(copy);
        }
    }

    /** Runs the clock until the condition holds, so that smooth scrolls and their answers finish. */
    private static void scrollUntil(String what, java.util.concurrent.Callable<Boolean> done) {
        Host.waitFor(what, () -> {
            // Each check advances the main looper by 300 ms, giving smooth scrolls and the page
            // requests they trigger time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.call();
        });
    }

    /** A finger drawing the list up and lifting slowly, so that it comes to rest where it is let go. */
    private static void drag(View list) {
        // Starts 10 px above the bottom, moves 60 px up every 100 ms for ten steps, then lifts at
        // the same spot a second later, so the lift carries no fling velocity.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private void saveHomeCity(String city, String province) {
        LocationBeanDataBean bean = new LocationBeanDataBean();
        bean.setName(city);
        bean.setpName(province);
        bean.setLevel(2);
        // Saved under product type 4, the type the city picker is asked for and whose latest entry
        // is read back as the home city.
        DBHelper.getInstance(app).saveLocationHistory(bean, 4, true);
    }

    @Test
    public void feedShowsTheCurrentCity() {
        open(true);
        // With no saved home city, the located city heads the header.
        assertEquals("北京", text(R.id.tv_header_city));
        ViewPager banner = (ViewPager) group(R.id.banner_header).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals(2, group(R.id.layout_header_recommendation_container_0).getChildCount());
        assertEquals(3, group(R.id.layout_header_recommendation_container_1).getChildCount());
        TextView hotel = group(R.id.layout_header_choice_hotel).getChildAt(1).findViewById(R.id.tv_item_name);
        assertTrue(hotel.getText().length() > 0);
        assertEquals(4, rv.getAdapter().getItemCount()); // the two recommended guides of Beijing
        // In the home city: its nearby spots, and no offer to switch.
        assertEquals(3, group(R.id.layout_header_nearby_scenic).getChildCount());
        // A switch offer would be this dialog; none appears while the located city and the feed
        // city agree.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cityWithoutOffersAndNoLocationHidesEmptyPanels() {
        saveHomeCity("承德", "河北");
        open(false);
        // The saved Chengde entry becomes the header city although location is denied.
        assertEquals("承德", text(R.id.tv_header_city));
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int panel : new int[]{R.id.layout_header_recommendation_panel, R.id.layout_header_hotel_panel,
                R.id.layout_header_nearby_scenic_panel}) {
            // Panels with nothing to show are hidden entirely rather than left empty.
            assertEquals(View.GONE, home.findViewById(panel).getVisibility());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void locatedInTheHomeCityTianjinOffersNoSwitch() {
        // A copy of the first guide moved to Tianjin gives the Tianjin feed some content.
        JsonObject guide = data.getAsJsonArray("introductions").get(0).getAsJsonObject().deepCopy();
        guide.addProperty("province", "天津");
        guide.addProperty("city", "天津");
        data.getAsJsonArray("introductions").add(guide);
        saveHomeCity("天津", "天津");
        // The device is located in the saved home city, so no switch is offered.
        Host.locate(39.1256, 117.1902, "中国", "天津市", "天津市", "和平区");
        open(true);
        assertEquals("天津", text(R.id.tv_header_city));
        // The stored location city drops the suffix the locator gave: "天津市" is read back as "天津".
        assertEquals("天津", SharedPreferencesHelper.getMyLocationCity(app));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void locatedInAnotherCityOffersTheSwitch() {
        Host.locate(31.2304, 121.4737, "中国", "上海市", "上海市", "黄浦区");
        open(true);
        // The fixture has one nearby spot for Shanghai.
        assertEquals(1, group(R.id.layout_header_nearby_scenic).getChildCount());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());

        // Accepting the offer reloads the feed for Shanghai and saves it as the latest home-city
        // history entry.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the Shanghai feed", () -> rv.getAdapter().getItemCount() == 3
                && group(R.id.layout_header_recommendation_container_1).getChildCount() == 1);
        assertEquals("上海", text(R.id.tv_header_city));
        assertEquals("上海", DBHelper.getInstance(app).getLatestLocationHistory(4).getName());
    }

    private ShadowActivity.IntentForResult pickCity() {
        // Tapping the header city starts the picker for a result; idling lets the debounced click
        // through before the started intents are read.
        home.findViewById(R.id.tv_header_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick;
        do {
            // Skips component-less requests such as the permission dialog.
            pick = shadowOf(main).getNextStartedActivityForResult();
        } while (pick.intent.getComponent() == null);
        assertEquals(CityListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(4, pick.intent.getIntExtra("productType", 0));
        return pick;
    }

    @Test
    public void cityPickerChangesTheHomeCity() {
        open(true);
        // Backing out of the picker changes nothing.
        shadowOf(main).receiveResult(pickCity().intent, Activity.RESULT_CANCELED, null);
        assertEquals("北京", text(R.id.tv_header_city));

        ShadowActivity.IntentForResult pick = pickCity();

        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class, pick.intent).setup().get();
        GridView hot = picker.findViewById(R.id.gv_header_hot_city);
        Host.waitFor("the hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() > 2);
        // Hot cities come in the backend's order, so Hangzhou's index is searched for rather than
        // fixed.
        int hangzhou = 0;
        while (!"杭州".equals(((LocationBeanDataBean) hot.getAdapter().getItem(hangzhou)).getName())) hangzhou++;
        hot.performItemClick(hot.getChildAt(hangzhou), hangzhou, hangzhou);
        // The picker answers with result code 200, not RESULT_OK, and main is handed that same
        // code below.
        assertEquals(200, shadowOf(picker).getResultCode());

        shadowOf(main).receiveResult(pick.intent, 200, shadowOf(picker).getResultIntent());
        // The Hangzhou feed has three items and two top recommendations, with no lower ones.
        Host.waitFor("the Hangzhou feed", () -> rv.getAdapter().getItemCount() == 3
                && group(R.id.layout_header_recommendation_container_0).getChildCount() == 2
                && group(R.id.layout_header_recommendation_container_1).getChildCount() == 0);
        assertEquals("杭州", text(R.id.tv_header_city));
    }

    @Test
    public void tabsPageTheTravelNotesAndGoBackToTop() {
        copies(data.getAsJsonArray("stories"), 0, 19, "st_id"); // 25 notes: three pages
        open(true);
        home.findViewById(R.id.rb_header_tab_travel_note).performClick();
        // A first page of ten notes plus two other items makes 12; each scroll to the end loads
        // the next page: ten more gives 22, then the last five give 27.
        assertEquals(12, rv.getAdapter().getItemCount());
        for (int count : new int[]{22, 27}) {
            rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
            scrollUntil("travel notes up to " + count, () -> rv.getAdapter().getItemCount() == count);
        }
        rv.smoothScrollToPosition(26);
        // The footer is only bound once the list has reached its end.
        scrollUntil("the footer", () -> home.findViewById(R.id.tv_footer_hint) != null);
        assertEquals(app.getString(R.string.all_loaded), text(R.id.tv_footer_hint));

        home.findViewById(R.id.iv_back_to_top).performClick();
        Host.settle();
        // Back to top scrolls the staggered grid until its first column starts at position 0.
        assertEquals(0, ((StaggeredGridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPositions(null)[0]);
        home.findViewById(R.id.rb_header_tab_introduction).performClick();
        // Switching back to guides restores Beijing's four items.
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void bannerOpensLoginForGuestsAndItsPageOtherwise() {
        open(true);
        ViewPager banner = (ViewPager) group(R.id.banner_header).getChildAt(0);
        banner.getChildAt(0).performClick();
        // Without a token the banner leads to the welcome page instead of its own page.
        assertOpens(H5WebActivity.class, "http://a.tripapp.example/#/welcomePage");

        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        // Only the stored token is set and the activity is not rebuilt, so the banner must read
        // the token when it is tapped.
        SharedPreferencesHelper.setToken(app, user.getData().getToken());
        banner.getChildAt(0).performClick();
        assertOpens(H5WebActivity.class, "http://a.tripapp.example/#/bannerDetails?b_id=1");
        banner.getChildAt(1).performClick();
        // The second banner opens a house page for a city id.
        assertOpens(H5WebActivity.class, "http://a.tripapp.example/#/houseShow?cy_id=110100");
    }

    @Test
    public void quickEntriesOpenTheirScreens() {
        open(true);
        // Each row holds the entry's view id, the screen it opens, and the URL prefix to check, or
        // null when none is checked.
        Object[][] entries = {
                {R.id.iv_header_plane_ticket, H5WebActivity.class, "https://m.ctrip.com/html5/flight/"},
                {R.id.iv_header_car_ticket, H5WebActivity.class, "http://m.ctrip.com/webapp/train/"},
                {R.id.iv_header_hotel, H5WebActivity.class, "http://m.ctrip.com/webapp/hotel/"},
                {R.id.iv_header_hostel, HotelMainActivity.class, null},
                {R.id.iv_header_scenic_ticket, ScenicListActivity.class, null},
                {R.id.iv_header_more_hotels, EverybodyStayActivity.class, null},
                {R.id.iv_header_more_nearby_scenic, NearbyScenicListActivity.class, null}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            assertOpens((Class<?>) entry[1], (String) entry[2]);
        }
        home.findViewById(R.id.iv_header_more_recommendation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more-recommendation entry starts no screen.
        assertNull(screen(main));
    }

    @Test
    public void contentCardsOpenTheirDetails() {
        open(true);
        ViewGroup top = group(R.id.layout_header_recommendation_container_0);
        ViewGroup lower = group(R.id.layout_header_recommendation_container_1);
        top.getChildAt(0).performClick();
        Intent scenic = screen(main);
        assertEquals(ScenicDetailActivity.class.getName(), scenic.getComponent().getClassName());
        // The scenic detail screen receives both an id and a place id.
        assertTrue(scenic.getStringExtra("id").length() > 0 && scenic.getStringExtra("placeId").length() > 0);
        top.getChildAt(1).performClick();
        assertOpens(HotelDetailActivity.class, null);
        lower.getChildAt(0).performClick();
        assertOpens(H5WebActivity.class, "http://h5.travel-app.example/#/details?id=");
        lower.getChildAt(2).performClick(); // food: no screen
        assertNull(screen(main));

        group(R.id.layout_header_choice_hotel).getChildAt(0).performClick();
        assertOpens(HotelDetailActivity.class, null);
        group(R.id.layout_header_nearby_scenic).getChildAt(0).performClick();
        assertOpens(ScenicDetailActivity.class, null);
        // Scrolling first ensures a view holder is bound at position 1 before it is tapped.
        rv.scrollToPosition(1);
        Host.settle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpens(H5WebActivity.class, "http://h5.travel-app.example/#/details?id=I");
        // This tab switches the list to travel notes, whose tap opens the story page instead of a
        // guide.
        home.findViewById(R.id.rb_header_tab_travel_note_suspending).performClick();
        rv.scrollToPosition(1);
        Host.settle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpens(H5WebActivity.class, "http://app.example/#/storyDetails?id=");
    }

    @Test
    public void allGuidesOfTheProvince() {
        open(true);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.settle();
        // The footer link carries the feed city's name to the guide list.
        home.findViewById(R.id.layout_footer_all).performClick();
        Intent next = screen(main);
        assertEquals(IntroductionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北京", next.getStringExtra("name"));

        IntroductionListActivity list = Robolectric.buildActivity(IntroductionListActivity.class, next).setup().get();
        RecyclerView guides = list.findViewById(R.id.rv);
        // The list for Beijing shows three items.
        Host.waitFor("the guides", () -> guides.getAdapter().getItemCount() == 3);
        assertEquals("北京全部游记", ((TextView) list.findViewById(R.id.tv_title_title)).getText().toString());

        IntroductionListActivity none = Robolectric.buildActivity(IntroductionListActivity.class,
                new Intent(next).putExtra("name", "西藏")).setup().get();
        Host.settle();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void everybodyStaysPagesThroughTheCity() {
        JsonArray houses = data.getAsJsonArray("houses");
        copies(houses, 0, 2, "h_id"); // Beijing: 3 hotels and 4 houses, two pages
        open(true);
        home.findViewById(R.id.iv_header_more_hotels).performClick();
        EverybodyStayActivity stay = Robolectric.buildActivity(EverybodyStayActivity.class, screen(main)).setup().get();
        ListView lv = stay.findViewById(R.id.lv);
        Host.waitFor("the first page", () -> lv.getCount() == 4); // three rows and the footer

        // Dragging up to the end of the list loads the second page.
        drag(lv);
        Host.waitFor("the second page", () -> lv.getCount() == 5);
        View lastRow = lv.getAdapter().getView(3, null, lv);
        // Seven stays at two per row fill four rows, so the fourth row has only a left cell and
        // its right cell stays invisible.
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.layout_item_right).getVisibility());
        lastRow.findViewById(R.id.layout_item_left).performClick();
        Intent house = screen(stay);
        assertEquals(H5WebActivity.class.getName(), house.getComponent().getClassName());
        // As a guest, tapping a stay leads to the welcome page.
        assertEquals("http://h5.travel-app.example/#/welcomePage", house.getStringExtra("URL"));
    }
}
