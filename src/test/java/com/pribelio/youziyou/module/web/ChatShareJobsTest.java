/*
 * Drives the JS bridge of H5WebActivity as a page would and checks what reaches the chat and share
 * layers. Each test opens the screen with Robolectric and finds its WebView by walking the view
 * tree. It takes the object registered under "android", calls its methods, then idles the main
 * looper so anything the bridge posted runs before the asserts. setUp stores a token and a u_id of
 * "1" and clears the list that the ShareImages shadow fills, so indexes 0 and 1 in the share test
 * refer to that test's own two shares.
 */
package com.pribelio.youziyou.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.module.main.RongService;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A private chat started from a web page, and shares from web pages through OnekeyShare. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RongService.class, ChatShareJobsTest.ShareImages.class})
public class ChatShareJobsTest {
    /** Notes the image each share is given (the share sheet itself gets title, text and URL). */
    @Implements(value = OnekeyShare.class, isInAndroidSdk = false)
    public static class ShareImages {
        /**
         * Static, so every OnekeyShare instance adds to this one list; the list outlives each
         * test, which is why setUp clears it.
         */
        static final List<String> images = new ArrayList<>();

        @Implementation
        protected void setImageUrl(String imageUrl) {
            images.add(imageUrl);
        }
    }

    private Context app;

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
        // Reset together with the image list, so entries asserted by index come only from the
        // current test.
        RongService.forget();
        ShareImages.images.clear();
        // The bridge calls in both tests run with this token and user id already in the prefs.
        SharedPreferencesHelper.setToken(app, "token-of-user-1");
        SharedPreferencesHelper.setStringValue(app, "u_id", "1");
    }

    /** The house page's "contact the landlord" opens the IM chat with that user. */
    @Test
    public void touchUserStartsPrivateChat() {
        H5WebActivity web = open(CommonUtil.getHostelJumpingIntent(null, app, "101"));
        // Two calls with different uid values; the asserts expect one entry per call, in call
        // order, each read as an array of screen, uid string and username.
        js(web).touchUser("{\"uid\":\"2\",\"username\":\"李明\"}");
        js(web).touchUser("{\"uid\":\"3\",\"username\":\"王芳\"}");
        // Runs anything the bridge posted to the main looper before the recorded chats are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, RongService.chats.size());
        assertSame(web, RongService.chats.get(0)[0]);
        assertEquals("2", RongService.chats.get(0)[1]);
        assertEquals("李明", RongService.chats.get(0)[2]);
        assertEquals("王芳", RongService.chats.get(1)[2]);
    }

    /** Invite friends and share a house; the share sheet gets what each page hands over. */
    @Test
    public void sharesReachTheShareSheet() {
        H5WebActivity web = open(new Intent(app, H5WebActivity.class).putExtra("URL", "http://web.app.example/#/personalData"));
        // The page hands over only a relative path; the expected text shows it joined to the
        // a.tripapp.example host after the fixed invitation line, with the logo URL as the image.
        js(web).shareThree("{\"url\":\"/#/register?code=YZY10001\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent invite = shared(web);
        assertEquals("邀请您加入游自由", invite.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("快来加入我的游自由吧\nhttp://a.tripapp.example/#/register?code=YZY10001",
                invite.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://api.tripapp.example/source/logo_512.png", ShareImages.images.get(0));

        web = open(CommonUtil.getHostelJumpingIntent(null, app, "101"));
        // The expected results show title as subject, content plus a WxShare link built from h_id
        // as text, and the relative pic joined to the api host as the image.
        js(web).DetailedHousingShare("{\"h_id\":\"101\",\"title\":\"后海边的一居室\",\"content\":\"推窗见后海\","
                + "\"pic\":\"/img/house/101.jpg\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent house = shared(web);
        assertEquals("后海边的一居室", house.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("推窗见后海\nhttp://api.tripapp.example/user/house/WxShare?id=101", house.getStringExtra(Intent.EXTRA_TEXT));
        // Index 1, because the invite share earlier in this same test added the first image.
        assertEquals("http://api.tripapp.example/img/house/101.jpg", ShareImages.images.get(1));
    }

    private static H5WebActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the WebView and its
        // bridge exist when this returns.
        return Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
    }

    private static JSToAndroidInterface js(Activity web) {
        // The bridge is the object registered on the WebView under "android", the name pages reach
        // as window.android.
        return (JSToAndroidInterface) shadowOf(webView(web)).getJavascriptInterface("android");
    }

    /** The text the chooser offers, from the latest share sheet the screen opened. */
    private static Intent shared(Activity web) {
        Intent chooser = Host.started(web);
        // Fails unless the latest started intent is a chooser; the share content sits in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The web view AgentWeb put into the screen. */
    public static WebView webView(Activity activity) {
        // Breadth-first walk: views is both the queue and the visited list, growing as children
        // are appended while i walks it, so the WebView nearest the decor view is returned.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) views.add(((ViewGroup) v).getChildAt(j));
        }
        // Reached only when the whole tree has been walked without finding a WebView.
        throw new AssertionError("no WebView");
    }
}
