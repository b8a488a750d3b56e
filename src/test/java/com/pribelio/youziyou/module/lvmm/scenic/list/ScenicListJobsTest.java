/*
 * Robolectric tests of the scenic list and the screens it opens: the city list reached from home
 * with footer paging, the offer to switch to a located city, domestic and overseas city pickers,
 * surrounding-city tabs, and the nearby list with its distance filter. setUp keeps the Backend
 * from ScenicHost.start for seeding spots. Host.locate sets the reported position and
 * Host.answerPermissions answers the location prompt. Asynchronous loads are awaited with
 * Host.waitFor conditions built from rows, name and waitForFirst. Each screen is built with
 * Robolectric.buildActivity from the Intent that started() returns, so every hop is both checked
 * and followed, and assertOpensDetail checks the extras a row hands to the detail.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.click;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.started;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.scenic.ScenicHost;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The scenic lists, run against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScenicListJobsTest {
    /**
     * Kept from ScenicHost.start so a test can seed extra spots, as with addSpots for 北京, before
     * the list opens.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = ScenicHost.start();
    }

    /**
     * setup() takes the activity through create, start and resume. The wait then blocks until the
     * ListView has an adapter, since rows() and name() would otherwise throw on a null
     * getAdapter().
     */
    private static ScenicListActivity openList(Intent intent) {
        ScenicListActivity list = Robolectric.buildActivity(ScenicListActivity.class, intent).setup().get();
        Host.waitFor("the scenic list", () -> list.lv.getAdapter() != null);
        return list;
    }

    /**
     * The adapter's count includes footer views, so they are subtracted. With one footer, 11
     * entries give 10 spot rows.
     */
    private static int rows(ListView lv) {
        return lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    /**
     * Only positions below rows() hold SimpleScenicBean items. Positions from there on are footers
     * and would not cast.
     */
    private static String name(ListView lv, int position) {
        return ((SimpleScenicBean) lv.getAdapter().getItem(position)).getProductName();
    }

    private static void waitForFirst(ListView lv, String name) {
        // The null and empty checks come first, so the lambda cannot throw while a page loads.
        // Matching the first name also waits out a list that still shows the previous city.
        Host.waitFor(name, () -> lv.getAdapter() != null && rows(lv) > 0 && name.equals(name(lv, 0)));
    }

    /**
     * Clicks row 0 with a null view, then checks the detail's extras. placeId is "P" plus the id
     * after its first letter, so S101 gives P101.
     */
    private static void assertOpensDetail(Activity screen, ListView lv, String id) {
        lv.performItemClick(null, 0, 0);
        Intent detail = started(screen, ScenicDetailActivity.class);
        assertEquals(id, detail.getStringExtra("id"));
        assertEquals(name(lv, 0), detail.getStringExtra("name"));
        assertEquals("P" + id.substring(1), detail.getStringExtra("placeId"));
    }

    /** Home → scenic tickets: page 1 of the city, "see more" up to "all loaded", surrounding cities, a row opens its detail. */
    @Test
    public void currentCityListPagesFromHome() {
        // Seeds enough extra 北京 spots for the list to have a second page: 10 rows first, then 12
        // after "see more".
        ScenicHost.addSpots(backend, "北京", 9);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header icon may not exist right after setup(), so the tap waits for it.
        Host.waitFor("the home header", () -> main.findViewById(R.id.iv_header_scenic_ticket) != null);
        click(main.findViewById(R.id.iv_header_scenic_ticket));
        ScenicListActivity list = openList(started(main, ScenicListActivity.class));

        // Opened from home with no city chosen, the list shows 北京.
        assertEquals("北京", text(list, R.id.tv_title_scenic_city));
        assertEquals(10, rows(list.lv));
        TextView more = list.findViewById(R.id.tv_footer_more_scenic);
        assertEquals(list.getString(R.string.see_more), more.getText().toString());
        LinearLayout chips = list.findViewById(R.id.layout_footer_surrounding_city);
        // The surrounding-city chips arrive separately from the first page, so their count is
        // awaited on its own.
        Host.waitFor("surrounding cities", () -> chips.getChildCount() == 2);
        assertEquals("天津", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("承德", ((TextView) chips.getChildAt(1)).getText().toString());

        ScenicHost.scrollTo(list.lv, more);
        click(more);
        Host.waitFor("page 2", () -> rows(list.lv) == 12);
        // Once the last page is in, the footer reads all_data_loaded and is disabled, so a further
        // tap cannot request another page.
        assertEquals(list.getString(R.string.all_data_loaded), more.getText().toString());
        assertFalse(more.isEnabled());
        assertOpensDetail(list, list.lv, "S101");
    }

    /** Opens the list, allows the location and accepts the offer to switch to the located city. */
    private static ScenicListActivity openAndAcceptTheSwitch() {
        // The switch prompt appears only for a located city other than the shown one, so a caller
        // must call Host.locate with such a city first.
        ScenicListActivity list = openList(new Intent());
        Host.answerPermissions(list, true);
        Host.waitFor("the switch prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // ShadowAlertDialog gives the latest dialog shown, and tapping its positive button accepts
        // the switch.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return list;
    }

    /** The location is asked for after the first page; only a located city other than the shown one offers 切换, which saves and reloads it. */
    @Test
    public void locatedCityElsewhereOffersSwitch() {
        // The first list has its permission denied. The second is allowed but located in the city
        // already shown, and neither may show a prompt.
        Host.answerPermissions(openList(new Intent()), false);
        ScenicListActivity here = openList(new Intent());
        Host.answerPermissions(here, true);
        // Lets the location request and any prompt run before checking that none appeared.
        Host.settle();
        assertNull("no prompt when denied or in the shown city", ShadowAlertDialog.getLatestAlertDialog());

        // Moves the reported position to central Shanghai before the third list asks for it.
        Host.locate(31.2304, 121.4737, "中国", "上海市", "上海市", "黄浦区");
        ScenicListActivity list = openAndAcceptTheSwitch();
        waitForFirst(list.lv, "东方明珠广播电视塔");
        // The title and the saved location history show 上海, although the position was reported as
        // 上海市.
        assertEquals("上海", text(list, R.id.tv_title_scenic_city));
        assertEquals("上海", DBHelper.getInstance(list).getLatestLocationHistory(1).getName());
    }

    /** Switching a domestic list to a fix abroad loads the located city in the fix's country. */
    @Test
    public void locatedAbroadSwitchesToThatCountry() {
        Host.locate(35.6586, 139.7454, "日本", "东京都", "东京", "港区");
        ScenicListActivity list = openAndAcceptTheSwitch();
        waitForFirst(list.lv, "东京塔");
        // The saved entry for the Tokyo position is marked not domestic.
        assertFalse(DBHelper.getInstance(list).getLatestLocationHistory(1).isDomestic());
    }

    /** The title city picks another domestic city, the footer an overseas one; backing out of the picker keeps the city. */
    @Test
    public void changeCityOrGoOverseas() {
        ScenicListActivity list = openList(new Intent());
        click(list.findViewById(R.id.tv_title_scenic_city));
        ScenicHost.chooseCity(list, true, "上海");
        waitForFirst(list.lv, "东方明珠广播电视塔");
        assertEquals("上海", text(list, R.id.tv_title_scenic_city));

        click(list.findViewById(R.id.layout_overseas_scenic));
        ScenicHost.chooseCity(list, false, "东京");
        waitForFirst(list.lv, "东京塔");
        // Tokyo has a single spot.
        assertEquals(1, rows(list.lv));
        // Abroad, the footer with "see more" and the surrounding chips is hidden entirely.
        assertEquals(View.GONE, list.findViewById(R.id.layout_footer_container).getVisibility());

        click(list.findViewById(R.id.tv_title_scenic_city));
        Intent request = started(list, CityListActivity.class);
        // The default of true means the check fails unless the list sends isDomestic as false
        // explicitly.
        assertFalse("abroad the picker opens on its overseas tab", request.getBooleanExtra("isDomestic", true));
        // A cancelled result with no data must leave the list on 东京 with its rows, rather than
        // reloading a default city.
        shadowOf(list).receiveResult(request, Activity.RESULT_CANCELED, null);
        Host.settle();
        assertEquals("东京", text(list, R.id.tv_title_scenic_city));
        assertEquals("东京塔", name(list.lv, 0));
    }

    /** A surrounding-city chip opens one tab per city with the tapped one loaded; another tab loads its city. */
    @Test
    public void surroundingCityTabs() {
        ScenicListActivity list = openList(new Intent());
        LinearLayout chips = list.findViewById(R.id.layout_footer_surrounding_city);
        Host.waitFor("surrounding cities", () -> chips.getChildCount() == 2);
        // Taps the second chip, 承德, whose position becomes the "index" extra of the tab screen.
        click(chips.getChildAt(1));
        Intent intent = started(list, SurroundingCityScenicListActivity.class);
        assertEquals(1, intent.getIntExtra("index", -1));

        // Built from the same Intent, the screen has one radio button per chip. The index selects
        // and loads 承德.
        SurroundingCityScenicListActivity around = Robolectric.buildActivity(SurroundingCityScenicListActivity.class, intent).setup().get();
        assertEquals(2, around.rgCity.getChildCount());
        assertEquals("承德", ((TextView) around.findViewById(around.rgCity.getCheckedRadioButtonId())).getText().toString());
        waitForFirst(around.lv, "承德避暑山庄");

        // Tapping the first tab reloads the list with 天津's only spot.
        click(around.rgCity.getChildAt(0));
        waitForFirst(around.lv, "天津之眼");
        assertEquals(1, rows(around.lv));
        assertOpensDetail(around, around.lv, "S121");
    }

    /**
     * The nearby screen is returned before its location permission is answered, and each caller
     * answers it.
     */
    private static NearbyScenicListActivity openNearby() {
        ScenicListActivity list = openList(new Intent());
        click(list.findViewById(R.id.tv_surrounding_scenic));
        return Robolectric.buildActivity(NearbyScenicListActivity.class, started(list, NearbyScenicListActivity.class)).setup().get();
    }

    /** The spots near the device by distance, the distance filter, and pull-to-refresh locating again. */
    @Test
    public void nearbySpotsWithDistanceFilter() {
        NearbyScenicListActivity nearby = openNearby();
        Host.answerPermissions(nearby, true);
        Host.waitFor("nearby spots", () -> nearby.lv.getAdapter() != null);
        // Near the default position three spots come back, with 故宫博物院 ahead of 颐和园.
        assertEquals(3, rows(nearby.lv));
        assertEquals("故宫博物院", name(nearby.lv, 0));
        assertEquals("颐和园", name(nearby.lv, 1));

        CheckBox distance = nearby.findViewById(R.id.cb_title_distance);
        // The distance popup opens on the checked state, so setChecked suffices without a click.
        distance.setChecked(true);
        PopupWindow popup = ScenicHost.popup();
        assertTrue(popup.isShowing());
        RadioGroup options = popup.getContentView().findViewById(R.id.rg_pw_distance);
        click(options.getChildAt(2)); // all, line, 5km
        // Picking an option closes the popup, relabels the box "5km" and reloads until one spot is
        // left.
        assertFalse(popup.isShowing());
        assertEquals("5km", distance.getText().toString());
        Host.waitFor("spots within 5 km", () -> rows(nearby.lv) == 1);
        assertEquals("故宫博物院", name(nearby.lv, 0));

        Host.locate(31.2304, 121.4737, "中国", "上海市", "上海市", "黄浦区");
        // Calls onRefresh directly, as a pull gesture would. It must locate again, since the list
        // moves to Shanghai's spots, and the refresher must stop spinning.
        nearby.onRefresh();
        waitForFirst(nearby.lv, "东方明珠广播电视塔");
        assertFalse(nearby.refresher.isRefreshing());
        assertOpensDetail(nearby, nearby.lv, "S201");
    }

    /** Without the location permission, or without a fix, the screen says so and closes. */
    @Test
    public void nearbyClosesWithoutPermissionOrFix() {
        NearbyScenicListActivity denied = openNearby();
        Host.answerPermissions(denied, false);
        assertEquals(denied.getString(R.string.none_location_permission_hint), ShadowToast.getTextOfLatestToast());
        // With the permission denied, the toast and the finish happen at once, with no wait.
        assertTrue(denied.isFinishing());

        // Clears the last known GPS location through the first screen before the second one opens,
        // so that one gets no position.
        LocationManager lm = (LocationManager) denied.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        NearbyScenicListActivity lost = openNearby();
        Host.answerPermissions(lost, true);
        // A failed location ends the screen only after the attempt, so the test waits for it to
        // finish.
        Host.waitFor("the screen to close", lost::isFinishing);
        assertEquals(lost.getString(R.string.get_location_failed), ShadowToast.getTextOfLatestToast());
    }
}
