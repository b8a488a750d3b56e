/*
 * Drives the cashier (PayOrderActivity), the WeChat entry activity and the success page against
 * the test backend, acting as a user who is logged in by logIn before each test.
 * bookAndOpenCashier books a scenic order through the API and starts the cashier with the same
 * bundle the order form builds. Tests then click views, let the main looper run, and check both
 * the screens and the order as the backend reports it through order(). Alipay is either the real
 * SDK, whose answer here is a failure, or the PaidPayTask shadow that answers paid. WeChat answers
 * are intents built by weChatAnswers.
 */
package com.pribelio.youziyou.module.lvmm.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.OrderDetailDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.detail.OrderDetailActivity;
import com.pribelio.youziyou.module.lvmm.pay.success.PaySuccessActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** The cashier, WeChat's answer and the success page, for orders booked by user 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayJobsTest {

    /** Billing set to paid, for tests only: Alipay answers 9000 (paid). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The map holds only resultStatus, the single key the test gives the app to read the
            // outcome from.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** The intent WeChat sends back to the app's WXPayEntryActivity after a payment, with the given errCode. */
    public static Intent weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle copies the response fields, errCode included, into the bundle that
        // WXPayEntryActivity is started with.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        // The arguments aim the SDK's send at the app's own entry activity, so the app receives
        // the answer as if WeChat had sent it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Under Robolectric the start is only recorded, not run; the assertion checks that send
        // reported success.
        assertTrue(MMessageActV2.send(app, args));
        // Takes the recorded intent off the queue so the caller can build WXPayEntryActivity from
        // it with buildActivity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app has handed a WeChat pay request to the SDK (which can't send it here). */
    public static void waitForWeChatRequest() {
        // The SDK can't reach WeChat here, so the app's own log line under tag youziyou is the
        // only sign that the request was made.
        Host.waitFor("the WeChat request", () -> ShadowLog.getLogsForTag("youziyou").stream()
                .anyMatch(l -> l.msg.startsWith("微信支付请求发送")));
    }

    /**
     * Both fields are set in logIn and shared by the booking and order-lookup helpers.
     */
    private NetApis api;
    private String token;

    @Before
    public void logIn() {
        Host.backend();
        // Cleared after the backend starts so that a log line from an earlier test can't satisfy
        // waitForWeChatRequest.
        ShadowLog.clear();
        api = RxService.createApi(NetApis.class);
        UserBean user = api.Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        token = user.getData().getToken();
        // The cashier reads this stored token; cashierRefusesLapsedOrdersAndAsksForLogin blanks it
        // to force the login path.
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), token);
    }

    /** Books two West Lake boat tickets and opens the cashier as the scenic order form does. */
    private PayOrderActivity bookAndOpenCashier(boolean expired) {
        // Two tickets at 110 for a date two days ahead; the answer carries the order id, code,
        // money, stop time and server time that the bundle needs.
        BaseBean<OrderDataBean> b = api.createScenicOrder("S301", "T30111", 110f, 2, LocalDate.now().plusDays(2).toString(),
                "55", token, "游自由", "10000000000", null, new String[]{"游自由"}, null, null, null, null, null).toBlocking().first();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstPay", true);
        bundle.putInt("productType", 1);
        bundle.putFloat("price", b.getData().getMoney());
        bundle.putString("orderId", b.getData().getOrderId());
        bundle.putString("orderCode", b.getData().getOrderCode());
        bundle.putInt("orderCount", 2);
        bundle.putString("name", "西湖游船含三潭印月门票");
        // The server gives times in seconds, and the cashier gets milliseconds. When expired,
        // endTime equals currentTime, so the countdown starts at zero.
        bundle.putLong("endTime", expired ? b.getServerTime() * 1000L : b.getData().getStopTime() * 1000L);
        bundle.putLong("currentTime", b.getServerTime() * 1000L);
        bundle.putString("date", LocalDate.now().plusDays(2).toString());
        // setup() runs create, start and resume, so the countdown and views are live when this
        // returns.
        return Robolectric.buildActivity(PayOrderActivity.class, new Intent().putExtra("data", bundle)).setup().get();
    }

    /**
     * Asks the backend on every call, so status and payType reflect the latest server state rather
     * than anything cached.
     */
    private OrderDetailDataBean.DataBean order(PayOrderActivity cashier) {
        String id = cashier.getIntent().getBundleExtra("data").getString("orderId");
        return api.getScenicOrderDetail(id, token).toBlocking().first().getData().getInfo();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent opened(Activity from, Class<?> screen) {
        Intent next = Host.started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Settling after each click lets posted work and responses arrive before the next assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    // The cashier counts down, asks pay_order for Alipay then WeChat, and the unpaid answer leaves the order unpaid.
    @Test
    public void cashierCountsDownAndReachesTheUnpaidAnswer() {
        PayOrderActivity cashier = bookAndOpenCashier(false);
        // The float price 110 is shown without decimals.
        assertEquals("¥110", text(cashier, R.id.tv_price));
        android.view.ViewGroup info = cashier.findViewById(R.id.layout_detail_info);
        // Child 4 of the detail block is the ticket-count row, and its child 1 holds the value.
        assertEquals("2张", ((TextView) ((android.view.ViewGroup) info.getChildAt(4)).getChildAt(1)).getText().toString());
        // After 3 simulated seconds the pattern accepts 00:29:50 to 00:29:59, which shows the
        // clock is ticking down from about half an hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(cashier, R.id.tv_left_time), text(cashier, R.id.tv_left_time).matches("00:29:5\\d"));
        // The 订单信息 header hides the order details and shows them again.
        click(cashier, R.id.layout_base_info);
        assertEquals(android.view.View.GONE, info.getVisibility());
        click(cashier, R.id.layout_base_info);
        assertEquals(android.view.View.VISIBLE, info.getVisibility());

        click(cashier, R.id.tv_confirm_pay);
        // Without the PaidPayTask shadow, the real Alipay SDK gives a failed answer and the
        // cashier stays open.
        Host.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cashier.isFinishing());
        // Status 0 means the order is still unpaid; payType 1 is Alipay, which pay_order records
        // before the payment is attempted.
        assertEquals(0, order(cashier).getStatus());
        assertEquals(1, order(cashier).getPayType());

        // Choosing WeChat and paying again changes the recorded payType to 2 while leaving the
        // order unpaid.
        click(cashier, R.id.layout_pay_way_wx);
        click(cashier, R.id.tv_confirm_pay);
        waitForWeChatRequest();
        assertEquals(2, order(cashier).getPayType());
        assertEquals(0, order(cashier).getStatus());

        // Back doesn't close at once; the cashier first asks in a dialog, and only its positive
        // button finishes the activity.
        click(cashier, R.id.iv_title_back);
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(cashier.isFinishing());
    }

    // Error paths: a lapsed order can't be paid; without login the pay button leads to the login page.
    @Test
    public void cashierRefusesLapsedOrdersAndAsksForLogin() {
        PayOrderActivity lapsed = bookAndOpenCashier(true);
        // Because endTime equals currentTime, the button is disabled and shows the canceled label
        // instead of pay.
        assertFalse(lapsed.findViewById(R.id.tv_confirm_pay).isEnabled());
        assertEquals(lapsed.getString(R.string.order_state_canceled), text(lapsed, R.id.tv_confirm_pay));
        assertEquals("00:00:00", text(lapsed, R.id.tv_left_time));

        PayOrderActivity cashier = bookAndOpenCashier(false);
        // An empty token counts as logged out, so pay opens LoginActivity instead of calling
        // pay_order.
        SharedPreferencesHelper.setToken(cashier, "");
        click(cashier, R.id.tv_confirm_pay);
        opened(cashier, LoginActivity.class);
    }

    // Paid path: Alipay set to paid by the test leads to the success page, which reports the payment.
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayOpensTheSuccessPage() {
        PayOrderActivity cashier = bookAndOpenCashier(false);
        click(cashier, R.id.tv_confirm_pay);
        Host.waitFor("Alipay's answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cashier closes and opens the success page only after a short delay on the looper;
        // 500 simulated ms is enough for that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(cashier.isFinishing());
        Intent success = opened(cashier, PaySuccessActivity.class);
        // isFirstPay is passed on from the cashier's bundle and decides what "my order" does on
        // the success page.
        assertTrue(success.getBooleanExtra("isFirstPay", false));

        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        // The success page tells the backend about the payment itself, so the test waits for
        // status 1 rather than reading it once.
        Host.waitFor("the order is paid", () -> order(cashier).getStatus() == 1);
        assertEquals("查看景点详情", text(page, R.id.tv_detail_of_goods));
        click(page, R.id.tv_my_order);
        Intent detail = opened(page, OrderDetailActivity.class);
        assertEquals(success.getStringExtra("orderId"), detail.getStringExtra("id"));
        // productType 1 marks a scenic order, which also gives the details button its scenic
        // label.
        assertEquals(1, detail.getIntExtra("productType", 0));
        assertTrue(page.isFinishing());
    }

    // After a repeated payment "my order" only closes (the order screen is below); "details" opens the hotel.
    @Test
    public void successPageButtonsOfARepeatedHotelPayment() {
        // productType 0 with isFirstPay false describes a repeated hotel payment made from an
        // order screen that is already open.
        Intent success = new Intent().putExtra("orderId", "1001").putExtra("orderCode", "HT1001").putExtra("productType", 0)
                .putExtra("isFirstPay", false).putExtra("productId", "H1001").putExtra("name", "四合院大床房（含双早）");
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        click(page, R.id.tv_my_order);
        // Because the order screen is already below, "my order" starts nothing and only finishes
        // the page.
        assertNull(Host.started(page));
        assertTrue(page.isFinishing());

        // A fresh page is needed, because the first one is already finishing.
        PaySuccessActivity again = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        click(again, R.id.tv_detail_of_goods);
        Intent hotel = opened(again, HotelDetailActivity.class);
        assertEquals("H1001", hotel.getStringExtra("id"));
    }

    // WeChat's answer to the cashier's request: cancelled says so; paid leads the cashier to the success page.
    @Test
    public void weChatAnswerReachesTheCashier() {
        PayOrderActivity cashier = bookAndOpenCashier(false);
        click(cashier, R.id.layout_pay_way_wx);
        click(cashier, R.id.tv_confirm_pay);
        waitForWeChatRequest();

        // A cancelled answer makes the entry activity show the cancel toast and finish, and the
        // cashier stays open for another try.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(cancelled.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertFalse(cashier.isFinishing());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswers(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(paid.isFinishing());
        // After a paid answer, the cashier closes itself once its delay has passed and opens the
        // success page for the same order id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(cashier.isFinishing());
        Intent success = opened(cashier, PaySuccessActivity.class);
        assertEquals(cashier.getIntent().getBundleExtra("data").getString("orderId"), success.getStringExtra("orderId"));
    }
}
