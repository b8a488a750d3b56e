package com.pribelio.youziyou.module.lvmm.hotel.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.module.lvmm.history.BrowseHistoryActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.hotel.list.condition.ConditionBarViewHolder;
import com.pribelio.youziyou.module.lvmm.hotel.list.condition.ConditionPWUtil;
import com.pribelio.youziyou.module.lvmm.hotel.search.HotelSearchHistoryActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CalendarPWUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表。Opened from the hotel home with the destination (country, city, area and productType
 * extras). The title holds the stay dates and the keyword; the condition bar holds sort, location,
 * price and star, and more. Any change reloads page 1.
 */
public class HotelListActivity extends BaseActivity<HotelListPresenter, HotelListModel> implements HotelListContract.View
        , TitleUtil.TitleInterface, TitleUtil.HotelListTitleInterface, CalendarPWUtil.CalendarPWInterface
        , ConditionBarViewHolder.ConditionBarInterface, ConditionPWUtil.PWInterface, SwipeRefreshLayout.OnRefreshListener
        , AbsListView.OnScrollListener, AdapterView.OnItemClickListener, View.OnClickListener
        , PermissionHelper.PermissionInterface, AMapLocUtil.LocationListener {

    private static final int REQUEST_CODE_SEARCH = 3;
    private static final int RESULT_CODE_KEYWORD = 300;
    /**
     * Code of the "距离优先" sort, which needs the user's position.
     */
    private static final String SORT_CODE_DISTANCE = "4";

    @BindView(R.id.layout_condition)
    LinearLayout layoutCondition;
    @BindView(R.id.srl_refresher)
    SwipeRefreshLayout refresher;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;

    private TitleUtil titleUtil;
    private CalendarPWUtil calendarPWUtil;
    private ConditionPWUtil conditionPWUtil;
    private final List<ConditionBarViewHolder> conditionBarList = new ArrayList<>();
    /**
     * True once the condition data is in the popup. Before that only the stored price and star
     * are sent, and the condition bar does nothing.
     */
    private boolean isConditionDataSet = false;

    private LoadMoreFooterVH footerVH;
    private BaseAdapter<AccommodationSimpleBean, AccommodationVH> adapter;
    private final List<AccommodationSimpleBean> data = new ArrayList<>();
    private int currentPage = 0;
    private boolean isLoading = false;
    /**
     * Counts page-1 loads; a next-page load keeps the count it started under, and its answer is
     * dropped when a page-1 load has been asked for since.
     */
    private int refreshSerial = 0;
    private int loadMoreSerial = 0;

    private String country;
    private String city;
    private String area;
    private String lon;
    private String lat;
    private long currentTime;

    private PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        country = intent.getStringExtra("country");
        city = intent.getStringExtra("city");
        area = intent.getStringExtra("area");
        currentTime = SharedPreferencesHelper.getCurrentTime(this);

        titleUtil = new TitleUtil(this, this);
        titleUtil.initForHotelList(this, SharedPreferencesHelper.getStringValue(this, "hotelKeyword", ""), this);

        conditionPWUtil = new ConditionPWUtil(this, this);
        conditionPWUtil.initSortData();
        int[] titleResIds = {R.string.condition_title_sort, R.string.condition_title_location
                , R.string.condition_title_price, R.string.condition_title_more};
        for (int i = 0; i < titleResIds.length; i++) {
            conditionBarList.add(new ConditionBarViewHolder(layoutCondition.getChildAt(i), i, titleResIds[i], conditionPWUtil, this));
        }

        refresher.setOnRefreshListener(this);
        footerVH = LoadMoreFooterVH.getInstance(this);
        // The footer is not selectable, so item clicks only land on data rows.
        lv.addFooterView(footerVH.getRootView(), null, false);
        adapter = new BaseAdapter<>(this, data, R.layout.item_hotel_list, AccommodationVH.class, true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(this);
    }

    @Override
    protected void initViewPostExecute() {
        super.initViewPostExecute();
        // The presenter has asked for the condition data in onStart; the list is asked for here.
        getData(true, true);
    }

    /**
     * The presenter hands its parameters to NetApis.getAccommodationList position by position, so
     * they are given here in the order NetApis declares them: country, city, area, keywords, star,
     * start_price, end_price, service, lng, lat, order_type, start_date, end_date, distance, page.
     * The location bar's checked codes (the distance in km) go as distance.
     */
    private void getData(boolean showDialog, boolean isRefresh) {
        isLoading = true;
        if (isRefresh) {
            refreshSerial++;
        } else {
            loadMoreSerial = refreshSerial;
        }
        int page = isRefresh ? 1 : currentPage + 1;
        String star;
        int minPrice;
        int maxPrice;
        String facilities = null;
        String location = null;
        if (isConditionDataSet) {
            star = conditionPWUtil.getCheckedStarStr(true);
            minPrice = conditionPWUtil.getMinPrice();
            maxPrice = conditionPWUtil.getMaxPrice();
            facilities = conditionPWUtil.getCheckedFacilitiesStr();
            location = conditionPWUtil.getCheckLocationStr(true);
        } else {
            // Until the condition data arrives, the price and star stored by the hotel home apply.
            star = SharedPreferencesHelper.getStarCodeStr(this);
            minPrice = SharedPreferencesHelper.getMinPrice(this);
            maxPrice = SharedPreferencesHelper.getMaxPrice(this);
        }
        String checkInDate = DateUtil.formatUTC(SharedPreferencesHelper.getCheckInTime(this), "yyyy-MM-dd");
        String checkOutDate = DateUtil.formatUTC(SharedPreferencesHelper.getCheckOutTime(this), "yyyy-MM-dd");
        mPresenter.getAccommodationListData(showDialog, isRefresh, country, city, area, titleUtil.getHotelKeyword()
                , star, minPrice, maxPrice, facilities, lon, lat, conditionPWUtil.getCheckedSort().getCode()
                , checkInDate, checkOutDate, location, page);
    }

    @Override
    public void setAccommodationListData(boolean isRefresh, BaseBean<List<AccommodationSimpleBean>> baseBean) {
        // A next-page answer from before the latest page-1 load belongs to the old list.
        if (!isRefresh && loadMoreSerial != refreshSerial) {
            return;
        }
        refresher.setRefreshing(false);
        // On missing data the page count and list stay unchanged. Only the loading flag is
        // released.
        if (baseBean == null || baseBean.getData() == null) {
            isLoading = false;
            return;
        }
        if (isRefresh) {
            currentPage = 1;
            data.clear();
        } else {
            currentPage++;
        }
        data.addAll(baseBean.getData());
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            lv.setSelection(0);
        }
        // The answer carries no total, so loading more stops at the first empty page.
        footerVH.setLoadMoreEnable(baseBean.getData().size() > 0);
        isLoading = false;
    }

    /**
     * data: [0] location categories, [1] price and star, [2] "more" categories.
     */
    @Override
    public void setConditionData(BaseBean<List<List<ConditionDataBean>>> baseBean) {
        if (baseBean == null || baseBean.getData() == null) {
            return;
        }
        if (baseBean.getServerTime() != 0) {
            currentTime = baseBean.getServerTime() * 1000L;
            SharedPreferencesHelper.initCheckTime(this, currentTime);
            titleUtil.refreshCheckInOutDate();
        }
        List<List<ConditionDataBean>> conditionData = baseBean.getData();
        if (conditionData.size() < 3 || conditionData.get(0).size() == 0 || conditionData.get(1).size() < 2
                || conditionData.get(2).size() == 0) {
            return;
        }
        conditionPWUtil.setLocationData(conditionData.get(0));
        conditionPWUtil.setPriceData(conditionData.get(1).get(0));
        conditionPWUtil.setStarData(conditionData.get(1).get(1));
        conditionPWUtil.setMoreData(conditionData.get(2));
        isConditionDataSet = true;
        refreshConditionBar(-1);
    }

    /**
     * @param openIndex the bar whose panel is open, -1 for none
     */
    private void refreshConditionBar(int openIndex) {
        for (int i = 0; i < conditionBarList.size(); i++) {
            conditionBarList.get(i).refreshConditionBar(i == openIndex, true);
        }
    }

    @Override
    public void onBarClicked(View view, int index) {
        // The popup's panels are filled only with the condition data.
        if (!isConditionDataSet) {
            return;
        }
        if (conditionPWUtil.isShowing()) {
            if (conditionPWUtil.isShowingSameIndex(index)) {
                conditionPWUtil.dismiss(false);
                return;
            }
            conditionPWUtil.exchangeShowView(index);
        } else {
            conditionPWUtil.exchangeShowView(index);
            conditionPWUtil.show(layoutCondition);
        }
        refreshConditionBar(index);
    }

    @Override
    public void onPWDismiss(boolean isNeedUpdate) {
        refreshConditionBar(-1);
        if (!isNeedUpdate) {
            return;
        }
        // Sorting or limiting by distance needs the position first; the list is reloaded once it
        // is known.
        if (lat == null && isDistanceNeeded()) {
            mPresenter.getLocationData();
        } else {
            getData(true, true);
        }
    }

    /**
     * True for the "距离优先" sort, or a location value other than "不限" (code "0").
     */
    private boolean isDistanceNeeded() {
        String location = conditionPWUtil.getCheckLocationStr(true);
        return SORT_CODE_DISTANCE.equals(conditionPWUtil.getCheckedSort().getCode())
                || location != null && !"0".equals(location);
    }

    @Override
    public void getLocationData() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, this);
        }
        permissionHelper.requestPermissions();
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1;
    }

    @Override
    public void requestPermissionsSuccess() {
        new AMapLocUtil().getLocation(this, this, true);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showToast(getContext(), R.string.none_location_permission_hint);
        getData(true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHelper != null) {
            permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        lat = String.valueOf(aMapLocation.getLatitude());
        lon = String.valueOf(aMapLocation.getLongitude());
        getData(true, true);
    }

    @Override
    public void onLocationFailed() {
        // Without a position the list is still sorted, only without distances.
        getData(true, true);
    }

    @Override
    public void showCalendarPW(View view) {
        if (calendarPWUtil == null) {
            calendarPWUtil = new CalendarPWUtil(this, this);
        }
        calendarPWUtil.setData(currentTime);
        calendarPWUtil.showAtBottom(view);
    }

    @Override
    public void onDateSetted(long checkInTime, long checkOutTime) {
        SharedPreferencesHelper.setCheckInTime(this, checkInTime);
        SharedPreferencesHelper.setCheckOutTime(this, checkOutTime);
        titleUtil.refreshCheckInOutDate();
        getData(true, true);
    }

    @Override
    public void jumpToSearch() {
        // HotelSearchHistoryActivity stores the chosen keyword under "hotelKeyword" and answers
        // with result code 300.
        startActivityForResult(new Intent(this, HotelSearchHistoryActivity.class), REQUEST_CODE_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_CODE_KEYWORD) {
            titleUtil.setHotelListKeyword(SharedPreferencesHelper.getStringValue(this, "hotelKeyword", ""));
            getData(true, true);
        }
    }

    @Override
    public void dismissPWByTitle() {
        if (conditionPWUtil != null && conditionPWUtil.isShowing()) {
            conditionPWUtil.dismiss(false);
        }
        if (calendarPWUtil != null && calendarPWUtil.isShowing()) {
            calendarPWUtil.dismiss();
        }
    }

    @OnClick(R.id.iv_back_to_top)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_to_top:
                lv.setSelection(0);
                break;
            // 标题栏浏览历史
            case R.id.iv_title_history:
                Intent intent = new Intent(this, BrowseHistoryActivity.class);
                intent.putExtra("productType", 0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData(false, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AccommodationSimpleBean bean = data.get(position);
        Intent intent = new Intent(this, HotelDetailActivity.class);
        intent.putExtra("id", bean.getProductId());
        intent.putExtra("name", bean.getProductName());
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
        // The count includes the footer, so the footer coming into sight means the end is
        // reached; the next page is asked for then, also when a short page leaves it in sight.
        if (!isLoading && footerVH.isLoadMoreEnable() && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            getData(false, false);
        }
        if (view.getChildCount() > 0 && !refresher.isRefreshing()) {
            // Pull to refresh only at the very top of the list.
            refresher.setEnabled(view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() == 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (conditionPWUtil != null && conditionPWUtil.isShowing()) {
                conditionPWUtil.dismiss(false);
                return true;
            } else if (calendarPWUtil != null && calendarPWUtil.isShowing()) {
                calendarPWUtil.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (conditionPWUtil != null) {
            conditionPWUtil.cancelTimer();
            conditionPWUtil.dismiss();
            conditionPWUtil.unbind();
            conditionPWUtil = null;
        }
        if (calendarPWUtil != null) {
            calendarPWUtil.dismiss();
            calendarPWUtil.unbind();
            calendarPWUtil = null;
        }
        if (footerVH != null) {
            footerVH.unbind();
        }
        super.onDestroy();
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
