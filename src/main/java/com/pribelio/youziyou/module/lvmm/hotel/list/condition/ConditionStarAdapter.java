/*
 * Multi-select adapter for the star grid. It keeps a list of checked beans and enables the cells
 * whose bean is in that list. `refreshCheckedData` toggles one bean while keeping the no-limit
 * option exclusive. `resetCheckedData` replaces the whole selection, and `getCheckedData` exposes
 * the current list.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConditionStarAdapter extends BaseAdapter {

    private Context context;

    private List<ConditionValueBean> data;

    /**
     * Final, so the same list object is kept for the adapter's lifetime. It is only cleared and
     * refilled.
     */
    private final List<ConditionValueBean> checkedData = new ArrayList<>();

    public ConditionStarAdapter(Context context, List<ConditionValueBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Copies the given beans into the list, so later changes to the argument do not affect the
     * selection.
     */
    public void resetCheckedData(List<ConditionValueBean> list) {
        checkedData.clear();
        checkedData.addAll(list);
        notifyDataSetChanged();
    }

    public List<ConditionValueBean> getData() {
        return data;
    }

    /**
     * Returns the live list; a caller that changes it must call `notifyDataSetChanged` itself.
     */
    public List<ConditionValueBean> getCheckedData() {
        return checkedData;
    }

    public void refreshCheckedData(int i) {
        ConditionValueBean temp = data.get(i);
        // Membership and removal use the bean's `equals`. A checked bean is unchecked only while
        // another stays checked, so the selection never becomes empty: with just [4-star] checked,
        // tapping 4-star leaves it checked.
        if (checkedData.contains(temp)) {
            if (checkedData.size() > 1) checkedData.remove(temp);
        } else {
            // The no-limit option is matched by its display name from the string resource, and it
            // excludes every other choice.
            String nl = context.getString(R.string.no_limit);
            if (nl.equals(temp.getName())) {
                // Example: with [3-star, 4-star] checked, tapping no limit clears both and leaves
                // [no limit].
                checkedData.clear();
            } else {
                // Example: with [no limit] checked, tapping 5-star removes no limit through the
                // iterator and leaves [5-star]. The iterator makes removal during the loop legal.
                Iterator<ConditionValueBean> it = checkedData.iterator();
                while (it.hasNext()) {
                    if (nl.equals(it.next().getName())) it.remove();
                }
            }
            checkedData.add(temp);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_price_and_star, parent, false);
        }
        ConditionValueBean item = data.get(position);
        ((TextView) convertView).setText(item.getName());
        // The enabled state marks the checked cells, in the same way as the price grid.
        convertView.setEnabled(checkedData.contains(item));
        return convertView;
    }
}
