/*
 * Books 故宫 tickets from the detail through OrderScenicActivity up to PayOrderActivity, and checks
 * each refusal the form gives on the way. setUp opens the order screen from the detail's first
 * booking button and waits until the day buttons show prices, so each test starts on a loaded form
 * shared by the helpers input, fill, assertOrderRefused and pickInCalendar. After ordering, the
 * stored order is read back through the app's own NetApis client with the saved token and compared
 * with the cashier's extras. After a popup choice, the tests advance the main looper's clock by
 * 600 ms before checking that the popup has gone.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.click;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.started;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.OrderDetailDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.module.lvmm.scenic.ScenicHost;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/** Booking 故宫 tickets up to the cashier, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScenicOrderJobsTest {
    /**
     * The order screen opened in setUp, shared by every helper and test.
     */
    private OrderScenicActivity order;

    /** The detail's first ticket (故宫成人票, 1..5, a traveller row per ticket) booked through its button. */
    @Before
    public void setUp() {
        ScenicHost.start();
        ScenicDetailActivity detail = ScenicHost.detail("S101", "故宫博物院");
        click(detail.findViewById(R.id.btn_item_booking));
        order = Robolectric.buildActivity(OrderScenicActivity.class, started(detail, OrderScenicActivity.class)).setup().get();
        // Prices reach the day buttons after setup(), so the form is ready only once the day after
        // tomorrow shows a ¥ amount.
        Host.waitFor("the day prices", () -> text(order, R.id.rb_day_after_tomorrow).contains("¥"));
    }

    /**
     * Rows of the traveller form: 0 is the name, 1 the mobile, 2 the certificate type (a
     * tv_item_type with no input) and 3 the certificate number.
     */
    private EditText input(int row) {
        return order.layoutTicketTakerInfo.getChildAt(row).findViewById(R.id.et_item_content);
    }

    /**
     * Fills the three text rows and leaves the certificate type as it is.
     */
    private void fill(String name, String mobile, String certificate) {
        input(0).setText(name);
        input(1).setText(mobile);
        input(3).setText(certificate);
    }

    /**
     * A refusal shows the hint as the latest toast and keeps the screen open, so no further screen
     * is reached.
     */
    private void assertOrderRefused(int hint) {
        click(order.tvOrder);
        assertEquals(order.getString(hint), ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock, running the posts due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the day in the price calendar popup (the days of a month are grouped by week). */
    private void pickInCalendar(LocalDate day) {
        click(order.layoutMoreDate);
        PopupWindow calendar = ScenicHost.popup();
        assertTrue(calendar.isShowing());
        ListView months = calendar.getContentView().findViewById(R.id.lv);
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            View month = months.getAdapter().getView(m, null, months);
            // Month headers read as "yyyy年MM月". Only the month of the wanted day is searched.
            if (!((TextView) month.findViewById(R.id.tv_item_month)).getText().toString().equals(day.format(DateTimeFormatter.ofPattern("yyyy年MM月")))) continue;
            ViewGroup weeks = month.findViewById(R.id.layout_item_month);
            for (int w = 0; w < weeks.getChildCount(); w++) {
                ViewGroup week = (ViewGroup) weeks.getChildAt(w);
                for (int d = 0; d < week.getChildCount(); d++) {
                    TextView date = week.getChildAt(d).findViewById(R.id.tv_item_date);
                    // Day cells carry two digits, so day 5 matches "05". The loop does not stop,
                    // and every matching cell in that month is tapped.
                    if (date.getText().toString().equals(day.format(DateTimeFormatter.ofPattern("dd")))) click(week.getChildAt(d));
                }
            }
        }
        // After the tap the popup closes only after a delay, so 600 ms pass before the check.
        idleFor(600);
        assertFalse(calendar.isShowing());
    }

    /** A calendar day, two tickets, traveller with passport, then ins_order and the cashier with the order's numbers. */
    @Test
    public void bookTicketsUpToCashier() {
        // Logged in first, so the order gets past the login check that checksOnEachField runs
        // into.
        ScenicHost.login(order);
        // Four days ahead lies past the booking lead time, and it is picked from the calendar
        // rather than the day buttons.
        LocalDate day = LocalDate.now().plusDays(4);
        pickInCalendar(day);
        // The chosen day appears first in ISO form, yyyy-MM-dd, as LocalDate.toString gives it.
        assertTrue(order.tvMoreDate.getText().toString().startsWith(day.toString()));
        click(order.ivPlus);
        assertEquals("2", order.etCount.getText().toString());
        // Two tickets at the price of 60 shown in the detail's popup give 120.
        assertEquals("120", order.tvPrice.getText().toString());

        TextView type = order.layoutTicketTakerInfo.getChildAt(2).findViewById(R.id.tv_item_type);
        assertEquals("身份证", type.getText().toString());
        click(type);
        ViewGroup types = ScenicHost.popup().getContentView().findViewById(R.id.layout_pw_type);
        // The last certificate type in the popup is 护照.
        click(types.getChildAt(types.getChildCount() - 1));
        idleFor(600);
        assertEquals("护照", type.getText().toString());
        fill("张三", "13800000001", "E12345678");

        click(order.tvOrder);
        // A successful order finishes the form, and the cashier's Intent is read only after that.
        Host.waitFor("the cashier", order::isFinishing);
        Intent pay = started(order, PayOrderActivity.class);
        Bundle data = pay.getBundleExtra("data");
        assertEquals(120f, data.getFloat("price"), 0f);
        assertEquals(2, data.getInt("orderCount"));
        assertEquals(day.toString(), data.getString("date"));
        assertEquals(1, data.getInt("productType"));
        // The cashier receives a payment window of 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, data.getLong("endTime") - data.getLong("currentTime"));
        // Fetches the order by the id the cashier got, using the token saved at login, and blocks
        // for the first answer.
        OrderDetailDataBean.DataBean stored = RxService.createApi(NetApis.class)
                .getScenicOrderDetail(data.getString("orderId"), SharedPreferencesHelper.getToken(order)).toBlocking().first().getData().getInfo();
        assertEquals(data.getString("orderCode"), stored.getOrderCode());
        assertEquals("张三", stored.getCustomerName());
        // The stored order has two travellers, one per ticket, although only the first form was
        // filled.
        assertEquals(2, stored.getTranellers().size());

        PayOrderActivity cashier = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        assertEquals("¥120", text(cashier, R.id.tv_price));
        for (String shown : new String[]{stored.getOrderCode(), day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), "2张"}) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string. The order code,
            // the day as yyyy年MM月dd日 and "2张" each only need to appear somewhere in the cashier's
            // window.
            cashier.getWindow().getDecorView().findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            assertFalse(shown, found.isEmpty());
        }
    }

    /** No day, count out of bounds, each field wrong, no login, no agreement and the backend's refusal keep the form; the notice is read-only here. */
    @Test
    public void checksOnEachField() {
        assertFalse("today is past 故宫's booking lead time", order.findViewById(R.id.rb_today).isEnabled());
        // With no day chosen, ordering is refused first.
        assertOrderRefused(R.string.please_choose_play_date);
        click(order.findViewById(R.id.rb_day_after_tomorrow));
        // At the minimum count of 1, minus only shows the min hint.
        click(order.ivMinus);
        assertEquals(order.getString(R.string.min_count_hint, 1), ShadowToast.getTextOfLatestToast());
        // Typing 9 shows the max hint and puts the count back to the maximum of 5.
        order.etCount.setText("9");
        assertEquals(order.getString(R.string.max_count_hint, 5), ShadowToast.getTextOfLatestToast());
        assertEquals("5", order.etCount.getText().toString());

        // An empty name is refused and also shows the input hint under the form.
        assertOrderRefused(R.string.please_input_chinese_name);
        assertEquals(View.VISIBLE, order.tvInputHint.getVisibility());
        // A seven-digit mobile is refused as incorrect.
        fill("张三", "1380000", "E12345678");
        assertOrderRefused(R.string.please_input_correct_phone);
        // A certificate of a single space counts as missing.
        fill("张三", "13800000001", " ");
        assertOrderRefused(R.string.please_input_certificate_num);
        fill("张三", "13800000001", "E12345678");
        // With every field valid but no login, the form shows login_hint and requests
        // LoginActivity. The returned Intent is not needed.
        assertOrderRefused(R.string.login_hint);
        started(order, LoginActivity.class);

        click(order.findViewById(R.id.tv_notice));
        PopupWindow notice = ScenicHost.popup();
        // Opened from the order form, the notice popup hides its price part. The know button
        // closes it.
        assertEquals(View.GONE, notice.getContentView().findViewById(R.id.layout_pw_price).getVisibility());
        click(notice.getContentView().findViewById(R.id.tv_pw_know));
        assertFalse(notice.isShowing());

        ((CheckBox) order.findViewById(R.id.cb_agreement)).setChecked(false);
        // Unchecking the agreement disables the order button, so no tap can go through.
        assertFalse(order.tvOrder.isEnabled());
        ((CheckBox) order.findViewById(R.id.cb_agreement)).setChecked(true);
        // An order under a token the backend rejects gets its refusal toast, and the form stays
        // open.
        SharedPreferencesHelper.setToken(order, "expired");
        click(order.tvOrder);
        Host.waitFor("the backend's answer", () -> "身份失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
    }
}
