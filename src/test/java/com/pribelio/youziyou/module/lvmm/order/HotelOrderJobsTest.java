/*
 * Tests booking a hotel room from HotelDetailActivity up to the cashier. book() opens the detail
 * for a hotel, waits for the goods row and picks a stay starting on a Saturday at least three days
 * ahead. It then taps that row's booking button and builds OrderHotelActivity from the resulting
 * intent. The controller is kept so a test can pause and resume the form after logging in. Tests
 * fill guest and contact fields: orderExpecting checks the validation toast for the current step,
 * and cashier() checks that ordering finishes the form and hands PayOrderActivity a data bundle.
 * Goods limits can be edited in the backend's data before booking.
 */
package com.pribelio.youziyou.module.lvmm.order;

import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.DAY;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.find;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.login;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tap;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapDay;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.text;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.hotel.HotelSteps;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Booking a room from the hotel detail up to the cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HotelOrderJobsTest {
    /**
     * Kept so a test can pause and resume the form after login, which is when the login hint must
     * disappear.
     */
    private ActivityController<OrderHotelActivity> controller;
    private OrderHotelActivity form;

    @Before
    public void setUp() {
        HotelSteps.begin();
    }

    /** Opens the detail, chooses the nights from the next Saturday on, and books the goods. */
    private void book(String hotel, String goods, int nights) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).putExtra("id", hotel);
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, intent).setup().get();
        View list = detail.findViewById(R.id.elv);
        // Waits until the expandable room list contains the goods name before dates are chosen.
        Host.waitFor("the rooms", () -> find(list, goods) != null);
        Calendar saturday = Calendar.getInstance();
        // Starting three days ahead before stepping to Saturday keeps check-in at least three days
        // away.
        saturday.add(Calendar.DATE, 3);
        while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) saturday.add(Calendar.DATE, 1);
        long now = System.currentTimeMillis();
        tap(detail.findViewById(R.id.layout_calendar));
        tapDay(now, saturday.getTimeInMillis());
        // Check-out is nights × DAY after check-in; with nights 2 the stay label must read 共2晚.
        tapDay(now, saturday.getTimeInMillis() + nights * DAY);
        Host.waitFor("the new prices", () -> text(detail, R.id.tv_stay_days).equals("共" + nights + "晚"));
        Host.settle();
        // The goods row is looked up again after the dates change, then climbed to its
        // layout_item_root so the booking button of that same row is tapped.
        View row = find(list, goods);
        while (row.getId() != R.id.layout_item_root) row = (View) row.getParent();
        tap(row.findViewById(R.id.layout_item_booking));
        controller = Robolectric.buildActivity(OrderHotelActivity.class, Host.started(detail)).setup();
        form = controller.get();
    }

    private void type(View row, int field, String text) {
        ((EditText) row.findViewById(field)).setText(text);
    }

    private View guest(int index) {
        // Guest rows are children of layout_customer, one per room: two rooms give two children.
        return ((ViewGroup) form.findViewById(R.id.layout_customer)).getChildAt(index);
    }

    private void orderExpecting(int hint) {
        // Taps order and requires the latest toast to be the given hint, so each call checks
        // exactly one validation step.
        tap(form.findViewById(R.id.tv_order));
        assertEquals(form.getString(hint), toast());
    }

    private Bundle cashier() {
        // Ordering must finish the form and start PayOrderActivity. The cashier's tv_price must be
        // its bottom price in the price_for_str format, and its pay button must be enabled.
        tap(form.findViewById(R.id.tv_order));
        Host.waitFor("the cashier", () -> form.isFinishing());
        Intent pay = Host.started(form);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayOrderActivity cashier = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        Bundle data = pay.getBundleExtra("data");
        assertEquals(form.getString(R.string.price_for_str, text(cashier, R.id.tv_price_bottom)), text(cashier, R.id.tv_price));
        assertTrue(cashier.findViewById(R.id.tv_confirm_pay).isEnabled());
        return data;
    }

    @Test
    public void bookTwoRoomsAndReachTheCashier() {
        book("H1001", "四合院大床房（含双早）", 2);
        // Before login the hint shows, and ordering toasts login_hint and starts LoginActivity.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_login_hint).getVisibility());
        orderExpecting(R.string.login_hint);
        assertEquals(LoginActivity.class.getName(), Host.started(form).getComponent().getClassName());
        login();
        // Pausing and resuming after login must hide the login hint.
        controller.pause().resume();
        assertEquals(View.GONE, form.findViewById(R.id.tv_login_hint).getVisibility());

        GridView counts = form.findViewById(R.id.gv_room_count);
        // Count cells are 0-based, so child 3 is 4 rooms; it is disabled because these goods allow
        // at most 3, and tapping it keeps 1 room.
        assertFalse("at most 3 rooms", counts.getChildAt(3).isEnabled());
        tap(counts.getChildAt(3));
        assertEquals("1间", text(form, R.id.tv_room_count));
        tap(counts.getChildAt(1));
        assertEquals("2间", text(form, R.id.tv_room_count));
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.layout_customer)).getChildCount());
        assertEquals("2752", text(form, R.id.tv_price));   // 688 a night, 2 nights, 2 rooms

        // Validation runs in order: every guest name, then the contact name, then an 11-digit
        // phone; the 7-digit number fails the phone check.
        type(guest(0), R.id.et_item_content, "游自由");
        orderExpecting(R.string.please_input_customer_name);
        type(guest(1), R.id.et_item_content, "李明");
        orderExpecting(R.string.please_input_contact_name);
        type(form.findViewById(R.id.layout_contact_name), R.id.et_item_content, "游自由");
        type(form.findViewById(R.id.layout_contact_phone), R.id.et_item_content, "1380000");
        orderExpecting(R.string.please_input_correct_phone);
        type(form.findViewById(R.id.layout_contact_phone), R.id.et_item_content, "13800000000");

        // The bundle carries the total in yuan (688 × 2 nights × 2 rooms), the room count,
        // productType 0, a first payment, order id and code, and a payment deadline after the
        // current time.
        Bundle data = cashier();
        assertEquals(2752f, data.getFloat("price"), 0.001);
        assertEquals(2, data.getInt("orderCount"));
        assertEquals(0, data.getInt("productType"));
        assertTrue(data.getBoolean("isFirstPay"));
        assertFalse(data.getString("orderId").isEmpty());
        assertFalse(data.getString("orderCode").isEmpty());
        assertTrue(data.getLong("endTime") > data.getLong("currentTime"));
    }

    /** A room sold 5 to 10 at a time offers exactly the counts 5 to 10. */
    @Test
    public void aRoomSoldFromFiveOffersFiveToTen() {
        JsonObject data = ReflectionHelpers.getField(Host.backend(), "data");
        // Every goods of the first hotel gets a minimum of 5 and a maximum of 10, both as strings.
        for (JsonElement roomType : data.getAsJsonArray("hotels").get(0).getAsJsonObject().getAsJsonArray("roomTypes")) {
            for (JsonElement goods : roomType.getAsJsonObject().getAsJsonArray("goods")) {
                goods.getAsJsonObject().addProperty("buyMinNum", "5");
                goods.getAsJsonObject().addProperty("buyMaxNum", "10");
            }
        }
        login();
        book("H1001", "四合院大床房（含双早）", 1);
        // The form opens on the minimum count.
        assertEquals("5间", text(form, R.id.tv_room_count));
        GridView counts = form.findViewById(R.id.gv_room_count);
        // The grid lists counts 1 to 10 in 10 cells: child 4 shows 5 and is enabled, while child 3
        // (4 rooms) is below the minimum and disabled.
        TextView five = (TextView) counts.getChildAt(4);
        assertEquals("5", five.getText().toString());
        assertTrue(five.isEnabled());
        assertFalse(counts.getChildAt(3).isEnabled());
        assertEquals(10, counts.getAdapter().getCount());
        tap(counts.getChildAt(9));
        assertEquals("10间", text(form, R.id.tv_room_count));
    }

    @Test
    public void overseasGuestsNeedBothNamesAndTheContactAnEmail() {
        login();
        // For this hotel, each guest also needs a last name and the contact needs an email, as the
        // checks below require.
        book("H6001", "高级双床房（无早）", 1);
        type(guest(0), R.id.et_item_content, "ZIYOU");
        orderExpecting(R.string.please_input_customer_name);
        type(guest(0), R.id.et_item_last_name, "YOU");
        type(form.findViewById(R.id.layout_contact_name), R.id.et_item_content, "游自由");
        type(form.findViewById(R.id.layout_contact_phone), R.id.et_item_content, "13800000000");
        orderExpecting(R.string.please_input_contact_email);
        // An address with no domain fails the format check; the full address lets the order
        // through to the cashier.
        type(form.findViewById(R.id.layout_contact_email), R.id.et_item_content, "you@");
        orderExpecting(R.string.please_input_correct_email);
        type(form.findViewById(R.id.layout_contact_email), R.id.et_item_content, "you@example.com");
        assertEquals(1, cashier().getInt("orderCount"));
    }
}
