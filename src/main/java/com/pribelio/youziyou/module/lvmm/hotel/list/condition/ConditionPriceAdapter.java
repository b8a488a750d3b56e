/*
 * Adapter for the price grid, showing each price range bean's name as a TextView. The adapter
 * keeps the currently chosen minimum and maximum price. A cell counts as selected only when its
 * bean's bounds match that pair exactly. `refreshCheckedData` updates the pair and redraws only
 * when it changed.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionValueBean;

import java.util.List;

public class ConditionPriceAdapter extends BaseAdapter {

    private Context context;

    private List<ConditionValueBean> data;

    /**
     * The current price range; it decides which cell is enabled in `getView`.
     */
    private int minPrice;
    private int maxPrice;

    public ConditionPriceAdapter(Context context, List<ConditionValueBean> data, int minPrice, int maxPrice) {
        this.context = context;
        this.data = data;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * Example: the stored range is 0..150; a call with 150..300 updates both values and redraws,
     * while a repeat call with 150..300 does nothing.
     */
    public void refreshCheckedData(int minPrice, int maxPrice) {
        if (minPrice != this.minPrice || maxPrice != this.maxPrice) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            notifyDataSetChanged();
        }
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_price_and_star, parent, false);
        }
        ConditionValueBean item = data.get(position);
        ((TextView) convertView).setText(item.getName());
        // Example: with range 150..300, an item with min 150 and max 300 is enabled; an item with
        // 150..400 is disabled, since both bounds must match.
        convertView.setEnabled(item.getMinPrice() == minPrice && item.getMaxPrice() == maxPrice);
        return convertView;
    }
}
