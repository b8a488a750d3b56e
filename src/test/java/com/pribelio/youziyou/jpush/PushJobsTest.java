/*
 * Drives the app's push handling through the PushService shadow, which records the set-up and each
 * alias and tag request and answers requests from a queue. It also sends broadcasts shaped like
 * those the push service sends to the app. Each test resets the backend and forgets earlier
 * requests first. The set-up fields are not cleared, because the application's start records them
 * anew. Tapped-notification tests follow the chain from receiver to a MainActivity intent with a
 * URL extra, then to the H5WebActivity loading that URL, reading each start from Robolectric's
 * started-activity queues.
 */
package com.pribelio.youziyou.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.web.ChatShareJobsTest;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.time.Duration;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Push set-up and alias, a tapped notification, and the other push events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushService.class)
public class PushJobsTest {
    private Application app;

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
        // The answer queue must be empty here, or a leftover code would be taken by this test's
        // first alias request.
        PushService.forgetRequests();
    }

    /** App start sets the push service up; the main screen registers "u<u_id>" as alias and tag. */
    @Test
    public void startSetsUpPushAndRegistersAlias() {
        // Both fields are already filled by the application's start by the time the test body
        // runs; nothing in this class calls setDebugMode or init.
        assertEquals(Boolean.TRUE, PushService.debugMode);
        assertSame(app, PushService.initialised);

        SharedPreferencesHelper.setStringValue(app, "u_id", "1");
        // Queued before the activity is built, since the alias request is made during setup and
        // polls the head of the queue at once.
        PushService.answers.add(6002); // the first request times out
        Robolectric.buildActivity(MainActivity.class).setup();
        // PushService posts its answer to the main looper, so idling here delivers the callback
        // with the queued 6002.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("u1"), PushService.aliases);
        assertEquals(Collections.singleton("u1"), PushService.tags.get(0));

        // Online, the timed-out alias is asked for again a minute later (alias only).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After 59 seconds there is still only the first request, and one more second brings the
        // second, so the retry comes exactly a minute after the answer.
        assertEquals(1, PushService.aliases.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(java.util.Arrays.asList("u1", "u1"), PushService.aliases);
        // The retry passes no tag set, so index 1 of the recorded tags is null.
        assertNull(PushService.tags.get(1));
    }

    /** A time-out without a network is not retried. */
    @Test
    public void timeoutOfflineIsNotRetried() {
        // With no active network the app sees itself offline when the 6002 answer arrives.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PushService.answers.add(6002);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two minutes is twice the retry delay shown in the test above, yet no second request is
        // made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // No u_id is stored in this test, and the alias registered is then just "u".
        assertEquals(Collections.singletonList("u"), PushService.aliases);
    }

    /** Each jump code opens MainActivity with its URL, which opens the web screen on it. */
    @Test
    public void tappedNotificationOpensItsPage() {
        // Each row holds the jump code, the url field of the extra, and the expected URL extra.
        // Code 102 drops its url, 105 with an empty url gets the winmsd page, and 101, 103 and 104
        // append theirs to the H5 base as given, with or without a leading slash.
        String[][] cases = {
                {"101", "/#/journey/underway?u_type=0", "http://h5.example/#/journey/underway?u_type=0"},
                {"102", "/#/ignored", "http://h5.example"},
                {"103", "?id=7", "http://h5.example?id=7"},
                {"104", "#/storyDetails?id=3", "http://h5.example#/storyDetails?id=3"},
                {"105", "", "http://h5.example/#/winmsd"}};
        for (String[] c : cases) {
            tap("{\"jump\":\"" + c[0] + "\",\"url\":\"" + c[1] + "\"}");
            Intent toMain = shadowOf(app).getNextStartedActivity();
            assertEquals(c[0], MainActivity.class.getName(), toMain.getComponent().getClassName());
            assertEquals(c[0], c[2], toMain.getStringExtra("URL"));
            // Exact equality: the intent carries both flags and no other.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.getFlags());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            // MainActivity's permission requests share this queue and have no component, so the
            // loop skips past them to the web screen's intent.
            Intent toWeb = shadowOf(main).getNextStartedActivity();
            while (toWeb.getComponent() == null) toWeb = shadowOf(main).getNextStartedActivity(); // permission requests
            assertEquals(H5WebActivity.class.getName(), toWeb.getComponent().getClassName());
            H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, toWeb).setup().get();
            assertEquals(c[2], shadowOf(ChatShareJobsTest.webView(web)).getLastLoadedUrl());
        }
    }

    /** With the app in front, its open screens are closed before the main screen starts anew. */
    @Test
    public void tapWhileInFrontClosesOpenScreens() {
        ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class).setup();
        // A running task whose top activity is the app's MainActivity makes the receiver treat the
        // app as in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        tap("{\"jump\":\"105\"}");
        // The already open MainActivity is finished by the tap, and the new start still carries
        // the 105 page.
        assertTrue(open.get().isFinishing());
        assertEquals("http://h5.example/#/winmsd", shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
    }

    /** A pushed URL that leaves the H5 host, a backslash, no JSON or an unknown code open nothing. */
    @Test
    public void badNotificationOpensNothing() {
        // One extra per case: a url that changes the host, one starting with "@", one holding
        // backslashes, text that is not JSON, and the unknown code 106.
        for (String extra : new String[]{"{\"jump\":\"101\",\"url\":\"x.evil/a\"}",
                "{\"jump\":\"103\",\"url\":\"@evil.example/\"}", "{\"jump\":\"104\",\"url\":\"/a\\\\\\\\b\"}",
                "not json", "{\"jump\":\"106\",\"url\":\"/\"}"}) {
            tap(extra);
            assertNull(extra, shadowOf(app).getNextStartedActivity());
        }
    }

    /** A received notification, a custom message and the registration are only logged. */
    @Test
    public void otherPushEventsAreLogged() {
        // Entries from earlier steps are dropped so the checks below see only these four
        // deliveries.
        ShadowLog.clear();
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"order\",\"id\":\"42\"}");
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"x\"}");
        // A null extra leaves EXTRA_EXTRA out of the intent.
        deliver(JPushInterface.ACTION_REGISTRATION_ID, null);
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "broken");
        assertNull(shadowOf(app).getNextStartedActivity());
        StringBuilder log = new StringBuilder();
        // Only entries under the MyReceiver tag count; each asserted fragment comes from one
        // delivery, the last from the malformed "broken" extra.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyReceiver")) log.append(item.msg).append('\n');
        assertTrue(log.toString(), log.toString().contains("收到推送：order:42:"));
        assertTrue(log.toString(), log.toString().contains("接受到推送下来的自定义消息"));
        assertTrue(log.toString(), log.toString().contains("JPush用户注册成功"));
        assertTrue(log.toString(), log.toString().contains("extras is not a valid json"));
    }

    private void tap(String extra) {
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, extra);
    }

    /** Broadcasts the intent the push service sends to the app's registered receiver. */
    private void deliver(String action, String extra) {
        // The package name as both category and target package confines the broadcast to the app's
        // own receivers.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        if (extra != null) intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // Idling runs the receiver and anything it posts before the caller checks started
        // activities or logs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
