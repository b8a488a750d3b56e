/*
 * Lays out every condition type as a titled block of checkboxes, three per row, and tracks the
 * choice in tempCheckedMap. setData copies the header's choice and rebuilds all views. Each
 * checkbox click updates the map and unchecks the others of its type, reset clears map and boxes,
 * and confirm dismisses and reports. Tapping the background dismisses without reporting, and the
 * next setData throws away those unconfirmed edits.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.ConditionValueBean;
import com.pribelio.youziyou.utils.BasePWUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 酒店详情全部筛选条件弹框。Every condition type with all its values; at most one value per type. The
 * popup edits a copy of the checked map, which is handed back only on confirm.
 */
public class HotelScreenConditionPWUtil extends BasePWUtil implements View.OnClickListener {

    /**
     * Changing this moves the row breaks and changes how many spacers pad the last row.
     */
    private static final int VALUE_COUNT_PER_ROW = 3;

    @BindView(R.id.layout_pw_condition_types)
    LinearLayout layoutTypes;

    /**
     * May be null; confirm then only dismisses.
     */
    private HotelScreenConditionInterface conditionInterface;
    /**
     * type -> value code of the values checked in the popup.
     */
    private final HashMap<String, String> tempCheckedMap = new HashMap<>();
    /**
     * Every checkbox of every type, in layout order; onClick scans it for others of one type, and
     * reset unchecks them all.
     */
    private final List<CheckBox> valueViewList = new ArrayList<>();

    public interface HotelScreenConditionInterface {
        void onPWConfirmClicked(HashMap<String, String> map);
    }

    public HotelScreenConditionPWUtil(Activity activity, HotelScreenConditionInterface conditionInterface) {
        super(activity, R.layout.pw_hotel_screen_condition);
        this.conditionInterface = conditionInterface;
    }

    /**
     * Rebuilds the options from the detail's condition data and the header's current choice. The
     * given map itself is not changed.
     */
    public void setData(List<ConditionDataBean> whereData, HashMap<String, String> checkedConditionMap) {
        // Without a window nothing is copied, so tempCheckedMap keeps its earlier content.
        if (pw == null) return;
        // Cleared before copying so a type no longer in the header's choice does not stay checked.
        tempCheckedMap.clear();
        if (checkedConditionMap != null) {
            tempCheckedMap.putAll(checkedConditionMap);
        }
        // Old checkboxes and blocks are removed first, so repeated calls do not add a second set.
        valueViewList.clear();
        layoutTypes.removeAllViews();
        // A null list leaves the popup empty, with the copied map still in place.
        if (whereData == null) return;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (ConditionDataBean dataBean : whereData) {
            List<ConditionValueBean> values = dataBean.getValues();
            // A type with no values gets no block at all, not even a title.
            if (values.size() == 0) continue;
            View typeView = inflater.inflate(R.layout.item_pw_condition_type, layoutTypes, false);
            TextView tvTypeName = typeView.findViewById(R.id.tv_item_name);
            tvTypeName.setText(dataBean.getTypeName());
            LinearLayout layoutValues = typeView.findViewById(R.id.layout_item_values);
            LinearLayout row = null;
            for (int i = 0; i < values.size(); i++) {
                // Values fill rows of three.
                if (i % VALUE_COUNT_PER_ROW == 0) {
                    row = (LinearLayout) inflater.inflate(R.layout.item_pw_condition_row, layoutValues, false);
                    layoutValues.addView(row);
                }
                ConditionValueBean valueBean = values.get(i);
                CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_pw_condition_value, row, false);
                checkBox.setText(valueBean.getName());
                checkBox.setTag(R.id.checked_condition_type, dataBean.getType());
                checkBox.setTag(R.id.checked_condition_value_code, valueBean.getCode());
                // Checked only when this code is the one stored for its own type, so the same code
                // under another type does not match.
                checkBox.setChecked(valueBean.getCode().equals(tempCheckedMap.get(dataBean.getType())));
                checkBox.setOnClickListener(this);
                row.addView(checkBox);
                valueViewList.add(checkBox);
            }
            // An incomplete last row is padded so its cells keep the same width.
            int rest = values.size() % VALUE_COUNT_PER_ROW;
            // With 7 values rest is 1, so two invisible cells follow; with 6, rest is 0 and none
            // are added.
            for (int i = 0; rest != 0 && i < VALUE_COUNT_PER_ROW - rest; i++) {
                View space = inflater.inflate(R.layout.item_pw_condition_value, row, false);
                // INVISIBLE still takes its share of the row, unlike GONE.
                space.setVisibility(View.INVISIBLE);
                row.addView(space);
            }
            layoutTypes.addView(typeView);
        }
    }

    /**
     * A value click keeps the one value of its type: checking it unchecks the others of that type.
     */
    @Override
    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        String type = (String) checkBox.getTag(R.id.checked_condition_type);
        String valueCode = (String) checkBox.getTag(R.id.checked_condition_value_code);
        // A CheckBox has already toggled when its click listener runs, so isChecked gives the new
        // state.
        if (checkBox.isChecked()) {
            tempCheckedMap.put(type, valueCode);
            for (CheckBox other : valueViewList) {
                if (other != checkBox && type.equals(other.getTag(R.id.checked_condition_type))) {
                    other.setChecked(false);
                }
            }
        } else {
            // Unchecking the one checked value of a type removes the type's entry altogether.
            tempCheckedMap.remove(type);
        }
    }

    @OnClick({R.id.view_pw_condition_bg, R.id.tv_pw_condition_reset, R.id.tv_pw_condition_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_pw_condition_bg:
                // tempCheckedMap keeps its edits, but nothing is reported.
                dismiss();
                break;
            case R.id.tv_pw_condition_reset:
                // Reset neither dismisses nor reports; the cleared choice takes effect only on
                // confirm.
                tempCheckedMap.clear();
                for (CheckBox checkBox : valueViewList) {
                    checkBox.setChecked(false);
                }
                break;
            case R.id.tv_pw_condition_confirm:
                dismiss();
                if (conditionInterface != null) {
                    // A new map on each confirm, so later edits in the popup cannot reach the one
                    // already handed over.
                    conditionInterface.onPWConfirmClicked(new HashMap<>(tempCheckedMap));
                }
                break;
        }
    }
}
