/*
 * Lists the values of the location category on screen and ticks the picked one. Picks are kept in
 * a shared map from category id to chosen value. A pick in the special category leaves other picks
 * alone. A pick in any other category first nulls the picks of all non-special categories, so at
 * most one ordinary category holds a pick. refreshData switches the shown category, and
 * refreshCheckedData records a pick.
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

import java.util.HashMap;
import java.util.List;

public class ConditionLocationValueAdapter extends BaseAdapter {

    private List<ConditionValueBean> data;
    private HashMap<String, ConditionValueBean> checkedData;
    /**
     * The category whose values are on screen; it starts as the special category.
     */
    private String currentCategoryId;
    private String specialCategoryId;

    private Context context;

    public ConditionLocationValueAdapter(Context context, List<ConditionValueBean> data, HashMap<String, ConditionValueBean> checkedData, String specialCategoryId) {
        this.context = context;
        this.data = data;
        this.checkedData = checkedData;
        this.specialCategoryId = specialCategoryId;
        this.currentCategoryId = specialCategoryId;
    }

    /**
     * Existing picks are kept; only the visible category and its list change.
     */
    public void refreshData(String categoryId, List<ConditionValueBean> data) {
        this.currentCategoryId = categoryId;
        this.data = data;
        notifyDataSetChanged();
    }

    public HashMap<String, ConditionValueBean> getCheckedData() {
        return checkedData;
    }

    /**
     * Returns false without a redraw when the row is already the pick for this category, and true
     * after storing a new pick. The current category is updated in both cases.
     */
    public boolean refreshCheckedData(String categoryId, int index) {
        this.currentCategoryId = categoryId;
        // Identity check; a category with no entry yields null here, so its first pick goes
        // through.
        if (checkedData.get(categoryId) == data.get(index)) return false;

        if (!categoryId.equals(specialCategoryId)) {
            for (String key : checkedData.keySet()) {
                // Sets null rather than removing the key, so the key set is not changed while it
                // is being iterated.
                if (!key.equals(specialCategoryId))
                    checkedData.put(key, null);
            }
        }
        checkedData.put(categoryId, data.get(index));
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ConditionValueBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ConditionCategoryViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_condition_value, viewGroup, false);
            viewHolder = new ConditionCategoryViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ConditionCategoryViewHolder) view.getTag();
        }
        viewHolder.setData(position);

        return view;
    }

    class ConditionCategoryViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.iv_item_tick)
        ImageView ivTick;

        public ConditionCategoryViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }

        public void setData(int position) {
            ConditionValueBean data = ConditionLocationValueAdapter.this.data.get(position);
            tvName.setText(data.getName());
            this.ivTick.setImageResource(R.drawable.tick_blue_unchecked);
            // With no pick in this category, the first row is ticked as the default. Otherwise
            // rows are matched to the pick by code, not by identity.
            ConditionValueBean checked = ConditionLocationValueAdapter.this.checkedData.get(currentCategoryId);
            if (checked == null) {
                this.ivTick.setImageResource(position == 0? R.drawable.tick_blue : R.drawable.tick_blue_unchecked);
            } else {
                this.ivTick.setImageResource(checked.getCode().equals(data.getCode()) ? R.drawable.tick_blue : R.drawable.tick_blue_unchecked);
            }
        }
    }
}
