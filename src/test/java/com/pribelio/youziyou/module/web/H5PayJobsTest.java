/*
 * Checks a WeChat payment started from an H5 page's bridge and the page load that WeChat's answer
 * triggers. The test logs in through the NetApis Login call, stores the token and opens
 * H5WebActivity. It calls createHouseOrders on a separate thread as page script would, waits for
 * the WeChat request through PayJobsTest's helper, then builds WXPayEntryActivity with an ERR_OK
 * answer. With the order page open, that answer leads to the wallet page; a second round with a
 * journey page shows the journey URL loaded again.
 */
package com.pribelio.youziyou.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.module.lvmm.pay.PayJobsTest;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A hostel order paid with WeChat from an H5 page; WeChat's answer reloads the page. */
@RunWith(RobolectricTestRunner.class)
public class H5PayJobsTest {

    /**
     * Depth-first search from v; it returns null rather than failing when no WebView is found.
     */
    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void hostelOrderPaidWithWeChatReloadsThePage() throws Exception {
        Host.backend();
        ShadowLog.clear();
        // toBlocking().first() waits for the login answer, so the token is stored before the page
        // opens.
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), user.getData().getToken());
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class,
                new Intent().putExtra("URL", "http://web.app.example/#/houseOrder")).setup().get();
        WebView webView = web(page.getWindow().getDecorView());
        JSToAndroidInterface android = (JSToAndroidInterface) shadowOf(webView).getJavascriptInterface("android");

        // the page's script calls window.android from its own thread
        Thread js = new Thread(() -> android.createHouseOrders("{\"order_no\":\"H20240002\",\"money\":\"388\",\"type\":\"wxpay\"}"));
        js.start();
        // join covers only the bridge call's own thread; the WeChat request is awaited separately
        // on the next line.
        js.join();
        PayJobsTest.waitForWeChatRequest();

        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                PayJobsTest.weChatAnswers(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(answer.isFinishing());
        // Lets posted work run, so the new load has happened before the last loaded URL is read.
        Host.settle();
        // The order page is not reloaded; the expected URL is the wallet page on the
        // a.tripapp.example host.
        assertEquals("http://a.tripapp.example/#/myWallet", shadowOf(webView).getLastLoadedUrl());

        // On the journey page the same answer reloads the journey.
        String journey = "http://a.tripapp.example/#/journey/underway?u_type=0";
        H5WebActivity journeyPage = Robolectric.buildActivity(H5WebActivity.class, new Intent().putExtra("URL", journey)).setup().get();
        // A fresh answer activity with the same ERR_OK code; this time the journey page is
        // expected to load its own URL again.
        Robolectric.buildActivity(WXPayEntryActivity.class, PayJobsTest.weChatAnswers(BaseResp.ErrCode.ERR_OK)).setup();
        Host.settle();
        assertEquals(journey, shadowOf(web(journeyPage.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
