/*
 * Shows a destination picker: a header with the current location, saved history and hot cities
 * sits above an expandable A–Z list of all locations, with a side letter index and a separate
 * search-result panel. initData asks for location permission, loads history from the database and
 * requests hot cities; setHotHotelCity then requests all locations, which setAllLocation groups by
 * initial. The flat list position of each group header is kept in indexList, so scrolling
 * (onScroll) and touching the index (onTouch) both drive the floating letter through
 * refreshSuspendingGroup. Every pick, whether from the header, the list or the search results,
 * goes through finishWithChoosenLocation, which saves it to history and finishes the activity.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.location.AMapLocation;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.BaseFragment;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocalLocationBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: CityListFragment
 * Project: Youziyou
 * Description: 选择城市 Fragment
 */
public class CityListFragment extends BaseFragment<CityListPresenter, CityListModel> implements CityListContact.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, View.OnTouchListener, AbsListView.OnScrollListener {

    @BindView(R.id.layout_all_location)
    View layoutAllLocation;
    @BindView(R.id.lv_all_location)
    ExpandableListView lvAllLocation;
    @BindView(R.id.layout_index)
    LinearLayout layoutIndex;
    @BindView(R.id.layout_location_search_result)
    View layoutLocationSearchResult;
    @BindView(R.id.lv_location_search_result)
    ListView lvLocationSearchResult;
    @BindView(R.id.layout_none_search_result)
    View layoutNoneSearchResult;
    @BindView(R.id.tv_suspending_group)
    TextView tvSuspendingGroup;

    /**
     * Created in initUI. initData and the presenter callbacks dereference it, so initUI must run
     * first.
     */
    private HeaderViewHolder headerVH;
    /**
     * Index last shown by the floating letter, using the side-index numbering (0 = top, i = group
     * i-1). Repeated updates for the same index are skipped.
     */
    private int currentIndex = 0;
    /**
     * Pixel height of one side-index entry. It is measured on the first touch; 0 means it has not
     * been measured yet.
     */
    private int singleIndexHeight = 0;
    /**
     * Groups in display order. Entry i is expandable group i and side-index tag i+1.
     */
    private final List<LocalLocationBean> mDataAllLocation = new ArrayList<>();
    /**
     * Flat position in lvAllLocation of each group header, plus one extra entry just past the last
     * child. It starts at 1 because the header view occupies position 0.
     */
    private final List<Integer> indexList = new ArrayList<>();
    private BaseAdapter<LocationBeanDataBean, CityItemViewHolder> adapterSearchResult;
    /**
     * Supplied from outside through setPermissionHelper. While it is null, no permission request
     * is made.
     */
    private PermissionHelper permissionHelper;

    // 相关参数
    private boolean isDomestic = true;
    /**
     * Read from the bundle (default 0). It selects the history bucket and how the my-location bean
     * is built.
     */
    private int productType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent because addHeaderView attaches it to the list.
        View headerView = getLayoutInflater().inflate(R.layout.header_city_list, null);
        headerVH = new HeaderViewHolder(headerView);
        // Added before setAllLocation sets the adapter. The header shifts every group's flat
        // position by one.
        lvAllLocation.addHeaderView(headerView);

