/*
 * Tests the order list and order detail screens against the backend replacement, with a user
 * logged in before each test. Login goes through NetApis directly, and the token is stored in
 * preferences and kept for direct API calls. Orders are created with the same API call the scenic
 * order form uses, so each test sets how many rows exist before OrderListActivity is built. The
 * list keeps one fragment per status group, told apart by the orderStatus argument ONGOING or
 * DONE. Helpers find a tab, its ListView, its order count without footers and the view for a
 * position. Each click is followed by a looper settle, and each started screen is checked through
 * the intent Host.started returns.
 */
package com.pribelio.youziyou.module.lvmm.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.OrderListBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.comment.add.AddCommentActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.detail.OrderDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** My orders (list, row actions, detail) against the backend replacement, user 1 logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    /**
     * Status codes of the two tabs; tab() matches these strings exactly against each fragment's
     * orderStatus argument.
     */
    private static final String ONGOING = "0,1,2,3,5,10,11";
    private static final String DONE = "4,6,7,8,9,12";
    private NetApis api;
    private String token;

    @Before
    public void logIn() {
        // The backend is set up before the API client is created and used to log in.
        Host.backend();
        api = RxService.createApi(NetApis.class);
        UserBean user = api.Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        token = user.getData().getToken();
        // The same token is stored for the screens and kept in the token field for the direct API
        // calls below.
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), token);
    }

    /** Books West Lake boat tickets (55 yuan each) as the scenic order form sends them. */
    private OrderDataBean bookTickets(int count) {
        // The total is 55 × count, so 2 tickets cost 110, the ¥110 the rows show; the visit date
        // is two days ahead.
        BaseBean<OrderDataBean> b = api.createScenicOrder("S301", "T30111", 55f * count, count,
                LocalDate.now().plusDays(2).toString(), "55", token, "游自由", "10000000000", null,
                new String[]{"游自由"}, null, null, null, null, null).toBlocking().first();
        // On a status other than 200, the server's message becomes the assertion text.
        assertEquals(b.getMsg(), "200", b.getStatus());
        return b.getData();
    }

    private OrderListActivity openList(int productType) {
        // productType 1 lists scenic orders and 0 hotel orders, as the tests below use them.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("productType", productType)).setup().get();
        Host.settle();
        return list;
    }

    private static Fragment tab(OrderListActivity list, String statuses) {
        // Throws AssertionError when no fragment carries that status string.
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (statuses.equals(f.getArguments().getString("orderStatus"))) return f;
        throw new AssertionError("no tab " + statuses);
    }

    private static ListView lv(Fragment f) {
        return f.getView().findViewById(R.id.lv);
    }

    /** Order rows (without the load-more footer). */
    private static int rows(Fragment f) {
        // Subtracts footer views so a 10-order page counts 10, and returns 0 while the adapter
        // isn't set yet.
        ListView lv = lv(f);
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    private static View row(Fragment f, int position) {
        // Settles first so the layout is current, then turns the adapter position into a child
        // index by subtracting the first visible position; a position off screen gives null.
        ListView lv = lv(f);
        Host.settle();
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** A tap, then the looper runs (ButterKnife blocks clicks until it has). */
    private static void click(View v) {
        v.performClick();
        Host.settle();
    }

    private static void tap(Fragment tab, int position, int id) {
        click(row(tab, position).findViewById(id));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, checked to be the given one. */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent next = Host.started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Bundle payData(Activity from) {
        return opened(from, PayOrderActivity.class).getBundleExtra("data");
    }

    // Both product types, both tabs, the type popup, pull-to-refresh and the second page.
    @Test
    public void orderListShowsTabsTypesRefreshAndPages() {
        // With the one ongoing order the backend already holds, 11 new orders make 12: a first
        // page of 10 and a second page of 2.
        for (int i = 0; i < 11; i++) bookTickets(2);
        OrderListActivity list = openList(1);
        Fragment ongoing = tab(list, ONGOING), done = tab(list, DONE);
        assertEquals(10, rows(ongoing));
        assertEquals("¥110", text(row(ongoing, 0), R.id.tv_item_price));
        assertEquals("待支付", text(row(ongoing, 0), R.id.tv_item_status));

        // the user scrolls to the end of the first page
        ListView lv = lv(ongoing);
        // Scrolling alone is not relied on: the fragment's scroll listener is then called with
        // SCROLL_STATE_IDLE to ask for the next page.
        for (int i = 0; i < 20; i++) lv.scrollListBy(500);
        Host.settle();
        ((AbsListView.OnScrollListener) ongoing).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.waitFor("page 2", () -> rows(ongoing) == 12);

        // pull to refresh picks up an order booked meanwhile
        bookTickets(1);
        ((SwipeRefreshLayout.OnRefreshListener) ongoing).onRefresh();
        // After the refresh only a first page of 10 is left, and the new 1-ticket order at ¥55
        // heads it.
        Host.waitFor("refresh", () -> rows(ongoing) == 10 && text(row(ongoing, 0), R.id.tv_item_price).equals("¥55"));

        click(list.findViewById(R.id.rb_done));
        assertTrue(ongoing.isHidden());
        assertFalse(done.isHidden());
        assertEquals(1, rows(done));
        assertEquals("待评价", text(row(done, 0), R.id.tv_item_status));

        // the title's type popup switches both tabs to hotel orders
        click(list.findViewById(R.id.cb_title_order_type));
        // Child 0 of the type group in the latest popup selects hotel orders for both tabs.
        RadioGroup types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rg_order_type);
        click(types.getChildAt(0));
        Host.waitFor("hotel orders", () -> rows(ongoing) == 0 && rows(done) == 2);
        assertEquals("酒店", text(list, R.id.cb_title_order_type));
        assertEquals("杭州西湖湖畔酒店", text(row(done, 0), R.id.tv_item_name));
    }

    // Error paths: no login goes to the login page; a lapsed login says so, goes there and closes the screen.
    @Test
    public void orderScreensWithoutOrWithLapsedLoginOpenLogin() {
        // With an empty token the list opens the login screen.
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), "");
        OrderListActivity list = openList(1);
        opened(list, LoginActivity.class);

        // A token the backend doesn't know makes the list toast disabled_token, finish and open
        // login; the detail screen is then checked the same way.
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), "lapsed-token");
        OrderListActivity again = openList(0);
        Host.waitFor("lapsed", () -> again.isFinishing());
        assertEquals(again.getString(R.string.disabled_token), ShadowToast.getTextOfLatestToast());
        opened(again, LoginActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", "1002").putExtra("productType", 1)).setup().get();
        Host.waitFor("lapsed detail", detail::isFinishing);
        opened(detail, LoginActivity.class);
    }

    // Cancel, delete, pay, refund, evaluate and order again from the rows; a stale row's cancel shows the server's refusal.
    @Test
    public void rowActionsReachTheirResults() {
        // first is the 1-ticket order; the 2-ticket order is newer and shows as row 0.
        OrderDataBean first = bookTickets(1);
        bookTickets(2);
        OrderListActivity list = openList(1);
        Fragment ongoing = tab(list, ONGOING), done = tab(list, DONE);
        // Three rows: the two new orders plus the one the backend already holds.
        assertEquals(3, rows(ongoing));

        // pay: the cashier gets the row's amount in yuan
        tap(ongoing, 0, R.id.tv_item_pay);
        // A row's pay button passes 110 yuan for 2 tickets, marked as not the first payment.
        Bundle pay = payData(list);
        assertEquals(110f, pay.getFloat("price"), 0.001);
        assertFalse(pay.getBoolean("isFirstPay"));
        assertEquals("西湖游船含三潭印月门票", pay.getString("name"));

        // cancel, then delete the cancelled order
        tap(ongoing, 0, R.id.tv_item_cancel_order);
        // Cancelling row 0 (the 2-ticket order) and then deleting it leaves first at the top.
        Host.waitFor("cancelled", () -> "已取消".equals(text(row(ongoing, 0), R.id.tv_item_status)));
        assertEquals(list.getString(R.string.cancel_order_success), ShadowToast.getTextOfLatestToast());
        tap(ongoing, 0, R.id.tv_item_delete_order);
        Host.waitFor("deleted", () -> rows(ongoing) == 2);
        assertEquals(first.getOrderId(), ((OrderListBean.OrderListItemBean) lv(ongoing).getAdapter().getItem(0)).getId());

        // a paid order's button asks for a refund
        tap(ongoing, 1, R.id.tv_item_cancel_order);
        // Row 1 is the backend's paid order, so its cancel button leads to a refund.
        Host.waitFor("refund", () -> "退款中".equals(text(row(ongoing, 1), R.id.tv_item_status)));

        // the order was cancelled elsewhere meanwhile: the server refuses and its words are shown
        api.cancelScenicOrder(first.getOrderId(), first.getOrderCode(), token).toBlocking().first();
        // first is cancelled through the API behind the list's back. Its row still shows 待支付, so
        // the tap sends a cancel, the server's refusal is toasted and the row stays unchanged.
        tap(ongoing, 0, R.id.tv_item_cancel_order);
        Host.waitFor("refusal", () -> "订单当前状态不可取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("待支付", text(row(ongoing, 0), R.id.tv_item_status));

        // evaluate a finished order
        click(list.findViewById(R.id.rb_done));
        // The done tab's first row passes its product and place ids to AddCommentActivity in a
        // data bundle.
        tap(done, 0, R.id.tv_item_evaluate);
        Intent evaluate = opened(list, AddCommentActivity.class);
        Bundle data = evaluate.getBundleExtra("data");
        assertEquals("S101", data.getString("productId"));
        assertEquals("P101", data.getString("placeId"));

        // once it is commented (as the comment screen sends it) a refresh shows it offering to book again
        java.util.Map<String, RequestBody> comment = new java.util.HashMap<>();
        // Fields go as text/plain parts, as the comment screen sends them: service and experience
        // 5, nimble and cost 4.
        String[][] fields = {{"token", token}, {"order_id", data.getString("orderId")}, {"product_id", "S101"}, {"service_star", "5"},
                {"experience_star", "5"}, {"nimble_star", "4"}, {"cost_star", "4"}, {"content", "好"}};
        for (String[] f : fields) comment.put(f[0], RequestBody.create(MediaType.parse("text/plain"), f[1]));
        assertEquals("200", api.publishScenicComment(comment).toBlocking().first().getStatus());
        ((SwipeRefreshLayout.OnRefreshListener) done).onRefresh();
        // After the refresh the commented order is the second of two done rows and offers to book
        // again; the first is the cancelled order.
        Host.waitFor("commented", () -> rows(done) == 2 && "已结束".equals(text(row(done, 1), R.id.tv_item_status)));
        assertEquals("已取消", text(row(done, 0), R.id.tv_item_status));
        tap(done, 1, R.id.tv_item_order_again);
        Intent again = opened(list, ScenicDetailActivity.class);
        assertEquals("S101", again.getStringExtra("id"));
        assertEquals("P101", again.getStringExtra("placeId"));
    }

    // A row opens the detail; it hands the cashier the same yuan amount as the list, cancels and deletes.
    @Test
    public void detailPaysCancelsAndDeletesAnOrder() {
        bookTickets(2);
        OrderListActivity list = openList(1);
        Fragment ongoing = tab(list, ONGOING);
        tap(ongoing, 0, R.id.tv_item_pay);
        // The list's amount is kept to check that the detail hands the cashier the same number.
        float listPrice = payData(list).getFloat("price");
        ListView lv = lv(ongoing);
        lv.performItemClick(row(ongoing, 0), 0, 0);
        Intent open = opened(list, OrderDetailActivity.class);
        assertEquals(1, open.getIntExtra("productType", 0));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        Host.waitFor("detail", () -> text(detail, R.id.tv_order_status).equals("待支付"));
        assertEquals("¥110", text(detail, R.id.tv_scenic_total_amount));
        click(detail.findViewById(R.id.tv_pay));
        Bundle pay = payData(detail);
        assertEquals(110f, pay.getFloat("price"), 0.001);
        assertEquals(listPrice, pay.getFloat("price"), 0.001);
        assertTrue(pay.getLong("endTime") > pay.getLong("currentTime"));

        click(detail.findViewById(R.id.tv_cancel_order));
        Host.waitFor("cancelled", () -> text(detail, R.id.tv_order_status).equals("已取消"));
        // The list row follows the detail's cancel without a manual refresh.
        Host.waitFor("list follows", () -> "已取消".equals(text(row(ongoing, 0), R.id.tv_item_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());
        click(detail.findViewById(R.id.tv_delete_order));
        Host.waitFor("deleted", detail::isFinishing);
        // Two ongoing orders before the delete (this one and the backend's own), one after.
        Host.waitFor("list drops it", () -> rows(ongoing) == 1);
    }

    // A paid ticket re-sends its e-ticket; a hotel order calls the hotel, opens it and is evaluated.
    @Test
    public void detailResendsTicketCallsHotelAndEvaluates() {
        OrderListActivity list = openList(1);
        // With no new bookings, row 0 of the scenic ongoing tab is the backend's paid order, whose
        // detail offers to re-send the ticket.
        lv(tab(list, ONGOING)).performItemClick(row(tab(list, ONGOING), 0), 0, 0);
        OrderDetailActivity ticket = Robolectric.buildActivity(OrderDetailActivity.class, Host.started(list)).setup().get();
        Host.waitFor("paid ticket", () -> ticket.findViewById(R.id.tv_resent_msg).getVisibility() == View.VISIBLE);
        click(ticket.findViewById(R.id.tv_resent_msg));
        Host.waitFor("resent", () -> ticket.getString(R.string.resent_msg_success).equals(ShadowToast.getTextOfLatestToast()));

        OrderListActivity hotels = openList(0);
        click(hotels.findViewById(R.id.rb_done));
        // Row 1 of the hotel done tab is an order for H1001 whose detail shows an evaluate button.
        lv(tab(hotels, DONE)).performItemClick(row(tab(hotels, DONE), 1), 1, 1);
        OrderDetailActivity hotel = Robolectric.buildActivity(OrderDetailActivity.class, Host.started(hotels)).setup().get();
        Host.waitFor("hotel order", () -> hotel.findViewById(R.id.tv_evaluate).getVisibility() == View.VISIBLE);

        // The phone row starts ACTION_DIAL with a tel: URI; the hotel name opens
        // HotelDetailActivity with the hotel's id.
        click(hotel.findViewById(R.id.tv_phone));
        Intent dial = Host.started(hotel);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-60000001", dial.getDataString());
        click(hotel.findViewById(R.id.tv_hotel_name));
        Intent product = opened(hotel, HotelDetailActivity.class);
        assertEquals("H1001", product.getStringExtra("id"));
        click(hotel.findViewById(R.id.tv_evaluate));
        // Evaluating passes productType 0 and the hotel id in the data bundle.
        Bundle data = Host.started(hotel).getBundleExtra("data");
        assertEquals(0, data.getInt("productType"));
        assertEquals("H1001", data.getString("productId"));
    }
}
