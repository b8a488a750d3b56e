/*
 * Provides a RecyclerView footer row that shows one of two modes: a loading or all-loaded hint, or
 * a link to every guide for a province. setState selects the hint mode and setSeeAll selects the
 * link mode; each hides the other's view. refreshAllIntroductionTxt stores the province that the
 * link's click handler later passes to IntroductionListActivity, so it should be called before the
 * link can be tapped.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.main.main.introduction.IntroductionListActivity;

public class FooterVH extends RecyclerView.ViewHolder {
    private TextView tvHint;
    private View layoutAll;
    private TextView tvAllIntroduction;

    private Context mContext;
    private String mProvince;

    public FooterVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.mContext = context;

        tvHint = itemView.findViewById(R.id.tv_footer_hint);
        layoutAll = itemView.findViewById(R.id.layout_footer_all);
        tvAllIntroduction = itemView.findViewById(R.id.tv_footer_all);

        // The click handler reads mProvince only when tapped, so it sends whatever province was
        // last set; if no province was ever set, the extra is null.
        layoutAll.setOnClickListener(v -> {
            //查看该省所有攻略
            Intent intent = new Intent(mContext, IntroductionListActivity.class);
            intent.putExtra("name", mProvince);
            mContext.startActivity(intent);
        });

    }

    //加载中/没有更多了
    public void setState(boolean isLoading) {
        tvHint.setVisibility(View.VISIBLE);
        // The hint is enabled only while loading, which lets the layout style the loading and
        // all-loaded states differently.
        tvHint.setEnabled(isLoading);
        tvHint.setText(isLoading ? R.string.loading : R.string.all_loaded);
        // Showing the hint always hides the see-all link, so the two modes never appear together.
        layoutAll.setVisibility(View.GONE);
    }

    //查看所有攻略
    public void setSeeAll() {
        layoutAll.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
    }

    //刷新所有攻略文本提示
    public void refreshAllIntroductionTxt(String province) {
        mProvince = province;
        // The province fills the format argument of the see_all_introduction_in_province string
        // resource.
        tvAllIntroduction.setText(mContext.getString(R.string.see_all_introduction_in_province, province));
    }

}
