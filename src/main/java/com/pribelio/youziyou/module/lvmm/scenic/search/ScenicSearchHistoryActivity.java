/*
 * Screen for choosing a ticket search keyword. It shows hot scenic spots for the current region
 * and the saved keyword history, and hands the chosen keyword back to its caller. initView builds
 * the title, reads the region from the local database and wires both adapters. The presenter's
 * onStart then loads hot spots from the network and history from the database, and the results
 * come back through setHotScenic and setSearchHistory. Tapping a hot spot opens its detail page.
 * Picking a new city reloads the region and hot spots.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门票搜索_搜索历史
 */
public class ScenicSearchHistoryActivity extends BaseActivity<ScenicSearchHistoryPresenter, ScenicSearchHistoryModel> implements ScenicSearchHistoryContract.View, View.OnClickListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_popular_key_word)
    View tvPopularKeyWord;
    @BindView(R.id.gv_popular_key_word)
    GridViewForScrollView gvKeyWord;
    @BindView(R.id.tv_search_history)
    View tvSearchHistory;
    @BindView(R.id.lv_history)
    ListView lvSearchHistory;

    private TitleUtil titleUtil;
    //搜索页数据更新
    private final List<SimpleScenicBean> dataHotScenic = new ArrayList<>();
    private BaseAdapter<SimpleScenicBean, HotScenicVH> adapterHotScenic;
    private final List<String> dataHistory = new ArrayList<>();
    private BaseAdapter<String, SearchHistoryVH> adapterSearchHistory;
    private View layoutFooterClearHistory;
    //地区数据更新
    private String country;
    /**
     * The country and city are read by the presenter through getCountry and getCity for the
     * hot-spot request, and only refreshCountryAndCity writes them.
     */
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_search_history;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(this.getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleUtil = new TitleUtil(this);
        titleUtil.initForScenicSearchHistory(getIntent().getStringExtra("keyword"), this, this::onClick);
        // This must run after titleUtil is created, because it writes the city name into the
        // title.
        refreshCountryAndCity();
        //热门门票
        adapterHotScenic = new BaseAdapter<>(this, dataHotScenic, R.layout.item_popular_key_word, HotScenicVH.class);
        gvKeyWord.setAdapter(adapterHotScenic);
        gvKeyWord.setOnItemClickListener(this);
        //搜索历史及底部清空操作
        layoutFooterClearHistory = getLayoutInflater().inflate(R.layout.footer_clear_search_history, null);
        layoutFooterClearHistory.setOnClickListener(this);
        // The footer is added before setAdapter so the list accounts for it. Passing false keeps
        // it out of item clicks, so positions in onItemClick index dataHistory directly.
        lvSearchHistory.addFooterView(layoutFooterClearHistory, null, false);
        adapterSearchHistory = new BaseAdapter<>(this, dataHistory, R.layout.item_search_history, SearchHistoryVH.class);
        lvSearchHistory.setAdapter(adapterSearchHistory);
        lvSearchHistory.setOnItemClickListener(this);
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_scenic_city:
                Intent intent = new Intent(this, CityListActivity.class);
                intent.putExtra("productType", 1);
                // The city list is treated as domestic only when country equals the fixed domestic
                // name set by refreshCountryAndCity.
                intent.putExtra("isDomestic", "中国".equals(country));
                // onActivityResult matches request code 2 and reacts only to result code 200.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_title_search:
                chooseKeyword(v, titleUtil.getScenicKeyword(true));
                break;
            case R.id.layout_footer_clear:
                mPresenter.clearSearchHistory();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击键盘上的搜索
            chooseKeyword(v, titleUtil.getScenicKeyword(true));
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard using the token of the view that triggered the choice. A non-blank
     * keyword is saved to history category 1, returned with result code 300, and the screen
     * closes. Null becomes an empty string, so the extra is always present. For example, "  lake "
     * is saved and returned as "lake", while "   " returns "" and saves nothing.
     */
    private void chooseKeyword(@NonNull View v, @Nullable String s) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        s = s == null ? "" : s.trim();
        if (s.length() > 0) {
            DBHelper.getInstance(this).saveSearchHistory(s, 1);
        }
        Intent intent = new Intent();
        intent.putExtra("keyword", s);
        setResult(300, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both adapter views share this listener, and the parent's id picks the branch.
        switch (parent.getId()) {
            case R.id.gv_popular_key_word:
                Intent intent = new Intent(this, ScenicDetailActivity.class);
                SimpleScenicBean bean = dataHotScenic.get(position);
                intent.putExtra("id", bean.getProductId());
                intent.putExtra("name", bean.getProductName());
                intent.putExtra("placeId", bean.getPlaceId());
                startActivity(intent);
                break;
            case R.id.lv_history:
                chooseKeyword(view, dataHistory.get(position));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the region from the latest stored location before the request, so the hot-spot
        // query uses the newly picked city.
        if (requestCode == 2 && resultCode == 200) {
            refreshCountryAndCity();
            mPresenter.getHotScenic();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setHotScenic(BaseBean<ScenicListDataBean> bean) {
        // Clearing first means a null bean or null data leaves the grid empty, and the heading and
        // grid are then hidden together.
        dataHotScenic.clear();
        if (bean != null && bean.getData() != null) {
            dataHotScenic.addAll(bean.getData().getList());
        }
        adapterHotScenic.notifyDataSetChanged();
        if (dataHotScenic.size() == 0) {
            tvPopularKeyWord.setVisibility(View.GONE);
            gvKeyWord.setVisibility(View.GONE);
        } else {
            tvPopularKeyWord.setVisibility(View.VISIBLE);
            gvKeyWord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSearchHistory(List<String> list) {
        // Null, which is passed after clearing, empties the list. Hiding the ListView also hides
        // its clear footer.
        dataHistory.clear();
        if (list != null) {
            dataHistory.addAll(list);
        }
        adapterSearchHistory.notifyDataSetChanged();
        if (dataHistory.size() == 0) {
            tvSearchHistory.setVisibility(View.GONE);
            lvSearchHistory.setVisibility(View.GONE);
        } else {
            tvSearchHistory.setVisibility(View.VISIBLE);
            lvSearchHistory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the latest stored location of category 1 and falls back to 中国 and 北京 when there is
     * none. A domestic location gets the fixed domestic country name, while a foreign one uses
     * getpName. For example, a foreign bean with pName X and name Y gives country X and city Y.
     */
    private void refreshCountryAndCity() {
        LocationBeanDataBean bean = DBHelper.getInstance(this).getLatestLocationHistory(1);
        if (bean == null) {
            country = "中国";
            city = "北京";
        } else {
            country = bean.isDomestic() ? "中国" : bean.getpName();
            city = bean.getName();
        }
        titleUtil.setCityName(city);
    }
}
