/*
 * Fills the two view fields of a ConditionValueViewHolder from a row view and clears them again on
 * `unbind`. Each lookup throws if the id is missing from the row layout, and `unbind` throws when
 * called a second time.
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

public class ConditionSingleValueAdapter$ConditionValueViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after `unbind`, which is what the repeat-call check tests.
     */
    private ConditionSingleValueAdapter.ConditionValueViewHolder target;

    @UiThread
    public ConditionSingleValueAdapter$ConditionValueViewHolder_ViewBinding(ConditionSingleValueAdapter.ConditionValueViewHolder target, View source) {
        this.target = target;

        // Binding fails here at holder creation if the row lacks either id or uses another widget
        // type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
        target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_item_tick, "field 'ivTick'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionSingleValueAdapter.ConditionValueViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second `unbind` throws instead of silently running
        // again.
        this.target = null;

        target.tvName = null;
        target.ivTick = null;
    }
}
