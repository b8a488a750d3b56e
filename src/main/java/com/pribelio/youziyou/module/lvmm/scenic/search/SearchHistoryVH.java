/*
 * View holder for the search-history list that shows each stored keyword as the whole row's text.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.base.BaseViewHolder;

public class SearchHistoryVH implements BaseViewHolder<String> {
    TextView tvName;

    @Override
    public void initView(View itemView, Object[] params) {
        // The row root is cast directly, so item_search_history must be a bare TextView.
        tvName = (TextView) itemView;
    }

    @Override
    public void setData(Context context, int position, String keyword, boolean isClick) {
        tvName.setText(keyword);
    }
}
