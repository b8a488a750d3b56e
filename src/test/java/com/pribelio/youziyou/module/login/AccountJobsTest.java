/*
 * Covers the web login screen and the screens that send the user to it. LoginActivity's WebView is
 * reached through the JavaScript interface registered as "android", and the tests call that
 * interface's methods directly, then check the stored token, Constant.Token, u_id, app_state and
 * whether the activity finished. setUp clears Constant.Token so each test starts logged out. The
 * last test walks from the hotel home through the order list, whose request is refused, back to
 * login.
 */
package com.pribelio.youziyou.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web login screen, third-party sign-in, and the gates that lead to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.backend();
        // Constant.Token is static, so without this reset a token from an earlier test in the same
        // process would carry over.
        Constant.Token = null;
    }

    /** The page's window.android object, as the page's script reaches it. */
    private static JSToAndroidInterface page(Activity activity) {
        // The WebView is taken as the container's first child, so this lookup breaks if the layout
        // places any other view before it.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.layout_base_web_container)).getChildAt(0);
        return (JSToAndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void loginPageReturnsTheUserWhichIsStored() {
        // app_state starts true so the end of the test can show that a successful login clears it.
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView web = (WebView) ((ViewGroup) login.findViewById(R.id.layout_base_web_container)).getChildAt(0);
        assertEquals("http://app.example/#/welcomePage", shadowOf(web).getLastLoadedUrl());

        // An empty login answer followed by the page's return call must leave the screen open and
        // store no token.
        page(login).loginReturn("");
        page(login).sz_return();
        Host.settle();
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesHelper.getToken(app));

        // A real user is fetched through the same NetApis login the app uses, then serialised with
        // Gson because the page callback takes a string.
        UserBean.DataBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        page(login).loginReturn(new Gson().toJson(user));
        Host.settle();
        assertTrue(login.isFinishing());
        assertEquals(user.getToken(), SharedPreferencesHelper.getToken(app));
        assertEquals(user.getToken(), Constant.Token);
        // The stored u_id of "1" is the id of the account this phone number logs into.
        assertEquals("1", SharedPreferencesHelper.getStringValue(app, "u_id", ""));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));
    }

    @Test
    public void thirdPartySignInReportsThePlatformUnavailable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in's error reaches the user as the app's own "caught error" toast.
        page(login).threeLogin("qq");
        Host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("caught error: "));
        // The toast is reset so the wx check cannot pass on the toast left by qq.
        ShadowToast.reset();
        page(login).threeLogin("wx");
        Host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("caught error: "));
        // Unlike qq and wx, sina answers with its own toast asking the user to install the client
        // app.
        page(login).threeLogin("sina");
        Host.settle();
        assertEquals("请安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesHelper.getToken(app));
    }

    @Test
    public void missingOrExpiredTokenLeadsToLogin() {
        HotelMainActivity hotels = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        hotels.findViewById(R.id.layout_my_order).performClick();
        assertEquals(LoginActivity.class.getName(), Host.started(hotels).getComponent().getClassName());

        // With a token stored, the same tap opens the order list instead of login. The order list
        // then asks the backend, which rejects this token, so the list shows the expired-login
        // toast, finishes and starts login.
        SharedPreferencesHelper.setToken(app, "0123456789abcdef0123456789abcdef");
        Host.settle();
        hotels.findViewById(R.id.layout_my_order).performClick();
        Intent toOrders = Host.started(hotels);
        assertEquals(OrderListActivity.class.getName(), toOrders.getComponent().getClassName());
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, toOrders).setup().get();
        // The list finishes only after the backend's answer, so the test waits on that condition
        // rather than on one settle.
        Host.waitFor("the bad-token answer", orders::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Host.started(orders).getComponent().getClassName());
    }
}
