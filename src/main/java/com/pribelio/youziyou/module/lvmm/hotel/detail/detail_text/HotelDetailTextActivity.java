/*
 * Shows a hotel's descriptive details on one scrolling screen, with four tabs that both follow and
 * drive the scroll position. setData reads a HotelDetailDataBean.DataBean from the intent extra
 * "data" and fills several areas: the facility icon grid, inflated facility rows, the
 * introduction, contact and description blocks, the policy grids, the accepted card names and the
 * surrounding traffic. Text rows are built as "label：value" strings through addValue and
 * initFacilityView, and both skip or hide empty values. onScroll picks the highlighted tab by
 * comparing the scroll offset with section tops. Tab clicks smooth-scroll to those same tops and
 * highlight directly, and refreshTab indices follow the order of tabList.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail.detail_text;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribelio.youziyou.AppManager;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.widget.GridViewForScrollView;
import com.pribelio.youziyou.widget.OnScrollListenedScrollView;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailTextActivity extends BaseSimpleActivity implements OnScrollListenedScrollView.OnScrollListener {
    @BindView(R.id.sv)
    OnScrollListenedScrollView sv;
    @BindView(R.id.gv_hotel_facility)
    GridViewForScrollView gvHotelFacility;
    @BindView(R.id.layout_facilities)
    LinearLayout layoutFactilities;
    @BindView(R.id.tv_brief_introduction_title)
    View tvBriefIntroductionTitle;
    @BindView(R.id.gv_brief_introduction)
    GridViewForScrollView gvBriefIntroduction;
    @BindView(R.id.layout_contract_hotel)
    LinearLayout layoutContractHotel;
    @BindView(R.id.layout_hotel_introduction)
    LinearLayout layoutHotelIntroduction;
    @BindView(R.id.tv_hotel_policy_title)
    TextView tvPolicyTitle;
    @BindView(R.id.gv_hotel_policy)
    GridViewForScrollView gvHotelPolicy;
    @BindView(R.id.tv_policy_other)
    TextView tvPolicyOther;
    @BindView(R.id.gv_credit_card)
    GridViewForScrollView gvCreditCard;
    @BindView(R.id.layout_surrounding_traffic)
    LinearLayout layoutSurroundingTraffice;
    /**
     * Order matters here: indices 0 to 3 are the tab numbers that refreshTab, onScroll and onClick
     * use for facilities, introduction, policy and traffic.
     */
    @BindViews({R.id.tv_facility_service,
            R.id.tv_hotel_introduction,
            R.id.tv_hotel_policy,
            R.id.tv_surrounding_traffic})
    List<TextView> tabList;

    /**
     * Filled once by setData from the intent and read only inside setData.
     */
    private HotelDetailDataBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_detail_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.hotel_detail, false);
        // Every scroll offset change of sv is reported to onScroll, which keeps the highlighted
        // tab in step with the visible section.
        sv.setScrollListener(this);
        // Starts with the first tab highlighted, which matches the initial scroll position at the
        // top.
        refreshTab(0);
    }

    @Override
    protected void initViewPostExecute() {
        super.initViewPostExecute();
        setData();
    }

    private void setData() {
        // Expects a serializable DataBean under the key "data", and nothing here checks for null.
        // The caller must always supply it, and provider, baseInfo and aroundInformation below are
        // used without checks as well.
        data = (HotelDetailDataBean.DataBean) getIntent().getSerializableExtra("data");
        HotelDetailDataBean.Provider provider = data.getProvider();
        //酒店设施
        if (!TextUtils.isEmpty(provider.getFacilitiesList())) {
            // Each comma-separated item becomes one icon cell, so "a,b,c" gives three cells. When
            // the list is empty, no adapter is set on the grid.
            String[] temp = provider.getFacilitiesList().split(",");
            FacilityAdapter adapter = new FacilityAdapter(this, temp, R.layout.item_gv_facility_icon);
            gvHotelFacility.setAdapter(adapter);
        }
        //服务设施
        String string = provider.getServiceFacilities();
        // With a null parent, an empty value makes initFacilityView return null and
        // addFacilityView adds nothing. Only non-empty categories appear, stacked in the order of
        // these calls.
        addFacilityView(initFacilityView(null, R.string.service_facility, string));
        //客房设施
        string = provider.getRoomFacilities();
        addFacilityView(initFacilityView(null, R.string.room_facility, string));
        //休闲娱乐设施
        string = provider.getLeisureFacilities();
        addFacilityView(initFacilityView(null, R.string.leisure_facility, string));
        //会议设施
        string = provider.getMeetingFacilities();
        addFacilityView(initFacilityView(null, R.string.meeting_facility, string));
        //餐饮设施
        string = provider.getCaterersFacilities();
        addFacilityView(initFacilityView(null, R.string.caterers_facility, string));
        //简介
        List<String> temp = new ArrayList<>();
        HotelDetailDataBean.BaseInfo baseInfo = data.getBaseInfo();
        addValue(R.string.opening_time_hotel, baseInfo.getOpeningTimes(), temp);
        addValue(R.string.decoration_time_title, baseInfo.getDecorateTimes(), temp);
        String hotelStar;
        // Known codes map to fixed labels. Any other code falls back to the default label, so
        // hotelStar is never empty and the star line is always added.
        switch (baseInfo.getHotelStar()) {
            case "101":
                hotelStar = "豪华型";
                break;
            case "103":
                hotelStar = "品质型";
                break;
            case "105":
                hotelStar = "舒适型";
                break;
            case "107":
                hotelStar = "简约型";
                break;
            default:
                hotelStar = "其他";
        }
        addValue(R.string.hotel_star_title, hotelStar, temp);
        FacilityAdapter adapter = new FacilityAdapter(this, temp, R.layout.item_gv_facility_txt);
        gvBriefIntroduction.setAdapter(adapter);
        //联系酒店
        initFacilityView(layoutContractHotel, R.string.contact_hotel, baseInfo.getTelephone(), true, false);
        //酒店介绍
        initFacilityView(layoutHotelIntroduction, R.string.hotel_introduction, baseInfo.getHotelInfo(), false, true);
        //酒店政策
        temp = new ArrayList<>();
        addValue(R.string.earliest_arrive_time, baseInfo.getArriveTime(), temp);
        String pet = null;
        // Only "0" and "1" produce a label. Any other value leaves pet null, and addValue drops
        // the line.
        switch (baseInfo.getPet()) {
            case "0":
                pet = getString(R.string.pet_disable);
                break;
            case "1":
                pet = getString(R.string.pet_enable);
                break;
        }
        addValue(R.string.pet, pet, temp);
        addValue(R.string.latest_leave_time, baseInfo.getLeaveTime(), temp);
        // Adds the foreign guest line only for exactly "1". Otherwise null is passed and the line
        // is skipped.
        addValue(R.string.foreign_guest, "1".equals(baseInfo.getForeignGuest()) ? getString(R.string.foreign_guest_enable) : null, temp);
        adapter = new FacilityAdapter(this, temp, R.layout.item_gv_facility_txt);
        gvHotelPolicy.setAdapter(adapter);
        //酒店其他政策
        if (TextUtils.isEmpty(baseInfo.getExplain())) {
            tvPolicyOther.setVisibility(View.GONE);
        } else {
            tvPolicyOther.setVisibility(View.VISIBLE);
            tvPolicyOther.setText(getString(R.string.other) + "：" + baseInfo.getExplain());
        }
        //适用信用卡
        if (!TextUtils.isEmpty(baseInfo.getCreditCard())) {
            // Each known code adds its label and unknown codes are dropped. For example,
            // "10001,10004,99" yields two entries in that order, and a repeated code yields a
            // repeated entry.
            String[] array = baseInfo.getCreditCard().split(",");
            List<String> creditCardList = new ArrayList<>();
            for (String aArray : array) {
                switch (aArray) {
                    case "1":
                        creditCardList.add("不支持刷卡");
                        break;
                    case "10001":
                        creditCardList.add("威士(Visa)");
                        break;
                    case "10002":
                        creditCardList.add("运通(AMEX)");
                        break;
                    case "10003":
                        creditCardList.add("大来(Diners Club)");
                        break;
                    case "10004":
                        creditCardList.add("JCB");
                        break;
                    case "10005":
                        creditCardList.add("国内发行银联卡");
                        break;
                    case "10006":
                        creditCardList.add("万事达(Master)");
                        break;
                    case "10007":
                        creditCardList.add("金穗卡");
                        break;
                    case "10008":
                        creditCardList.add("牡丹卡");
                        break;
                    case "10010":
                        creditCardList.add("东方卡");
                        break;
                    case "10011":
                        creditCardList.add("太平洋卡");
                        break;
                    case "10012":
                        creditCardList.add("龙卡");
                        break;
                    case "10013":
                        creditCardList.add("长城卡");
                        break;
                }
            }
            adapter = new FacilityAdapter(this, creditCardList, R.layout.item_gv_facility_txt);
            gvCreditCard.setAdapter(adapter);
        }
        //周边交通
        initFacilityView(layoutSurroundingTraffice, R.string.surrounding_traffic, data.getAroundInformation().getAroundTraffic());
    }

    /**
     * Appends "label：value" using the full-width colon, and silently skips a null or empty value.
     */
    private void addValue(int key, String value, @NonNull List<String> list) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        list.add(getString(key) + "：" + value);
    }

    /**
     * Accepts the null that initFacilityView returns for an empty category, and adds nothing in
     * that case.
     */
    private void addFacilityView(View child) {
        if (child != null) {
            layoutFactilities.addView(child);
        }
    }

    /**
     * Plain-text variant, with no link styling and no HTML parsing.
     */
    private View initFacilityView(LinearLayout parent, @StringRes int key, @NonNull String value) {
        return initFacilityView(parent, key, value, false, false);
    }

    /**
     * Two modes. With a null parent, a new item_facility_text row is inflated and returned, and
     * null is returned for an empty value. With an existing parent, that layout is filled in place
     * and hidden for an empty value. Either way, the key text goes into the first child and the
     * value into the second.
     */
    private View initFacilityView(LinearLayout parent, @StringRes int key, @NonNull String value, boolean setTextColor, boolean isHtml) {
        if (TextUtils.isEmpty(value)) {
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            return parent;
        }
        if (parent == null) {
            parent = (LinearLayout) getLayoutInflater().inflate(R.layout.item_facility_text, null);
        }
        ((TextView) parent.getChildAt(0)).setText(key);
        if (setTextColor) {
            // The prefix always comes from R.string.contact_hotel, whatever key was passed.
            SpannableString spannableString = new SpannableString(getString(R.string.contact_hotel) + "：" + value);
            // Colors from character index 5 to the end. With a four-character label plus the
            // colon, the coloring starts exactly at the phone number.
            spannableString.setSpan(new ForegroundColorSpan(0xFF0CC1FD),
                    5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tv = (TextView) parent.getChildAt(1);
            tv.setText(spannableString);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + value);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        } else if (isHtml) {
            ((TextView) parent.getChildAt(1)).setText(Html.fromHtml(value));
        } else {
            ((TextView) parent.getChildAt(1)).setText(value);
        }
        if (TextUtils.isEmpty(value)) {
            parent.setVisibility(View.GONE);
        }
        return parent;
    }

    /**
     * Bolds the selected tab and gives it the blue underline background. Every other tab gets
     * normal weight and a white background.
     */
    private void refreshTab(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            TextPaint paint = tabList.get(i).getPaint();
            if (i == position) {
                paint.setFakeBoldText(true);
                tabList.get(i).setBackgroundResource(R.drawable.bg_tab_blue_line);
            } else {
                paint.setFakeBoldText(false);
                tabList.get(i).setBackgroundResource(R.color.color_ffffff);
            }
        }
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Compares the top offset t with the section tops in order. For example, t=0 selects tab
        // 0, and a t between the introduction title top and the policy title top selects tab 1.
        if (t < tvBriefIntroductionTitle.getTop()) {
            refreshTab(0);
        } else if (t < tvPolicyTitle.getTop()) {
            refreshTab(1);
        } else if (t < layoutSurroundingTraffice.getTop()) {
            refreshTab(2);
        } else {
            refreshTab(3);
        }
    }

    @OnClick({R.id.tv_facility_service,
            R.id.tv_hotel_introduction,
            R.id.tv_hotel_policy,
            R.id.tv_surrounding_traffic})
    public void onClick(View view) {
        // Turned off before scrolling, since onScroll would otherwise recompute the tab from
        // intermediate positions during the smooth scroll.
        sv.setListenerEnable(false);
        switch (view.getId()) {
            case R.id.tv_facility_service:
                sv.smoothScrollTo(0, 0);
                refreshTab(0);
                break;
            case R.id.tv_hotel_introduction:
                sv.smoothScrollTo(0, tvBriefIntroductionTitle.getTop());
                refreshTab(1);
                break;
            case R.id.tv_hotel_policy:
                sv.smoothScrollTo(0, tvPolicyTitle.getTop());
                refreshTab(2);
                break;
            case R.id.tv_surrounding_traffic:
                sv.smoothScrollTo(0, layoutSurroundingTraffice.getTop());
                refreshTab(3);
                break;
        }
    }
}
