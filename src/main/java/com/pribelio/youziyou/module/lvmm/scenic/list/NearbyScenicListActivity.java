/*
 * Shows scenic spots near the user's current position, loaded page by page and filterable by
 * distance. Loading starts with a permission request, then an AMap location fix, then getData,
 * which asks the presenter for a page. The reply arrives in setScenicData, which fills the shared
 * data list and advances currentPage. Pull-to-refresh and a new distance choice reload from page
 * one, and reaching the end of the list asks for the next page; isLoading blocks scroll-triggered
 * loads while a request is pending. If permission or location is missing, the screen closes.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近景区列表
 */
public class NearbyScenicListActivity extends BaseActivity<ScenicListPresenter, ScenicListModel>
        implements ScenicListContract.View, TitleUtil.TitleInterface, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, PermissionHelper.PermissionInterface
        , AMapLocUtil.LocationListener, AbsListView.OnScrollListener, DistancePWUtil.DistancePWInterface, AdapterView.OnItemClickListener{

    @BindView(R.id.srl_refresher)
    SwipeRefreshLayout refresher;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;

    private BaseAdapter<SimpleScenicBean, ScenicListViewHolder> adapter;
    private final List<SimpleScenicBean> data = new ArrayList<>();
    private LoadMoreFooterVH footerVH;
    private PermissionHelper permissionHelper;
    private AMapLocUtil aMapLocUtil;
    /**
     * Location values are kept as text and passed straight to the presenter; a null mDistance
     * means no distance limit.
     */
    private String country, city, lat, lon, mDistance = null;
    /**
     * Last page shown; it only changes in setScenicData, so a failed load-more asks for the same
     * page again.
     */
    private int currentPage = 1;
    private boolean isLoading = false;
    private DistancePWUtil distancePWUtil;
    private TitleUtil titleUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_scenic_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        distancePWUtil = new DistancePWUtil(this, this);
        titleUtil = new TitleUtil(this, this);
        titleUtil.initForNearbyScenicList(this);
        refresher.setOnRefreshListener(this);
        footerVH = LoadMoreFooterVH.getInstance(this);
        lv.addFooterView(footerVH.getRootView(), null, false);
        permissionHelper = new PermissionHelper(this, this);
        // Loading starts here: a grant leads to requestPermissionsSuccess and a location lookup.
        permissionHelper.requestPermissions();
    }

    @Override
    public Context getContext() {
        return NearbyScenicListActivity.this;
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void requestPermissionsSuccess() {
        // onRefresh goes back through the permission request, so this can run many times; one
        // locator is reused.
        if (aMapLocUtil == null){
            aMapLocUtil = new AMapLocUtil();
        }
        aMapLocUtil.getLocation(NearbyScenicListActivity.this, this, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to the helper that made the request.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showToast(mContext, R.string.none_location_permission_hint);
        // The list can't be built without a position, so the screen closes.
        finish();
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        country = location.getCountry();
        city = location.getCity();
        lat = location.getLatitude() + "";
        lon = location.getLongitude() + "";
        // Each new fix reloads page one and shows the loading indicator.
        getData(true, true);
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.showToast(mContext, R.string.get_location_failed);
        finish();
    }

    private void refreshTitle(){
        // Uses the same labels as the popup options, so "15" shows as 15km.
        String distance = mDistance == null ? getString(R.string.all_scenic) : mDistance + "km";
        titleUtil.refreshDistanceCB(distance);
    }

    private void getData(boolean showLoading, boolean isRefresh){
        isLoading = true;
        // A refresh always asks for page 1; otherwise it asks for the page after the last one
        // shown, so currentPage 3 requests page 4.
        int page = isRefresh ? 1 : currentPage + 1;
        mPresenter.getScenicListData(showLoading, country, city, null, page, lon, lat, mDistance, isRefresh);
    }

    @Override
    public void onRefresh() {
        // Runs the permission and location steps again instead of reusing the stored position.
        permissionHelper.requestPermissions();
    }

    @Override
    public void setSurroundingCity(BaseBean<SurroundingCityBean> dataBean) {

    }

    @Override
    public void setScenicData(BaseBean<ScenicListDataBean> dataBean, boolean isRefresh) {
        refresher.setRefreshing(false);
        // On an empty reply the spinner is already stopped, and clearing isLoading lets a later
        // scroll retry; the page counter stays as it was.
        if (dataBean == null || dataBean.getData() == null){
            isLoading = false;
            return;
        }
        if (isRefresh){
            currentPage = 1;
            data.clear();
        }else{
            currentPage++;
        }
        data.addAll(dataBean.getData().getList());
        if (adapter == null){
            // The adapter and list listeners are set up on the first successful reply, so scrolls
            // and item clicks do nothing before data arrives.
            adapter = new BaseAdapter<>(this, data, R.layout.item_scenic_list, ScenicListViewHolder.class, true);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
            lv.setOnScrollListener(this);
        }else{
            adapter.notifyDataSetChanged();
        }
        // Load-more stays on while currentPage is below getTotalCount(): currentPage 2 against 5
        // keeps it on, and 5 against 5 turns it off.
        footerVH.setLoadMoreEnable(currentPage < dataBean.getData().getTotalCount());
        isLoading = false;
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View v) {
        lv.setSelection(0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            // The popup is anchored to the title check box that opened it.
            distancePWUtil.show(buttonView);
        }else{
            distancePWUtil.dismiss();
        }
    }

    @Override
    public void dismissPWByTitle() {
        distancePWUtil.dismiss();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || isLoading){
            return;
        }
        // The adapter count includes the non-selectable footer added in initView, so this fires
        // once the footer row is visible and load-more is enabled.
        if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1 && footerVH.isLoadMoreEnable()){
            getData(false, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The back-to-top button appears once the first visible row is past index 4.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
        if (view.getChildCount() > 0){
            if (!refresher.isRefreshing()){
                boolean enable = true;
                // Pull-to-refresh is allowed only when the list sits exactly at its top, so
                // dragging down mid-list scrolls the list; the setting is left alone during a
                // refresh.
                if (view.getFirstVisiblePosition() != 0 || view.getChildAt(0).getTop() != 0){
                    enable = false;
                }
                refresher.setEnabled(enable);
            }
        }
    }

    @Override
    public void onDistanceChoosed(String distance) {
        mDistance = distance;
        refreshTitle();
        // A new distance drops the loaded pages and reloads from page 1.
        getData(true, true);
    }

    @Override
    public void onDismiss() {
        // Resets the title text every time the popup closes, even when no new distance was chosen.
        refreshTitle();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
        // Positions map straight onto data, since the list has no header and its footer is not
        // selectable.
        SimpleScenicBean bean = data.get(position);
        intent.putExtra("id", bean.getProductId());
        intent.putExtra("name", bean.getProductName());
        intent.putExtra("placeId", bean.getPlaceId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (distancePWUtil != null){
            // The popup is closed before its views are unbound.
            distancePWUtil.dismiss();
            distancePWUtil.unbind();
            distancePWUtil = null;
        }
        super.onDestroy();
    }
}
