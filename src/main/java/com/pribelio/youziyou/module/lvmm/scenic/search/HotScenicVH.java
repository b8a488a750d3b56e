/*
 * View holder for the hot-scenic grid. It writes each bean's product name into its cell.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.SimpleScenicBean;

public class HotScenicVH implements BaseViewHolder<SimpleScenicBean> {
    TextView tvName;

    @Override
    public void initView(View itemView, Object[] params) {
        // The item layout's root must itself be a TextView, because any other root makes this cast
        // throw ClassCastException.
        tvName = (TextView) itemView;
    }

    @Override
    public void setData(Context context, int position, SimpleScenicBean scenicBean, boolean isClick) {
        tvName.setText(scenicBean.getProductName());
    }
}
