/*
 * Runs the comment flow against the backend returned by Host.backend(). Before each test, logIn
 * obtains a token for the account behind the test phone number and stores it. evaluate then
 * builds, from the first scenic order of a given status, the same Bundle the order list passes to
 * AddCommentActivity. The tests rate, write and attach photos through a faked system picker,
 * publish, and read the comment back through NetApis. They also check that publishing is refused
 * without a token or for an unfinished order, follow the success page to the orders or to the
 * product, and page through a product's comments.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.CommentBean;
import com.pribelio.youziyou.entity.OrderListBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.img.GalleryActivity;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.comment.add.AddCommentActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;

import backend.Backend;

/** Reading a product's comments, commenting a finished order of user 1, the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentJobsTest {
    /**
     * Kept so the comment-list test can append data to it and build image URLs from its url().
     */
    private Backend backend;
    private NetApis api;
    private String token;

    @Before
    public void logIn() {
        backend = Host.backend();
        api = RxService.createApi(NetApis.class);
        // Blocking on the first emission keeps the login synchronous, so the token is stored
        // before any activity is built.
        UserBean user = api.Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        token = user.getData().getToken();
        SharedPreferencesHelper.setToken(RuntimeEnvironment.getApplication(), token);
    }

    /** The intent the order list's "evaluate" starts, for user 1's first scenic order of the status. */
    private Intent evaluate(String status) {
        // Status "7" gives an order the backend lets be commented, and "2" gives one it refuses.
        // productType 1 matches the scenic order list queried here; the success page later shows
        // the scenic title for it.
        OrderListBean.OrderListItemBean o = api.getScenicOrderList(1, status, token).toBlocking().first().getData().getList().get(0);
        Bundle data = new Bundle();
        data.putInt("productType", 1);
        data.putString("orderId", o.getId());
        data.putString("productId", o.getProductId());
        data.putString("productName", o.getProductName());
        data.putString("placeId", o.getPlaceId());
        return new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class).putExtra("data", data);
    }

    private static void click(View v) {
        v.performClick();
        // Each click is followed by a settle so that screens started or updated by it can be
        // checked right away.
        Host.settle();
    }

    private static Intent opened(Activity from, Class<?> screen) {
        // Host.started hands back the next started intent and consumes it, so each call moves past
        // one intent. The loop in the city picker tests relies on the same behaviour.
        Intent next = Host.started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View slot(Activity a, int i) {
        // Slots are the children of layout_imgs in order; the index is a slot position, not a
        // photo count.
        return ((ViewGroup) a.findViewById(R.id.layout_imgs)).getChildAt(i);
    }

    /** Taps the picture slot and answers Android's picker with the given number of photos. */
    private static void pickPhotos(AddCommentActivity add, int slot, int count) {
        // Tapping the slot's image must start the system content picker for a result, which this
        // helper then answers itself.
        click(slot(add, slot).findViewById(R.id.iv_item_img));
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Each URI ends in the uptime with the index appended as text, so with an uptime of
            // 5000 three photos end in 50000, 50001 and 50002. A stream is registered for each so
            // the activity can read its bytes.
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + SystemClock.uptimeMillis() + i);
            shadowOf(add.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("photo " + i).getBytes()));
            // The first URI creates the ClipData and the rest are added as items, the multi-select
            // form of the answer; with count 0 the clip stays null.
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // The answer is delivered against the request's own intent so the activity matches it to
        // the request it made.
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, answer);
        Host.settle();
    }

    // Four ratings (one dragged to nothing, which the bar keeps at one star), text, photos picked and one
    // removed, publish; the order is marked commented and the success page follows.
    @Test
    public void commentAFinishedOrderWithRatingsTextAndPhotos() {
        // The order list is opened first, marked as coming from a comment, so the end of the test
        // can watch it show the commented order with status 8.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("productType", 1).putExtra("isFromComment", true)).setup().get();
        Host.settle();
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, evaluate("7")).setup().get();
        ViewGroup scores = add.findViewById(R.id.layout_score);
        assertEquals(4, scores.getChildCount());
        RatingBar experience = scores.getChildAt(1).findViewById(R.id.rb_item_store);
        // A down and an up at x 0, with no move between them, drag the experience bar to its left
        // edge.
        experience.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        experience.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 5, 0));
        assertEquals(1f, experience.getRating(), 0);
        ((RatingBar) scores.getChildAt(3).findViewById(R.id.rb_item_store)).setRating(3);

        EditText text = add.findViewById(R.id.et_content);
        text.setText("船很稳，三潭印月很美。");
        // count_hint is filled with the typed length and the 500 limit. The sentence is 11
        // characters, punctuation included.
        assertEquals(add.getString(R.string.count_hint, 11, 500), ((TextView) add.findViewById(R.id.tv_count)).getText().toString());

        // Three photos fill slots 0 to 2, each with a cancel mark. Slot 3 becomes the next empty
        // picker, and slot 4 stays invisible.
        pickPhotos(add, 0, 3);
        assertEquals(View.VISIBLE, slot(add, 2).findViewById(R.id.iv_item_cancel).getVisibility());
        assertEquals(View.VISIBLE, slot(add, 3).getVisibility());
        assertEquals(View.INVISIBLE, slot(add, 4).getVisibility());
        // Removing the second photo moves the third into slot 1. Slot 2 becomes the empty picker
        // without a cancel mark, and slot 3 hides again.
        click(slot(add, 1).findViewById(R.id.iv_item_cancel));
        assertEquals(View.GONE, slot(add, 2).findViewById(R.id.iv_item_cancel).getVisibility());
        assertEquals(View.INVISIBLE, slot(add, 3).getVisibility());

        click(add.findViewById(R.id.tv_title_public_comment));
        Host.waitFor("published", add::isFinishing);
        Intent success = opened(add, CommentSuccessActivity.class);
        assertEquals("S101", success.getBundleExtra("data").getString("productId"));
        // Publishing must leave the picture library's cache directory empty. list() returns null
        // when the directory does not exist, which also counts as empty here.
        String[] left = PictureFileUtils.getCacheDir(add).list();
        assertEquals(0, left == null ? 0 : left.length);

        CommentBean mine = api.getScenicCommentList("S101", 0, 1).toBlocking().first().getData().getList().get(0);
        assertEquals("船很稳，三潭印月很美。", mine.getContent());
        assertEquals(2, mine.getImages().size());
        // Two of the three picked photos remain after one was removed. The star is checked within
        // 0.01, and 3.5 is the mean of four bars if the two untouched ones stay at 5: (5 + 1 + 5 +
        // 3) / 4.
        assertEquals(3.5f, mine.getAppStar(), 0.01);
        ListView done = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        // The list is refreshed after the publish, so the test waits until its first order shows
        // status 8.
        Host.waitFor("the order list follows", () -> ((OrderListBean.OrderListItemBean) done.getAdapter().getItem(0)).getStatus() == 8);
    }

    // Error paths: without login the publish button opens the login page; an order not yet finished is refused.
    @Test
    public void publishNeedsLoginAndAFinishedOrder() {
        AddCommentActivity early = Robolectric.buildActivity(AddCommentActivity.class, evaluate("2")).setup().get();
        click(early.findViewById(R.id.tv_title_public_comment));
        // The refusal arrives as a toast; the screen stays open and nothing is started.
        Host.waitFor("refused", () -> "该订单不可评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(early.isFinishing());
        assertNull(Host.started(early));

        AddCommentActivity guest = Robolectric.buildActivity(AddCommentActivity.class, evaluate("7")).setup().get();
        // The token is cleared only after the activity is built, so only the publish click sees
        // the logged-out state.
        SharedPreferencesHelper.setToken(guest, "");
        click(guest.findViewById(R.id.tv_title_public_comment));
        opened(guest, LoginActivity.class);
        assertFalse(guest.isFinishing());
    }

    // "my order" returns to the open order list (single task), which turns to the finished orders of the
    // product's type; "details" goes back to the product.
    @Test
    public void successPageLeadsToMyOrdersOrTheProduct() throws Exception {
        // The controller is kept so the same OrderListActivity instance can later receive the
        // success page's intent as a new intent, as a singleTask activity would.
        org.robolectric.android.controller.ActivityController<OrderListActivity> open = Robolectric.buildActivity(
                OrderListActivity.class, new Intent().putExtra("productType", 0)).setup();
        Host.settle();
        // The success page takes the same data bundle as the comment screen, so evaluate's intent
        // is reused with its target class swapped.
        Intent passed = evaluate("7").setClass(RuntimeEnvironment.getApplication(), CommentSuccessActivity.class);
        CommentSuccessActivity page = Robolectric.buildActivity(CommentSuccessActivity.class, passed).setup().get();
        click(page.findViewById(R.id.tv_my_order));
        assertTrue(page.isFinishing());
        Intent myOrders = Host.started(page);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                page.getPackageManager().getActivityInfo(myOrders.getComponent(), 0).launchMode);
        // The list was opened with productType 0 and the new intent carries 1. The title turning
        // to the scenic label shows that the new intent's type replaced the old one.
        OrderListActivity orders = open.newIntent(myOrders).get();
        Host.settle();
        assertEquals("景点", ((TextView) orders.findViewById(R.id.cb_title_order_type)).getText().toString());
        assertTrue(((android.widget.RadioButton) orders.findViewById(R.id.rb_done)).isChecked());
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The finished-orders fragment is the one whose orderStatus argument starts with "4".
            // It must be the only visible one, and its first row must be the expected product.
            boolean done = f.getArguments().getString("orderStatus").startsWith("4");
            assertEquals(done, !f.isHidden());
            if (done) assertEquals("故宫博物院", ((OrderListBean.OrderListItemBean) ((ListView) f.getView().findViewById(R.id.lv))
                    .getAdapter().getItem(0)).getProductName());
        }

        // A fresh success page is needed because the first one has already finished.
        CommentSuccessActivity again = Robolectric.buildActivity(CommentSuccessActivity.class, passed).setup().get();
        click(again.findViewById(R.id.tv_detail_of_goods));
        Intent product = opened(again, ScenicDetailActivity.class);
        // The product screen gets the order's productId as "id" and its placeId as plain string
        // extras.
        assertEquals("S101", product.getStringExtra("id"));
        assertEquals("P101", product.getStringExtra("placeId"));
    }

    // All and with-picture tabs with their counts, the second page, and a picture opening the viewer.
    @Test
    public void commentsOfAProductPageAndOpenPictures() throws Exception {
        // the data holds two comments of the hotel; eleven older ones make a second page (added for this test only)
        java.lang.reflect.Field data = Backend.class.getDeclaredField("data");
        // The Backend keeps its data in a private JsonObject field, which is reached by reflection
        // so comments can be appended to it.
        data.setAccessible(true);
        // daysAgo grows with i, so in the newest-first order the page-2 check expects, 旧点评10 is
        // the last of the eleven.
        for (int i = 0; i < 11; i++) ((JsonObject) data.get(backend)).getAsJsonArray("comments").add(new JsonParser().parse(
                "{productType:0,productId:'H1001',u_id:'3',stars:[4,4,4,4],content:'旧点评" + i + "',images:[],daysAgo:" + (40 + i) + "}"));
        // The constructor is called only for its effect on the backend after the data changes; the
        // new instance is not kept.
        java.lang.reflect.Constructor<?> api = Class.forName("backend.TravelApi").getDeclaredConstructor(Backend.class);
        api.setAccessible(true);
        api.newInstance(backend);

        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("productId", "H1001").putExtra("productType", 0)).setup().get();
        Host.settle();
        // The tab labels carry totals: 13 comments in all, one of them with pictures.
        assertEquals("全部(13)", ((TextView) comments.findViewById(R.id.tv_tab_all)).getText().toString());
        assertEquals("有图(1)", ((TextView) comments.findViewById(R.id.tv_tab_img)).getText().toString());
        Fragment all = null, withImages = null;
        for (Fragment f : comments.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("commentListType") == 0) all = f; else withImages = f;
        ListView lv = all.getView().findViewById(R.id.lv);
        // The first page shows 11 rows before any scrolling.
        assertEquals(11, lv.getAdapter().getCount());

        // Scrolling far down and then reporting an idle scroll state to the fragment directly is
        // what triggers the next page load.
        for (int i = 0; i < 20; i++) lv.scrollListBy(500);
        Host.settle();
        ((AbsListView.OnScrollListener) all).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.waitFor("page 2", () -> lv.getAdapter().getCount() == 14);
        assertEquals("旧点评10", ((CommentBean) lv.getAdapter().getItem(12)).getContent());

        click(comments.findViewById(R.id.layout_tab_img));
        assertTrue(all.isHidden());
        ListView pictures = withImages.getView().findViewById(R.id.lv);
        assertEquals(2, pictures.getAdapter().getCount());
        Host.settle();
        // The first picture of the first with-picture comment must open the gallery at index 0,
        // carrying that comment's image list.
        click(((ViewGroup) pictures.getChildAt(0).findViewById(R.id.layout_item_imgs)).getChildAt(0));
        Intent viewer = opened(comments, GalleryActivity.class);
        List<String> images = viewer.getBundleExtra("data").getStringArrayList("images");
        assertEquals(backend.url() + "img/comment/c1.jpg", images.get(0));
        assertEquals(0, viewer.getBundleExtra("data").getInt("index"));
    }
}
