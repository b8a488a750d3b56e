/*
 * Shows the user's browse history for one product type as date-grouped expandable lists. The chain
 * runs onResume → presenter.getLocalBrowseHistory → setLocalBrowseHistory →
 * presenter.getBrowseHistory → setAccommodationBrowseHistory or setScenicBrowseHistory →
 * setDataIntoView → refreshView. The network step fetches details for the locally stored product
 * ids. The two set*BrowseHistory callbacks read localHistoryList, so setLocalBrowseHistory must
 * run first in each round. They rebuild the shared data list that the adapter renders and the
 * clear action empties.
 */
package com.pribelio.youziyou.module.lvmm.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HotelSimpleBean;
import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.hotel.list.AccommodationVH;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.ScenicListViewHolder;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowseHistoryActivity extends BaseActivity<BrowseHistoryPresenter, BrowserHistoryModel> implements BrowseHistoryContract.View, View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, AbsListView.OnScrollListener {
    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;
    @BindView(R.id.layout_none_browse_history)
    View layoutNoneBrowseHistory;

    private LVAdapter adapter;
    /**
     * Read once from the intent extra "productType" (default 0). A value of 0 selects
     * accommodation requests and rows; any other value selects scenic requests. The adapter only
     * draws rows for 0 and 1.
     */
    private int productType;
    /**
     * Local records in the order the database returned them. Their order decides both group order
     * and item order.
     */
    private List<LocalBrowseHistoryBean> localHistoryList;
    /**
     * One entry per date group, reused across reloads. The adapter holds this same list object, so
     * clearing it also empties what the adapter reports.
     */
    private List<LVDataBean> data = new ArrayList<>();
    private TitleUtil titleUtil;

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleUtil = new TitleUtil(this);
        titleUtil.initForBrowseHistory(this);
        productType = getIntent().getIntExtra("productType", 0);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from a detail page or clearing history shows
        // fresh data. Each reload starts a new database read and network request.
        mPresenter.getLocalBrowseHistory();
        super.onResume();
    }

    @Override
    public void setLocalBrowseHistory(List<LocalBrowseHistoryBean> localHistoryList) {
        this.localHistoryList = localHistoryList;
        // An empty history gives a zero-length array, and the request is still sent with no ids.
        String[] productIds = new String[this.localHistoryList.size()];
        for (int i = 0; i < localHistoryList.size(); i++) {
            productIds[i] = localHistoryList.get(i).getProductId();
        }

        mPresenter.getBrowseHistory(productIds, productType);
    }

    @Override
    public void setAccommodationBrowseHistory(BaseBean<List<AccommodationSimpleBean>> baseBean) {
        if (baseBean == null) {
            return;
        }
        data.clear();//清除旧数据

        // Accommodation responses carry no server time here, so "now" for the day labels comes
        // from the device clock.
        long currentTimeStamp = System.currentTimeMillis();
        // The starting group has a null date, so the first matched record never equals it and
        // always opens a real group. The empty starting group is dropped by the size checks.
        LVDataBean lvDataBean = new LVDataBean();
        // Grouping walks local records, not network items, so the result follows local history
        // order. Records with no matching network item are skipped.
        for (LocalBrowseHistoryBean historyBean : localHistoryList) {//遍历历史记录
            for (AccommodationSimpleBean bean : baseBean.getData()) {//遍历网络数据
                if (historyBean.getProductId().equals(bean.getJoinId())) {
                    String dateStr = DateUtil.getDayOfWeekByTimestamp(historyBean.getTimestamp(), currentTimeStamp, true);
                    // Only consecutive records with the same label share a group. For labels
                    // today, today, yesterday you get [today: 2], [yesterday: 1]. For labels
                    // today, yesterday, today you get three groups.
                    if (dateStr.equals(lvDataBean.getDateStr())) {
                        lvDataBean.getList().add(bean);
                    } else {
                        // The finished group is saved only if it holds items, which excludes the
                        // initial placeholder.
                        if (lvDataBean.getList().size() > 0) {
                            data.add(lvDataBean);
                        }
                        lvDataBean = new LVDataBean();
                        lvDataBean.setDateStr(dateStr);
                        lvDataBean.getList().add(bean);
                    }
                    // Only the first network item with a matching id is used per local record.
                    break;
                }
            }
        }
        // The loop saves a group only when a new label appears, so the last open group is saved
        // here.
        if (lvDataBean.getList().size() > 0) {
            data.add(lvDataBean);
        }

        setDataIntoView();
    }

    @Override
    public void setScenicBrowseHistory(BaseBean<ScenicListDataBean> baseBean) {
        if (baseBean == null) {
            return;
        }
        data.clear();//清除旧数据

        // The server time is treated as seconds and scaled to milliseconds. The long literal keeps
        // the multiplication in long arithmetic.
        long currentTimeStamp = baseBean.getServerTime() * 1000L;
        LVDataBean lvDataBean = new LVDataBean();
        for (LocalBrowseHistoryBean historyBean : localHistoryList) {//遍历历史记录
            for (SimpleScenicBean bean : baseBean.getData().getList()) {//遍历网络数据
                if (historyBean.getProductId().equals(bean.getProductId())) {
                    String dateStr = DateUtil.getDayOfWeekByTimestamp(historyBean.getTimestamp(), currentTimeStamp, true);
                    if (dateStr.equals(lvDataBean.getDateStr())) {
                        lvDataBean.getList().add(bean);
                    } else {
                        if (lvDataBean.getList().size() > 0) {
                            data.add(lvDataBean);
                        }
                        lvDataBean = new LVDataBean();
                        lvDataBean.setDateStr(dateStr);
                        lvDataBean.getList().add(bean);
                    }
                    break;
                }
            }
        }
        if (lvDataBean.getList().size() > 0) {
            data.add(lvDataBean);
        }
        setDataIntoView();
    }

    private void setDataIntoView() {
        // Counts children across all groups. At 8 or more, a "bottom reached" footer is added. The
        // footer-count check keeps repeated reloads from stacking footers, and a footer once added
        // is not removed here.
        int count = 0;
        for (LVDataBean dataBean : data) {
            count += dataBean.getList().size();
        }
        //达到8条时添加脚
        if (count >= 8 && lv.getFooterViewsCount() == 0) {
            // Inflated without attaching, then added as a non-selectable footer with no data
            // object.
            View footView = getLayoutInflater().inflate(R.layout.include_already_bottom, lv, false);
            lv.addFooterView(footView, null, false);
        }

        // A fresh adapter is built on every load and the listeners are set again. Passing data by
        // reference lets later clears show through notifyDataSetChanged.
        adapter = new LVAdapter(data, productType);
        lv.setAdapter(adapter);
        lv.setOnGroupClickListener(this);
        lv.setOnChildClickListener(this);
        lv.setOnScrollListener(this);
        refreshView();
    }

    private void refreshView() {
        // Every group is expanded. Because onGroupClick consumes header taps, groups stay
        // expanded.
        for (int i = 0; i < data.size(); ++i) {
            lv.expandGroup(i);
        }
        String title;
        // An empty result shows the empty layout, hides the list and the back-to-top button, and
        // uses the plain title. Otherwise the title includes the total item count, such as 3 for
        // groups of 2 and 1.
        if (data.size() > 0) {
            layoutNoneBrowseHistory.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);

            int count = 0;
            for (LVDataBean dataBean : data) {
                count += dataBean.getList().size();
            }
            title = getString(R.string.browse_history_count, count);
        } else {
            layoutNoneBrowseHistory.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            ivBackToTop.setVisibility(View.GONE);
            title = getString(R.string.browse_history);
        }

        titleUtil.resetTitle(title);
    }

    @Override
    public int getType() {
        return productType;
    }

    @OnClick({R.id.iv_back_to_top})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back_to_top:
                // Jumps to the first group header.
                lv.setSelectedGroup(0);
                break;
            // This case handles the title bar's clear view. It deletes stored records for the
            // current type, empties the shared list and redraws through refreshView so the empty
            // state appears.
            case R.id.tv_title_clear_browse_history:
                DBHelper.getInstance(this).clearBrowseHistory(productType);
                data.clear();
                adapter.notifyDataSetChanged();
                refreshView();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_history;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem counts flat rows, including group headers. The button shows once the
        // sixth row or later is at the top.
        if (firstVisibleItem > 4) {
            ivBackToTop.setVisibility(View.VISIBLE);
        } else {
            ivBackToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 父级点击不操作
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes header taps, which stops collapsing.
        return true;
    }

    /**
     * 子级点击跳转
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent();

        // Picks the detail screen by product type. The scenic path also passes placeId; the other
        // path passes only id and name.
        if (0 != productType) {//景点
            intent.setClass(getContext(), ScenicDetailActivity.class);
            SimpleScenicBean bean = (SimpleScenicBean) adapter.getChild(groupPosition, childPosition);
            intent.putExtra("id", bean.getProductId());
            intent.putExtra("name", bean.getProductName());
            intent.putExtra("placeId", bean.getPlaceId());
        } else {
            intent.setClass(getContext(), HotelDetailActivity.class);
            HotelSimpleBean bean = (HotelSimpleBean) adapter.getChild(groupPosition, childPosition);
            intent.putExtra("id", bean.getProductId());
            intent.putExtra("name", bean.getProductName());
        }

        startActivity(intent);

        return true;
    }

    /**
     * Adapts the two-level data to the list. Groups are date buckets and children are the product
     * beans stored as Object.
     */
    class LVAdapter extends BaseExpandableListAdapter {
        private List<LVDataBean> mData;
        private int mProductType;

        public LVAdapter(List<LVDataBean> data, int productType) {
            this.mData = data;
            this.mProductType = productType;
        }

        @Override
        public int getGroupCount() {
            return mData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mData.get(groupPosition).getList().size();
        }

        @Override
        public LVDataBean getGroup(int groupPosition) {
            return mData.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the raw bean. Callers cast it according to productType.
            return (Object) getGroup(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so ids change whenever the data
            // shifts.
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
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.item_browse_group, parent, false);
            }

            TextView tv = (TextView) convertView;
            tv.setText(getString(R.string.browse_gourp_count, getGroup(groupPosition).getDateStr(), getGroup(groupPosition).getList().size()));

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getConvertView(groupPosition, childPosition, convertView, parent);
        }


        private View getConvertView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
            // Uses the view holder pattern per product type. A recycled row's tag holds the holder
            // created when it was inflated. The last-child flag tells the holder whether this row
            // ends its group.
            switch (mProductType) {
                default:
                    break;
                case 0:
                    AccommodationVH hotelViewHolder;
                    if (null == convertView) {
                        convertView = getLayoutInflater().inflate(R.layout.item_hotel_list, parent, false);
                        hotelViewHolder = new AccommodationVH();
                        hotelViewHolder.initView(convertView, false);
                        convertView.setTag(hotelViewHolder);
                    } else {
                        hotelViewHolder = (AccommodationVH) convertView.getTag();
                    }
                    hotelViewHolder.setData(mContext, childPosition, (AccommodationSimpleBean) getChild(groupPosition, childPosition), childPosition == getChildrenCount(groupPosition) - 1);
                    break;
                case 1:
                    ScenicListViewHolder holder;
                    if (null == convertView) {
                        convertView = getLayoutInflater().inflate(R.layout.item_scenic_list, parent, false);
                        holder = new ScenicListViewHolder();
                        holder.initView(convertView, null);
                        convertView.setTag(holder);
                    } else {
                        holder = (ScenicListViewHolder) convertView.getTag();
                    }
                    holder.setData(getContext(), (SimpleScenicBean) getChild(groupPosition, childPosition), childPosition == getChildrenCount(groupPosition) - 1, true);
                    break;
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * One date bucket: a display label plus the products viewed under it.
     */
    class LVDataBean {
        private String dateStr;
        private List<Object> list;

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public List<Object> getList() {
            // Created lazily, so getList never returns null and callers can add to it directly.
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
