/*
 * Shows one hotel's detail screen as an ExpandableListView of room types and their bookable goods,
 * with a header (photos, name, dates, filter checkboxes) and a footer (policies, ratings, first
 * review) attached around the list. Reloads go through mPresenter.getHotelDetail(), and the
 * request values come back from this activity's getters: hotel id, check-in and check-out dates,
 * and the header's filter map. setHotelDetailData fills the header and footer, derives per-goods
 * and per-room-type average prices, and hands the room types to RoomTypeAdapter. Most header and
 * footer content is filled only on the first response, after which isFirstLoadData is cleared;
 * later reloads caused by filter or date changes refresh only the dates, prices and list. Taps on
 * goods open a detail popup or the order screen with a bundle built from the goods and the
 * header's date labels.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CommentBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.ConditionValueBean;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.entity.HotelSimpleBean;
import com.pribelio.youziyou.entity.ImgBean;
import com.pribelio.youziyou.module.img.ImageListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentListActivity;
import com.pribelio.youziyou.module.lvmm.comment.CommentViewHolder;
import com.pribelio.youziyou.module.lvmm.hotel.detail.detail_text.HotelDetailTextActivity;
import com.pribelio.youziyou.module.lvmm.map.MapActivity;
import com.pribelio.youziyou.module.lvmm.order.OrderHotelActivity;
import com.pribelio.youziyou.utils.CalendarPWUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelDetailActivity extends BaseActivity<HotelDetailPresenter, HotelDetailModel> implements HotelDetailContract.View, TitleUtil.TitleShareInterface, RoomTypeAdapter.HotelRoomTypeInterface, HotelDetailPWUtil.DetailPWInterface, AbsListView.OnScrollListener {
    /**
     * Besides the annotation, these four list-area views are also assigned directly with
     * findViewById in initView.
     */
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;
    private String id;
    /**
     * Check-in and check-out timestamps in milliseconds. They start from shared preferences and
     * are replaced when the calendar popup reports new dates. They feed both the request dates and
     * the header labels.
     */
    private long mCheckInTime, mCheckOutTime;
    /**
     * Server time in milliseconds, 0 until the first response arrives. It is passed to the
     * calendar, the day-of-week labels and the adapter.
     */
    private long currentTime = 0;
    private HotelDetailPWUtil hotelDetailPWUtil;
    /**
     * True until the first response has been applied. HeaderVH.setData and FooterVH.setData read
     * it to decide whether to fill their views, so it must be cleared only after both have run.
     */
    private boolean isFirstLoadData = true;
    private HeaderVH headerVH;
    private FooterVH footerVH;
    private HotelScreenConditionPWUtil hotelScreenConditionPWUtil;
    private CalendarPWUtil calendarPWUtil;
    private RoomTypeAdapter adapter;
    /**
     * Latest hotel info from the server; null until the first response. The click handlers and
     * jumpToOrder read from it.
     */
    private HotelDetailDataBean.DataBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The hotel id from the launching intent is what getHotelId() returns for every request.
        id = getIntent().getStringExtra("id");
        mCheckInTime = SharedPreferencesHelper.getCheckInTime(this);
        mCheckOutTime = SharedPreferencesHelper.getCheckOutTime(this);
        new TitleUtil(this).initForScenicDetail(getIntent().getStringExtra("name"), this);
        layoutTab = (LinearLayout) findViewById(R.id.layout_tab);
        elv = (ExpandableListView) findViewById(R.id.elv);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        ivBackToTop = findViewById(R.id.iv_back_to_top);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public String getHotelId() {
        return id;
    }

    @Override
    public String getCheckInDate() {
        // The timestamp is formatted in UTC as yyyy-MM-dd for the request, while the header shows
        // the same timestamp as MM月dd日.
        return DateUtil.formatUTC(mCheckInTime, "yyyy-MM-dd");
    }

    @Override
    public String getCheckOutDate() {
        return DateUtil.formatUTC(mCheckOutTime, "yyyy-MM-dd");
    }

    @Override
    public Map<String, String> getScreenMap() {
        // Before the header exists, which is the case for the first request, an empty map is
        // returned. After that the header's own live map is returned, so checkbox and popup
        // changes show up in the next request.
        return headerVH == null ? new HashMap<>() : headerVH.checkedConditionMap;
    }

    @Override
    public void setHotelDetailData(BaseBean<HotelDetailDataBean> baseBean) {
        // A response missing the data or info object shows a not-exist toast and closes the screen
        // before any view is touched.
        if (baseBean == null || baseBean.getData() == null || baseBean.getData().getInfo() == null) {
            ToastUtils.showToast(getContext(), R.string.not_exist_goods);
            finish();
            return;
        }
        data = baseBean.getData().getInfo();
        // Server time arrives in seconds; the multiplication by 1000L keeps the result in long
        // arithmetic and yields milliseconds.
        currentTime = baseBean.getServerTime() * 1000L;

        // Header and footer are created once, on the first response. Their constructors inflate
        // their layouts and add them to elv before setAdapter is first called below. On later
        // responses the existing holders are reused.
        if (headerVH == null) {
            headerVH = new HeaderVH();
        }
        headerVH.setData(data);
        if (footerVH == null) {
            footerVH = new FooterVH();
        }
        footerVH.setData(data);
        // Browse history is saved once per activity instance. The flag is cleared only after both
        // setData calls above, because those calls read it.
        if (isFirstLoadData) {
            DBHelper.getInstance(this).saveBrowseHistory(id, 0, currentTime);
            isFirstLoadData = false;
        }

        // Each goods gets an average of its comma-separated daily prices, and each room type gets
        // the lowest positive goods average. Example with 2 stay days: "300,320" averages 310 and
        // is flagged all-days; "280" averages 280 and is not flagged (1 price vs 2 days); the room
        // type price becomes 280.
        int stayDays = getStayDays();
        //计算每个商品的均价及每种房型的最低均价
        for (HotelDetailDataBean.RoomType roomType : data.getRoomTypes()) {
            float roomTypePrice = 0;
            for (HotelDetailDataBean.RoomtypeItemGoods goods : roomType.getGoods()) {
                // The room type's attributes are copied onto every goods so that getRoomParams and
                // the popup can read them from the goods alone.
                goods.setRoonArea(roomType.getRoonArea());
                goods.setInternet(roomType.getInternet());
                goods.setWindow(roomType.getWindow());
                goods.setFloor(roomType.getFloor());
                goods.setNoSmokeRoom(roomType.getNoSmokeRoom());
                goods.setAddBed(roomType.getAddBed());
                goods.setBedType(roomType.getBedType());
                goods.setDescription(roomType.getDescription());
                float avgPrice = 0;
                if (TextUtils.isEmpty(goods.getSellPrice())) {
                    goods.setAllDaysPriceEnable(false);
                } else {
                    String[] dayList = goods.getSellPrice().split(",");
                    // All-days pricing is true only when the number of daily prices equals the
                    // number of nights; an empty price string gives false and an average of 0.
                    goods.setAllDaysPriceEnable(dayList.length == stayDays);
                    avgPrice = getAveragePrice(dayList);
                }
                goods.setAveragePrice(avgPrice);
                // Averages of 0 or less, such as empty or unparsable prices, are left out of the
                // minimum. The first positive average seeds roomTypePrice, and later ones can only
                // lower it.
                if (avgPrice > 0) {
                    if (roomTypePrice > 0) {
                        roomTypePrice = Math.min(roomTypePrice, avgPrice);
                    } else {
                        roomTypePrice = avgPrice;
                    }
                }
            }
            // A room type whose goods all averaged 0 gets a price of 0.
            roomType.setSellPrice(roomTypePrice);
        }

        // The adapter and the scroll listener are installed once. Later responses, for example
        // after a filter or date change, only swap in the new room types through refreshData.
        if (adapter == null) {
            adapter = new RoomTypeAdapter(this, data.getRoomTypes(), this, TextUtils.isEmpty(data.getProduct().getSource()), currentTime);
            elv.setAdapter(adapter);
            elv.setOnScrollListener(this);
        } else {
            adapter.refreshData(data.getRoomTypes(), TextUtils.isEmpty(data.getProduct().getSource()));
        }
        //默认展开第一个房型
        if (data.getRoomTypes().size() > 0) {
            data.getRoomTypes().get(0).setGroupExpanded(true);
            elv.expandGroup(0);
        }
    }

    //获取平均价格
    private float getAveragePrice(String[] dayList) {
        // The daily prices are summed and divided by the count, so "100,200,300" gives 200. If any
        // entry fails to parse, the exception is caught before average is assigned and the method
        // returns 0.
        float total = 0;
        float average = 0;
        //保证源数据无误
        try {
            for (String priceStr : dayList) {
                total += Float.valueOf(priceStr);
            }
            average = total / dayList.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return average;
    }

    @Override
    public void onChangeExpand(boolean isExpand, int groupPosition) {
        if (isExpand) {
            elv.expandGroup(groupPosition);
        } else {
            elv.collapseGroup(groupPosition);
        }
    }

    @Override
    public void onChildClicked(View anchor, HotelDetailDataBean.RoomtypeItemGoods childData, String roomType) {
        // The goods popup is created on first use and then reused. headerVH is already set by now,
        // because the adapter that reports child clicks is created after it.
        if (hotelDetailPWUtil == null) {
            hotelDetailPWUtil = new HotelDetailPWUtil(this, this);
        }
        hotelDetailPWUtil.setData(childData, headerVH.getDateStr(), roomType);
        hotelDetailPWUtil.showAtBottom(anchor);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With the header counted as item 0, the back-to-top button appears once the list has
        // scrolled past the first two positions.
        ivBackToTop.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View view) {
        // Selecting position 0 jumps to the header, the top of the list.
        elv.setSelection(0);
    }

    @Override
    public void onChildOrderClicked(HotelDetailDataBean.RoomtypeItemGoods childData) {
        // The popup's order button and the adapter's order button both end in jumpToOrder.
        jumpToOrder(childData);
    }

    @Override
    public void onOrderClicked(HotelDetailDataBean.RoomtypeItemGoods child) {
        jumpToOrder(child);
    }

    private void jumpToOrder(HotelDetailDataBean.RoomtypeItemGoods child) {
        // The date and day strings are copied from the header labels as displayed, so the order
        // screen shows exactly the text shown here. The raw timestamps are passed as well.
        Intent intent = new Intent(HotelDetailActivity.this, OrderHotelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", child.getGoodsId());
        bundle.putString("name", child.getGoodsName());
        bundle.putString("productId", data.getProduct().getProductId());
        bundle.putString("productName", data.getProduct().getProductName());
        bundle.putString("domesticType", data.getProduct().getProductType());
        bundle.putString("checkInDate", headerVH.tvCheckInDate.getText().toString());
        bundle.putString("checkInDay", headerVH.tvCheckInDay.getText().toString());
        bundle.putString("checkOutDate", headerVH.tvCheckOutDate.getText().toString());
        bundle.putString("checkOutDay", headerVH.tvCheckOutDay.getText().toString());
        bundle.putString("stayDays", headerVH.tvStayDays.getText().toString());
        bundle.putLong("checkInTime", mCheckInTime);
        bundle.putLong("checkOutTime", mCheckOutTime);
        bundle.putString("params", getRoomParams(child));
        bundle.putString("breakfastNum", child.getBreakfastNum());
        // Purchase limits are clamped to the range 1..10: "0" becomes 1, "20" becomes 10, and an
        // empty value falls back to 1 for the minimum and 10 for the maximum.
        int buyMinNum = TextUtils.isEmpty(child.getBuyMinNum()) ? 1 : Math.max(Integer.valueOf(child.getBuyMinNum()), 1);
        int buyMaxNum = TextUtils.isEmpty(child.getBuyMaxNum()) ? 10 : Math.min(Integer.valueOf(child.getBuyMaxNum()), 10);
        bundle.putInt("minCount", buyMinNum);
        bundle.putInt("maxCount", buyMaxNum);
        bundle.putString("reversionType", child.getChangeType());
        bundle.putString("price", child.getSellPrice());
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    private String getRoomParams(HotelDetailDataBean.RoomtypeItemGoods child) {
        // Builds a " / "-separated summary of the room from breakfast, area, internet, window,
        // floor, smoking, extra-bed, bed-type and change-policy values. Any empty value, and any
        // code not listed in a switch, adds nothing.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(child.getBreakfastNum())) {
            // A breakfast count of "0" uses the no-breakfast string; any other non-empty count is
            // formatted into the breakfast string.
            if ("0".equals(child.getBreakfastNum())) {
                sb.append(getString(R.string.breakfast_none) + " / ");
            } else {
                sb.append(getString(R.string.breakfast_num, child.getBreakfastNum()) + " / ");
            }
        }
        if (!TextUtils.isEmpty(child.getRoonArea())) {
            sb.append(child.getRoonArea() + "㎡ / ");
        }
        // Each switch maps the listed codes for its attribute to a fixed Chinese label followed by
        // the separator.
        switch (child.getInternet()) {
            case "541":
                sb.append("免费宽带 / ");
                break;
            case "542":
                sb.append("无 / ");
                break;
            case "543":
                sb.append("收费宽带 / ");
                break;
        }
        switch (child.getWindow()) {
            case "551":
                sb.append("有窗 / ");
                break;
            case "552":
                sb.append("无窗 / ");
                break;
            case "553":
                sb.append("部分无窗 / ");
                break;
        }
        if (!TextUtils.isEmpty(child.getFloor())) {
            sb.append(child.getFloor() + " / ");
        }
        switch (child.getNoSmokeRoom()) {
            case "531":
                sb.append("有无烟楼层 / ");
                break;
            case "532":
                sb.append("有无烟房 / ");
                break;
            case "533":
                sb.append("该房可做无烟处理 / ");
                break;
            case "534":
                sb.append("无 / ");
                break;
        }
        if (!TextUtils.isEmpty(child.getAddBed())) {
            sb.append(("1".equals(child.getAddBed()) ? "可以加床" : "不能加床") + " / ");
        }
        switch (child.getBedType()) {
            case "30001":
                sb.append("大床 / ");
                break;
            case "30002":
                sb.append("双床 / ");
                break;
            case "30003":
                sb.append("大床/双床 / ");
                break;
            case "30004":
                sb.append("多床组合 / ");
                break;
            case "30005":
                sb.append("其他床型 / ");
                break;
        }
        // The change-policy part is appended last and has no trailing separator. If it is empty,
        // the summary ends with " / ".
        if (!TextUtils.isEmpty(child.getChangeType())) {
            sb.append("RETREATANDCHANGE".equals(child.getChangeType()) ? "支持退改" : "不可退改");
        }
        return sb.toString();
    }

    @Override
    public void onShare() {

    }

    /**
     * 获取住天数
     */
    private int getStayDays() {
        // Night count between the current check-in and check-out timestamps. It is used both for
        // the all-days price check and for the header label.
        return DateUtil.getDaysBetween(mCheckInTime, mCheckOutTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes whichever popup is showing, checked in the order goods detail, filter,
        // calendar, and consumes the key. Only when none is open does the activity handle Back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hotelDetailPWUtil != null && hotelDetailPWUtil.isShowing()) {
                hotelDetailPWUtil.dismiss();
                return true;
            }
            if (hotelScreenConditionPWUtil != null && hotelScreenConditionPWUtil.isShowing()) {
                hotelScreenConditionPWUtil.dismiss();
                return true;
            }
            if (calendarPWUtil != null && calendarPWUtil.isShowing()) {
                calendarPWUtil.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Header and footer bindings are released, and each popup is dismissed, unbound and
        // dropped, all before super.onDestroy().
        if (headerVH != null) {
            headerVH.unbind();
        }
        if (footerVH != null) {
            footerVH.unbind();
        }
        if (hotelDetailPWUtil != null) {
            hotelDetailPWUtil.dismiss();
            hotelDetailPWUtil.unbind();
            hotelDetailPWUtil = null;
        }
        if (hotelScreenConditionPWUtil != null) {
            hotelScreenConditionPWUtil.dismiss();
            hotelScreenConditionPWUtil.unbind();
            hotelScreenConditionPWUtil = null;
        }
        if (calendarPWUtil != null) {
            calendarPWUtil.dismiss();
            calendarPWUtil.unbind();
            calendarPWUtil = null;
        }
        super.onDestroy();
    }

    /**
     * Header holder. It owns the filter selection map and reacts to banner taps, checkbox changes,
     * the filter popup's confirm and the calendar's date choice. Each of the last three triggers a
     * reload through the presenter.
     */
    class HeaderVH implements OnBannerListener, HotelScreenConditionPWUtil.HotelScreenConditionInterface, CompoundButton.OnCheckedChangeListener, CalendarPWUtil.CalendarPWInterface {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.iv_collect)
        ImageView ivCollected;
        @BindView(R.id.layout_theme)
        LinearLayout layoutTheme;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_open_and_decoration)
        View layoutOpenAndDecoration;
        @BindView(R.id.tv_open_date)
        TextView tvOpenDate;
        @BindView(R.id.tv_decoration_date)
        TextView tvDecorationDate;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.layout_facility)
        LinearLayout layoutFacility;
        @BindView(R.id.layout_praise)
        View layoutPraise;
        @BindView(R.id.tv_praise_percentage)
        TextView tvPraisePercentage;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_check_in_date)
        TextView tvCheckInDate;
        @BindView(R.id.tv_check_in_day_of_week)
        TextView tvCheckInDay;
        @BindView(R.id.tv_check_out_date)
        TextView tvCheckOutDate;
        @BindView(R.id.tv_check_out_day_of_week)
        TextView tvCheckOutDay;
        @BindView(R.id.tv_stay_days)
        TextView tvStayDays;
        @BindView(R.id.layout_screen_condition_container)
        View layoutScreenConditionContainer;
        @BindView(R.id.layout_screen_condition)
        LinearLayout layoutScreenCondition;
        @BindView(R.id.tv_checked_condition_count)
        TextView tvCheckedConditionCount;
        private View rootView;
        private Unbinder unbinder;
        /**
         * Filter selection keyed by condition type, holding one value code per type. The instance
         * is final and shared by reference with getScreenMap and the filter popup, so it is only
         * ever cleared and refilled, never replaced.
         */
        private final HashMap<String, String> checkedConditionMap = new HashMap<>();

        /**
         * Inflates the header, adds it to the list, then binds fields from that root. This must
         * happen before the adapter is set, which setHotelDetailData ensures.
         */
        HeaderVH() {
            rootView = getLayoutInflater().inflate(R.layout.header_hotel_detail, null);
            elv.addHeaderView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
        }

        void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        private void setData(HotelDetailDataBean.DataBean data) {
            // Photos, name, tags, years, facilities, rating, address and filter checkboxes are
            // built only on the first response. Later reloads fall through to refreshDate alone.
            if (isFirstLoadData) {//仅第一次进入的时候更新
                banner.setBannerStyle(1);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        GlideApp
                                .with(imageView)
                                .load(((ImgBean) path).getPath())
                                .transform(new GlideRoundTransform(getContext(), R.dimen.distance_8px))
                                .error(R.drawable.placeholder_750_440_8px)
                                .placeholder(R.drawable.placeholder_750_440_8px)
                                .into(imageView);
                    }
                });
                List<ImgBean> urlList = new ArrayList<>();
                // The banner shows at most the first five images; tapping it opens the full image
                // list.
                int length = Math.min(5, data.getImgs().size());
                for (int i = 0; i < length; i++) {
                    urlList.add(data.getImgs().get(i));
                }
                banner.setImages(urlList);
                banner.isAutoPlay(false);
                banner.setOnBannerListener(this);
                banner.start();
                // The collect icon is enabled only when the product's collection value is "1".
                ivCollected.setEnabled("1".equals(data.getProduct().getCollection()));

                if (!TextUtils.isEmpty(data.getProduct().getTags())) {
                    String[] tags = data.getProduct().getTags().split(",");
                    for (String tag : tags) {
                        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_hotel_theme, layoutTheme, false);
                        view.setText(tag);
                        layoutTheme.addView(view);
                    }
                }

                tvName.setText(data.getProduct().getProductName());
                String openingTimes = data.getBaseInfo().getOpeningTimes();
                String decorateTimes = data.getBaseInfo().getDecorateTimes();
                if (TextUtils.isEmpty(openingTimes) && TextUtils.isEmpty(decorateTimes)) {
                    layoutOpenAndDecoration.setVisibility(View.GONE);
                } else {
                    // Each year label keeps at most the first four characters of the value and
                    // appends 年. When both values are empty the whole row is hidden; when only one
                    // is empty, that label is hidden, together with the divider if the decoration
                    // value is the one missing.
                    String openYear = TextUtils.isEmpty(openingTimes) ? "" : openingTimes.substring(0, Math.min(4, openingTimes.length())) + "年";
                    tvOpenDate.setText(getString(R.string.open_date, openYear));
                    String decorateYear = TextUtils.isEmpty(decorateTimes) ? "" : decorateTimes.substring(0, Math.min(4, decorateTimes.length())) + "年";
                    tvDecorationDate.setText(getString(R.string.decoration_date, decorateYear));
                    if (TextUtils.isEmpty(openingTimes)) {
                        tvOpenDate.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(decorateTimes)) {
                        viewDivider.setVisibility(View.GONE);
                        tvDecorationDate.setVisibility(View.GONE);
                    }
                }
                // Only the first three facility codes are examined, and unknown codes are skipped
                // while still using up one of the three slots. So "460,999,470" shows two items.
                // Codes with no icon of their own keep the swimming-pool default.
                layoutFacility.removeAllViews();
                if (!TextUtils.isEmpty(data.getProvider().getFacilitiesList())) {
                    String[] facilityCodeArray = data.getProvider().getFacilitiesList().split(",");
                    int length1 = Math.min(3, facilityCodeArray.length);
                    for (int i = 0; i < length1; i++) {
                        String facilityName = "";
                        int iconId = R.drawable.swimming_pool;
                        switch (facilityCodeArray[i]) {
                            case "460":
                                facilityName = "免费wifi";
                                iconId = R.drawable.wifi;
                                break;
                            case "461":
                                facilityName = "收费wifi";
                                iconId = R.drawable.wifi;
                                break;
                            case "462":
                                facilityName = "免费宽带";
                                iconId = R.drawable.broadband;
                                break;
                            case "463":
                                facilityName = "收费宽带";
                                iconId = R.drawable.broadband;
                                break;
                            case "464":
                                facilityName = "免费停车场";
                                iconId = R.drawable.parking_lot;
                                break;
                            case "465":
                                facilityName = "收费停车场";
                                iconId = R.drawable.parking_lot;
                                break;
                            case "466":
                                facilityName = "免费接机服务";
                                iconId = R.drawable.receiving_service;
                                break;
                            case "467":
                                facilityName = "收费接机服务";
                                iconId = R.drawable.receiving_service;
                                break;
                            case "468":
                                facilityName = "室内游泳池";
                                break;
                            case "469":
                                facilityName = "室外游泳池";
                                break;
                            case "470":
                                facilityName = "健身房";
                                iconId = R.drawable.gym;
                                break;
                            case "471":
                                facilityName = "商务中心";
                                iconId = R.drawable.business_center;
                                break;
                            case "472":
                                facilityName = "会议室";
                                iconId = R.drawable.conference_room;
                                break;
                            case "473":
                                facilityName = "酒店餐厅";
                                iconId = R.drawable.hotel_restaurant;
                                break;
                            default:
                                continue;
                        }
                        View itemView = getLayoutInflater().inflate(R.layout.item_facility, null);
                        TextView textView = itemView.findViewById(R.id.tv_item_name);
                        textView.setText(facilityName);
                        ImageView imageView = itemView.findViewById(R.id.iv_item_icon);
                        imageView.setImageResource(iconId);
                        layoutFacility.addView(itemView);
                    }
                }
                // An empty rating shows the placeholder "-  %" in place of a number.
                String evaluate = TextUtils.isEmpty(data.getProduct().getEvaluate()) ? "-  %" : data.getProduct().getEvaluate() + "%";
                tvPraisePercentage.setText(evaluate);
                tvLocation.setText(data.getBaseInfo().getCnAddress());
                List<ConditionDataBean> dataList = data.getWhereData();
                // Up to four condition groups are shown. Each becomes one checkbox for its first
                // value, and groups with no values are skipped.
                if (dataList.size() == 0) {
                    layoutScreenConditionContainer.setVisibility(View.GONE);
                } else {
                    layoutScreenConditionContainer.setVisibility(View.VISIBLE);
                    int length1 = Math.min(dataList.size(), 4);
                    layoutScreenCondition.removeAllViews();
                    for (int i = 0; i < length1; i++) {
                        List<ConditionValueBean> values = dataList.get(i).getValues();
                        if (values.size() != 0) {
                            CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.item_hotel_detail_condition_option, layoutScreenCondition, false);
                            checkBox.setText(values.get(0).getName());
                            String conditionType = dataList.get(i).getType();
                            String conditionValue = values.get(0).getCode();
                            checkBox.setTag(R.id.checked_condition_type, conditionType);
                            checkBox.setTag(R.id.checked_condition_value_code, conditionValue);
                            // The checked state is set before the listener is attached, so
                            // restoring a selection does not fire onCheckedChanged and does not
                            // start a reload.
                            checkBox.setChecked(conditionValue.equals(checkedConditionMap.get(conditionType)));
                            checkBox.setOnCheckedChangeListener(this);
                            layoutScreenCondition.addView(checkBox);
                        }
                    }
                }
            }

            // Dates are redrawn on every response, not just the first, because the calendar can
            // change them between loads.
            refreshDate();
        }

        private String getDateStr() {
            // Builds the date summary passed to the goods popup from the header's current label
            // text.
            return getString(R.string.hotel_order_date, tvCheckInDate.getText(), tvCheckInDay.getText(), tvCheckOutDate.getText(), tvCheckOutDay.getText(), tvStayDays.getText());
        }

        private void refreshConditionByMap() {
            // Syncs every checkbox with the map after the filter popup confirms. The listener is
            // removed during setChecked so that the sync does not trigger one reload per box.
            // Every child is assumed to be a CheckBox carrying both tags.
            for (int i = 0; i < layoutScreenCondition.getChildCount(); i++) {
                CheckBox child = (CheckBox) layoutScreenCondition.getChildAt(i);
                String type = (String) child.getTag(R.id.checked_condition_type);
                String valueCode = (String) child.getTag(R.id.checked_condition_value_code);
                child.setOnCheckedChangeListener(null);
                child.setChecked(valueCode.equals(checkedConditionMap.get(type)));
                child.setOnCheckedChangeListener(this);
            }
        }

        private void refreshDate() {
            // The day-of-week labels are computed against the server time, so they depend on
            // currentTime having been set by a response.
            tvCheckInDate.setText(DateUtil.formatUTC(mCheckInTime, "MM月dd日"));
            tvCheckInDay.setText(DateUtil.getDayOfWeekByTimestamp(mCheckInTime, currentTime));
            tvCheckOutDate.setText(DateUtil.formatUTC(mCheckOutTime, "MM月dd日"));
            tvCheckOutDay.setText(DateUtil.getDayOfWeekByTimestamp(mCheckOutTime, currentTime));
            tvStayDays.setText(getString(R.string.stay_days, getStayDays()));
        }

        @OnClick({R.id.iv_collect, R.id.layout_header_hotel_detail, R.id.layout_header_location, R.id.layout_calendar, R.id.layout_all_screen_condition})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_header_hotel_detail: {
                    Intent intent = new Intent(getContext(), HotelDetailTextActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                    break;
                }
                case R.id.layout_header_location: {
                    String lat;
                    String lon;
                    boolean isBaiduLatlon;
                    //优先百度经纬度
                    HotelDetailDataBean.AroundInformation aroundInformation = data.getAroundInformation();
                    // Baidu coordinates are used when both are present, otherwise Google
                    // coordinates when both are present. If neither pair is complete, a toast is
                    // shown and the map is not opened. The flag passed along tells the map screen
                    // which system the values are in.
                    if (!(TextUtils.isEmpty(aroundInformation.getBaiduLat()) || TextUtils.isEmpty(aroundInformation.getBaiduLon()))) {
                        lat = aroundInformation.getBaiduLat();
                        lon = aroundInformation.getBaiduLon();
                        isBaiduLatlon = true;
                    } else if (!(TextUtils.isEmpty(aroundInformation.getGoogleLat()) || TextUtils.isEmpty(aroundInformation.getGoogleLon()))) {
                        lat = aroundInformation.getGoogleLat();
                        lon = aroundInformation.getGoogleLon();
                        isBaiduLatlon = false;
                    } else {
                        ToastUtils.showToast(mContext, R.string.map_disable);
                        return;
                    }
                    Intent intent = new Intent(getContext(), MapActivity.class);
                    intent.putExtra("name", data.getProduct().getProductName());
                    intent.putExtra("isBaiduLatlon", isBaiduLatlon);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                    startActivity(intent);
                    break;
                }
                // The filter popup is created once and receives the full condition data together
                // with the live selection map each time it opens.
                case R.id.layout_all_screen_condition:
                    if (hotelScreenConditionPWUtil == null) {
                        hotelScreenConditionPWUtil = new HotelScreenConditionPWUtil(HotelDetailActivity.this, this);
                    }
                    hotelScreenConditionPWUtil.setData(data.getWhereData(), checkedConditionMap);
                    hotelScreenConditionPWUtil.showAtBottom(view);
                    break;
                // The calendar popup receives server time as today, along with the current stay,
                // each time it opens.
                case R.id.layout_calendar:
                    if (calendarPWUtil == null) {
                        calendarPWUtil = new CalendarPWUtil(HotelDetailActivity.this, this);
                    }
                    calendarPWUtil.setData(currentTime, mCheckInTime, mCheckOutTime);
                    calendarPWUtil.showAtBottom(view);
                    break;
            }
        }

        @Override
        public void OnBannerClick(int position) {
            // Every image path is sent to the image list, not just the five shown in the banner.
            // The tapped position is not passed.
            ArrayList<String> urlList = new ArrayList<>();
            for (ImgBean bean : data.getImgs()) {
                urlList.add(bean.getPath());
            }
            Intent intent = new Intent(getContext(), ImageListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", urlList);
            intent.putExtra("data", bundle);
            startActivity(intent);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking a box stores its value under its type, replacing any earlier value for that
            // type. Unchecking removes the type. The badge count is then refreshed and the detail
            // is reloaded.
            String type = buttonView.getTag(R.id.checked_condition_type).toString();
            String valueCode = buttonView.getTag(R.id.checked_condition_value_code).toString();
            if (isChecked) {
                checkedConditionMap.put(type, valueCode);
            } else {
                checkedConditionMap.remove(type);
            }
            refreshCheckedConditionCount();
            mPresenter.getHotelDetail();
        }

        private void refreshCheckedConditionCount() {
            // The badge shows the number of selected types and is hidden when there are none.
            tvCheckedConditionCount.setVisibility(checkedConditionMap.size() > 0 ? View.VISIBLE : View.GONE);
            tvCheckedConditionCount.setText("" + checkedConditionMap.size());
        }

        @Override
        public void onPWConfirmClicked(HashMap<String, String> map) {
            // The map is cleared and refilled in place rather than reassigned, because other code
            // holds a reference to this instance. The checkboxes, the badge and the data are then
            // refreshed, in that order.
            checkedConditionMap.clear();
            checkedConditionMap.putAll(map);
            //刷新选项
            refreshConditionByMap();
            //刷新条件数量
            refreshCheckedConditionCount();
            //请求数据
            mPresenter.getHotelDetail();
        }

        @Override
        public void onDateSetted(long startDateTime, long endDateTime) {
            // New dates replace the stored timestamps before refreshDate and the reload read them.
            mCheckInTime = startDateTime;
            mCheckOutTime = endDateTime;
            refreshDate();
            mPresenter.getHotelDetail();
        }
    }

    /**
     * Footer holder showing hotel policies, rating breakdown and the first review, plus a link to
     * the full comment list.
     */
    class FooterVH implements CommentViewHolder.HelpfulInterface {
        @BindView(R.id.layout_policy_other)
        LinearLayout policyOther;
        @BindView(R.id.view_policy_bottom_space)
        View viewPolicyBottomSpace;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_evaluate_count)
        TextView tvEvaluateCount;
        @BindView(R.id.tv_score_0)
        TextView tvScoreService;
        @BindView(R.id.tv_score_1)
        TextView tvScoreFacility;
        @BindView(R.id.tv_score_2)
        TextView tvScoreSanitation;
        @BindView(R.id.tv_score_3)
        TextView tvScoreLocation;
        @BindView(R.id.layout_comment)
        View layoutComment;
        @BindViews({R.id.layout_policy_0, R.id.layout_policy_1, R.id.layout_policy_2, R.id.layout_policy_3})
        List<LinearLayout> policyViewList;
        private View rootView;
        private Unbinder unbinder;
        private CommentViewHolder commentVH;
        private TextView tvPolicyContentOhter;

        /**
         * The comment view holder is initialised on the same root as the footer. The footer is
         * added as a non-selectable list item before Butter Knife binds the fields.
         */
        FooterVH() {
            rootView = getLayoutInflater().inflate(R.layout.footer_hotel_detail, null);
            commentVH = new CommentViewHolder();
            commentVH.initView(rootView, new Object[]{false, this});
            elv.addFooterView(rootView, null, false);
            unbinder = ButterKnife.bind(this, rootView);
            // The content text inside the other-policy row is looked up after binding, because it
            // needs policyOther to be set.
            tvPolicyContentOhter = policyOther.findViewById(R.id.tv_item_content);
        }

        void unbind() {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        void setData(HotelDetailDataBean.DataBean data) {
            // The footer is filled only on the first response; later reloads leave it as it is.
            if (!isFirstLoadData) {
                return;
            }
            HotelDetailDataBean.BaseInfo baseInfo = data.getBaseInfo();
            List<String> policyNameList = new ArrayList<>();
            List<String> policyValueList = new ArrayList<>();
            // addPolicy skips empty values, so the name and value lists stay aligned and fill the
            // first rows in order. Example: with pet empty and foreign guest not "1", rows 0 and 1
            // show arrival and leave times and rows 2 and 3 are hidden.
            addPolicy(R.string.earliest_arrive_time, policyNameList, baseInfo.getArriveTime(), policyValueList);
            addPolicy(R.string.pet, policyNameList, TextUtils.isEmpty(baseInfo.getPet()) ? "" : getString("1".equals(baseInfo.getPet()) ? R.string.pet_enable : R.string.pet_disable), policyValueList);
            addPolicy(R.string.latest_leave_time, policyNameList, baseInfo.getLeaveTime(), policyValueList);
            addPolicy(R.string.foreign_guest, policyNameList, "1".equals(baseInfo.getForeignGuest()) ? getString(R.string.foreign_guest_enable) : "", policyValueList);
            // Each policy row is expected to hold its name TextView at child 0 and its value at
            // child 1; any exception here is caught and printed.
            for (int i = 0; i < policyViewList.size(); i++) {
                LinearLayout policyView = policyViewList.get(i);
                if (i < policyNameList.size()) {
                    policyView.setVisibility(View.VISIBLE);
                    try {
                        TextView policyName = (TextView) policyView.getChildAt(0);
                        policyName.setText(policyNameList.get(i));
                        TextView policyValue = (TextView) policyView.getChildAt(1);
                        policyValue.setText(policyValueList.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    policyView.setVisibility(View.GONE);
                }
            }
            //"其他"政策
            if (TextUtils.isEmpty(baseInfo.getExplain())) {
                policyOther.setVisibility(View.GONE);
                viewPolicyBottomSpace.setVisibility(View.VISIBLE);
            } else {
                policyOther.setVisibility(View.VISIBLE);
                viewPolicyBottomSpace.setVisibility(View.GONE);
                try {
                    TextView policyName = (TextView) policyOther.getChildAt(0);
                    policyName.setText(getString(R.string.other));
                    tvPolicyContentOhter.setText(baseInfo.getExplain());
                    tvPolicyContentOhter.setMaxLines(3);
                    tvPolicyContentOhter.setEllipsize(TextUtils.TruncateAt.END);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //评价
            HotelSimpleBean product = data.getProduct();
            // The satisfaction line, comment count and the four star scores are formatted into
            // string resources exactly as the product returns them.
            tvEvaluate.setText(getString(R.string.satisfaction_hotel_detail, product.getEvaluate()));
            tvEvaluateCount.setText(getString(R.string.comment_count, product.getEvaluateCount()));
            tvScoreService.setText(getString(R.string.score_of_service, product.getServiceStar()));
            tvScoreFacility.setText(getString(R.string.score_of_facility, product.getFacilitiesStar()));
            tvScoreSanitation.setText(getString(R.string.score_of_sanitation, product.getHealthStar()));
            tvScoreLocation.setText(getString(R.string.score_of_location, product.getAroundStar()));
            List<CommentBean> evaluateList = product.getEvaluateList();
            // Only the first review is shown, and the section is hidden when there are none. The
            // last argument is true when that review is the only one.
            if (evaluateList.size() == 0) {
                layoutComment.setVisibility(View.GONE);
            } else {
                layoutComment.setVisibility(View.VISIBLE);
                commentVH.setData(getContext(), 0, evaluateList.get(0), evaluateList.size() == 1);
            }
        }

        private void addPolicy(int strRes, List<String> policyNameList, String policyContent, List<String> policyValueList) {
            // Empty content adds neither a name nor a value, which keeps both lists the same
            // length.
            if (TextUtils.isEmpty(policyContent)) {
                return;
            }
            policyNameList.add(getString(strRes));
            policyValueList.add(policyContent);
        }

        @Override
        public void setHelpful(boolean helpful) {

        }

        @OnClick(R.id.tv_all_comment)
        public void onClick(View view) {
            // The comment list is opened with the hotel id used on this screen and a product type
            // of 0.
            if (view.getId() == R.id.tv_all_comment) {
                Intent intent = new Intent(getContext(), CommentListActivity.class);
                intent.putExtra("productId", id);
                intent.putExtra("productType", 0);
                startActivity(intent);
            }
        }
    }
}
