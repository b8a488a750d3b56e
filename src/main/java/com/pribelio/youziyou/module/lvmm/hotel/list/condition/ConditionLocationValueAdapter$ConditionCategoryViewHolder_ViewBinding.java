/*
 * Connects the name text and tick image fields of a value row holder in
 * ConditionLocationValueAdapter to views found in the row layout, and clears them in unbind. Both
 * lookups are required and type-checked, so a missing or wrongly typed view fails at construction.
 * Unbind throws on a second call because the first call clears the target.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ConditionLocationValueAdapter$ConditionCategoryViewHolder_ViewBinding implements Unbinder {
    private ConditionLocationValueAdapter.ConditionCategoryViewHolder target;

    @UiThread
    public ConditionLocationValueAdapter$ConditionCategoryViewHolder_ViewBinding(ConditionLocationValueAdapter.ConditionCategoryViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
        target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_item_tick, "field 'ivTick'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionLocationValueAdapter.ConditionCategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.ivTick = null;
    }
}
