/*
 * Grid cell holder that shows a location name in a bare TextView and drops a trailing "市"
 * character from the name.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.LocationBeanDataBean;

public class CityGVViewHolder implements BaseViewHolder<LocationBeanDataBean> {
    TextView tv;

    @Override
    public void initView(View itemView, Object... objects) {
        // The whole item view is the TextView, so it is cast directly.
        tv = (TextView) itemView;
    }

    @Override
    public void setData(Context context, int position, LocationBeanDataBean data, boolean isInEditMode) {
        // For example, a name of four characters ending in "市" shows its first three characters;
        // any other name is shown unchanged.
        if (data.getName().endsWith("市")) {
            tv.setText(data.getName().substring(0,data.getName().length()-1));
        } else {
            tv.setText(data.getName());
        }
    }
}
