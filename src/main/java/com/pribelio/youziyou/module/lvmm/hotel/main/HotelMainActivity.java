/*
 * Runs the hotel search entry screen, where the user picks a domestic or international tab, a
 * location, stay dates, a keyword and a price/star filter, then opens the hotel list with those
 * choices. Most choices live in SharedPreferences and the location history database rather than in
 * the activity, so the screen rereads them in onResume, after popups close and when the tab
 * changes. The location label and the country, city and area fields are rebuilt together by
 * refreshLocationStr from the latest history entry, or from the saved own position if there is
 * none. Stay dates are drawn only after setConditionData supplies the server time, and the
 * price/star popup is created in that call too. The location button asks for fine location
 * permission, then saves the detected place as a history entry and redraws the label.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.history.BrowseHistoryActivity;
import com.pribelio.youziyou.module.lvmm.hotel.list.HotelListActivity;
import com.pribelio.youziyou.module.lvmm.hotel.main.condition.PriceStarConditionPWUtil;
import com.pribelio.youziyou.module.lvmm.hotel.search.HotelSearchHistoryActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CalendarPWUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.List;

/**
 * Serves as the presenter's view and as the listener for tab changes, calendar and condition
 * popups, permission results and location fixes.
 */
public class HotelMainActivity extends BaseActivity<HotelMainPresenter, HotelMainModel>
        implements HotelMainContract.View, RadioGroup.OnCheckedChangeListener, CalendarPWUtil.CalendarPWInterface
        , PriceStarConditionPWUtil.PWInterface, PermissionHelper.PermissionInterface, AMapLocUtil.LocationListener {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_domestic_hotel)
    RadioButton rbDomesticHotel;
    @BindView(R.id.rb_international_hotel)
    RadioButton rbInternationalHotel;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    /**
     * Server time in milliseconds. It stays 0 until setConditionData runs, and is used as "today"
     * by the calendar popup and the weekday labels.
     */
    private long currentTime;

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

    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_price_and_star)
    TextView tvPriceAndStar;
    @BindView(R.id.iv_clear_keyword)
    ImageView ivClearKeyword;
    @BindView(R.id.iv_clear_price)
    ImageView ivClearPrice;


    @BindView(R.id.layout_calendar)
    View layoutCalendar;

    @BindView(R.id.btn_search_hotel)
    View btnSearchHotel;

    @BindView(R.id.layout_browsing_history)
    View layoutBrowsingHistory;
    @BindView(R.id.layout_my_collect)
    View layoutMyCollect;
    @BindView(R.id.layout_my_order)
    View layoutMyOrder;

    /**
     * Created on the first calendar click and reused after that. onDestroy dismisses, unbinds and
     * clears it.
     */
    private CalendarPWUtil calendarPWUtil;
    /**
     * Created only by a non-refresh setConditionData call, so until then tapping the price/star
     * field does nothing.
     */
    private PriceStarConditionPWUtil conditionPWUtil;

    /**
     * Search target passed to the hotel list. refreshLocationStr sets all three together: domestic
     * picks fill city and maybe area, and international picks fill country and city.
     */
    private String country = null;
    private String city = null;
    private String area = null;

    /**
     * Created lazily on the my-location click. onRequestPermissionsResult passes the result on to
     * it.
     */
    private PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initForHotelMain();

        rgTab.setOnCheckedChangeListener(this);
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When there is a keyword, the trailing icon becomes a clear button; otherwise it
                // shows a plain arrow. The price field below does the same.
                ivClearKeyword.setImageResource(s.length() > 0 ? R.drawable.clear_20_20 : R.drawable
                        .arrow_right_gray_12_20);
            }
        });
        tvPriceAndStar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearPrice.setImageResource(s.length() > 0 ? R.drawable.clear_20_20 : R.drawable.arrow_right_gray_12_20);
            }
        });

        // The screen always starts on the domestic tab, so only domestic history is read here.
        refreshLocationStr(true);
    }

    @Override
    public void onResume() {
        // 刷新搜索关键字
        tvKeyword.setText(SharedPreferencesHelper.getStringValue(this, "hotelKeyword", ""));
        refreshConditionValue();
        super.onResume();
    }

    /**
     * Chooses a main value and a sub value for the label and sets country, city and area to match.
     * The most recent history entry for the current tab wins; with no history it falls back to the
     * saved own location, but only if that location belongs to this tab.
     */
    private void refreshLocationStr(final boolean isDomestic) {
        LocationBeanDataBean locationBean = DBHelper.getInstance(this).getLatestLocationHistory(0, isDomestic);
        String value = null;
        String subValue = null;
        if (locationBean == null) {
            country = SharedPreferencesHelper.getMyLocationCountry(this);
            // Is true only when the saved country matches the tab: China on the domestic tab,
            // anything else on the international tab. On a mismatch all three fields are cleared
            // and the label becomes empty.
            if ("中国".equals(country) == isDomestic) {
                if ("中国".equals(country)) {
                    value = SharedPreferencesHelper.getMyLocationArea(this);
                    subValue = SharedPreferencesHelper.getMyLocationCity(this);
                    city = subValue;
                    area = value;
                } else {
                    value = SharedPreferencesHelper.getMyLocationCity(this);
                    // 如果是国际城市，定位城市存储到city字段
                    city = value;
                    area = null;
                    subValue = country;
                }
            } else {
                country = null;
                city = null;
                area = null;
            }
        } else {
            if (isDomestic) {
                value = locationBean.getName();
                // Level 2 is a city entry shown alone. Level 3 is a district entry whose parent
                // city becomes the sub value, for example area value shown with its city.
                switch (locationBean.getLevel()) {
                    case 2:
                        city = value;
                        area = null;
                        country = null;
                        break;
                    case 3:
                        subValue = locationBean.getpName();
                        city = subValue;
                        area = value;
                        country = null;
                        break;
                }
            } else {
                // International entries keep the city in city and its parent name as the country,
                // matching the international branch above.
                value = locationBean.getName();
                country = locationBean.getpName();
                area = null;
                city = value;
                subValue = country;
            }
        }

        // With only one of the two values set, just that one is shown. With both, they go through
        // the city_child_value format string.
        if (TextUtils.isEmpty(value)) {
            tvLocation.setText(subValue);
        } else if (TextUtils.isEmpty(subValue)) {
            tvLocation.setText(value);
        } else {
            tvLocation.setText(getString(R.string.city_child_value, value, subValue));
        }
    }

    private void refreshConditionValue() {
        int minPrice = SharedPreferencesHelper.getMinPrice(this);
        int maxPrice = SharedPreferencesHelper.getMaxPrice(this);
        String priceStr = CommonUtil.getPriceStr(getContext(), minPrice, maxPrice, true);
        String checkedStarContent = SharedPreferencesHelper.getStarTextStr(this, true);
        // The enumeration comma is added only when both parts are non-empty. Otherwise plain
        // concatenation yields whichever part exists, or an empty string.
        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(checkedStarContent)) {
            tvPriceAndStar.setText(priceStr + "、" + checkedStarContent);
        } else {
            tvPriceAndStar.setText(priceStr + checkedStarContent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the domestic button counts as international.
        boolean isDomestic = checkedId == R.id.rb_domestic_hotel;
        refreshRGTab(isDomestic);
        refreshLocationStr(isDomestic);
    }

    private void refreshRGTab(boolean isDomestic) {
        if (isDomestic) {
            rgTab.setBackgroundResource(R.drawable.bg_tab_domestic_hotel);
            rbDomesticHotel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rbInternationalHotel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The my-location button shows only on the domestic tab, so location detection is
            // started only from there.
            tvMyLocation.setVisibility(View.VISIBLE);
        } else {
            rgTab.setBackgroundResource(R.drawable.bg_tab_international_hotel);
            rbDomesticHotel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rbInternationalHotel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMyLocation.setVisibility(View.GONE);
        }

    }

    /**
     * Reads both stay dates from preferences and redraws the date labels. Weekday text is worked
     * out against currentTime, and the stay length comes from DateUtil.getDaysBetween on the two
     * stamps.
     */
    private void refreshDate() {
        long checkInTime = SharedPreferencesHelper.getCheckInTime(this);
        long checkOutTime = SharedPreferencesHelper.getCheckOutTime(this);
        tvCheckInDate.setText(DateUtil.formatUTC(checkInTime, "MM月dd日"));
        tvCheckInDay.setText(DateUtil.getDayOfWeekByTimestamp(checkInTime, currentTime));
        tvCheckOutDate.setText(DateUtil.formatUTC(checkOutTime, "MM月dd日"));
        tvCheckOutDate.setVisibility(View.VISIBLE);
        tvCheckOutDay.setText(DateUtil.getDayOfWeekByTimestamp(checkOutTime, currentTime));
        tvCheckOutDay.setVisibility(View.VISIBLE);
        tvStayDays.setText(getString(R.string.stay_days, DateUtil.getDaysBetween(checkInTime, checkOutTime)));
    }

    @OnClick({R.id.layout_calendar, R.id.tv_keyword, R.id.tv_price_and_star, R.id.iv_clear_keyword, R.id
            .iv_clear_price, R.id.btn_search_hotel, R.id.tv_my_location, R.id.tv_location, R.id.layout_browsing_history, R.id
            .layout_my_collect, R.id.layout_my_order, R.id.iv_xiecheng_hotel})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_calendar:
                if (calendarPWUtil == null) {
                    calendarPWUtil = new CalendarPWUtil(this, this);
                }
                // currentTime is passed again on each open, so a server time that arrived after
                // the popup was created still applies.
                calendarPWUtil.setData(currentTime);
                calendarPWUtil.showAtBottom(v);
                break;
            case R.id.btn_search_hotel:
                // An empty label means refreshLocationStr found no location for this tab, so the
                // search is blocked until one is chosen.
                if (tvLocation.getText().length() == 0) {
                    ToastUtils.showToast(this, R.string.please_choose_location);
                } else {
                    intent.setClass(getApplicationContext(), HotelListActivity.class);
                    intent.putExtra("isMapMode", false);
                    intent.putExtra("area", area);
                    intent.putExtra("city", city);
                    intent.putExtra("country", country);
                    // The hotel list tells the two tabs apart only through this product type
                    // string.
                    intent.putExtra("productType", rgTab.getCheckedRadioButtonId() == R.id.rb_domestic_hotel ?
                            "INNERLINE" : "FOREIGNLINE");
                    startActivity(intent);
                }
                break;
            case R.id.tv_keyword:
                intent.setClass(this, HotelSearchHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_price_and_star:
                if (conditionPWUtil != null) {
                    conditionPWUtil.showAtBottom(v);
                }
                break;
            case R.id.iv_clear_keyword:
                // The stored keyword is cleared as well as the text, or onResume would bring it
                // back.
                SharedPreferencesHelper.setStringValue(this, "hotelKeyword", "");
                tvKeyword.setText("");
                break;
            case R.id.iv_clear_price:
                tvPriceAndStar.setText("");
                // Price 0/0 and a null star string reset the filter. refreshConditionValue will
                // then show an empty field.
                SharedPreferencesHelper.setPrice(this, 0, 0);
                SharedPreferencesHelper.setStarStr(this, null);
                break;
            case R.id.tv_location:
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("productType", 0);
                intent.putExtra("isDomestic", rgTab.getCheckedRadioButtonId() == R.id.rb_domestic_hotel);
                // Request code 2 is matched in onActivityResult, together with a result code of
                // 200.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_my_location:
                if (permissionHelper == null) {
                    permissionHelper = new PermissionHelper(this, this);
                }
                permissionHelper.requestPermissions();
                break;
            case R.id.layout_browsing_history:
                intent.setClass(getContext(), BrowseHistoryActivity.class);
                intent.putExtra("productType", 0);
                startActivity(intent);
                break;
            case R.id.layout_my_order:
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))) {
                    // Without a stored token, the order list is replaced by the login screen.
                    startActivity(LoginActivity.class);
                } else {
                    intent.setClass(getContext(), OrderListActivity.class);
                    intent.putExtra("productType", 0);
                    startActivity(intent);
                }
                break;
            case R.id.iv_xiecheng_hotel:
                intent.setClass(mContext, H5WebActivity.class);
                intent.putExtra("URL", "http://m.ctrip.com/webapp/hotel/?&allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&ouid=H5B2Bonline&sourceid=2055&Popup=close&openapp=3");
                intent.putExtra("needFullScreen", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 200) {
            boolean isDomestic = data.getBooleanExtra("isDomestic", true);
            // If the picked city belongs to the current tab, only the label is refreshed.
            // Otherwise checking the other tab fires onCheckedChanged, which restyles the tabs and
            // refreshes the label for the new tab.
            if (isDomestic == (rgTab.getCheckedRadioButtonId() == R.id.rb_domestic_hotel)) {
                refreshLocationStr(isDomestic);
            } else {
                rgTab.check(isDomestic ? R.id.rb_domestic_hotel : R.id.rb_international_hotel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Popups are dismissed and unbound before super.onDestroy and then dropped, so later back
        // presses or callbacks find null.
        if (calendarPWUtil != null) {
            calendarPWUtil.dismiss();
            calendarPWUtil.unbind();
            calendarPWUtil = null;
        }
        if (conditionPWUtil != null) {
            conditionPWUtil.dismiss();
            conditionPWUtil.unbind();
            conditionPWUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDateSetted(long checkInDate, long checkOutDate) {
        // The chosen dates are saved first because refreshDate reads them back from preferences,
        // not from the arguments.
        SharedPreferencesHelper.setCheckInTime(this, checkInDate);
        SharedPreferencesHelper.setCheckOutTime(this, checkOutDate);
        refreshDate();
    }

    @Override
    public void setConditionData(BaseBean<List<List<ConditionDataBean>>> bean, boolean isRefresh) {
        if (bean == null) {
            return;
        }
        // Server time comes in seconds and is scaled to milliseconds; for example 86400 becomes
        // 86400000. initCheckTime gets that time, and then the date labels are redrawn.
        currentTime = bean.getServerTime() * 1000L;
        SharedPreferencesHelper.initCheckTime(this, currentTime);
        refreshDate();
        // A refresh call only updates time and dates. The popup and its data are set up on the
        // first, non-refresh call.
        if (isRefresh) {
            return;
        }
        if (conditionPWUtil == null) {
            conditionPWUtil = new PriceStarConditionPWUtil(this, this);
        }
        // The star options come from the second inner list. Its first two entries go to the popup,
        // and anything shorter is ignored, leaving the popup without data.
        if (bean.getData() != null && bean.getData().size() >= 2) {
            List<ConditionDataBean> starList = bean.getData().get(1);
            if (starList != null && starList.size() >= 2) {
                conditionPWUtil.setData(starList.get(0), starList.get(1));
            }
        }
    }

    @Override
    public void onPWDismiss(boolean isConditionChanged) {
        refreshConditionValue();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup first, the condition popup before the calendar, and consumes
        // the press. Only when neither popup is showing does it go on to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (conditionPWUtil != null && conditionPWUtil.isShowing()) {
                conditionPWUtil.dismiss();
                return true;
            } else if (calendarPWUtil != null && calendarPWUtil.isShowing()) {
                calendarPWUtil.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code 1 ties the fine location request to
        // permissionHelper.requestPermissionsResult.
        return 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissionsSuccess() {
        // A new locator is made for each successful request. The activity receives the fix through
        // onLocationSuccess or onLocationFailed.
        AMapLocUtil locUtil = new AMapLocUtil();
        locUtil.getLocation(this, this,true);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showToast(getContext(), R.string.none_location_permission_hint);
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // Only a fix inside China is used, because the button exists only on the domestic tab.
        // Other countries get a hint toast and no change.
        if ("中国".equals(aMapLocation.getCountry())) {
            LocationBeanDataBean locationBean = new LocationBeanDataBean();
            // For a province that CommonUtil marks as special, the entry is saved at city level
            // with the province as parent. Otherwise it is saved at district level under its city,
            // matching the levels refreshLocationStr handles.
            if (CommonUtil.isSpecialProvince(aMapLocation.getProvince())) {
                locationBean.setName(SharedPreferencesHelper.getMyLocationCity(mContext));
                locationBean.setpName(SharedPreferencesHelper.getMyLocationProvince(mContext));
                locationBean.setLevel(2);
            } else {
                locationBean.setName(SharedPreferencesHelper.getMyLocationArea(mContext));
                locationBean.setpName(SharedPreferencesHelper.getMyLocationCity(mContext));
                locationBean.setLevel(3);
            }
            // Saving to history first makes this entry the latest, so the refreshLocationStr call
            // that follows shows it.
            DBHelper.getInstance(this).saveLocationHistory(locationBean, 0, true);
            refreshLocationStr(true);
        } else {
            ToastUtils.showToast(this, R.string.not_domestic_hint);
        }
    }

    @Override
    public void onLocationFailed() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }
}
