/*
 * Drives the mine tab of the main screen under Robolectric, using the backend that Host supplies.
 * It checks the profile header, which rows show in travel and rent mode, which page each row
 * opens, and how publishing and mode switching depend on the user's auth and landlord states.
 * setUp clears Constant.Token so each test begins as a guest, and login stores a token and u_id
 * before the screen is opened again. openMine sets the stored app_state mode, builds MainActivity
 * and finds its MineFragment. tap clicks a row and collects the intents that click started.
 * setState edits user 1 in the backend data and pauses and resumes the activity so the tab loads
 * that user again.
 */
package com.pribelio.youziyou.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The mine tab inside the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Base of every web route the rows are expected to open; web() appends a route such as
     * welcomePage to it.
     */
    private static final String WEB = "http://web.app.example/#/";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so setState can reach the backend's private data field by reflection.
     */
    private Backend backend;
    /**
     * Controller of the most recently built screen; setState pauses and resumes it, so setState
     * only works after an openMine call.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set by openMine to the MineFragment of the last opened screen; field and the checks read
     * from it.
     */
    private MineFragment mine;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Clears the in-memory token so the first screen in a test runs as a guest until login
        // stores one.
        Constant.Token = null;
    }

    /** Stores the login the backend gives, as the login screen stores it. */
    private void login() {
        // Logs in through the app's own NetApis client and blocks on the first result, so the
        // token and user id are the ones the backend issues.
        UserBean.DataBean u = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        // openMine later reads this stored token to decide whether there is a profile to wait for.
        SharedPreferencesHelper.setToken(app, u.getToken());
        SharedPreferencesHelper.setStringValue(app, "u_id", u.getU_id());
    }

    /** Starts the main screen in the given mode, opens its mine tab and waits for what it loads. */
    private MainActivity openMine(Intent intent, boolean rent) throws Exception {
        // This flag must be set before buildActivity; true is rent mode, as the rent parameter and
        // the different bottom tab ids in the next lines show.
        SharedPreferencesHelper.setBooleanValue(app, "app_state", rent);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Rent and travel mode have different bottom bars, so the mine tab is reached through a
        // different view id in each.
        main.findViewById(rent ? R.id.mine : R.id.iv_main_bottom_mine).performClick();
        // If several MineFragment instances are listed, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // Only a logged-in user has a profile and an auth status to wait for; a guest keeps the
        // not-logged-in label.
        if (!SharedPreferencesHelper.getToken(app).isEmpty()) {
            // Both values arrive from the backend after setup: the name changes from the
            // not-logged-in label, and u_auth is filled in once the status is loaded.
            Host.waitFor("the profile", () -> !"未登录".equals(mine.uName.getText().toString()));
            Host.waitFor("the auth status", () -> field("u_auth") != null);
        }
        Host.settle();
        // Drains every intent the screen started while loading, so tap only collects intents
        // started by its own click.
        while (Host.started(main) != null) {
            // the home tab's permission request
        }
        return main;
    }

    /**
     * Reads a private MineFragment field by name from the current tab, so the checks can follow
     * state that has no getter; a renamed field throws NoSuchFieldException.
     */
    private Object field(String name) throws Exception {
        Field f = MineFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(mine);
    }

    /** Changes user 1's state in the backend, then lets the tab load it again on resume. */
    private void setState(String key, String value) throws Exception {
        // Rewrites one property of the user whose u_id is 1 inside the backend's private JSON
        // data; this is the user login receives, as the inviteFriends?uid=1 route confirms.
        Field data = Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        for (JsonElement u : ((JsonObject) data.get(backend)).getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("u_id").getAsString().equals("1")) u.getAsJsonObject().addProperty(key, value);
        }
        // Pausing and resuming makes the tab ask the backend again. The wait holds until the
        // fragment field of the same name has the new value, so key must name both a backend user
        // property and a MineFragment field.
        controller.pause().resume();
        Host.waitFor(key + " " + value, () -> value.equals(field(key)));
    }

    /** Taps a row; the URLs of the web screens it opened (class names for other screens). */
    private List<String> tap(Activity main, int id) {
        // Click handlers may post work to the main looper, so the looper is idled before the
        // started intents are collected.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        // Collects every intent started since the last drain; an empty list means the click opened
        // nothing, as when it only shows a toast.
        for (Intent i; (i = Host.started(main)) != null; ) {
            String screen = i.getComponent().getClassName();
            opened.add(screen.equals(H5WebActivity.class.getName()) ? i.getStringExtra("URL") : screen);
        }
        return opened;
    }

    /**
     * Wraps one route into the single-element list that tap returns when a click opens exactly one
     * web page.
     */
    private static List<String> web(String page) {
        return Collections.singletonList(WEB + page);
    }

    @Test
    public void profileAndMenuFollowLoginAndMode() throws Exception {
        // The first open is as a guest, so the header still shows the not-logged-in label.
        openMine(new Intent(app, MainActivity.class), false);
        assertEquals("未登录", mine.uName.getText().toString());

        login();
        MainActivity main = openMine(new Intent(app, MainActivity.class), false);
        assertEquals("游自由", mine.uName.getText().toString());
        // In travel mode the switch row offers rent mode, and journey shows while the order row is
        // hidden; rent mode swaps the two and also hides the travel-notes row.
        assertEquals("切换至出租模式", ((TextView) main.findViewById(R.id.switch_mode_text)).getText().toString());
        assertEquals(View.VISIBLE, mine.journey.getVisibility());
        assertEquals(View.GONE, mine.dingdan.getVisibility());

        openMine(new Intent(app, MainActivity.class), true);
        assertEquals("切换至旅行模式", mine.switchModeTv.getText().toString());
        assertEquals(View.VISIBLE, mine.dingdan.getVisibility());
        assertEquals(View.GONE, mine.journey.getVisibility());
        assertEquals(View.GONE, mine.myYouJi.getVisibility());
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        // For a guest, each of these rows opens the welcome page instead of its own page; only
        // help opens its real page.
        MainActivity guest = openMine(new Intent(app, MainActivity.class), false);
        for (int id : new int[]{R.id.journey, R.id.my_purse, R.id.my_you_ji, R.id.feedback, R.id.invite_friends,
                R.id.personal_message}) {
            assertEquals(web("welcomePage"), tap(guest, id));
        }
        assertEquals(web("help"), tap(guest, R.id.get_help));

        login();
        MainActivity main = openMine(new Intent(app, MainActivity.class), false);
        assertEquals(web("journey?u_type=0"), tap(main, R.id.journey));
        assertEquals(web("myWallet"), tap(main, R.id.my_purse));
        assertEquals(web("userReviews?type=1"), tap(main, R.id.my_ping_lun));
        assertEquals(web("TravelList"), tap(main, R.id.my_you_ji));
        assertEquals(web("feedback"), tap(main, R.id.feedback));
        assertEquals(web("inviteFriends?uid=1"), tap(main, R.id.invite_friends));
        assertEquals(web("personalData"), tap(main, R.id.personal_message));
        // The settings URL ends in a size value, so only its prefix is compared.
        assertTrue(tap(main, R.id.setting).get(0).startsWith(WEB + "install?u_type=0&size="));
        // The privacy row opens a native screen, so tap records its class name instead of a URL.
        assertEquals(Collections.singletonList(PrivacyClauseActivity.class.getName()), tap(main, R.id.layout_privacy_clause));

        // In rent mode the order row opens journey with u_type=1, and settings adds type=1 while
        // keeping u_type=0.
        MainActivity rent = openMine(new Intent(app, MainActivity.class), true);
        assertEquals(web("journey?u_type=1"), tap(rent, R.id.ding_dan_mode));
        assertEquals(web("ensure"), tap(rent, R.id.cheng_xin_baozheng_jin));
        assertEquals(web("userReviews?type=2"), tap(rent, R.id.my_ping_lun));
        assertTrue(tap(rent, R.id.setting).get(0).startsWith(WEB + "install?u_type=0&type=1&size="));
    }

    /** Each auth/landlord state opens one page, or none with a toast; the guest gets the login page. */
    @Test
    public void publishingIsGatedByAuthAndLandlordStatus() throws Exception {
        MainActivity guest = openMine(new Intent(app, MainActivity.class), false);
        // A guest is sent to the welcome page.
        assertEquals(web("welcomePage"), tap(guest, R.id.spatial_publishing));

        login();   // authenticated landlord (u_auth 2, la_isstatus 3)
        MainActivity main = openMine(new Intent(app, MainActivity.class), false);
        assertEquals(web("spatialPublishing"), tap(main, R.id.spatial_publishing));

        // Each setState changes one property and keeps the rest, so the states build on each
        // other. With u_auth 2 and la_isstatus 0, the click opens landlord certification and also
        // shows a toast.
        setState("la_isstatus", "0");
        assertEquals(web("CertificationLandlord"), tap(main, R.id.spatial_publishing));
        assertEquals("未注册房东无法发布房源，请先认证为房东", ShadowToast.getTextOfLatestToast());

        // With la_isstatus 1 the click opens nothing and only shows a toast, so tap returns an
        // empty list.
        setState("la_isstatus", "1");
        assertEquals(Collections.emptyList(), tap(main, R.id.spatial_publishing));
        assertEquals("房东认证中", ShadowToast.getTextOfLatestToast());

        // With u_auth 1 and la_isstatus still 1, the toast is the personal-auth one, so u_auth is
        // checked first.
        setState("u_auth", "1");
        assertEquals(Collections.emptyList(), tap(main, R.id.spatial_publishing));
        assertEquals("个人认证中", ShadowToast.getTextOfLatestToast());

        // u_auth 3 opens the approve page, and u_auth 0 falls back to the welcome page, as for a
        // guest.
        setState("u_auth", "3");
        assertEquals(web("approve?type=1"), tap(main, R.id.spatial_publishing));

        setState("u_auth", "0");
        assertEquals(web("welcomePage"), tap(main, R.id.spatial_publishing));
    }

    @Test
    public void switchModeTogglesAndReloadsWhenAllowed() throws Exception {
        MainActivity guest = openMine(new Intent(app, MainActivity.class), false);
        assertEquals(web("welcomePage"), tap(guest, R.id.switch_mode));

        login();
        MainActivity travel = openMine(new Intent(app, MainActivity.class), false);
        // For a logged-in user the switch starts MainActivity again, finishes the current one and
        // flips app_state to rent mode.
        assertEquals(Collections.singletonList(MainActivity.class.getName()), tap(travel, R.id.switch_mode));
        assertTrue(travel.isFinishing());
        assertTrue(SharedPreferencesHelper.getBooleanValue(app, "app_state"));

        // Reopens in rent mode with the old screen's intent; there the switch flips app_state back
        // to false.
        MainActivity rent = openMine(travel.getIntent(), true);
        assertEquals("切换至旅行模式", mine.switchModeTv.getText().toString());
        assertEquals(Collections.singletonList(MainActivity.class.getName()), tap(rent, R.id.switch_mode));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));

        // A fresh travel-mode screen for the blocked cases; la_status 1 stops the switch with a
        // toast and opens nothing.
        MainActivity main = openMine(new Intent(app, MainActivity.class), false);
        setState("la_status", "1");
        assertEquals(Collections.emptyList(), tap(main, R.id.switch_mode));
        assertEquals("被冻结", ShadowToast.getTextOfLatestToast());
        setState("la_status", "0");
        setState("la_isstatus", "1");
        // With la_status 0 and la_isstatus 1 the switch opens landlord certification; once u_auth
        // is also 0, the approve page is opened instead.
        assertEquals(web("CertificationLandlord"), tap(main, R.id.switch_mode));
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        setState("u_auth", "0");
        assertEquals(web("approve?type=1"), tap(main, R.id.switch_mode));
        // None of the blocked or redirected switches changes the stored mode.
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));
    }
}
