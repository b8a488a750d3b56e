/*
 * Shows the saved hotel search keywords in a list and hands a chosen keyword back to the screen
 * that opened it. The presenter fills the list through setSearchHistory, which copies the entries
 * into dataSearchHistory and refreshes the adapter. The footer row clears the stored history
 * through the presenter. A keyword can be picked from the list, submitted from the title's input,
 * or sent with the title's search button, and all three go through chooseKeyword. That method
 * stores the keyword under "hotelKeyword" in preferences, records non-empty ones in the database,
 * sets result 300 and finishes.
 */
package com.pribelio.youziyou.module.lvmm.hotel.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店搜索界面————历史记录
 */

public class HotelSearchHistoryActivity extends BaseActivity<HotelSearchHistoryPresenter,HotelSearchHistoryModel> implements HotelSearchHistoryContract.View,View.OnClickListener,TextView.OnEditorActionListener,AdapterView.OnItemClickListener{
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hotel_history;
    }
    TitleUtil titleUtil;
    /** 历史记录 */
    @BindView(R.id.tv_search_history) View tvSearchHistory;
    @BindView(R.id.lv_history) ListView lvSearchHistory;
    /** 清除历史记录点击按钮 */
    View layoutFooterClearHistory ;

    private List<String> dataSearchHistory = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title
        titleUtil = new TitleUtil(this);
        // The title's input starts with the keyword last saved under "hotelKeyword", or empty if
        // none was saved. This activity handles both the title's clicks and its editor actions.
        titleUtil.initForHotelSearchHistory(SharedPreferencesHelper.getStringValue(this,"hotelKeyword",""),this ,this);

        // 历史记录ｌｉｓｔｖｉｅｗ
        layoutFooterClearHistory = getLayoutInflater().inflate(R.layout.footer_clear_search_history,null);
        layoutFooterClearHistory.setOnClickListener(this);
        // The footer is added before setAdapter, as older ListView versions require. Passing false
        // makes it not selectable, so onItemClick only fires for history rows and the clear row is
        // handled by its own click listener.
        lvSearchHistory.addFooterView(layoutFooterClearHistory,null,false);
        adapterSearchHistory = new LVAdapter();
        lvSearchHistory.setAdapter(adapterSearchHistory);
        lvSearchHistory.setOnItemClickListener(this);

        // The data list is still empty here, so the header and the list start hidden until the
        // presenter delivers history.
        refreshVisible();
    }

    @Override
    public void setSearchHistory(List<String> stringList) {
        // The list is replaced rather than appended to. A null argument, which the presenter sends
        // after clearing, leaves it empty.
        dataSearchHistory.clear();
        if(stringList != null){
            dataSearchHistory.addAll(stringList);
        }
        adapterSearchHistory.notifyDataSetChanged();
        refreshVisible();
    }

    /**
     * The header and the list, with its clear footer, share one visibility: they are gone when
     * there are no entries and visible otherwise. The clear button therefore only shows when there
     * is something to clear.
     */
    private void refreshVisible() {
        if(0 == dataSearchHistory.size()){
            tvSearchHistory.setVisibility(View.GONE);
            lvSearchHistory.setVisibility(View.GONE);
        }else{
            tvSearchHistory.setVisibility(View.VISIBLE);
            lvSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }


    private LVAdapter adapterSearchHistory;
    /**
     * Null becomes empty and surrounding spaces are trimmed, so " beach hotel " is stored as
     * "beach hotel". The trimmed value overwrites the saved keyword and result 300 is sent even
     * when it is empty. Only non-empty keywords are added to history, with type 0, the same type
     * the model reads and clears.
     */
    private void chooseKeyword(View v , String keyword){
        //隐藏键盘
        InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The clicked or edited view supplies the window token, so the keyboard is closed before
        // the activity finishes.
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        if(keyword == null){
            keyword  = "";
        }
        keyword = keyword.trim();
        SharedPreferencesHelper.setStringValue(this,"hotelKeyword",keyword);
        if(keyword.length()>0){
            DBHelper.getInstance(HotelSearchHistoryActivity.this).saveSearchHistory(keyword,0);
        }
        setResult(300);
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //  清除搜索缓存
            case R.id.layout_footer_clear:
                // The presenter deletes the stored records, then tells this view to show an empty
                // list.
                mPresenter.clearSearchHistory();
                break;
            //  直接搜索
            case R.id.tv_title_search:
                chooseKeyword(v,titleUtil.getHotelSearchKeyword());
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Any other action returns false so the default editor
        // handling still applies.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            chooseKeyword(v,titleUtil.getHotelSearchKeyword());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes straight into dataSearchHistory because the only footer comes after
        // every row and cannot be clicked.
        chooseKeyword(view,dataSearchHistory.get(position));
    }

    /**
     * Reads straight from dataSearchHistory, so notifyDataSetChanged must follow every change to
     * that list.
     */
    class LVAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return dataSearchHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return dataSearchHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(null == convertView){
                // Recycled rows are reused when offered. The item layout's root must be a
                // TextView, since the row is cast to one directly below.
                convertView = getLayoutInflater().inflate(R.layout.item_search_history,lvSearchHistory,false);
            }
            ((TextView)convertView).setText(dataSearchHistory.get(position));
            return convertView;
        }
    }
}
