/*
 * Binds train seat entries to list rows. A row and its TrainSeatVH are created only when no
 * recycled view is given. Each row then gets its entry, whether it is the last one, and the shared
 * selling flag.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribelio.youziyou.base.BaseAdapter;
import com.pribelio.youziyou.entity.TrainSeatDataBean;

import java.util.List;

public class SeatGVAdapter extends BaseAdapter<TrainSeatDataBean, TrainSeatVH> {
    /**
     * Starts true. setSelling only stores the value, and getView reads it while binding, so rows
     * already shown keep the old value until they are bound again.
     */
    private boolean isSelling = true;

    public SeatGVAdapter(Context context, List<TrainSeatDataBean> data, int itemLayoutResId, Class<TrainSeatVH> vhClass, Object... args) {
        super(context, data, itemLayoutResId, vhClass, args);
    }

    public void setSelling(boolean selling) {
        isSelling = selling;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainSeatVH vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutResId, parent, false);
            vh = new TrainSeatVH();
            vh.initView(convertView, mArgs);
            convertView.setTag(vh);
        } else {
            vh = (TrainSeatVH) convertView.getTag();
        }
        vh.setData(mContext, position, mData.get(position), position == mData.size() - 1, isSelling);
        return convertView;
    }
}
