/*
 * Shows stay recommendations two per row in a paged ListView, with a load-more footer and a
 * back-to-top button. initView picks the city from the latest location history entry, falling back
 * to "北京", then adds the footer and installs the row adapter. The presenter reads getPage and
 * getCity and feeds each response to setEverybodyStay, which appends to mData and advances
 * currentPage. isLoading starts true, so scrolling cannot request a page until a response has
 * cleared it, and it is set again before each further request. The adapter pairs consecutive mData
 * entries into one row.
 */
package com.pribelio.youziyou.module.main.main.stay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都住哪儿
 */
public class EverybodyStayActivity extends BaseActivity<EverybodyPresenter, EverybodyStayModel> implements EverybodyStayContract.View, AbsListView.OnScrollListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackToTop;
    private final List<ChoiceHotelListBean.DataBean> mData = new ArrayList<>();
    private LVAdapter adapter;

    /**
     * Default city, replaced in initView by the history entry's name when one exists.
     */
    private String city = "北京";//城市名
    /**
     * Cleared by every response, even a null or empty one; currentPage does not advance then, so
     * the next scroll to the footer asks for the same page again if loading more is still enabled.
     */
    private boolean isLoading = true;
    private LoadMoreFooterVH footerVH;
    /**
     * One-based page number sent with the next request; it advances only after a non-empty page.
     */
    private int currentPage = 1;

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_everybody_stay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.more_stay_recommendation);
        // The local variable shadows the field, which is why the next line writes through
        // this.city.
        final LocationBeanDataBean city = DBHelper.getInstance(mContext).getLatestLocationHistory(4);
        this.city = city == null ? "北京" : city.getName();
        footerVH = LoadMoreFooterVH.getInstance(mContext);
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        lv.addFooterView(footerVH.getRootView());
        adapter = new LVAdapter();
        lv.setAdapter(adapter);
        lv.setOnScrollListener(this);
    }

    @Override
    public int getPage() {
        return currentPage;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void setEverybodyStay(BaseBean<ChoiceHotelListBean> baseBean) {
        isLoading = false;
        // A null or empty page returns early, so rows, page number and footer stay as they are.
        if (baseBean == null || baseBean.getData() == null || baseBean.getData().getList() == null || baseBean.getData().getList().size() == 0)
            return;
        // Pages are appended, so mData grows with every non-empty response.
        mData.addAll(baseBean.getData().getList());
        adapter.notifyDataSetChanged();
        currentPage++;
        // Example: with count 3, after the second page currentPage is 3 and more is still enabled;
        // after the third it is 4 and loading more stops.
        footerVH.setLoadMoreEnable(currentPage <= baseBean.getData().getCount());
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View v) {
        lv.smoothScrollToPosition(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || isLoading)
            return;
        // The list's own adapter counts the rows of two items and the load-more footer, so this is
        // true once the footer is in view.
        if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1) {
            if (footerVH.isLoadMoreEnable()) {
                isLoading = true;
                mPresenter.getEverybodyStay();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The button shows once the sixth row or a later one is at the top, e.g. firstVisibleItem
        // 5 shows it and 4 hides it.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
    }

    class LVAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Each row holds two items, rounding up, e.g. 5 items give (5+1)/2 = 3 rows with the
            // last one holding only a left item; 4 items give 2 rows and 0 give 0.
            return (mData.size() + 1) / 2;
        }

        @Override
        public Object getItem(int position) {
            // Returns the row position, not data; getView reads mData itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EverybodyStayRowVH vh;
            // A recycled row view reuses the holder stored in its tag, so views are looked up only
            // once per row view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_everybody_stay_row, parent, false);
                vh = new EverybodyStayRowVH((LinearLayout) convertView);
                convertView.setTag(vh);
            } else {
                vh = (EverybodyStayRowVH) convertView.getTag();
            }
            // The pre-increment moves index to the right-hand item; when it reaches mData.size()
            // the right side gets null, e.g. with 5 items row 2 shows item 4 alone.
            int index = position * 2;
            vh.setData(mContext, mData.get(index), ++index < mData.size() ? mData.get(index) : null);
            return convertView;
        }
    }
}
