/*
 * Single-choice list adapter for condition values. One bean is held as the selected value, and
 * each row shows a tick image that is checked only for that bean. Rows are reused through a holder
 * stored in the view's tag. `refreshCheckedData` moves the selection by position and reports
 * whether it moved.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionValueBean;

import java.util.List;

public class ConditionSingleValueAdapter extends BaseAdapter {

    private Context context;

    private List<ConditionValueBean> data;

    /**
     * Compared by reference, not `equals`, both in `refreshCheckedData` and when the tick is
     * drawn.
     */
    private ConditionValueBean checkedData;

    public ConditionSingleValueAdapter(Context context, List<ConditionValueBean> data) {
        this.context = context;
        this.data = data;
        // The first item starts selected, so `data` must be non-empty; an empty list throws
        // `IndexOutOfBoundsException` here.
        this.checkedData = data.get(0);
    }

    /**
     * Returns true only when the tapped item differs from the selected one. Tapping the selected
     * row again returns false and skips the redraw, so callers can use the result to avoid
     * repeating work.
     */
    public boolean refreshCheckedData(int i) {
        ConditionValueBean element = data.get(i);
        boolean change = element != checkedData;
        if (change) {
            checkedData = data.get(i);
            notifyDataSetChanged();
        }
        return change;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ConditionValueBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionValueViewHolder cvh;

        // A new row gets a holder stored as its tag; a recycled row reuses that holder, so its
        // views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_value, parent, false);
            cvh = new ConditionValueViewHolder(convertView);
            convertView.setTag(cvh);
        } else {
            cvh = (ConditionValueViewHolder) convertView.getTag();
        }

        // Each bind rewrites both the text and the tick, so no state from the row's previous
        // position remains.
        cvh.setData(position);

        return convertView;
    }

    /**
     * 自定义ViewHolder
     */
    class ConditionValueViewHolder {
        /**
         * Filled by `ButterKnife.bind` in the constructor from the row's views with these ids.
         */
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.iv_item_tick)
        ImageView ivTick;

        public ConditionValueViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 设置数据
         */
        public void setData(int position) {
            ConditionValueBean bean = data.get(position);

            tvName.setText(bean.getName());
            // Reference equality: only the exact bean held in `checkedData` shows the checked
            // tick.
            ivTick.setImageResource(bean == checkedData ? R.drawable.tick_blue : R.drawable.tick_blue_unchecked);
        }
    }
}
