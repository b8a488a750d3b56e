/*
 * Exercises H5WebActivity's JS bridge method by method, and H5Fragment on its own host. Pages are
 * opened with a URL extra. page() invokes a named bridge method reflectively on a fresh thread, as
 * script would, rethrows what it threw and idles the main looper. The tests then read the
 * WebView's last loaded URL, whether the screen is finishing, what Host.started reports, toasts
 * and the browse history. Payments are checked both with the PaidPayTask shadow, which answers
 * resultStatus 9000, and without it. logIn, web, url and page are public static helpers.
 */
package com.pribelio.youziyou.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The H5 container, its JS bridge as the pages call it, and the web fragments. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Base for expected URLs of in-place navigation and of the wallet page after payment.
     */
    private static final String TRIP = "http://a.tripapp.example/#/";
    /**
     * Base the tests expect for pages opened in a new screen, such as house details and the
     * welcome page.
     */
    public static final String H5 = "http://h5.travel-app.example/#/";
    private Context app;

    /** Test-only: Alipay answering "paid" (the stand-in answers unpaid). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static, so the test can read the order string after the bridge call; it keeps its last
         * value between tests.
         */
        static String order;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            order = orderInfo;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs in as the splash does and stores token and user id as the app stores them. */
    public static void logIn(Context app) {
        // Blocks on the login call, so the token and u_id are in the prefs before any screen
        // opens.
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        SharedPreferencesHelper.setToken(app, user.getData().getToken());
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getData().getU_id());
    }

    public static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        // Depth-first; the instanceof test in the loop condition ends the loop at once for leaf
        // views, and null comes back when no WebView exists.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    public static String url(Activity a) {
        // The last URL passed to the WebView's loadUrl, as recorded by Robolectric's WebView
        // shadow.
        return shadowOf(web(a.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static H5WebActivity open(String url) {
        return Robolectric.buildActivity(H5WebActivity.class, new Intent().putExtra("URL", url)).setup().get();
    }

    /** Calls the page's window.android.name(args) from the page's own thread, then runs what it posted. */
    public static void page(Activity a, String name, String... args) throws Exception {
        Object js = shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("android");
        // Every parameter is taken as a String, so getMethod finds only the overload with exactly
        // args.length String parameters; no args looks up the no-argument method.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = js.getClass().getMethod(name, types);
        // An array, so the lambda can hand an exception back to the test thread.
        Exception[] thrown = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                // Invoked off the main thread, as a WebView calls bridge methods; an exception
                // thrown inside arrives wrapped in InvocationTargetException.
                m.invoke(js, (Object[]) args);
            } catch (Exception e) {
                thrown[0] = e;
            }
        });
        t.start();
        t.join();
        // Rethrown only after join, so the test fails with the bridge's exception instead of
        // passing silently.
        if (thrown[0] != null) throw thrown[0];
        // Runs whatever the bridge posted to the main looper, so loads and finishes are visible to
        // the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void walletPageLoadsWithBridgeAndReloadsAfterPayment() throws Exception {
        logIn(app);
        H5WebActivity a = open("http://web.app.example/#/myWallet");
        assertEquals("http://web.app.example/#/myWallet", url(a));
        assertTrue(shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("android") instanceof JSToAndroidInterface);
        // The light status-bar flag is expected by default; the next test expects it unset when
        // needFullScreen is false.
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        page(a, "createBalanceOrders", "{\"order\":\"R20240001\",\"money\":\"50\",\"type\":\"alipay\"}");
        // Waits for the success toast, then settles so the page has loaded the wallet page again.
        Host.waitFor("the payment result", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle();
        assertTrue(PaidPayTask.order.contains("R20240001"));
        // After payment the page loads myWallet on the TRIP host, not the web.app.example URL it
        // opened with.
        assertEquals(TRIP + "myWallet", url(a));
    }

    @Test
    public void noFullScreenAndUnpaidResult() throws Exception {
        logIn(app);
        H5WebActivity a = Robolectric.buildActivity(H5WebActivity.class,
                new Intent().putExtra("URL", "http://m.ctrip.com/webapp/hotel/").putExtra("needFullScreen", false)).setup().get();
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // the billing stand-in answers unpaid
        page(a, "createHouseOrders", "{\"order_no\":\"H20240001\",\"money\":\"388\",\"type\":\"alipay\"}");
        Host.waitFor("the payment result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid result leaves the page on its original URL.
        assertEquals("http://m.ctrip.com/webapp/hotel/", url(a));
    }

    @Test
    public void closeMethodsFinishThePage() throws Exception {
        String[] noArg = {"jd_details_return", "SxExit", "addStoryYes", "SxExit1", "SxExit2", "TBCReturn", "mapReturnBut",
                "DetailedHousingReturn", "SxExit3", "CertificationLandlordReturn", "ReturnButDd", "ReturnButQb", "sz_return",
                "spatialPublishingReturn", "sz_returns", "insetallReturn", "feedbackReturn", "houseShowReturn",
                "fenleixiangxiReturn", "gsReturn", "searchStoryReturn", "houseTypeReturnBut", "bannerReturn", "addHoustReturn",
                "creatCateDone", "creatCateBack", "ensureReturn", "AnnounceListReturn", "writeStoriesReturn", "wishList",
                "approveReturn", "setPasswordReturn", "addHouseYes", "boundReturn", "TravelListReturn", "userReviewsReture"};
        // Each name is called with no argument on a fresh screen and must finish it; the assert
        // message names the method that failed.
        for (String name : noArg) {
            H5WebActivity a = open(TRIP + "x");
            page(a, name);
            assertTrue(name, a.isFinishing());
        }
        // Methods taking one String argument; addStoryYes and AnnounceListReturn are also in the
        // list above, so both overloads are tested.
        String[][] withArg = {{"addStoryYes", "ok"}, {"AnnounceListReturn", "1"}, {"Login_setToken", "t0k3n"}};
        for (String[] call : withArg) {
            H5WebActivity a = open(TRIP + "x");
            page(a, call[0], call[1]);
            assertTrue(call[0], a.isFinishing());
        }
        // Login_setToken only closes the page here; it stores nothing.
        assertEquals("", SharedPreferencesHelper.getToken(app));
    }

    @Test
    public void inPageNavigationLoadsInTheSameScreen() throws Exception {
        H5WebActivity a = open(TRIP + "serveList");
        // Each row holds the method name, its argument or null for none, and the path expected
        // after TRIP; arguments starting with ? keep their query after the page name.
        String[][] calls = {{"serve", null, "serve"}, {"skipUrlOrder", null, "journey/underway?u_type=0"},
                {"shipstoryDetails", "7", "storyDetails?id=7"}, {"mapTiaozhuan", "?lat=39.94&lng=116.38", "map?lat=39.94&lng=116.38"},
                {"houseDetailsLocation", "?id=101", "DetailedHousing?id=101"}};
        for (String[] call : calls) {
            // null selects the no-argument overload through page's varargs.
            if (call[1] == null) page(a, call[0]);
            else page(a, call[0], call[1]);
            assertEquals(TRIP + call[2], url(a));
        }
        assertFalse(a.isFinishing());
        // No new screen is started; every navigation stayed in this WebView.
        assertNull(Host.started(a));
    }

    @Test
    public void openAnotherScreenAndClose() throws Exception {
        logIn(app);
        H5WebActivity a = open(TRIP + "classify");
        // Type 3 with id 101 is expected to open house details in a new H5WebActivity on the H5
        // host and to record browse history for product 101.
        page(a, "FlDetails", "{\"id\":\"101\",\"type\":3}");
        assertTrue(a.isFinishing());
        Intent next = Host.started(a);
        assertEquals(H5WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(H5 + "DetailedHousing?id=101", next.getStringExtra("URL"));
        assertEquals("101", DBHelper.getInstance(app).getBrowseHistoryList(0).get(0).getProductId());
        // Opening the started intent shows that the new screen loads exactly the URL it was given.
        assertEquals(next.getStringExtra("URL"), url(Robolectric.buildActivity(H5WebActivity.class, next).setup().get()));
    }

    @Test
    public void otherTargets() throws Exception {
        // Each row holds method, argument and the new screen's expected URL; the type value picks
        // the target, and the same type means different pages for FlDetails and showDetailsReturn.
        String[][] calls = {{"FlDetails", "{\"id\":\"I1\",\"type\":1}", H5 + "details?id=I1"},
                {"FlDetails", "{\"id\":\"3\",\"type\":2}", TRIP + "storyDetails?id=3"},
                {"showDetailsReturn", "{\"id\":\"I2\",\"type\":2}", H5 + "details?id=I2"},
                // Without a token, hostel pages lead to the login page.
                {"skipUrlDetailedHousing", "102", H5 + "welcomePage"},
                {"DetailedHousingSkip", "103", H5 + "welcomePage"},
                {"getHouseId", "104", H5 + "welcomePage"}};
        for (String[] call : calls) {
            H5WebActivity a = open(TRIP + "x");
            page(a, call[0], call[1]);
            assertTrue(call[0], a.isFinishing());
            assertEquals(call[0], call[2], Host.started(a).getStringExtra("URL"));
        }
        // The six calls leave three browse history entries in total.
        assertEquals(3, DBHelper.getInstance(app).getBrowseHistoryList(0).size());

        // A story (type 1) opens in place.
        H5WebActivity a = open(TRIP + "storyList");
        // With type 1, showDetailsReturn navigates in the same screen, unlike type 2 above, which
        // opens a new one.
        page(a, "showDetailsReturn", "{\"id\":\"5\",\"type\":1}");
        assertEquals(TRIP + "storyDetails?id=5", url(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void dialsTheNumber() throws Exception {
        for (String name : new String[]{"contactWeBut", "mobileSetData"}) {
            H5WebActivity a = open(TRIP + "contactWe");
            // Both methods are expected to start a dial intent with a tel: URI and
            // FLAG_ACTIVITY_NEW_TASK while the page stays open.
            page(a, name, "400-600-1234");
            Intent dial = Host.started(a);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:400-600-1234", dial.getDataString());
            assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void unhostedH5FragmentLoadsItsUrl() {
        // A plain FragmentActivity, with no H5WebActivity around it, shows the fragment loading on
        // a host of its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("URL", TRIP + "notice");
        H5Fragment fragment = H5Fragment.getInstance(args);
        // commitNow runs the transaction at once, so the WebView is in the tree when the next line
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(TRIP + "notice", url(host));
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // After removal no WebView remains under the decor view, so web returns null.
        assertNull(web(host.getWindow().getDecorView()));
    }
}
