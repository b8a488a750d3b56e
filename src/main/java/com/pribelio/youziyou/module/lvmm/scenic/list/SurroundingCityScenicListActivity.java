/*
 * Shows scenic spots for the surrounding cities passed in by intent, one radio button per city, in
 * a paged list with a load-more footer and a back-to-top button. Checking a city, including the
 * one picked from the index extra once the views are ready, asks the presenter for page 1;
 * scrolling to the footer while idle asks for the next page. Answers come back through
 * setScenicData, which replaces or extends the data list, and two serial counters discard
 * later-page answers started before the latest city change. Tapping a row opens its detail screen.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.base.LoadMoreFooterVH;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边城市景点列表页
 * Title:SurroundingCityScenicListActivity
 * Package:com.pribelio.youziyou.module.lvmm.scenic.list
 */
public class SurroundingCityScenicListActivity extends BaseActivity<ScenicListPresenter,
        ScenicListModel> implements ScenicListContract.View, CompoundButton
        .OnCheckedChangeListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @BindView(R.id.rg_city)
    RadioGroup rgCity;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_back_to_top)
    View ivBackToTop;
    private BaseAdapter<SimpleScenicBean, ScenicListViewHolder> adapter;
    /**
     * Cleared and refilled in place, never reassigned, since it is handed to the adapter on the
     * first answer.
     */
    private final List<SimpleScenicBean> data = new ArrayList<>();
    /**
     * Last page shown; 0 before any answer arrives.
     */
    private int currentPage = 0;
    private List<SurroundingCityBean.DataBean> cityList;
    private String country;
    private String city;
    /**
     * Set by each request and cleared when an answer is applied or found empty; while set,
     * scrolling starts no further load.
     */
    private boolean isLoading;
    /**
     * Counts first-page loads; a later page keeps the count it started under, and its answer is
     * dropped when a first page has been asked for since.
     */
    private int firstPageSerial = 0;
    /**
     * The firstPageSerial value captured when the latest later page was requested.
     */
    private int nextPageSerial = 0;
    private LoadMoreFooterVH footerVH;

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surrounding_city_scenic_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.surrounding_city_scenic, false);
        // The city extra must be present, and initViewPostExecute needs a button at the index
        // extra.
        cityList = (List<SurroundingCityBean.DataBean>) getIntent().getSerializableExtra("city");
        country = getIntent().getStringExtra("country");
        rgCity.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < cityList.size(); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_surrounding_city_rb,
                    rgCity, false);
            rb.setText(cityList.get(i).getCyName());
            // Each button reports to onCheckedChanged, which starts loading for that city.
            rb.setOnCheckedChangeListener(this);
            rgCity.addView(rb);
        }

        footerVH = LoadMoreFooterVH.getInstance(this);
        lv.addFooterView(footerVH.getRootView());
    }

    @Override
    public void setSurroundingCity(BaseBean<SurroundingCityBean> response) {

    }

    @Override
    protected void initViewPostExecute() {
        super.initViewPostExecute();
        // Checking the button here fires onCheckedChanged, which makes the first request; index
        // defaults to 0 and must lie within the city list.
        int index = getIntent().getIntExtra("index", 0);
        rgCity.check(rgCity.getChildAt(index).getId());
    }

    private void getData(boolean renovate, boolean isFirstAccess) {
        isLoading = true;
        // A first-page request bumps the serial while a later-page request records it. Example:
        // page 2 is asked for under serial 3, then another city is checked, making it 4; the page
        // 2 answer then fails the 3 == 4 check and is dropped.
        if (isFirstAccess) {
            firstPageSerial++;
        } else {
            nextPageSerial = firstPageSerial;
        }
        mPresenter.getScenicListData(renovate, country, city, null, isFirstAccess ? 1 :
                currentPage + 1, null, null, null, isFirstAccess);
    }

    @Override
    public void setScenicData(BaseBean<ScenicListDataBean> response, boolean isFirstAccess) {
        // A later page requested before the latest first page belongs to the previous city.
        if (!isFirstAccess && nextPageSerial != firstPageSerial) {
            // The dropped answer leaves isLoading set for the newer first-page answer to clear.
            return;
        }
        // An empty response clears isLoading so a later scroll can retry, but keeps the current
        // list and page.
        if (response == null || response.getData() == null) {
            isLoading = false;
            return;
        }

        // A first page replaces the list and resets the page count to 1; a later page extends it
        // by one.
        if (isFirstAccess) {
            currentPage = 1;
            data.clear();
        } else {
            currentPage++;
        }

        data.addAll(response.getData().getList());
        // Adapter and listeners are created on the first answer only, so scroll-driven paging is
        // inactive until then.
        if (adapter == null) {
            adapter = new BaseAdapter<>(getContext(), data, R.layout.item_scenic_list,
                    ScenicListViewHolder.class, false);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
            lv.setOnScrollListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Load more stays enabled while currentPage is below getTotalCount(); with a total of 3,
        // the answer for page 3 turns it off.
        footerVH.setLoadMoreEnable(currentPage < response.getData().getTotalCount());
        isLoading = false;
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClick(View view) {
        lv.setSelection(0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts; the button being unchecked also calls in, with
        // false. Its text is the city sent with each request.
        if (isChecked) {
            city = buttonView.getText().toString();
            getData(true, true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The list's adapter includes the footer, so count minus one is the footer's position:
        // loading starts only when the footer is in view, scrolling has stopped, no request is
        // pending and more pages remain.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading
                && view
                .getLastVisiblePosition() == view.getAdapter().getCount() - 1 && footerVH
                .isLoadMoreEnable()) {
            getData(false, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        // Shown once the first visible row index passes 4, that is, from index 5 on.
        ivBackToTop.setVisibility(firstVisibleItem > 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the load-more footer is not backed by a list item
        if (position >= data.size()) {
            return;
        }
        // The footer check above guarantees data.get below stays in range.
        Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
        SimpleScenicBean bean = data.get(position);
        intent.putExtra("id", bean.getProductId());
        intent.putExtra("name", bean.getProductName());
        intent.putExtra("placeId", bean.getPlaceId());
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
