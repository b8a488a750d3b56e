/*
 * Drives the header of the main screen's list. It binds the banner, city label, two recommendation
 * rows, a fixed set of hotel slots, a nearby-scenic strip and a two-option tab group, and it turns
 * taps into activity launches or owner callbacks. The holder is built once with a
 * MainHeaderInterface, and the owner then feeds each section through its own set…Data method. A
 * null or empty payload hides that section's panel, while non-empty data rebuilds or refills it.
 * Tab changes the user makes reach onTabSelected, setSelectedTabType changes the tab without a
 * callback, and startBanner and stopBanner let the owner resume or pause the banner's auto-play.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.NearbyScenicListActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.ScenicListActivity;
import com.pribelio.youziyou.module.main.main.stay.EverybodyStayActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideImageLoader;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.SpecifiedRatioBanner;

import java.util.ArrayList;
import java.util.List;

public class HeaderVH extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab codes exchanged with the owner. Any value other than TYPE_INTRODUCTION is treated as the
     * travel-note tab by setSelectedTabType.
     */
    static final int TYPE_INTRODUCTION = 0;
    static final int TYPE_TRAVEL_NOTE = 1;

    /**
     * Callback to the owner for city taps and user tab changes. This class always passes false as
     * the second argument of onTabSelected.
     */
    interface MainHeaderInterface {
        void onCityClicked();

        void onTabSelected(int tabType, boolean isRvScrolling);
    }

    @BindView(R.id.banner_header)
    SpecifiedRatioBanner banner;
    @BindView(R.id.tv_header_city)
    TextView tvCity;
    @BindView(R.id.layout_header_recommendation_panel)
    View layoutRecommendationPanel;
    @BindView(R.id.layout_header_recommendation_container_0)
    LinearLayout layoutRecommendationContainer0;
    @BindView(R.id.layout_header_recommendation_container_1)
    LinearLayout layoutRecommendationContainer1;
    @BindView(R.id.layout_header_hotel_panel)
    View layoutHotelPanel;
    @BindView(R.id.layout_header_choice_hotel)
    LinearLayout layoutChoiceHotel;
    @BindView(R.id.layout_header_nearby_scenic_panel)
    View layoutNearbyScenicPanel;
    @BindView(R.id.layout_header_nearby_scenic)
    LinearLayout layoutNearbyScenic;
    @BindView(R.id.rg_header_tab)
    RadioGroup rg;

    /**
     * Used to inflate items, resolve dimensions, read the stored token and start every activity
     * launched from the header.
     */
    private Context mContext;
    private MainHeaderInterface mMainHeaderInterface;
    /**
     * Holds one item holder per child found in layoutChoiceHotel at construction, so the layout
     * decides how many hotels can ever be shown.
     */
    private List<ChoiceHotelItemVH> vhListChoiceHotel = new ArrayList<>();

    public HeaderVH(Context context, @NonNull View itemView, MainHeaderInterface mainHeaderInterface) {
        super(itemView);
        mContext = context;
        mMainHeaderInterface = mainHeaderInterface;
        // Binding has to run first, because the loop below reads layoutChoiceHotel and the last
        // line uses rg.
        ButterKnife.bind(this, itemView);
        for (int i = 0; i < layoutChoiceHotel.getChildCount(); i++) {
            ChoiceHotelItemVH vh = new ChoiceHotelItemVH();
            vh.initView(layoutChoiceHotel.getChildAt(i));
            vhListChoiceHotel.add(vh);
        }
        rg.setOnCheckedChangeListener(this);
    }


    /**
     * The null checks cover calls made after unbind has cleared the banner field.
     */
    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }

    public void stopBanner() {
        if (banner != null)
            banner.stopAutoPlay();
    }


    /**
     * Any checked id other than the introduction button maps to TYPE_TRAVEL_NOTE, including -1,
     * which RadioGroup returns when nothing is checked.
     */
    public int getSelectedTabType() {
        return rg.getCheckedRadioButtonId() == R.id.rb_header_tab_introduction ? TYPE_INTRODUCTION : TYPE_TRAVEL_NOTE;
    }

    /**
     * The listener is detached around check(), so a programmatic change does not fire
     * onTabSelected as if the user had tapped a tab.
     */
    public void setSelectedTabType(int tabType) {
        rg.setOnCheckedChangeListener(null);
        rg.check(tabType == TYPE_INTRODUCTION ? R.id.rb_header_tab_introduction : R.id.rb_header_tab_travel_note);
        rg.setOnCheckedChangeListener(this);
    }

    /**
     * Top edge of the tab group in pixels, relative to its parent view.
     */
    public int getTabTop() {
        return rg.getTop();
    }

    /**
     * Names longer than four characters are cut to their first four plus "…", so a six-character
     * name shows as four characters and an ellipsis. The city must be non-null, since length() is
     * called on it.
     */
    public void setCity(String city) {
        int len = city.length();
        if (len > 4) {
            city = city.substring(0, 4) + "…";
        }
        tvCity.setText(city);
    }

    /**
     * An empty or missing list hides the banner. Otherwise each picture path gets a fixed prefix
     * to form its image URL, and the banner is configured and started. The click handler reads
     * from the same data object, so a click position indexes the list captured here.
     */
    public void setBannerData(final BaseBean<List<BannerDataBean>> data) {
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        List<String> urlList = new ArrayList<>();
        for (BannerDataBean bean : data.getData()) {
            urlList.add("http://api.tripapp.example/source/style" + bean.getT_pic());
        }
        //设置指示器样式
        banner.setBannerStyle(1);
        //Glide 加载图片简单用法
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.start();
        // The listener is attached after start(); the handler closes over data and mContext.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, H5WebActivity.class);
                // Without a stored token every click opens the welcome page. With a token, t_type
                // "0" opens the detail page for t_id, and any other type opens the item's own skip
                // URL.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(mContext))) {
                    intent.putExtra("URL", "http://a.tripapp.example/#/welcomePage");
                } else {
                    BannerDataBean bean = data.getData().get(position);
                    intent.putExtra("URL", bean.getT_type().equals("0") ?
                            "http://a.tripapp.example/#/bannerDetails?b_id=" + bean.getT_id() :
                            bean.getT_skipurl());
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Puts one large and one small item in the first row and all remaining items in the second
     * row, sized so that widths plus dividers add up to the screen width minus both side paddings.
     * Example with a 1081px screen, 20px padding and a 4px divider: contentWidth is 1041,
     * moduleWidth 1033, smallWidth 344 and the remainder 1. Row one is then 693 + 4 + 344 = 1041,
     * and three extra items give 345 + 4 + 344 + 4 + 344 = 1041 in row two.
     */
    public void setRecommendationData(BaseBean<List<RecommendationDataBean>> data) {
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            layoutRecommendationPanel.setVisibility(View.GONE);
            return;
        }
        layoutRecommendationPanel.setVisibility(View.VISIBLE);
        List<RecommendationDataBean> list = data.getData();
        int dividerWidth = mContext.getResources().getDimensionPixelSize(R.dimen.distance_4px);
        int imgHorizontalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.distance_20px);
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenWidth = CommonUtil.getScreenWidthPixels(mContext);
        int contentWidth = screenWidth - imgHorizontalPadding * 2;
        int moduleWidth = contentWidth - dividerWidth * 2;
        int smallWidth = moduleWidth / 3;

        // 构建第一列
        layoutRecommendationContainer0.removeAllViews();
        // Both rows are cleared on every call, so repeated loads replace the items instead of
        // stacking them.
        layoutRecommendationContainer1.removeAllViews();
        View item0 = LayoutInflater.from(mContext).inflate(R.layout.item_everybody_like_1, null);
        LinearLayout.LayoutParams lpItem0 = new LinearLayout.LayoutParams(contentWidth - smallWidth - dividerWidth, wrapContent);
        lpItem0.rightMargin = dividerWidth;
        layoutRecommendationContainer0.addView(item0, lpItem0);
        new RecommendationVH(item0, 9, R.drawable.placeholder_438_312).setData(mContext, list.get(0));
        // With a single item the method stops here, and the second row stays empty because it was
        // cleared above.
        if (list.size() < 2) return;
        View item1 = LayoutInflater.from(mContext).inflate(R.layout.item_everybody_like_1, null);
        LinearLayout.LayoutParams lpItem1 = new LinearLayout.LayoutParams(smallWidth, wrapContent);
        layoutRecommendationContainer0.addView(item1, lpItem1);
        new RecommendationVH(item1, 9, R.drawable.placeholder_438_312).setData(mContext, list.get(1));

        // 构建第二列
        int extraDivider = (moduleWidth % 3);
        for (int i = 2; i < list.size(); i++) {
            View itemExtra = LayoutInflater.from(mContext).inflate(R.layout.item_everybody_like_2, null);
            int extra = (i - 2) < extraDivider ? 1 : 0;
            LinearLayout.LayoutParams lpItemExtra = new LinearLayout.LayoutParams(smallWidth + extra, wrapContent);
            // Every second-row item except the last gets a trailing divider.
            if (i < list.size() - 1) {
                lpItemExtra.rightMargin = dividerWidth;
            }
            layoutRecommendationContainer1.addView(itemExtra, lpItemExtra);
            new RecommendationVH(itemExtra, 9, R.drawable.placeholder_438_312).setData(mContext, list.get(i));
        }
    }

    /**
     * Fills the pre-built slots in order. Slots past the end of the list receive null, and items
     * beyond the slot count are not shown.
     */
    public void setChoiceHotelData(BaseBean<ChoiceHotelListBean> data) {
        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
            layoutHotelPanel.setVisibility(View.GONE);
            return;
        }
        layoutHotelPanel.setVisibility(View.VISIBLE);
        List<ChoiceHotelListBean.DataBean> list = data.getData().getList();
        for (int i = 0; i < vhListChoiceHotel.size(); i++) {
            ChoiceHotelItemVH vh = vhListChoiceHotel.get(i);
            ChoiceHotelListBean.DataBean bean = null;
            if (i < list.size()) {
                bean = list.get(i);
            }
            vh.setData(mContext, bean);
        }
    }

    public void setNearbyScenicData(BaseBean<ScenicListDataBean> data) {
        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
            layoutNearbyScenicPanel.setVisibility(View.GONE);
            return;
        }
        layoutNearbyScenicPanel.setVisibility(View.VISIBLE);
        // The strip is rebuilt from scratch on each call and capped at the first ten items.
        layoutNearbyScenic.removeAllViews();
        List<SimpleScenicBean> list = data.getData().getList();
        int listSize = Math.min(10, list.size());
        for (int i = 0; i < listSize; i++) {
            // Inflating against the parent with attach set to false keeps the layout params from
            // the item's XML; addView attaches the item afterwards.
            View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_main_nearby_scenic, layoutNearbyScenic, false);
            NearbyScenicVH vh = new NearbyScenicVH(mContext, viewItem);
            vh.setData(list.get(i));
            layoutNearbyScenic.addView(viewItem);
        }
    }

    /**
     * Each listed view is routed here by the binding class, and the view id picks the action.
     */
    @OnClick({R.id.tv_header_city, R.id.iv_header_plane_ticket, R.id.iv_header_car_ticket, R.id.iv_header_hostel, R.id.iv_header_hotel, R.id.iv_header_scenic_ticket, R.id.iv_header_more_hotels, R.id.iv_header_more_recommendation, R.id.iv_header_more_nearby_scenic})
    public void onViewClicked(View view) {
        // One Intent is reused, and each branch sets its own target class before launching.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_header_city:
                if (mMainHeaderInterface != null) {
                    mMainHeaderInterface.onCityClicked();
                }
                break;
            case R.id.iv_header_more_recommendation:
                break;
            case R.id.iv_header_more_hotels:
                intent.setClass(mContext, EverybodyStayActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_more_nearby_scenic:
                intent.setClass(mContext, NearbyScenicListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_scenic_ticket:
                intent.setClass(mContext, ScenicListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_hotel:
                // The hotel, train-ticket and flight buttons all open a fixed web page in
                // H5WebActivity with needFullScreen set to false.
                intent.setClass(mContext, H5WebActivity.class);
                intent.putExtra("URL", "http://m.ctrip.com/webapp/hotel/?&allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&ouid=H5B2Bonline&sourceid=2055&Popup=close&openapp=3");
                intent.putExtra("needFullScreen", false);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_hostel:
                intent.setClass(mContext, HotelMainActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_car_ticket:
                intent.setClass(mContext, H5WebActivity.class);
                intent.putExtra("URL", "http://m.ctrip.com/webapp/train/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&ouid=H5B2Bonline&sourceid=2055&popup=close&openapp=3#/index?VNK=059afb18");
                intent.putExtra("needFullScreen", false);
                mContext.startActivity(intent);
                break;
            case R.id.iv_header_plane_ticket:
                intent.setClass(mContext, H5WebActivity.class);
                intent.putExtra("URL", "https://m.ctrip.com/html5/flight/swift/index?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&ouid=H5B2Bonline&sourceid=2055&Popup=close&openapp=3");
                intent.putExtra("needFullScreen", false);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Not reached for changes made through setSelectedTabType, which unhooks this listener during
     * its own check().
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mMainHeaderInterface != null) {
            mMainHeaderInterface.onTabSelected(checkedId == R.id.rb_header_tab_introduction ? TYPE_INTRODUCTION : TYPE_TRAVEL_NOTE, false);
        }
    }

}
