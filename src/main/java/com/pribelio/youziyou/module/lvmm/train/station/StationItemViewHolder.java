/*
 * Fills a station list row with a divider and the station name, using fields that ButterKnife
 * binds once per row view.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.TrainStationDataBean;

public class StationItemViewHolder implements BaseViewHolder<TrainStationDataBean> {

    @BindView(R.id.view_item_divider)
    View viewDivider;
    @BindView(R.id.tv_item_name)
    TextView tvName;

    @Override
    public void initView(View convertView, Object[] viewTypeObj) {
        // Fills viewDivider and tvName, and must run before setData, which uses both without a
        // null check.
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void setData(Context context, int position, TrainStationDataBean data, boolean isScrolling) {
        // Only the first row has no divider: position 0 hides it with GONE, so it takes no space,
        // and position 1 or later shows it.
        viewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvName.setText(data.getStationName());
    }

}
