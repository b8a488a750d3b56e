/*
 * List-row holder that shows a location as its name followed by its pName in parentheses. It shows
 * a divider view on every row except the first.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.LocationBeanDataBean;

public class CityItemViewHolder implements BaseViewHolder<LocationBeanDataBean> {
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.view_item_divider)
    View viewDivider;


    @Override
    public void initView(View itemView, Object... objects) {
        // ButterKnife fills tvName and viewDivider from itemView; this must happen before setData
        // touches them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Context context, int position, LocationBeanDataBean data, boolean isInEditMode) {
        // Only position 0 hides the divider. Holders are reused, so every other row resets it to
        // VISIBLE.
        if (position == 0) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
        // For example, a name "A" with pName "B" shows as "A(B)".
        tvName.setText(data.getName() + "(" + data.getpName() + ")");
    }
}
