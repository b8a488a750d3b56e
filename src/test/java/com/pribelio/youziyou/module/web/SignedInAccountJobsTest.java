/*
 * Tests third-party sign-in and account binding that go through the sharesdk Platform. The
 * SignedInPlatform shadow keeps the listener the app registers. When the app asks for the user,
 * the shadow posts onComplete with a profile whose unionid the test sets beforehand, so the app's
 * follow-up requests depend on that unionid. One test signs in from LoginActivity and checks the
 * stored user id and token. The other logs in by password, then tries binding from H5WebActivity
 * twice: a unionid already bound is refused with a toast, and a new one binds and starts the
 * binding page again.
 */
package com.pribelio.youziyou.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

/**
 * Third-party sign-in and binding past the sign-in: here (test code only) the sign-in platform hands over a WeChat
 * profile, as an installed WeChat would, so the app's auth_log and auth_bound calls are made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedInAccountJobsTest.SignedInPlatform.class, instrumentedPackages = "cn.sharesdk.framework")
public class SignedInAccountJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A platform whose user has signed in: showUser reports the profile set below. */
    @Implements(value = Platform.class, isInAndroidSdk = false)
    public static class SignedInPlatform {
        /**
         * Static, so the test can set it before the app creates its Platform; it carries over
         * between tests, so each test sets it first.
         */
        static String unionid;
        @RealObject
        private Platform real;
        /**
         * Set by setPlatformActionListener; showUser uses it, so the app must register a listener
         * before asking for the user.
         */
        private PlatformActionListener listener;

        @Implementation
        protected void setPlatformActionListener(PlatformActionListener l) {
            listener = l;
        }

        @Implementation
        protected void showUser(String account) {
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("unionid", unionid);
            profile.put("nickname", "微信用户");
            // Posted to the main looper instead of called directly, so the callback arrives after
            // showUser returns and on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(real, Platform.ACTION_USER_INFOR, profile));
        }
    }

    @Before
    public void setUp() {
        Host.backend();
        // Constant.Token is static and outlives each test, so it is reset here; the binding test
        // sets it itself.
        Constant.Token = null;
    }

    private static JSToAndroidInterface page(Activity activity) {
        // Finds the WebView as the first child of layout_base_web_container instead of walking the
        // tree, so it relies on the WebView being that child.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.layout_base_web_container)).getChildAt(0);
        return (JSToAndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void weChatSignInLogsInTheBoundUser() {
        SignedInPlatform.unionid = "wx-unionid-0002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page(login).threeLogin("wx");
        // The login screen finishing is taken as the sign that the auth_log answer was handled.
        Host.waitFor("the auth_log answer", login::isFinishing);
        assertEquals("2", SharedPreferencesHelper.getStringValue(app, "u_id", ""));
        // Only the length, 32 characters, is checked, since the value itself comes from the
        // backend.
        assertEquals(32, SharedPreferencesHelper.getToken(app).length());
        // After sign-in the stored token and the static Constant.Token must be the same value.
        assertEquals(SharedPreferencesHelper.getToken(app), Constant.Token);
    }

    @Test
    public void bindWeChatOnceAndNotTwice() {
        UserBean.DataBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        SharedPreferencesHelper.setToken(app, user.getToken());
        Constant.Token = user.getToken();   // as the main screen sets it on start
        Intent toBinding = new Intent(app, H5WebActivity.class).putExtra("URL", "http://a.tripapp.example/#/thirdParty");

        SignedInPlatform.unionid = "wx-unionid-0002";   // already bound to another user
        H5WebActivity taken = Robolectric.buildActivity(H5WebActivity.class, toBinding).setup().get();
        page(taken).boundStatus("wx");
        // A refused binding shows this toast and leaves the page open.
        Host.waitFor("the refusal", () -> "该三方账号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());

        SignedInPlatform.unionid = "wx-unionid-new";
        // A new activity from the same intent, so the refused attempt's screen plays no part in
        // this one.
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, toBinding).setup().get();
        page(web).boundStatus("wx");
        Host.waitFor("the binding", web::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes and starts H5WebActivity again with the same binding URL.
        assertEquals("http://a.tripapp.example/#/thirdParty", Host.started(web).getStringExtra("URL"));
    }
}
