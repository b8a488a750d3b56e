/*
 * Robolectric tests of MainActivity's instant-messaging side, with RongService shadowing the IM
 * kit so that the provider, the listener and the cache refreshes the app hands it can be read back
 * and driven. Each test logs in (or stays a guest) before building the activity, whose setup
 * starts the connection. Constant.rong_lianjie is the shared status field the tests wait on and
 * assert. The captured listener is then called directly to play connection events, and the
 * captured provider is asked for users whose answers land in RongService.cached.
 */
package com.pribelio.youziyou.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The IM connection, user-info provider, connection listener and the system conversation list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RongService.class)
public class ImJobsTest {
    private Context app;

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
        // The shadow's fields are static and outlive a test, so they are emptied here; the cache
        // counts below start from zero because of it.
        RongService.forget();
        Constant.Token = null; // a fresh process
        // Clearing the status means a CONNECTED value left by an earlier test cannot satisfy the
        // waits below.
        Constant.rong_lianjie = null;
    }

    /** Logs in as LoginActivity stores it; returns the token the backend gave. */
    private String logIn() {
        // Blocking on the first answer stores the token before any activity is built and reads it.
        UserBean.DataBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getU_id());
        SharedPreferencesHelper.setToken(app, user.getToken());
        return user.getToken();
    }

    @Test
    public void connectsWithLoginTokenAnswersUsersAndListsNotices() {
        String token = logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connection completes after setup, so the test waits on the status field the app
        // writes instead of asserting at once.
        Host.waitFor("the IM connection", () -> Constant.rong_lianjie == ConnectionStatus.CONNECTED);
        boolean logged = false;
        // Scans every entry under the tag; any one whose message ends in the user-id label
        // followed by the token is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("融云:")) logged |= item.msg.endsWith("用户ID:" + token);
        assertTrue("connected with the login token", logged);

        // The kit asks the provider for users it does not know; the answers come in through the cache.
        assertSame(main, RongService.provider);
        // The provider answers null at once; the user arrives later as a cache refresh, which the
        // shadow records.
        assertNull(RongService.provider.getUserInfo("2"));
        Host.waitFor("user 2", () -> RongService.cached.size() == 1);
        RongService.provider.getUserInfo("3");
        // The count goes from 1 to 3, so this single request yields two refreshes; index 2 below
        // is the last of them.
        Host.waitFor("users 2 and 3", () -> RongService.cached.size() == 3);
        RongService.provider.getUserInfo("2"); // known: no new request
        // Lets any request the repeated id might have started finish, so an extra refresh would
        // show in the count.
        Host.settle();
        assertEquals(3, RongService.cached.size());
        UserInfo li = RongService.cached.get(0), wang = RongService.cached.get(2);
        assertEquals("2", li.getUserId());
        assertEquals("李明", li.getName());
        assertEquals("王芳", wang.getName());

        // The messages tab shows the system conversations under the notices, newest first.
        main.findViewById(R.id.iv_main_bottom_message).performClick();
        LinearLayout notices = main.findViewById(R.id.layout_conversation_notice);
        Host.waitFor("the notices", () -> notices.getChildCount() == 3);
        assertEquals("房东认证流程更新", ((TextView) notices.getChildAt(0)).getText().toString());
        assertEquals("游自由上线啦", ((TextView) notices.getChildAt(2)).getText().toString());
    }

    /** A guest has no token: the kit refuses it; a user id the backend does not know is not cached. */
    @Test
    public void guestIsNotConnectedAndUnknownUserIsNotCached() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // setUp left the field null, so the app itself wrote DISCONNECTED when it had no token.
        assertEquals(ConnectionStatus.DISCONNECTED, Constant.rong_lianjie);
        // The provider is registered even for a guest; the backend has no user with this id.
        RongService.provider.getUserInfo("99");
        Host.settle();
        assertTrue(RongService.cached.isEmpty());
    }

    /** The connection listener: logged in elsewhere clears the login and offers the welcome page. */
    @Test
    public void kickedOfflineClearsLoginAndOffersWelcomePage() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor("the IM connection", () -> Constant.rong_lianjie == ConnectionStatus.CONNECTED);
        // Events are delivered synchronously, so the mapping to DISCONNECTED can be asserted
        // without settling.
        RongService.listener.onChanged(ConnectionStatus.NETWORK_UNAVAILABLE);
        assertEquals(ConnectionStatus.DISCONNECTED, Constant.rong_lianjie);
        // Reconnecting first means the DISCONNECTED checked after the kick comes from the kick
        // itself.
        RongService.listener.onChanged(ConnectionStatus.CONNECTED);
        RongService.listener.onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Host.settle();
        assertEquals(ConnectionStatus.DISCONNECTED, Constant.rong_lianjie);
        assertEquals("", SharedPreferencesHelper.getToken(app));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leaves for the welcome page; that start is the first intent the
        // activity recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(main.isFinishing());
        assertEquals(H5WebActivity.class.getName(), Host.started(main).getComponent().getClassName());
    }
}
