/*
 * Shows, in a vertical list, the introductions returned for the province name passed in the
 * launching intent's "name" extra. initView reads that extra, sets the title and attaches an
 * adapter that reads mData directly. IntroductionListPresenter reads the province through
 * getProvince and hands the response to setIntroduction, which refills mData in place and
 * refreshes the list, so the row count always follows the list's current size.
 */
package com.pribelio.youziyou.module.main.main.introduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.module.main.main.IntroductionVH;
import com.pribelio.youziyou.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍:各省所有介绍
 */
public class IntroductionListActivity extends BaseActivity<IntroductionListPresenter, IntroductionListModel> implements IntroductionListContact.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Province name from the "name" extra; it stays null if the extra is missing, and that null is
     * what getProvince passes on.
     */
    private String province;
    private IntroductionAdapter adapter;
    /**
     * The one list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter's view of it stays current.
     */
    private final List<IntroductionDataBean> mData = new ArrayList<>();

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        province = getIntent().getStringExtra("name");
        new TitleUtil(this).initSimple(getString(R.string.all_introduction_in_province, province));
        adapter = new IntroductionAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public void setIntroduction(BaseBean<List<IntroductionDataBean>> baseBean) {
        // A null response or null data leaves the rows already shown untouched instead of clearing
        // them.
        if (baseBean == null || baseBean.getData() == null)
            return;
        // Clearing first makes each response replace the previous rows, e.g. responses of 5 and
        // then 3 items leave 3 rows, not 8.
        mData.clear();
        mData.addAll(baseBean.getData());
        adapter.notifyDataSetChanged();
    }

    class IntroductionAdapter extends RecyclerView.Adapter<IntroductionVH> {

        @NonNull
        @Override
        public IntroductionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself; the parent
            // is still passed so the item layout's params are resolved.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_introduction_new, parent, false);
            return new IntroductionVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull IntroductionVH holder, int position) {
            holder.setData(mContext, mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
