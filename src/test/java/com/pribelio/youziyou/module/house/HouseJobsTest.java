/*
 * Exercises the house side of the app against the backend replacement: the house home with its
 * banners, map and web pickers, the landlord's listings in rent mode, the rent-mode tabs, and the
 * explore feed hosted in a bare FragmentActivity. Each next screen is built from the intent the
 * previous one started, popped from Robolectric's queues. Web pickers are answered by calling a
 * page bridge method on the built H5WebActivity and handing its result back to the caller. Static
 * Constant fields carry search state between screens and outlive a test, so setUp nulls them
 * before each test.
 */
package com.pribelio.youziyou.module.house;

import static com.pribelio.youziyou.module.web.WebJobsTest.H5;
import static com.pribelio.youziyou.module.web.WebJobsTest.logIn;
import static com.pribelio.youziyou.module.web.WebJobsTest.page;
import static com.pribelio.youziyou.module.web.WebJobsTest.url;
import static com.pribelio.youziyou.module.web.WebJobsTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.ShaiXuanTiaoJian2ReturnBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.calendar.CalendarFragment;
import com.pribelio.youziyou.module.main.explore.ExploreFragment;
import com.pribelio.youziyou.module.main.explore.hot_city.HotCityFragment;
import com.pribelio.youziyou.module.main.house_source.HouseSourceFragment;
import com.pribelio.youziyou.module.main.statistics.StatisticsFragment;
import com.pribelio.youziyou.module.splash.SplashActivity;
import com.pribelio.youziyou.module.web.H5Web2Activity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Hostel pages, the landlord's house sources, the house home and explore feed, web pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class HouseJobsTest {
    /**
     * House-home pages use this base, while hostel list and detail pages use the shared H5 base;
     * the assertions check which base each URL gets.
     */
    private static final String RENTAL = "http://a.rental.example/#/";
    private Context app;

    @Before
    public void setUp() {
        Host.backend();
        // The fix reaches the app's settings only when something asks for it, such as the splash
        // in start() or AMapLocUtil. A test that builds the house home without either sees no
        // coordinates, as withoutLocationAndBannerTargets checks.
        Host.locateInBeijing();
        // an earlier test's debounced click may have left clicks off
        Constant.Token = null;
        // These statics live as long as the JVM; a DATE or H_ALLPEOS set by an earlier test's
        // picker could otherwise show up in this test's search URLs.
        Constant.DATE = null;
        Constant.STARTANDENDTIME = null;
        Constant.H_ALLPEOS = null;
        app = RuntimeEnvironment.getApplication();
    }

    /** The app's start: the splash locates the device and goes on. */
    private void start() {
        // Launched as Android launches the app, then the permission prompt is allowed so the
        // splash can locate the device and finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Host.answerPermissions(splash, true);
        Host.waitFor("the splash", splash::isFinishing);
        // Each Host.started call pops one start, so the loop empties the splash's queue, which
        // holds the permission request and the next screen.
        while (Host.started(splash) != null) {
            continue; // the permission request and the next screen
        }
    }

    private HouseMainActivity houseHome() {
        HouseMainActivity home = Robolectric.buildActivity(HouseMainActivity.class, new Intent(app, HouseMainActivity.class)).setup().get();
        ListView lv = home.findViewById(R.id.lv);
        // Four is the list's count once the backend answer has been applied; settling afterwards
        // lets layout finish before tests read child rows.
        Host.waitFor("the recommended houses", () -> lv.getAdapter().getCount() == 4);
        Host.settle();
        return home;
    }

    private static void click(View v) {
        v.performClick();
        Host.settle(); // lets the debounced click listeners take the next click
    }

    /** Taps the first page of a banner. */
    private static void tapFirstPage(View banner) {
        while (!(banner instanceof android.support.v4.view.ViewPager)) banner = ((ViewGroup) banner).getChildAt(0);
        ((ViewGroup) banner).getChildAt(0).performClick();
    }

    /** The next screen the activity started for a result. */
    private static Intent next(Activity caller) {
        // A start for a result is also recorded in the plain started queue, so that entry is
        // dropped here; otherwise a later Host.started could return this old start instead of the
        // newer one it looks for.
        shadowOf(caller).getNextStartedActivity();
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    /** A web picker the caller opened for a result: the page answers through the bridge. */
    private static void pick(Activity caller, String method, String json) throws Exception {
        Intent picker = next(caller);
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, picker).setup().get();
        // page() calls the named bridge method with the JSON as the page would, and the picker
        // must finish itself in answer.
        page(web, method, json);
        assertTrue(web.isFinishing());
        // Results are not routed between built activities, so the picker's result code and intent
        // are handed to the caller by hand, then settled so the caller's work on the result lands.
        shadowOf(caller).receiveResult(picker, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Host.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hostelDetailIsLoginGatedAndRecorded() {
        HouseMainActivity home = houseHome();
        ListView lv = home.findViewById(R.id.lv);
        // Row 1 holds the first city's banner. Tapped by a guest it opens the welcome page, not
        // the detail page.
        tapFirstPage(lv.getChildAt(1).findViewById(R.id.banner_item));
        assertEquals(H5 + "welcomePage", next(home).getStringExtra("URL"));

        logIn(app);
        // Known coordinates are written straight into the settings so the detail URL can be
        // checked against them.
        SharedPreferencesHelper.setLat(app, "39.9163");
        SharedPreferencesHelper.setLng(app, "116.3972");
        tapFirstPage(lv.getChildAt(2).findViewById(R.id.banner_item));
        // peek leaves the start queued for next() to pop; 1003 is the request code the detail page
        // is opened with.
        assertEquals(1003, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Intent detail = next(home);
        String url = H5 + "DetailedHousing?id=104&lat=39.9163&lng=116.3972";
        assertEquals(url, detail.getStringExtra("URL"));
        // The built web screen loads the URL from its extra unchanged.
        assertEquals(url, url(Robolectric.buildActivity(H5WebActivity.class, detail).setup().get()));
        // both visits are recorded as type 0 history, newest first
        assertEquals("104", DBHelper.getInstance(app).getBrowseHistoryList(0).get(0).getProductId());
        assertEquals("101", DBHelper.getInstance(app).getBrowseHistoryList(0).get(1).getProductId());
    }

    private HouseSourceFragment houseSources(MainActivity main) {
        main.findViewById(R.id.home_source).performClick();
        Host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseSourceFragment) return (HouseSourceFragment) f;
        }
        throw new AssertionError("no house source tab");
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view holder,
        // and this then throws, so callers settle or wait after list changes.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String title(RecyclerView rv, int i) {
        // Joins a row's title and status text with a slash, as in the expected titles below.
        return ((TextView) row(rv, i).findViewById(R.id.house_source_thing_tv)).getText() + "/"
                + ((TextView) row(rv, i).findViewById(R.id.house_source_thing_publish)).getText();
    }

    private MainActivity rentMode() {
        // Logging in and storing app_state as true before the main screen is built makes it start
        // in rent mode, so a new MainActivity is built after the flag is set.
        logIn(app);
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    @Test
    public void landlordManagesHouseSources() {
        MainActivity main = rentMode();
        RecyclerView rv = houseSources(main).getView().findViewById(R.id.house_source_recycle);
        // Five adapter items are four listings plus the footer, which row 3 becomes after one
        // delete.
        Host.waitFor("the listings", () -> rv.getAdapter().getItemCount() == 5);
        Host.settle();
        assertEquals("后海边的一居室/审核成功", title(rv, 0));
        assertEquals("武康路洋房/未完成", title(rv, 3));

        // Take down an approved listing: the list reloads with its new status.
        row(rv, 0).findViewById(R.id.house_source_delet).performClick();
        // Both must hold: the toast confirms the server step, and the title confirms that the list
        // has reloaded.
        Host.waitFor("the reload", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && title(rv, 0).endsWith("已下架"));

        // Delete an unfinished one: it leaves the list at once and the server confirms.
        row(rv, 3).findViewById(R.id.house_source_delet).performClick();
        Host.waitFor("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Four right after the confirmation: three listings plus the footer, now at position 3.
        assertEquals(4, rv.getAdapter().getItemCount());

        // Continue publishing: the server names the page where publishing goes on.
        row(rv, 2).findViewById(R.id.house_source_publish).performClick();
        // Row 2's page comes from a server answer, so the start is awaited; peek leaves it queued
        // for Host.started.
        Host.waitFor("the publish page", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("http://a.example/#/housePrice?id=103", Host.started(main).getStringExtra("URL"));

        row(rv, 1).findViewById(R.id.house_source_publish).performClick();
        // Row 1's start happens during the click, so it needs no wait.
        assertEquals(H5 + "DetailedHousing?id=102", Host.started(main).getStringExtra("URL"));
        row(rv, 1).findViewById(R.id.house_source_look).performClick();
        assertEquals("http://a.example/#/userReviews?id=102&type=3", Host.started(main).getStringExtra("URL"));
        ((ViewGroup) row(rv, 3)).getChildAt(0).performClick(); // the footer: publish another
        assertEquals("http://a.example/#/houseType", Host.started(main).getStringExtra("URL"));
    }

    @Test
    public void refreshAndLapsedSession() {
        MainActivity main = rentMode();
        HouseSourceFragment sources = houseSources(main);
        RecyclerView rv = sources.getView().findViewById(R.id.house_source_recycle);
        Host.waitFor("the listings", () -> rv.getAdapter().getItemCount() == 5);
        Host.settle();
        // Another device takes a listing down; pulling to refresh shows it.
        RxService.createApi(NetApis.class).houseSoldOut(Constant.Token, "102").toBlocking().first();
        SwipeRefreshLayout swipe = sources.getView().findViewById(R.id.house_source_swip);
        // Calling the listener kept in mListener runs the refresh a pull gesture would trigger,
        // without simulating the gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Host.waitFor("the refresh", () -> title(rv, 1).endsWith("已下架"));

        // A token the backend does not accept makes both actions fail, each with its own failure
        // toast.
        Constant.Token = "lapsed";
        row(rv, 0).findViewById(R.id.house_source_delet).performClick();
        Host.waitFor("the refusal", () -> "下架失败".equals(ShadowToast.getTextOfLatestToast()));
        row(rv, 2).findViewById(R.id.house_source_delet).performClick();
        Host.waitFor("the refusal", () -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rentModeCalendarAndStatisticsTabs() {
        MainActivity main = rentMode();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each rent-mode web tab loads its page when created; the loop checks the calendar and
            // statistics fragments that the manager holds.
            if (f instanceof CalendarFragment) assertEquals("http://a.example/#/newField", webUrl(f));
            if (f instanceof StatisticsFragment) assertEquals("http://h5.example/#/statisticalData", webUrl(f));
        }
        main.findViewById(R.id.statistics).performClick();
        // The statistics button selects page 3 of the main pager.
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    private static String webUrl(Fragment f) {
        // web() finds the tab's WebView, whose shadow remembers the last URL loaded.
        return shadowOf(web(f.getView())).getLastLoadedUrl();
    }

    @Test
    public void houseHomeFromTheStart() {
        // start() runs the splash, which locates the device and stores the city id read below.
        start();
        HouseMainActivity home = houseHome();
        ListView lv = home.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_header).getVisibility());
        // one row per city: Beijing (2), Chengdu, Hangzhou
        assertEquals(2, ((java.util.List<?>) lv.getAdapter().getItem(1)).size());
        // The id stored for the city of the Beijing fix given in setUp.
        assertEquals("110100", SharedPreferencesHelper.getCityIdOriginal(app));

        click(home.findViewById(R.id.tv_start_search));
        // With no city, dates or guests chosen, the search is refused with a toast and starts
        // nothing.
        assertEquals("请选择搜索条件", ShadowToast.getTextOfLatestToast());
        assertNull(Host.started(home));

        // The first banner (type 0) leads a guest to the welcome page.
        tapFirstPage(home.findViewById(R.id.banner_header));
        // Not logged in here, so the type 0 banner opens the welcome page; logged in, the same
        // banner opens its details, as the next test shows.
        assertEquals(RENTAL + "welcomePage", Host.started(home).getStringExtra("URL"));

        // The full-screen map loads at the device's position.
        click(home.findViewById(R.id.tv_map));
        Intent map = Host.started(home);
        assertEquals(H5Web2Activity.class.getName(), map.getComponent().getClassName());
        // The map URL carries the coordinates of the Beijing fix.
        assertEquals(RENTAL + "map?lat=39.9163&lng=116.3972",
                url(Robolectric.buildActivity(H5Web2Activity.class, map).setup().get()));
    }

    @Test
    public void withoutLocationAndBannerTargets() {
        HouseMainActivity home = houseHome();
        // Without start() nothing has located the device, so the house home shows its toast and
        // stores no city id.
        assertEquals("没有获取到经纬度！", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreferencesHelper.getCityIdOriginal(app));
        logIn(app);
        tapFirstPage(home.findViewById(R.id.banner_header));
        // Logged in, the first banner opens its details by its b_id.
        assertEquals(RENTAL + "bannerDetails?b_id=1", Host.started(home).getStringExtra("URL"));
    }

    @Test
    public void webPickersReturnPlaceDatesAndGuests() throws Exception {
        HouseMainActivity home = houseHome();
        click(home.findViewById(R.id.tv_city_name));
        // Each click opens one picker for a result, and pick answers it through the named bridge
        // method.
        pick(home, "returnCityIdAndName", "{\"id\":\"330100\",\"name\":\"杭州\"}");
        click(home.findViewById(R.id.layout_date));
        pick(home, "returnTime", "{\"startTime\":\"05月01日\",\"endTime\":\"05月03日\",\"data\":\"2030-05-01,2030-05-03\"}");
        click(home.findViewById(R.id.tv_customer_num));
        pick(home, "returnRenshuData", "{\"num1\":{\"num\":2},\"num3\":{\"num\":1}}");

        assertEquals("杭州", text(home, R.id.tv_city_name));
        assertEquals("05月01日", text(home, R.id.tv_check_in_date));
        assertEquals("05月03日", text(home, R.id.tv_check_out_date));
        // num1 of 2 plus num3 of 1 gives 3 guests, shown with its unit and stored as "3".
        assertEquals("3位", text(home, R.id.tv_customer_num));
        assertEquals("330100", SharedPreferencesHelper.getStringValue(app, "cy_id1", null));
        assertEquals("05月01日至05月03日", SharedPreferencesHelper.getStringValue(app, "returnTime", null));
        assertEquals("3", SharedPreferencesHelper.getStringValue(app, "returnRenshuData", null));
        assertEquals("330100", Constant.CY_ID);
        assertEquals("2030-05-01,2030-05-03", Constant.DATE);

        click(home.findViewById(R.id.tv_start_search));
        // The search URL is built from Constant.CY_ID, Constant.DATE and the guest count that the
        // pickers set.
        assertEquals(RENTAL + "houseShow?cy_id=330100&date=2030-05-01,2030-05-03&h_allpeos=3",
                Host.started(home).getStringExtra("URL"));
    }

    private static int fifthStar(RecyclerView list, int position) {
        ImageView star = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.xing_xing5);
        // The resource the star's drawable was created from tells a lit star from an unlit one.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void exploreFeedHostedByTheTest() throws Exception {
        logIn(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // With location allowed, this locates the device before the explore feed is created.
        new AMapLocUtil().getLocation(app, null);
        Host.settle();
        // A bare FragmentActivity hosts the fragment, so only ExploreFragment's own code runs
        // around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExploreFragment explore = ExploreFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        TabLayout tabs = explore.getView().findViewById(R.id.tabs);
        Host.waitFor("the hot cities", () -> tabs.getTabCount() == 3);
        assertEquals("北京", tabs.getTabAt(0).getText());
        // The three hot-city tabs come from the backend with Beijing first, and the first child
        // fragment is Beijing's feed.
        HotCityFragment beijing = (HotCityFragment) explore.getChildFragmentManager().getFragments().get(0);
        RecyclerView near = beijing.getView().findViewById(R.id.nearhouse_recycler);
        RecyclerView lands = beijing.getView().findViewById(R.id.land_recycler);
        RecyclerView recommended = beijing.getView().findViewById(R.id.tuijian_recycler);
        // All three lists must have loaded: 2 nearby houses, 3 lands and 4 recommended ones.
        Host.waitFor("the city's feed", () -> near.getAdapter().getItemCount() == 2 && lands.getAdapter().getItemCount() == 3
                && recommended.getAdapter().getItemCount() == 4);
        Host.settle();
        // The row that showed 101's five stars, reused for 102, shows 102's four.
        assertEquals(R.mipmap.huang_xing, fifthStar(near, 0));
        List<HouseListBean.DataBean> houses = ReflectionHelpers.getField(near.getAdapter(), "mItems");
        // Copying item 1 over item 0 in the adapter's own list makes row 0 rebind with house 102's
        // data in the same views.
        houses.set(0, houses.get(1));
        near.getAdapter().notifyDataSetChanged();
        Host.settle();
        assertEquals(R.drawable.e3_star_off, fifthStar(near, 0));
        assertEquals(R.drawable.e3_star_off, fifthStar(near, 1));
        click(explore.getView().findViewById(R.id.main_top_renshu_serch));
        assertEquals("请选择搜索条件", ShadowToast.getTextOfLatestToast());

        // Hearts: an empty one opens the wish-list page, a red one (104 is on a wish list) removes the wish.
        recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tui_jian_love).performClick();
        // The empty heart on 101 opens the wish-list page with its id and type 3.
        assertEquals("http://m.hostapp.example/#/wishList?id=101&type=3", Host.started(host).getStringExtra("URL"));
        recommended.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tui_jian_love).performClick();
        Host.waitFor("the wish removed", () -> "已取消心愿".equals(ShadowToast.getTextOfLatestToast()));

        // The date picker: its range shows here and in the next explore screen (Constant.STARTANDENDTIME).
        click(explore.getView().findViewById(R.id.main_top_anytime));
        // The picker is started for a result through the host activity, so pick reads its start
        // from the host.
        pick(host, "returnTime", "{\"startTime\":\"05月01日\",\"endTime\":\"05月03日\",\"data\":\"2030-05-01,2030-05-03\"}");
        assertEquals("05月01日至05月03日", ((TextView) explore.getView().findViewById(R.id.main_top_anytime_tv)).getText().toString());
        ExploreFragment next = ExploreFragment.newInstance();
        // A new ExploreFragment replacing the first shows the same range, read back from
        // Constant.STARTANDENDTIME.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, next).commitNow();
        assertEquals("05月01日至05月03日", ((TextView) next.getView().findViewById(R.id.main_top_anytime_tv)).getText().toString());

        // The filter page returns its choice and opens the filtered house list.
        click(next.getView().findViewById(R.id.main_top_more));
        Intent filter = next(host);
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, filter).setup().get();
        // The filter page answers through its bridge method, and the web screen itself then starts
        // the filtered list, so that start is read from web, not from host.
        page(web, "shaixuantiaojian2Return", "{\"low_price\":\"100\",\"high_price\":\"500\",\"ht_str\":\"1\",\"bed_num\":1,"
                + "\"bedroom_num\":1,\"toilet_num\":1,\"h_rightoff\":1,\"hf_str1\":\"1\",\"hf_str2\":\"\",\"hf_str3\":\"\"}");
        assertEquals("500", ((ShaiXuanTiaoJian2ReturnBean) shadowOf(web).getResultIntent().getSerializableExtra("shaixuantiaojian2Return")).getHigh_price());
        // In the built query, lprice carries high_price 500 and sprice carries low_price 100.
        assertTrue(Constant.SHAIXUANRESULT.startsWith("&h_rightoff=1&lprice=500&sprice=100&h_type1=1"));
        // cy_id, date and h_allpeos come out empty on this path, with the filter query appended
        // after them.
        assertTrue(Host.started(web).getStringExtra("URL").startsWith("http://a.tripapp.example/#/houseShow?cy_id=&date=&h_allpeos=&h_rightoff=1"));
    }
}
