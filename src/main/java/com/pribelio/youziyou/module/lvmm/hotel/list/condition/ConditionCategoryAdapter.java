/*
 * Supplies the rows of a filter category list. Each row shows a category's type name, a white
 * background when it is the checked category, and optionally a badge counting the values picked in
 * that category. The checked category starts as the first entry and moves with refreshCheckedData.
 * Picked values come from a map keyed by category type that is shared with the constructor's
 * caller, so clearCheckedValueCount empties that map too.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.ConditionValueBean;

import java.util.HashMap;
import java.util.List;

public class ConditionCategoryAdapter extends BaseAdapter {

    private List<ConditionDataBean> data;
    private boolean showCheckedValueCount;
    /**
     * Keyed by ConditionDataBean.getType; a null map hides every count badge.
     */
    private HashMap<String, List<ConditionValueBean>> checkedValueMap;
    private ConditionDataBean checkedData;

    private Context context;

    public ConditionCategoryAdapter(Context context, List<ConditionDataBean> data, boolean showCheckedValueCount,
                                    HashMap<String, List<ConditionValueBean>> checkedValueMap) {
        this.context = context;
        this.data = data;
        // The list must be non-empty, or get(0) throws.
        this.checkedData = data.get(0);
        this.showCheckedValueCount = showCheckedValueCount;
        this.checkedValueMap = checkedValueMap;
    }

    public List<ConditionDataBean> getData() {
        return data;
    }

    public void refreshCheckedData(int index) {
        // Compares by identity, so checking the already checked row skips the redraw.
        if (data.get(index) == checkedData) return;
        checkedData = data.get(index);
        notifyDataSetChanged();
    }

    public ConditionDataBean getCheckedData() {
        return checkedData;
    }

    public void clearCheckedValueCount() {
        // Clears the shared map in place, so anyone else holding the map sees it empty.
        if (checkedValueMap != null) checkedValueMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ConditionDataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ConditionCategoryViewHolder viewHolder;

        // Rows are recycled: a view is inflated only when none is passed in, and its holder is
        // kept in the view's tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_condition_category, viewGroup, false);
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
        @BindView(R.id.layout_item_root)
        View layoutRoot;
        @BindView(R.id.tv_item_count)
        TextView tvCount;

        public ConditionCategoryViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }

        public void setData(int position) {
            ConditionDataBean dataBean = data.get(position);
            tvName.setText(dataBean.getTypeName());
            // Because of the identity comparison, only the exact object stored in checkedData is
            // highlighted, not an equal copy.
            layoutRoot.setBackgroundResource(dataBean == checkedData ? R.color.color_ffffff : R.color.transparent);

            if (checkedValueMap == null || !showCheckedValueCount) {
                tvCount.setVisibility(View.GONE);
            } else {
                List<ConditionValueBean> checked = checkedValueMap.get(dataBean.getType());
                // A category with an empty list shows no badge, the same as a category with no
                // entry.
                if (checked != null && checked.size() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(checked.size()+"");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            }
        }
    }
}
