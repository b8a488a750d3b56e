/*
 * Lets the user pick a train station and then closes the screen. The choice can come from an
 * expandable list grouped by first letter, from a header with the current location, history and
 * hot stations, or from a search by name. The presenter pushes data in through setAllStation,
 * setHotStation, setStationHistory and setSearchResult. A letter index on the right and the list
 * stay in sync: dragging the index scrolls the list, and scrolling the list moves the index
 * highlight, except while isTouchingBrandIndex is set, which a Handler toggles after 100 ms
 * delays. Every selection path ends in finishWithChoosenStation, which saves the choice, sets the
 * result and finishes.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.entity.LocalStationBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.utils.AMapLocUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.widget.AbsoluteCenterTextView;
import com.pribelio.youziyou.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车站列表页
 */
public class StationListActivity extends BaseActivity<StationListPresenter, StationListModel> implements StationListContract.View , ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, View.OnTouchListener, AbsListView.OnScrollListener, PermissionHelper.PermissionInterface, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * 消息：真正开始触摸字母索引条
     */
    private final int MSG_WHAT_SET_TOUCHING_TRUE = 0;
    /**
     * 消息：结束触摸字母索引条
     */
    private final int MSG_WHAT_RESET_TOUCHING_FALSE = 1;
    /**
     * listview header view
     */
    private HeaderViewHolder headerVH;
    // 当前点中的字母索引
    private AbsoluteCenterTextView tvCurrentIndex = null;
    /**
     * 每个字母的高度（用来根据触摸位置计算当前索引）
     */
    private int singleLetterHeight = 0;
    /**
     * 标志当前是否正在检索城市索引（标志是否执行onScroll中的城市索引切换）
     */
    private boolean isTouchingBrandIndex = false;
    /**
     * 全部车站数据（按首字母分组）
     */
    private final List<LocalStationBean> mDataAllStation = new ArrayList<>();
    /**
     * Backs the search-result adapter; setSearchResult replaces its whole contents in place, so
     * the adapter keeps the same list object.
     */
    private final List<TrainStationDataBean> mDataSearchResult = new ArrayList<>();
    private BaseAdapter<TrainStationDataBean, StationItemViewHolder> adapterSearchResult;
    /**
     * Receives the permission results forwarded from onRequestPermissionsResult and answers
     * through requestPermissionsSuccess or requestPermissionsFail.
     */
    private PermissionHelper permissionHelper;
    /**
     * Supplies the search input text and the input view used in searchStation.
     */
    private TitleUtil titleUtil;
    /**
     * 是否正在设置出发车站
     */
    private boolean isSettingStartStation;
    /**
     * Large overlay letter shown while the finger drags along the index.
     */
    @BindView(R.id.tv_large_letter)
    TextView tvLargeLetter;
    @BindView(R.id.layout_all_station)
    View layoutAllStation;
    @BindView(R.id.lv_all_station)
    ExpandableListView lvAllStation;
    /**
     * Child 0 is the TOP entry and child i+1 is the letter of group i, so index positions are
     * group positions shifted by one.
     */
    @BindView(R.id.layout_index)
    LinearLayout layoutIndex;

    /**
     * Panel that replaces layoutAllStation whenever search results are shown.
     */
    @BindView(R.id.layout_station_search_result)
    View layoutStationSearchResult;
    /**
     * Placeholder shown instead of the result list when a search returns nothing.
     */
    @BindView(R.id.layout_none_search_result)
    View layoutNoneSearchResult;
    @BindView(R.id.lv_station_search_result)
    ListView lvStationSearchResult;

    /*内部类，展示字母用handler*/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Arrives 100 ms after ACTION_DOWN unless ACTION_UP removed it first, so a quick
                // tap never shows the large letter.
                case MSG_WHAT_SET_TOUCHING_TRUE:
                    isTouchingBrandIndex = true;
                    showLargeLetter();
                    break;
                // Ending the touching state lets onScroll resume driving the index highlight.
                case MSG_WHAT_RESET_TOUCHING_FALSE:
                    isTouchingBrandIndex = false;
                    tvLargeLetter.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_list;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without the extra this defaults to true, meaning the chosen station is stored as the
        // start station.
        isSettingStartStation = getIntent().getBooleanExtra("isFromStation" , true);
        titleUtil = new TitleUtil(this);
        titleUtil.initForStationList(this , this);
        permissionHelper = new PermissionHelper(this, this);
        // The outcome arrives later through requestPermissionsSuccess or requestPermissionsFail.
        permissionHelper.requestPermissions();

        // Pixel height of one index row; refreshCurrentIndexTV divides the touch y by it to find
        // the touched entry.
        singleLetterHeight = getResources().getDimensionPixelOffset(R.dimen.distance_34px);

        View headerView = getLayoutInflater().inflate(R.layout.header_city_list, null);
        headerVH = new HeaderViewHolder(headerView);
        // The header takes flat list position 0, which onScroll and onTouch rely on when mapping
        // positions.
        lvAllStation.addHeaderView(headerView);

        // 搜索结果列表
        adapterSearchResult = new BaseAdapter<>(mContext,  mDataSearchResult, R.layout.item_city_list_child, StationItemViewHolder.class);
        // The adapter reads mDataSearchResult directly, so later changes need only a
        // notifyDataSetChanged.
        lvStationSearchResult.setAdapter(adapterSearchResult);
    }

    @Override
    public void setAllStation(List<LocalStationBean> dataAllStation) {
        // A null list leaves the current groups and the index untouched.
        if (dataAllStation == null) {
            return;
        }
        // Data is appended, not replaced, so a second call adds its groups after the existing
        // ones.
        mDataAllStation.addAll(dataAllStation);
        lvAllStation.setAdapter(new StationAdapter());

        // 展开所有组（有头视图的同学注意，逻辑是不一样的）
        for (int i = 0; i < mDataAllStation.size(); i++) {
            // Every group is expanded up front; onGroupClick consumes group taps, so they can
            // never collapse.
            lvAllStation.expandGroup(i);
        }

        // 城市点击监听
        lvAllStation.setOnGroupClickListener(this);
        lvAllStation.setOnChildClickListener(this);
        // 城市滑动监听（为了解决滚动城市列表时同步显示到城市索引）
        lvAllStation.setOnScrollListener(this);
        // 添加右侧字母索引
        // 添加前先移除原先添加的所有索引View
        layoutIndex.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // The parent is passed with attachToRoot false, so the inflated view gets proper layout
        // params and is then added explicitly.
        TextView topIndex = (TextView) inflater.inflate(R.layout.item_city_index, layoutIndex, false);
        topIndex.setText(R.string.top);
        // Each tag equals the entry's child position in layoutIndex: 0 for TOP, i+1 for group i.
        topIndex.setTag(0);
        layoutIndex.addView(topIndex);
        for (int i = 0; i < mDataAllStation.size(); i++) {
            LocalStationBean local = mDataAllStation.get(i);
            TextView tvIndex = (TextView) inflater.inflate(R.layout.item_city_index, layoutIndex, false);
            tvIndex.setText(local.getFirstLetter());
            tvIndex.setTag(i + 1);
            layoutIndex.addView(tvIndex);
        }
        // Touches on the index strip go to onTouch from now on.
        layoutIndex.setOnTouchListener(this);
    }

    @Override
    public void setHotStation(List<TrainStationDataBean> dataHotStation) {
        // The old hot list is cleared before the null check, so a null input still empties the
        // backing list.
        headerVH.dataHotStation.clear();
        if (dataHotStation != null) {
            headerVH.dataHotStation.addAll(dataHotStation);
            headerVH.adapterHotStation.notifyDataSetChanged();
        }
    }

    @Override
    public void setStationHistory(List<TrainStationDataBean> dataHistory) {
        if (dataHistory == null) {
            return;
        }
        // The holder also shows or hides the history section, depending on whether the list is
        // empty.
        headerVH.showStationHistoryData(dataHistory);
    }

    @Override
    public void setSearchResult(List<TrainStationDataBean> list) {
        mDataSearchResult.clear();
        // The list must be non-null, because addAll throws on null.
        mDataSearchResult.addAll(list);
        adapterSearchResult.notifyDataSetChanged();
        // Any search result, even an empty one, switches from the full list to the result panel.
        layoutAllStation.setVisibility(View.GONE);
        layoutStationSearchResult.setVisibility(View.VISIBLE);
        // Inside the panel, the list and the no-result placeholder swap depending on the count.
        if (mDataSearchResult.size() > 0) {
            lvStationSearchResult.setVisibility(View.VISIBLE);
            layoutNoneSearchResult.setVisibility(View.GONE);
        } else {
            lvStationSearchResult.setVisibility(View.GONE);
            layoutNoneSearchResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 1.当手动触摸右侧字母索引条时，不再执行更新城市索引View的操作。（防止在旧版本中手指触摸索引条时，如果恰好listview也是滚动状态，那么onscroll会和onTouch争夺，造成体验差、索引展示混乱的问题。）
        if (isTouchingBrandIndex) {
            return;
        }
        // 2.列表滚动至顶部时，默认选中TOP索引
        if (firstVisibleItem == 0) {
            resetCurrentIndexTV(-1);
            return;
        }

        // 3.找出索引列表应该选中那个位置(注意城市列表可能有头视图，这里姑且假设有1个头视图，如果有多个头视图的同学，请修改当前的判断规则)
        for (int i = 0; i < mDataAllStation.size(); i++) {
            if (mDataAllStation.get(i).getIndex() > firstVisibleItem + 3) {
                resetCurrentIndexTV(i);
                break;
            }
        }
    }

    /**
     * 滚动列表时同步修改突出显示的字母
     */
    private void resetCurrentIndexTV(int index) {
        // 注意，index要+1.因为0位置是top移动位置
        AbsoluteCenterTextView tv = (AbsoluteCenterTextView) layoutIndex.getChildAt(index + 1);
        // Colours change only when the highlight moves to a different child.
        if (tv != tvCurrentIndex) {
            // 还原之前的索引TV
            if (tvCurrentIndex != null) {
                tvCurrentIndex.setTextColorOfPaint(R.color.color_666666);
            }
            // 修改当前的索引TV
            tv.setTextColorOfPaint(R.color.color_0cc1fd);
            this.tvCurrentIndex = tv;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the tap, so the default expand and collapse never happens.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group and child positions index straight into mDataAllStation, the same data the
        // adapter draws from.
        finishWithChoosenStation(mDataAllStation.get(groupPosition).getList().get(childPosition));
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper sees the result first, then the base class handles it.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int currentIndex;
        // currentIndex is assigned only on ACTION_UP, where it drives the list jump.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 点击索引条不应该立刻显示大字母，有的用户可能是想直接点击中文首字母索引
                refreshCurrentIndexTV(event.getY());
                // The large letter waits 100 ms, so a plain tap on an index entry stays quiet.
                handler.sendEmptyMessageDelayed(MSG_WHAT_SET_TOUCHING_TRUE , 100);
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指滑动索引时，显示大字母
                refreshCurrentIndexTV(event.getY());
                // The letter shows only once the delayed message has set the touching flag.
                if (isTouchingBrandIndex) {
                    showLargeLetter();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 触屏事件完成，恢复原来的索引条显示
                currentIndex = refreshCurrentIndexTV(event.getY());
                // A pending show message is dropped so a short tap never flashes the letter, and
                // the touching state is cleared 100 ms later.
                handler.removeMessages(MSG_WHAT_SET_TOUCHING_TRUE);
                handler.sendEmptyMessageDelayed(MSG_WHAT_RESET_TOUCHING_FALSE , 100);
                // Entry 0 is TOP, and selecting flat position 0 brings the header into view.
                if (currentIndex == 0) {
                    // 选中了TOP，需要回到顶部
                    lvAllStation.setSelection(0);
                } else {
                    // Entry k maps to group k - 1, because the index is shifted by the TOP entry.
                    lvAllStation.setSelectedGroup(currentIndex - 1);
                    if (currentIndex == 1) {
                        // 选中了A，A的上面就是TOP，需要多移动一点，不然头部城市s和尾部z显示不全，体验不好
                        lvAllStation.smoothScrollBy(2, 100);
                    }
                }
                break;
        }
        // Consuming every event keeps MOVE and UP events of the gesture coming to this listener.
        return true;
    }

    /**
     * 仿miui点击索引：修改突出显示的字母
     * (模拟点击中，没有findViewById的操作，根据高度动态计算当前点击的是哪个索引，触摸效果很灵敏)
     */
    private int refreshCurrentIndexTV(float y) {
        // The cast applies to y before the integer division. With a row height of 34 and y = 100,
        // 100 / 34 = 2, so child 2 is picked, which is the letter of group 1.
        int index = (int) y / singleLetterHeight;
        // 防止越界，选中索引依然是最后一个
        index = Math.max(index, 0);
        // Touches above or below the strip are clamped to TOP or to the last letter.
        index = Math.min(index, layoutIndex.getChildCount() - 1);
        AbsoluteCenterTextView tv = ( AbsoluteCenterTextView ) layoutIndex.getChildAt(index);
        // Only a different previous highlight is reset; the touched entry is always coloured,
        // stored and returned for onTouch.
        if (tv != tvCurrentIndex) {
            // 还原之前的索引TV
            tvCurrentIndex.setTextColorOfPaint(R.color.color_666666);
        }
        // 修改当前的索引TV
        tv.setTextColorOfPaint(R.color.color_0cc1fd);
        this.tvCurrentIndex = tv;
        return index;
    }

    private void showLargeLetter() {
        // The overlay copies the text of whichever index entry is currently highlighted.
        tvLargeLetter.setText(tvCurrentIndex.getText());
        tvLargeLetter.setVisibility(View.VISIBLE);
    }

    /**
     * 列表头部：我的位置、历史车站、热门车站
     */
    class HeaderViewHolder implements AdapterView.OnItemClickListener {
        /**
         * 以下为ListView 所展示头部信息
         */
        @BindView(R.id.layout_header_location)
        View layoutLocation;
        @BindView(R.id.tv_header_my_location)
        TextView tvMyLocation;

        @BindView(R.id.layout_header_history)
        View layoutHistory;
        @BindView(R.id.gv_header_city_history)
        GridViewForScrollView gvStationHistory;
        @BindView(R.id.layout_header_clear_history)
        View layoutClearHistory;
        @BindView(R.id.tv_hot_city_title)
        TextView tvHotStationTitle;
        @BindView(R.id.gv_header_hot_city)
        GridViewForScrollView gvHotStation;

        private final List<TrainStationDataBean> dataHistory = new ArrayList<>();
        private final List<TrainStationDataBean> dataHotStation = new ArrayList<>();
        private BaseAdapter<TrainStationDataBean, StationGVViewHolder> adapterHistory;
        private BaseAdapter<TrainStationDataBean, StationGVViewHolder> adapterHotStation;

        HeaderViewHolder(View headerView) {
            // Binding must run first, because every line below uses the bound views.
            ButterKnife.bind(this , headerView);
            tvHotStationTitle.setText(R.string.hot_station);
            // 设置-历史车站
            adapterHistory = new BaseAdapter<>(mContext, dataHistory, R.layout.item_city_history, StationGVViewHolder.class);
            gvStationHistory.setAdapter(adapterHistory);
            gvStationHistory.setOnItemClickListener(this);
            // 设置-热门车站
            adapterHotStation = new BaseAdapter<>(mContext, dataHotStation, R.layout.item_city_history, StationGVViewHolder.class);
            gvHotStation.setAdapter(adapterHotStation);
            gvHotStation.setOnItemClickListener(this);
        }

        void showStationHistoryData(List<TrainStationDataBean> dataHistory) {
            this.dataHistory.clear();
            this.dataHistory.addAll(dataHistory);
            adapterHistory.notifyDataSetChanged();
            // The history section is hidden whenever the copied list is empty.
            layoutHistory.setVisibility(this.dataHistory.size() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final List<TrainStationDataBean> dataCityList;
            // The grid is told apart by id; any parent other than the hot grid is treated as the
            // history grid.
            if (parent.getId() == R.id.gv_header_hot_city) {
                dataCityList = dataHotStation;
            } else {
                dataCityList = dataHistory;
            }
            TrainStationDataBean trainStationDataBean = dataCityList.get(position);
            finishWithChoosenStation(trainStationDataBean);
        }

        @OnClick({R.id.layout_header_clear_history, R.id.layout_header_my_location})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_header_clear_history:
                    // The stored history is cleared, then the in-memory list, the grid and the
                    // section visibility are updated to match.
                    DBHelper.getInstance(mContext).clearStationHistory();
                    dataHistory.clear();
                    adapterHistory.notifyDataSetChanged();
                    layoutHistory.setVisibility(View.GONE);
                    break;
                case R.id.layout_header_my_location:
                    // 我的位置
                    final String city = CommonUtil.getCleanedCity(SharedPreferencesHelper.getMyLocationCity(mContext));
                    List<TrainStationDataBean> result = DBHelper.getInstance(mContext).searchStation(city, false);
                    if (result.size() == 0) {
                        ToastUtils.showToast(mContext, R.string.none_station_search_result);
                        return;
                    }
                    finishWithChoosenStation(result.get(0));
                    break;
            }
        }
    }

    /**
     * 全部车站列表适配器
     */
    class StationAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mDataAllStation.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mDataAllStation.get(groupPosition).getList().size();
        }

        @Override
        public LocalStationBean getGroup(int groupPosition) {
            return mDataAllStation.get(groupPosition);
        }

        @Override
        public TrainStationDataBean getChild(int groupPosition, int childPosition) {
            return mDataAllStation.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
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
                convertView = getLayoutInflater().inflate(R.layout.item_city_list_group, parent, false);
            }
            ((TextView) convertView).setText(getGroup(groupPosition).getFirstLetter());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            StationItemViewHolder viewHolder;
            // A new row gets a holder stored in its tag, and a recycled row reuses the holder from
            // that tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_city_list_child, parent, false);
                viewHolder = new StationItemViewHolder();
                viewHolder.initView(convertView , null);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (StationItemViewHolder) convertView.getTag();
            }
            // The last argument is true only for the final child of its group.
            viewHolder.setData(mContext, childPosition , getChild(groupPosition, childPosition) , childPosition == mDataAllStation.get(groupPosition).getList().size() - 1);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    @Override
    public int getHeaderCount() {
        // The one header counted here is the one added in initView.
        return 1;
    }

    private void finishWithChoosenStation(TrainStationDataBean trainStationDataBean) {
        // The choice is saved to history and stored under the start or end flag. The result intent
        // carries no extras, so the station itself is kept only in those two stores.
        DBHelper.getInstance(mContext).saveStationHistory(trainStationDataBean);
        SharedPreferencesHelper.setStationInfo(mContext , isSettingStartStation , trainStationDataBean);
        // 回传结果并关闭页面
        setResult(400 , new Intent());
        finish();
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
    }

    @Override
    public void requestPermissionsSuccess() {
        // Location is requested only after the permission is granted.
        AMapLocUtil aMapLocUtil = new AMapLocUtil();
        aMapLocUtil.getLocation(mContext, new AMapLocUtil.LocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // The address is shown only when the reported country equals the string "中国";
                // otherwise, or on failure, the location row is hidden.
                if ("中国".equals(aMapLocation.getCountry())) {
                    headerVH.layoutLocation.setVisibility(View.VISIBLE);
                    headerVH.tvMyLocation.setText(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                } else {
                    headerVH.layoutLocation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLocationFailed() {
                headerVH.layoutLocation.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void requestPermissionsFail() {
        headerVH.layoutLocation.setVisibility(View.GONE);
    }

    @Override
    public int getPermissionsRequestCode() {
        // This code identifies the request when its result comes back.
        return 1;
    }

    @Override
    @OnClick(R.id.tv_back_to_station_list)
    public void onClick(View view) {
        // The back id comes from the @OnClick binding. The title search id reaches here only if
        // something else registers this activity as its click listener, as the TitleUtil setup in
        // initView receives it.
        switch (view.getId()) {
            case R.id.tv_back_to_station_list:
                layoutAllStation.setVisibility(View.VISIBLE);
                layoutStationSearchResult.setVisibility(View.GONE);
                break;
            case R.id.tv_title_search:
                searchStation();
                break;
        }
    }

    @OnItemClick({R.id.lv_station_search_result})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mDataSearchResult, the list the result adapter shows.
        finishWithChoosenStation(mDataSearchResult.get(position));
    }

    /**
     * 站名搜索
     */
    private void searchStation() {
        String content = titleUtil.getLocationInputContent();
        // A null, empty or whitespace-only query shows a hint toast and does not search.
        if (content == null || content.trim().length() == 0) {
            ToastUtils.showToast(this , R.string.location_empty_hint);
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the search goes to the presenter.
        imm.hideSoftInputFromWindow(titleUtil.getLocationInputView().getWindowToken(), 0);
        mPresenter.searchStation(content);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; other actions return false and keep their
        // default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStation();
            return true;
        }
        return false;
    }
}
