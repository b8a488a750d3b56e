/*
 * Tests the hotel detail screen and its text detail under Robolectric, opening HotelDetailActivity
 * with the id and name extras that a list row passes. open stores the activity and its expandable
 * room list. rooms flattens the room adapter's groups and goods into one string, and awaitRooms
 * polls until that string matches, so the asserts wait out asynchronous loads and filter changes.
 * The tests act through the HotelSteps taps and read the intents the detail starts through
 * started, which also checks the target screen. The text detail is built from an intent passed
 * through a Parcel, so it reads its extras after serialization, as on a device.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.DAY;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.find;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.popup;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tap;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.tapDay;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.text;
import static com.pribelio.youziyou.module.lvmm.hotel.HotelSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.lvmm.hotel.HotelSteps;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.module.img.ImageListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentListActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.detail_text.HotelDetailTextActivity;
import com.pribelio.youziyou.module.lvmm.map.MapActivity;
import com.pribelio.youziyou.module.lvmm.order.OrderHotelActivity;
import com.pribelio.youziyou.utils.DBHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hotel detail and its text detail, opened as the hotel list opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HotelDetailJobsTest {
    /**
     * Both fields are set by open; each test opens its own detail.
     */
    private HotelDetailActivity detail;
    private ExpandableListView elv;

    @Before
    public void setUp() {
        HotelSteps.begin();
    }

    private void open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class)
                .putExtra("id", id).putExtra("name", name);
        detail = Robolectric.buildActivity(HotelDetailActivity.class, intent).setup().get();
        elv = detail.findViewById(R.id.elv);
    }

    /** "room type ¥lowest: goods ¥average, …" for every room type, as the adapter holds them. */
    private String rooms() {
        StringBuilder sb = new StringBuilder();
        // A missing adapter makes rooms return "", which the waits treat as not loaded yet.
        RoomTypeAdapter adapter = (RoomTypeAdapter) elv.getExpandableListAdapter();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            HotelDetailDataBean.RoomType type = adapter.getGroup(g);
            // The cast binds before the division, so prices are cut to whole units: 71800 gives
            // 718. "; " goes only between room types.
            sb.append(sb.length() == 0 ? "" : "; ").append(type.getRoomTypeName()).append(" ").append((int) type.getSellPrice() / 100).append(":");
            for (HotelDetailDataBean.RoomtypeItemGoods goods : type.getGoods())
                sb.append(" ").append(goods.getGoodsName()).append(" ").append((int) goods.getAveragePrice() / 100);
        }
        return sb.toString();
    }

    private void awaitRooms(String rooms) {
        // Polls until the whole string matches exactly, so a partly reloaded list does not pass.
        Host.waitFor(rooms, () -> rooms.equals(rooms()));
    }

    private Intent started(Class<?> screen) {
        // Fails unless the detail's last started intent targets the given screen.
        Intent intent = Host.started(detail);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailRoomsDatesFiltersAndWhatItOpens() {
        open("H1001", "北京胡同里精品酒店");
        // The first room type appearing means the rooms have loaded.
        Host.waitFor("the room types", () -> rooms().startsWith("四合院大床房"));
        List<String> seen = new ArrayList<>();
        // Opening the detail records H1001 in the type 0 history.
        for (LocalBrowseHistoryBean b : DBHelper.getInstance(detail).getBrowseHistoryList(0)) seen.add(b.getProductId());
        assertTrue(seen.contains("H1001"));

        // Saturday and Sunday night: prices per night, averaged, lowest per room type.
        Calendar saturday = Calendar.getInstance();
        // Check-in is the first Saturday at least two days ahead, and check-out two days later.
        // The stay covers the Saturday and Sunday nights.
        saturday.add(Calendar.DATE, 2);
        while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) saturday.add(Calendar.DATE, 1);
        long now = System.currentTimeMillis();
        tap(detail.findViewById(R.id.layout_calendar));
        // The first tapped day is check-in and the second is check-out.
        tapDay(now, saturday.getTimeInMillis());
        tapDay(now, saturday.getTimeInMillis() + 2 * DAY);
        assertEquals("共2晚", text(detail, R.id.tv_stay_days));
        // Each goods shows its average nightly price, and each room type shows its lowest goods
        // price: 598 is the lower of 688 and 598.
        awaitRooms("四合院大床房 598: 四合院大床房（含双早） 688 四合院大床房（无早） 598; 庭院双床房 718: 庭院双床房（含双早） 718");

        // The quick filter keeps goods with breakfast. The room type's price follows the remaining
        // goods (688), and the count shows one filter.
        tap(find(detail.findViewById(R.id.layout_screen_condition), "含早餐"));
        awaitRooms("四合院大床房 688: 四合院大床房（含双早） 688; 庭院双床房 718: 庭院双床房（含双早） 718");
        assertEquals("1", text(detail, R.id.tv_checked_condition_count));
        // A second condition chosen in the full popup adds to the quick one: the count becomes 2
        // and the quick checkbox stays checked.
        tap(detail.findViewById(R.id.layout_all_screen_condition));
        tap(find(popup(), "双床"));
        tap(popup().findViewById(R.id.tv_pw_condition_confirm));
        awaitRooms("庭院双床房 718: 庭院双床房（含双早） 718");
        assertEquals("2", text(detail, R.id.tv_checked_condition_count));
        assertTrue(((CheckBox) find(detail.findViewById(R.id.layout_screen_condition), "含早餐")).isChecked());

        // Lets the list lay out its rows before they are searched.
        Host.settle();
        // Climbs from the goods name to its row root, which is the view that takes the tap.
        View row = find(elv, "庭院双床房（含双早）");
        while (row.getId() != R.id.layout_item_root) row = (View) row.getParent();
        tap(row);   // the goods row opens its popup
        // The popup shows the goods' nightly price.
        assertEquals("¥718", text(popup(), R.id.tv_pw_goods_price));
        tap(popup().findViewById(R.id.tv_pw_goods_order));
        Bundle order = started(OrderHotelActivity.class).getBundleExtra("data");
        assertEquals("G100121", order.getString("id"));
        assertEquals("H1001", order.getString("productId"));
        // The order gets one price per night in the stored units, so two nights give
        // "71800,71800".
        assertEquals("71800,71800", order.getString("price"));
        assertEquals(4, order.getInt("maxCount"));

        // The banner's first child is its pager. Tapping the first page opens the image list with
        // all 3 images.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        tap(pager.getChildAt(0));
        assertEquals(3, started(ImageListActivity.class).getBundleExtra("data").getStringArrayList("images").size());
        tap(detail.findViewById(R.id.layout_header_location));
        Intent map = started(MapActivity.class);
        assertEquals("39.9139", map.getStringExtra("lat"));
        // The default true proves the map is told the coordinates are not Baidu ones.
        assertFalse(map.getBooleanExtra("isBaiduLatlon", true));
        tap(detail.findViewById(R.id.tv_all_comment));
        Intent comments = started(CommentListActivity.class);
        assertEquals("H1001", comments.getStringExtra("productId"));
        // Comments are opened for this hotel with productType 0.
        assertEquals(0, comments.getIntExtra("productType", -1));

        // Scrolling 2000 px down shows the back-to-top button. The wait covers a scroll back that
        // does not end within the tap.
        elv.scrollListBy(2000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_back_to_top).getVisibility());
        tap(detail.findViewById(R.id.iv_back_to_top));
        Host.waitFor("back at the top", () -> elv.getFirstVisiblePosition() == 0);
    }

    /** A room type with five goods: its see-all row, first built while all goods show, shrinks them again. */
    @Test
    public void goodsRowBuiltExpandedShrinksAgain() {
        // Loads the real rooms, then changes the first room type directly.
        open("H1001", "北京胡同里精品酒店");
        Host.waitFor("the room types", () -> rooms().startsWith("四合院大床房"));
        RoomTypeAdapter adapter = (RoomTypeAdapter) elv.getExpandableListAdapter();
        // Pads the first room type to five goods by repeating its first goods.
        List<HotelDetailDataBean.RoomtypeItemGoods> goods = adapter.getGroup(0).getGoods();
        while (goods.size() < 5) goods.add(goods.get(0));
        // With all goods expanded, child position 5 comes right after the five goods and is the
        // see-all or shrink row. It is built with a null convertView.
        adapter.getGroup(0).setAllChildreExpanded(true);
        View shrink = adapter.getChildView(0, 5, true, null, elv);
        assertEquals(detail.getString(R.string.shrink), text(shrink, R.id.tv_item_name));
        // Clicking the row collapses the group, and the same view switches to the see-all text
        // with the count 5.
        shrink.performClick();
        assertFalse(adapter.getGroup(0).isAllChildreExpanded());
        assertEquals(detail.getString(R.string.see_all_price, 5), text(shrink, R.id.tv_item_name));
    }

    @Test
    public void unknownHotelClosesWithItsHint() {
        // An unknown id makes the detail finish and show the not-exist toast.
        open("H9999", "不存在");
        Host.waitFor("the screen to close", () -> detail.isFinishing());
        assertEquals(detail.getString(R.string.not_exist_goods), toast());
    }

    /** The tab with the line background (the others are plain white). */
    private static int selectedTab(HotelDetailTextActivity text) {
        // The tabs are the children of tv_hotel_policy's parent. The result is the first tab whose
        // background is not a ColorDrawable, or -1 if there is none.
        ViewGroup tabs = (ViewGroup) text.findViewById(R.id.tv_hotel_policy).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (!(tabs.getChildAt(i).getBackground() instanceof android.graphics.drawable.ColorDrawable)) return i;
        return -1;
    }

    @Test
    public void textDetailSectionsTabsAndPhone() {
        open("H1001", "北京胡同里精品酒店");
        // Any room in the list means the detail data has loaded.
        Host.waitFor("the detail", () -> rooms().length() > 0);
        tap(detail.findViewById(R.id.layout_header_hotel_detail));
        Parcel parcel = Parcel.obtain();   // the data travels as a device sends it
        // Writes the started intent into the parcel. The position is then reset to 0 so it can be
        // read back from the start.
        started(HotelDetailTextActivity.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HotelDetailTextActivity text = Robolectric.buildActivity(HotelDetailTextActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        Host.settle();

        // Each section is filled from the hotel's data: 3 facilities, then the first row of the
        // introduction, the policy and the cards.
        assertEquals(3, ((AdapterView<?>) text.findViewById(R.id.gv_hotel_facility)).getCount());
        assertEquals("开业时间：2012-05-01", ((AdapterView<?>) text.findViewById(R.id.gv_brief_introduction)).getItemAtPosition(0));
        assertEquals("最早到店时间：14:00", ((AdapterView<?>) text.findViewById(R.id.gv_hotel_policy)).getItemAtPosition(0));
        assertEquals("威士(Visa)", ((AdapterView<?>) text.findViewById(R.id.gv_credit_card)).getItemAtPosition(0));
        assertEquals("距地铁6号线南锣鼓巷站约300米。", ((TextView) ((LinearLayout) text.findViewById(R.id.layout_surrounding_traffic)).getChildAt(1)).getText().toString());

        // Tapping the policy tab selects index 2 and starts a smooth scroll.
        tap(text.findViewById(R.id.tv_hotel_policy));
        assertEquals(2, selectedTab(text));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the smooth scroll ends
        View sv = text.findViewById(R.id.sv);
        // Action 0 is ACTION_DOWN. Only a touch first makes the following scroll move the tab
        // selection.
        sv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0));   // the user scrolls: the tab follows
        // Scrolling to the introduction title selects tab 1.
        sv.scrollTo(0, text.findViewById(R.id.tv_brief_introduction_title).getTop());
        assertEquals(1, selectedTab(text));

        // The second child of the contact layout holds the phone number. Tapping it starts the
        // dialer with a tel: URI.
        tap(((LinearLayout) text.findViewById(R.id.layout_contract_hotel)).getChildAt(1));
        Intent dial = Host.started(text);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:010-60000001"), dial.getData());
    }
}
