/*
 * Robolectric tests of MainActivity as a whole: the setup it runs for a logged-in user or a guest,
 * the tab layout each mode inflates, the double back press that ends the process, the IM kick-off
 * dialog and a URL handed in through the intent. logIn stores the token and user id before main()
 * builds the activity, because the activity reads them during setup. main() then settles so that
 * startup requests have answered before any assertion. The IM listener and the push alias are read
 * back from static fields by reflection.
 */
package com.pribelio.youziyou.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

/** The main shell in both modes, leaving it, being kicked off the IM, and a URL handed to it. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private Context app;

    @Before
    public void setUp() {
        // The backend and a fixed location must be in place before any activity is built.
        Host.backend();
        Host.locateInBeijing();
        // Static fields survive between tests in one run; nulling them makes each status assertion
        // reflect only this test's activity.
        Constant.Token = null;
        Constant.rong_lianjie = null;
        app = RuntimeEnvironment.getApplication();
        // Keeps the app off its first-launch path; the kick test also checks that wiping the
        // session leaves this flag false.
        SharedPreferencesHelper.setBooleanValue(app, "isFirstLoad", false);
    }

    /** Logs in as the splash does and stores token and user id as the app stores them. */
    private void logIn() {
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        SharedPreferencesHelper.setToken(app, user.getData().getToken());
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getData().getU_id());
    }

    /**
     * Settling here lets callers assert on startup results, such as the connection status, without
     * waiting.
     */
    private MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.settle();
        return main;
    }

    @Test
    public void travelModeConnectsImSetsPushAliasAndShowsNotices() {
        logIn();
        MainActivity main = main(new Intent());

        assertEquals(ConnectionStatus.CONNECTED, Constant.rong_lianjie);
        // The logged-in alias differs from the guest alias asserted in the next test.
        assertEquals("u1", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        ViewGroup notices = main.findViewById(R.id.layout_conversation_notice);
        Host.waitFor("the notices", () -> notices.getChildCount() == 3);
        assertEquals(View.VISIBLE, notices.getVisibility());

        ViewPager pager = main.findViewById(R.id.viewpager);
        // Both modes build five pages; only the bottom bar and its mapping to pages differ.
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.iv_main_bottom_message).performClick();
        // The message tab maps to page 3 and the home tab back to page 0.
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.iv_main_bottom_main).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void guestEntersWithoutImConnection() {
        main(new Intent());
        assertEquals("游客进入", ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectionStatus.DISCONNECTED, Constant.rong_lianjie);
        assertEquals("u", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    @Test
    public void rentModeShowsLandlordTabs() {
        logIn();
        // The stored app_state switches the shell to the landlord layout before it is built.
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);
        MainActivity main = main(new Intent());

        // The travel bottom bar is not inflated in this mode, so its view is absent.
        assertNull(main.findViewById(R.id.iv_main_bottom_main));
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.statistics).performClick();
        assertEquals(3, pager.getCurrentItem());
        int blue = main.getResources().getColor(R.color.th_blue);
        // The selected tab's label turns blue while the other labels keep a different color.
        assertEquals(blue, ((TextView) main.findViewById(R.id.statistics_t)).getCurrentTextColor());
        assertTrue(blue != ((TextView) main.findViewById(R.id.receipt_t)).getCurrentTextColor());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = main(new Intent());
        // The same down event is sent twice with no clock advanced, so the second press falls
        // within the exit window the first one opened.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出~", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // System.exit would end the test JVM, so a security manager records the status and throws
        // instead; checkPermission is emptied so that installing and restoring managers is not
        // refused.
        SecurityManager previous = System.getSecurityManager();
        // An array lets the anonymous class write the status; -1 remains if exit is never called.
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.dispatchKeyEvent(back);
        } catch (SecurityException expected) {
            // the app ends the process here
        } finally {
            // Restored in finally so that later tests run under the usual manager whatever
            // happened.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void kickedOffByAnotherDeviceWipesSessionAndOffersLogin() {
        logIn();
        MainActivity main = main(new Intent());
        // The listener the app registered is read from the kit's static field.
        ConnectionStatusListener listener = ReflectionHelpers.getStaticField(RongIM.class, "connectionStatusListener");

        listener.onChanged(ConnectionStatus.NETWORK_UNAVAILABLE);
        assertEquals(ConnectionStatus.DISCONNECTED, Constant.rong_lianjie);
        listener.onChanged(ConnectionStatus.CONNECTED);
        // Reconnecting first makes the kick the only cause of the state checked next.
        listener.onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Host.settle();

        assertEquals("", SharedPreferencesHelper.getToken(app));
        // The default passed is true, so false here proves the stored flag was kept while the
        // token was cleared.
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "isFirstLoad", true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog: no screen is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        assertNull(screen(main));

        // A second kick shows the offer again; this time the positive button leaves for the
        // welcome page and finishes the activity.
        listener.onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Host.settle();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent next = screen(main);
        assertEquals(H5WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.host.example/#/welcomePage", next.getStringExtra("URL"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void urlExtraOpensInWebScreen() {
        String url = "http://h5.example/#/winmsd";
        MainActivity main = main(new Intent().putExtra("URL", url));
        Intent next = screen(main);
        assertEquals(H5WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("URL"));

        // The web screen built from that intent loads the same URL into its WebView, which is
        // found by walking the view tree.
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, next).setup().get();
        assertEquals(url, shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The next screen the activity started, passing over the system's permission dialog. */
    static Intent screen(android.app.Activity activity) {
        Intent next;
        // Intents without a component, such as the system permission request, are skipped; null
        // means nothing else was started.
        do {
            next = Host.started(activity);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static WebView webView(View view) {
        // Searches depth-first in child order; the first WebView found wins, and null means the
        // tree holds none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
