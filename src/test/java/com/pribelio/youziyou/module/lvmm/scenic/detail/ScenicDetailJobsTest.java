/*
 * Robolectric tests that drive the scenic detail screen for seeded spots, opened through
 * ScenicHost.detail: the header, the ticket list grouped by type, the booking-notice popup, and
 * the screen each tap leads to. setUp keeps the Backend that ScenicHost.start returns, so a test
 * can seed more data through it (addStandards) before opening the screen. Each tap is checked
 * through the Intent that started() returns for the expected activity class, and ticket extras are
 * read back with ticket(). The last test skips ScenicHost.detail, builds the activity from an
 * Intent with an unknown id, and waits for it to finish.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.click;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.started;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.module.img.ImageListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentListActivity;
import com.pribelio.youziyou.module.lvmm.map.MapActivity;
import com.pribelio.youziyou.module.lvmm.scenic.ScenicHost;
import com.pribelio.youziyou.module.lvmm.scenic.notice.ScenicNoticeActivity;
import com.pribelio.youziyou.module.lvmm.scenic.order.OrderScenicActivity;
import com.pribelio.youziyou.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Backend;

/** The scenic detail with its tickets, the booking-notice popup and the ways on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScenicDetailJobsTest {
    /**
     * Kept from ScenicHost.start so a test can add data, such as extra standards, before the
     * detail screen is opened.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test, so the field always holds the backend returned for the current
        // test.
        backend = ScenicHost.start();
    }

    /**
     * getSerializableExtra returns null when "data" is absent, and the cast then passes null on.
     * An extra of another type throws ClassCastException instead.
     */
    private static ScenicDetailDataBean.TicketBean ticket(Intent order) {
        return (ScenicDetailDataBean.TicketBean) order.getSerializableExtra("data");
    }

    /** 故宫's header, tickets by type, the notice popup and booking, gallery, map, notices and comments. */
    @Test
    public void detailWithTicketsLeadsOn() {
        ScenicDetailActivity detail = ScenicHost.detail("S101", "故宫博物院");
        assertEquals("故宫博物院", text(detail, R.id.tv_name));
        assertEquals("5A景区", text(detail, R.id.tv_scenic_level));
        assertEquals("北京市东城区景山前街4号", text(detail, R.id.tv_location));
        // Opening the detail alone is enough to put S101 first in the browse history that DBHelper
        // reads back.
        assertEquals("S101", DBHelper.getInstance(detail).getBrowseHistoryList(1).get(0).getProductId());

        // detail.elv is an ExpandableListView with one group per ticket type. 故宫 has two types,
        // the first holding the adult peak-season ticket.
        ExpandableListAdapter tickets = detail.elv.getExpandableListAdapter();
        assertEquals(2, tickets.getGroupCount());
        assertEquals("故宫成人票（旺季）", ((ScenicDetailDataBean.TicketBean) tickets.getChild(0, 0)).getGoodsName());
        // Only the first type opens on arrival. The second stays collapsed until its header is
        // tapped.
        assertTrue(detail.elv.isGroupExpanded(0));
        assertFalse(detail.elv.isGroupExpanded(1));
        // The group view is built straight from the adapter rather than found on screen. Tapping
        // its layout_item_type toggles group 1 open and then shut again.
        View studentType = tickets.getGroupView(1, false, null, detail.elv).findViewById(R.id.layout_item_type);
        click(studentType);
        assertTrue(detail.elv.isGroupExpanded(1));
        click(studentType);
        assertFalse(detail.elv.isGroupExpanded(1));

        // findViewById returns the first tv_item_ticket_notice in the tree. The popup's name and
        // price of 60 show that it belongs to the first ticket.
        click(detail.findViewById(R.id.tv_item_ticket_notice));
        PopupWindow notice = ScenicHost.popup();
        assertTrue(notice.isShowing());
        assertEquals("故宫成人票（旺季）", ((TextView) notice.getContentView().findViewById(R.id.tv_pw_name)).getText().toString());
        assertEquals("60", ((TextView) notice.getContentView().findViewById(R.id.tv_pw_price)).getText().toString());
        // Booking from the popup closes it and hands ticket T10111 to the order screen. The row's
        // own booking button below hands over the same ticket.
        click(notice.getContentView().findViewById(R.id.tv_pw_booking));
        assertFalse(notice.isShowing());
        assertEquals("T10111", ticket(started(detail, OrderScenicActivity.class)).getGoodsId());
        click(detail.findViewById(R.id.btn_item_booking));
        assertEquals("T10111", ticket(started(detail, OrderScenicActivity.class)).getGoodsId());

        // The banner's first child holds the pages, and its first child is the tapped image. The
        // gallery receives all three images under the "images" list of the "data" bundle.
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertEquals(3, started(detail, ImageListActivity.class).getBundleExtra("data").getStringArrayList("images").size());
        click(detail.findViewById(R.id.layout_header_location));
        Intent map = started(detail, MapActivity.class);
        // getBooleanExtra defaults to true here, so the screen passes the check only if it sends
        // isBaiduLatlon as false explicitly.
        assertEquals("39.9163", map.getStringExtra("lat"));
        assertFalse(map.getBooleanExtra("isBaiduLatlon", true));

        View allNotices = detail.findViewById(R.id.tv_all_scenic_notice);
        // The all-notices link sits inside the ticket list's scrolled content, so the list is
        // scrolled to it before the tap.
        ScenicHost.scrollTo(detail.elv, allNotices);
        click(allNotices);
        Intent notices = started(detail, ScenicNoticeActivity.class);
        assertEquals("故宫博物院", notices.getStringExtra("name"));
        // The same four notices reappear as the first page of the notice screen in
        // ScenicNoticeJobsTest.
        assertEquals(4, ((ArrayList<?>) notices.getSerializableExtra("noticeData")).size());
        click(detail.findViewById(R.id.tv_all_comment));
        Intent comments = started(detail, CommentListActivity.class);
        assertEquals("S101", comments.getStringExtra("productId"));
        // The default of 0 makes the check fail if the screen omits productType, which must be 1.
        assertEquals(1, comments.getIntExtra("productType", 0));

        // The booking cut-off reads in China time: a ticket booked 60 minutes ahead closes at 23:00 the day before.
        ScenicDetailActivity greatWall = ScenicHost.detail("S102", "八达岭长城");
        // Built from the adapter with no convert view, so the row does not depend on which groups
        // are expanded or scrolled into view.
        View row = greatWall.elv.getExpandableListAdapter().getChildView(0, 0, false, null, greatWall.elv);
        assertEquals("需提前1天23:00前预订",
                ((TextView) ((ViewGroup) row.findViewById(R.id.layout_item_params)).getChildAt(0)).getText().toString());
    }

    /**
     * Settles pending work first, so that flat positions reflect the current group count. Flat
     * positions count expanded children too: with group 0 open, group 4's flat position is 4 plus
     * group 0's child count.
     */
    private static View toggle(ScenicDetailActivity detail, int group) {
        Host.settle();
        return ScenicHost.row(detail.elv, detail.elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
    }

    /** A type with more than four standards shows four and a row that expands it and shrinks it again. */
    @Test
    public void manyStandardsShrinkAndExpand() {
        // The counts below show six standards of one type. Four are shown plus a toggle group,
        // giving 5 groups; expanded, it is 4 + 2 + 1 = 7.
        ScenicHost.addStandards(backend, "S103", 5);
        ScenicDetailActivity detail = ScenicHost.detail("S103", "颐和园");
        ExpandableListAdapter tickets = detail.elv.getExpandableListAdapter();
        assertEquals(5, tickets.getGroupCount());
        View toggle = toggle(detail, 4);
        assertEquals(detail.getString(R.string.expand_other_ticket, 2, "成人票"),
                ((TextView) toggle.findViewById(R.id.tv_item_name)).getText().toString());
        // The toggle is a group with no children. Tapping it changes the group count instead of
        // opening a child list.
        assertEquals(0, tickets.getChildrenCount(4));

        click(toggle);
        assertEquals(7, tickets.getGroupCount());
        // After expanding, the toggle becomes the last group, index 6, and reads shrink. Tapping
        // it brings the count back to 5.
        toggle = toggle(detail, 6);
        assertEquals(detail.getString(R.string.shrink), ((TextView) toggle.findViewById(R.id.tv_item_name)).getText().toString());
        click(toggle);
        assertEquals(5, tickets.getGroupCount());
    }

    /** A spot the backend doesn't know is reported and the screen closes. */
    @Test
    public void unknownSpotCloses() {
        // Carries the same id, name and placeId extras that a list row hands to the detail, but
        // S999 is a spot the backend does not have.
        Intent intent = new Intent().putExtra("id", "S999").putExtra("name", "?").putExtra("placeId", "P999");
        ScenicDetailActivity detail = Robolectric.buildActivity(ScenicDetailActivity.class, intent).setup().get();
        // The screen may not be finishing yet right after setup(), so the test polls until it is
        // before reading the toast.
        Host.waitFor("the screen to close", detail::isFinishing);
        assertEquals(detail.getString(R.string.not_exist_goods), ShadowToast.getTextOfLatestToast());
    }
}
