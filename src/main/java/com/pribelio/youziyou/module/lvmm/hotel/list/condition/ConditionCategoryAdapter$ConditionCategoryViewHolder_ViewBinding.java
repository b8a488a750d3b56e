/*
 * Fills the name, count and root fields of a category row holder in ConditionCategoryAdapter from
 * a row layout, and nulls them again in unbind. All three lookups are required, so a row layout
 * missing any of these ids fails when the holder is created. No listeners are attached, so unbind
 * only clears fields, and it throws on a second call.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ConditionCategoryAdapter$ConditionCategoryViewHolder_ViewBinding implements Unbinder {
    private ConditionCategoryAdapter.ConditionCategoryViewHolder target;

    @UiThread
    public ConditionCategoryAdapter$ConditionCategoryViewHolder_ViewBinding(ConditionCategoryAdapter.ConditionCategoryViewHolder target, View source) {
        this.target = target;

        target.layoutRoot = Utils.findRequiredView(source, R.id.layout_item_root, "field 'layoutRoot'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionCategoryAdapter.ConditionCategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutRoot = null;
        target.tvName = null;
        target.tvCount = null;
    }
}
