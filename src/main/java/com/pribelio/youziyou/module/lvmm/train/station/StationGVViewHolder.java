/*
 * Shows a station's name in a holder whose whole item view is one TextView.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.TrainStationDataBean;

public class StationGVViewHolder implements BaseViewHolder<TrainStationDataBean> {
    TextView tv;

    @Override
    public void initView(View convertView, Object[] viewTypeObj) {
        // The item view itself must be a TextView, or this cast fails with ClassCastException.
        tv = (TextView) convertView;
    }

    @Override
    public void setData(Context context, int position, TrainStationDataBean data, boolean isScrolling) {
        // The isScrolling flag is not used here; the name is set on every call.
        tv.setText(data.getStationName());
    }
}