        // The adapter shares mDataSearchResult by reference, so results must be written into that
        // same list.
        adapterSearchResult = new BaseAdapter<>(mContext, mDataSearchResult, R.layout.item_city_list_child, CityItemViewHolder.class);
        lvLocationSearchResult.setAdapter(adapterSearchResult);
    }

    @Override
    public void getBundle(Bundle bundle) {
        // With no bundle, the defaults stay: domestic true and productType 0.
        if (bundle == null) {
            return;
        }

        isDomestic = bundle.getBoolean("isDomestic", true);
        productType = bundle.getInt("productType", 0);
    }

    @Override
    public void initData() {
        headerVH.requestLocationPermission();
        headerVH.showLocationHistoryData();
        // The hot-city reply (setHotHotelCity) is what triggers loading the full location list.
        mPresenter.getHotCity();
    }

    public void setPermissionHelper(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public boolean isDomestic() {
        return isDomestic;
    }

    @Override
    public int getProductType() {
        return productType;
    }

    @Override
    public void setAllLocation(List<LocationBeanDataBean> data) {
        // Rebuilt from scratch on each call, so repeated replies do not pile up groups.
        mDataAllLocation.clear();
        indexList.clear();

        // Placeholder group. It is only added once it has children, so an empty one is never
        // shown.
        LocalLocationBean locationBean = new LocalLocationBean();
        // The first group header sits at flat position 1, just below the header view.
        indexList.add(1);
        int preIndex = 1;
        for (LocationBeanDataBean dataBean : data) {
            // Uses the upper-cased first character of the letter, or "#" when the letter is empty.
            String initial = dataBean.getLetter().length() > 0 ? dataBean.getLetter().substring(0, 1).toUpperCase() : "#";
            // A change of initial closes the current group. Only consecutive items are merged, so
            // an initial that appears again later starts a second group.
            if (!initial.equals(locationBean.getFirstLetter())) {
                if (locationBean.getList().size() > 0) {
                    mDataAllLocation.add(locationBean);
                    // The next header comes after this header and its children. Example: groups A
                    // (2) and B (3) give indexList [1, 4, 8].
                    preIndex += (1 + locationBean.getList().size());
                    indexList.add(preIndex);
                }
                locationBean = new LocalLocationBean();
                locationBean.setFirstLetter(initial);
            }
            locationBean.getList().add(dataBean);
        }

        // Flushes the last group. indexList then holds one entry more than there are groups.
        if (locationBean.getList().size() > 0) {
            mDataAllLocation.add(locationBean);
            preIndex += (1 + locationBean.getList().size());
            indexList.add(preIndex);
        }

        lvAllLocation.setAdapter(new LocationAdapter());

        // Every group is expanded, so flat positions match indexList.
        for (int i = 0; i < mDataAllLocation.size(); i++) {
            //全部打开
            lvAllLocation.expandGroup(i);
        }
        lvAllLocation.setOnGroupClickListener(this);
        lvAllLocation.setOnChildClickListener(this);
        lvAllLocation.setOnScrollListener(this);

        // The index column has a "top" entry tagged 0, then one entry per group tagged i+1,
        // matching refreshSuspendingGroup.
        layoutIndex.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        TextView textView = (TextView) inflater.inflate(R.layout.item_city_index, layoutIndex, false);
        textView.setText(R.string.top);
        textView.setTag(0);
        layoutIndex.addView(textView);
        for (int i = 0; i < mDataAllLocation.size(); i++) {
            LocalLocationBean locationBean1 = mDataAllLocation.get(i);
            textView = (TextView) inflater.inflate(R.layout.item_city_index, layoutIndex, false);
            textView.setText(locationBean1.getFirstLetter());
            textView.setTag(i + 1);
            layoutIndex.addView(textView);
        }
        layoutIndex.setOnTouchListener(this);
    }

    @Override
    public void setHotHotelCity(BaseBean<List<LocationBeanDataBean>> bean) {
        // A null bean or null data leaves the list empty, which hides the hot-city section below.
        headerVH.dataHotCity.clear();
        if (bean != null && bean.getData() != null) {
            headerVH.dataHotCity.addAll(bean.getData());
        }
        headerVH.adapterHotCity.notifyDataSetChanged();

        headerVH.layoutHotCity.setVisibility(headerVH.adapterHotCity.getCount() == 0 ? View.GONE : View.VISIBLE);

        // 获取热门目的地之后再获取所有目的地
        mPresenter.getAllLocation();
    }

    /**
     * Declared here but set up with the instance, so it is already non-null when initUI passes it
     * to the adapter.
     */
    private final List<LocationBeanDataBean> mDataSearchResult = new ArrayList<>();

    @Override
    public void setLocationSearchResult(List<LocationBeanDataBean> data) {
        // Filled in place rather than replaced, because the adapter holds this list.
        mDataSearchResult.clear();
        mDataSearchResult.addAll(data);
        adapterSearchResult.notifyDataSetChanged();

        // Search results replace the whole A–Z list until tv_back_to_location_list is tapped.
        layoutAllLocation.setVisibility(View.GONE);
        layoutLocationSearchResult.setVisibility(View.VISIBLE);
        // With no results, the list is hidden and layoutNoneSearchResult is shown instead.
        if (mDataSearchResult.size() > 0) {
            lvLocationSearchResult.setVisibility(View.VISIBLE);
            layoutNoneSearchResult.setVisibility(View.GONE);
        } else {
            lvLocationSearchResult.setVisibility(View.GONE);
            layoutNoneSearchResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_back_to_location_list)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back_to_location_list) {
            layoutAllLocation.setVisibility(View.VISIBLE);
            layoutLocationSearchResult.setVisibility(View.GONE);
        }
    }

    @OnItemClick(R.id.lv_location_search_result)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The search list has no header view, so position indexes mDataSearchResult directly.
        finishWithChoosenLocation(mDataSearchResult.get(position));
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consumes group clicks, so groups stay expanded and flat positions keep matching
        // indexList.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LocationBeanDataBean bean = mDataAllLocation.get(groupPosition).getList().get(childPosition);
        finishWithChoosenLocation(bean);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles both down and move so the selection follows a finger dragged along the index.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (singleIndexHeight == 0) {
                // Splits the column evenly across groups plus "top". Example: height 540 with 26
                // groups gives 20 px per entry, and y = 65 gives index 3, which selects group 2
                // ("C" when every letter is present).
                singleIndexHeight = layoutIndex.getHeight() / (mDataAllLocation.size() + 1);
            }
            int index = Math.max((int) event.getY() / singleIndexHeight, 0);
            // Clamps a touch below the last entry to the last index.
            index = Math.min(index, layoutIndex.getChildCount() - 1);
            refreshSuspendingGroup(index);
            if (index == 0) {
                // Index 0 scrolls back to the header view; any other index selects group index-1.
                lvAllLocation.setSelection(0);
            } else {
                lvAllLocation.setSelectedGroup(index - 1);
            }
        }
        // Always consumed, so the index column keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 根据关键词查找目的地
     */
    public void searchLocation(String keyword) {
        mPresenter.searchLocation(keyword);
    }

    private void refreshSuspendingGroup(int index) {
        // Skips redrawing while the finger or scroll stays within the same group.
        if (this.currentIndex == index) {
            return;
        }
        if (index == 0) {
            // Index 0 means the header view is at the top, so no floating letter is shown.
            tvSuspendingGroup.setVisibility(View.GONE);
        } else {
            tvSuspendingGroup.setVisibility(View.VISIBLE);
            tvSuspendingGroup.setText(mDataAllLocation.get(index - 1).getFirstLetter());
        }
        this.currentIndex = index;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Picks the first group whose header is still below the first visible row. With indexList
        // [1, 4, 8], row 0 gives 0 (hidden), row 2 shows A, row 4 shows B, and row 8 or later
        // changes nothing.
        for (int i = 0; i < indexList.size(); i++) {
            if (indexList.get(i) > firstVisibleItem) {
                refreshSuspendingGroup(i);
                break;
            }
        }
    }

    /**
     * 根据选中的信息关闭页面并返回
     */
    private void finishWithChoosenLocation(LocationBeanDataBean bean) {
        // 保存选择的地址到数据库
        DBHelper.getInstance(mContext).saveLocationHistory(bean, productType, isDomestic);

        // The returned intent carries only the isDomestic flag.
        Intent intent = new Intent();
        // 是否国内
        intent.putExtra("isDomestic", isDomestic);

        // The caller receives result code 200.
        getActivity().setResult(200, intent);

        getActivity().finish();
    }

    /**
     * 设置是否获取定位权限
     */
    public void setLocationPermissionGranted(boolean isGranted) {
        // Location is fetched only after permission is granted; otherwise the location row is
        // hidden.
        if (isGranted) {
            AMapLocUtil aMapLocUtil = new AMapLocUtil();
            aMapLocUtil.getLocation(mContext, new AMapLocUtil.LocationListener() {
                @Override
                public void onLocationSuccess(AMapLocation loc) {
                    // The location row is shown only when the reported country is China.
                    if ("中国".equals(loc.getCountry())) {
                        headerVH.layoutLocation.setVisibility(View.VISIBLE);
                        String myLocation;
                        // Without a city name, the text starts with getProvince() instead.
                        if (TextUtils.isEmpty(loc.getCity())) {
                            // The location text joins the pieces with no separator.
                            myLocation = loc.getProvince() + loc.getDistrict() + loc.getStreet() + loc.getStreetNum();
                        } else {
                            myLocation = loc.getCity() + loc.getDistrict() + loc.getStreet() + loc.getStreetNum();
                        }
                        headerVH.tvMyLocation.setText(myLocation);
                    } else {
                        headerVH.layoutLocation.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLocationFailed() {
                    // A failed lookup hides the row rather than showing stale text.
                    headerVH.layoutLocation.setVisibility(View.GONE);
                }
            });
        } else {
            headerVH.layoutLocation.setVisibility(View.GONE);
        }
    }

    /**
     * 类名称：HeaderViewHolder
     * 类描述：城市列表 Header
     */
    class HeaderViewHolder implements AdapterView.OnItemClickListener {
        /**
         * These fields are filled by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.layout_header_location)
        View layoutLocation;
        @BindView(R.id.tv_header_my_location)
        TextView tvMyLocation;
        @BindView(R.id.layout_header_history)
        View layoutHistory;
        @BindView(R.id.gv_header_city_history)
        GridViewForScrollView gvCityHistory;
        @BindView(R.id.layout_header_clear_history)
        View layoutClearHistory;
        @BindView(R.id.layout_hot_city)
        View layoutHotCity;
        @BindView(R.id.gv_header_hot_city)
        GridViewForScrollView gvHotCity;

        // 城市历史记录
        private final List<LocationBeanDataBean> dataHistory = new ArrayList<>();
        /**
         * The history and hot-city grids both use the item_city_history layout and
         * CityGVViewHolder.
         */
        private BaseAdapter<LocationBeanDataBean, CityGVViewHolder> adapterHistory;
        // 热门城市
        private final List<LocationBeanDataBean> dataHotCity = new ArrayList<>();
        private BaseAdapter<LocationBeanDataBean, CityGVViewHolder> adapterHotCity;

        /**
         * Binding runs first, because the adapters below are attached to the bound grids.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);

            // 历史记录
            adapterHistory = new BaseAdapter<>(mContext, dataHistory, R.layout.item_city_history, CityGVViewHolder.class);
            gvCityHistory.setAdapter(adapterHistory);
            // Both grids share this listener; onItemClick tells them apart by grid id.
            gvCityHistory.setOnItemClickListener(this);

            // 热门城市
            adapterHotCity = new BaseAdapter<>(mContext, dataHotCity, R.layout.item_city_history, CityGVViewHolder.class);
            gvHotCity.setAdapter(adapterHotCity);
            gvHotCity.setOnItemClickListener(this);
        }

        void showLocationHistoryData() {
            dataHistory.clear();
            // History is stored separately for each combination of productType and isDomestic.
            dataHistory.addAll(DBHelper.getInstance(mContext).getLocationHistory(productType, isDomestic));
            adapterHistory.notifyDataSetChanged();
            layoutHistory.setVisibility(dataHistory.size() > 0 ? View.VISIBLE : View.GONE);
        }

        void requestLocationPermission() {
            // A request is made only for domestic lists, and only once a helper has been supplied.
            if (isDomestic && permissionHelper != null) {
                permissionHelper.requestPermissions();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Any grid other than the hot-city grid is treated as the history grid.
            List<LocationBeanDataBean> data = parent.getId() == R.id.gv_header_hot_city
                    ? dataHotCity
                    : dataHistory;
            LocationBeanDataBean bean = data.get(position);
            finishWithChoosenLocation(bean);
        }

        @OnClick({R.id.layout_header_clear_history, R.id.layout_header_my_location})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_header_clear_history:
                    // Clears only the current productType and isDomestic bucket, both in the
                    // database and on screen.
                    DBHelper.getInstance(mContext).deleteLocationHistory(productType, isDomestic);
                    dataHistory.clear();
                    adapterHistory.notifyDataSetChanged();
                    layoutHistory.setVisibility(View.GONE);
                    break;
                case R.id.layout_header_my_location:
                    // Builds the choice from the saved location fields instead of a list entry.
                    LocationBeanDataBean bean = new LocationBeanDataBean();
                    switch (productType) {
                        // Product type 4: the saved city under its province, level 2.
                        case 4:
                            bean.setName(SharedPreferencesHelper.getMyLocationCity(mContext));
                            bean.setpName(SharedPreferencesHelper.getMyLocationProvince(mContext));
                            bean.setLevel(2);
                            break;
                        case 0:
                            // Product type 0: a special province uses city and province; any other
                            // uses area and city. Both use level 3.
                            if (CommonUtil.isSpecialProvince(SharedPreferencesHelper.getMyLocationProvince(mContext))) {
                                bean.setName(SharedPreferencesHelper.getMyLocationCity(mContext));
                                bean.setpName(SharedPreferencesHelper.getMyLocationProvince(mContext));
                                bean.setLevel(3);
                            } else {
                                bean.setName(SharedPreferencesHelper.getMyLocationArea(mContext));
                                bean.setpName(SharedPreferencesHelper.getMyLocationCity(mContext));
                                bean.setLevel(3);
                            }
                            break;
                        default:
                            // Any other product type: the saved city under its country, level 3.
                            bean.setName(SharedPreferencesHelper.getMyLocationCity(mContext));
                            bean.setpName(SharedPreferencesHelper.getMyLocationCountry(mContext));
                            bean.setLevel(3);
                            break;
                    }
                    finishWithChoosenLocation(bean);
                    break;
            }

        }
    }

    // 列表
    class LocationAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mDataAllLocation.size();
        }

        @Override
        public int getChildrenCount(int position) {
            return mDataAllLocation.get(position).getList().size();
        }

        @Override
        public LocalLocationBean getGroup(int position) {
            return mDataAllLocation.get(position);
        }

        @Override
        public LocationBeanDataBean getChild(int groupPosition, int childPosition) {
            return mDataAllLocation.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Group rows are reused; the inflated layout must be a TextView because of the
                // cast below.
                convertView = getLayoutInflater().inflate(R.layout.item_city_list_group, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(getGroup(groupPosition).getFirstLetter());
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CityItemViewHolder holder;
            if (convertView == null) {
                // New child rows get a CityItemViewHolder stored as the tag, which recycled rows
                // reuse.
                convertView = getLayoutInflater().inflate(R.layout.item_city_list_child, parent, false);
                holder = new CityItemViewHolder();
                holder.initView(convertView, null);
                convertView.setTag(holder);
            } else {
                holder = (CityItemViewHolder) convertView.getTag();
            }
            // The last flag is true only for the final child of its group.
            holder.setData(mContext,
                    childPosition,
                    getChild(groupPosition, childPosition),
                    childPosition == mDataAllLocation.get(groupPosition).getList().size() - 1);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
