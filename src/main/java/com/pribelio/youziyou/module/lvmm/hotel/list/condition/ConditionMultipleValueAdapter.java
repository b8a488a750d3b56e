/*
 * Feeds a list of condition values to a list view, showing each value's name with a tick icon.
 * Selections live in a map from category id to chosen values, stored as passed rather than copied,
 * so the caller sees every toggle. Taps go through refreshCheckedData, which toggles the value and
 * redraws. getView reuses rows through a tagged view holder, whose setData picks the tick by mode
 * and by whether any category holds the item.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：多选条件值适配器
 */
public class ConditionMultipleValueAdapter extends BaseAdapter {
    private Context context;
    private List<ConditionValueBean> data;
    private HashMap<String, List<ConditionValueBean>> checkedData;
    private boolean isMultiple;

    public ConditionMultipleValueAdapter(Context context, List<ConditionValueBean> data, boolean isMultiple, HashMap<String, List<ConditionValueBean>> checkedData) {
        this.context = context;
        this.data = data;
        this.isMultiple = isMultiple;
        this.checkedData = checkedData;
    }

    /**
     * Only the value list changes; checkedData keeps any earlier selections.
     */
    public void refreshData(List<ConditionValueBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here, so tick styles change on the next refresh.
     */
    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    /**
     * Example: in single mode with [A] stored, picking B leaves [B], and picking B again leaves
     * [], so nothing can end up selected. contains and remove depend on ConditionValueBean's
     * equals.
     */
    public void refreshCheckedData(String categotyId, int position) {
        ConditionValueBean value = data.get(position);
        List<ConditionValueBean> values = checkedData.get(categotyId);
        if (values == null) {
            values = new ArrayList<>();
            checkedData.put(categotyId, values);
        }
        if (values.contains(value)) {
            values.remove(value);
        } else {
            if (!isMultiple) {
                values.clear();
            }
            values.add(value);
        }
        notifyDataSetChanged();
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
        // The position serves as the id, so ids shift when refreshData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionCategoryViewHolder viewHolder;
        // Inflate only when no recycled row is given; the holder kept as the tag saves repeating
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_value, parent, false);
            viewHolder = new ConditionCategoryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConditionCategoryViewHolder) convertView.getTag();
        }
        viewHolder.setData(position);
        return convertView;
    }

    class ConditionCategoryViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.iv_item_tick)
        ImageView ivTick;

        public ConditionCategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(int position) {
            ConditionValueBean item = data.get(position);
            tvName.setText(item.getName());
            // Reset to unchecked first, since a recycled row may still show the previous item's
            // tick.
            ivTick.setImageResource(isMultiple?R.drawable.tick_circle_gray:R.drawable.tick_blue_unchecked);
            // Searches all categories, so an equal value chosen under any category ticks this row.
            for (List<ConditionValueBean> values:checkedData.values()) {
                if (values.contains(item)) {
                    ivTick.setImageResource(isMultiple?R.drawable.tick_circle_blue:R.drawable.tick_blue);
                    break;
                }
            }

        }
    }
}
