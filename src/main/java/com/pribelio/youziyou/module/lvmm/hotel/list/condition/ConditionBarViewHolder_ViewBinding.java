/*
 * Finds the views of one condition bar tab inside the source view, stores them in the holder's
 * fields and routes clicks on the root layout to the holder's onClick. Unbind clears those fields
 * and detaches the listener, and it may run only once. Every lookup is required, so a layout
 * missing any of the four ids throws at construction.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ConditionBarViewHolder_ViewBinding implements Unbinder {
    private ConditionBarViewHolder target;

    /**
     * Kept so unbind can detach the listener even after the target's fields are cleared.
     */
    private View rootViewClickListenerView;

    @UiThread
    public ConditionBarViewHolder_ViewBinding(final ConditionBarViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_item_root, "field 'rootView' and method 'onClick'");
        target.rootView = view;
        rootViewClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvConditionName = Utils.findRequiredViewAsType(source, R.id.tv_item_condition_name, "field 'tvConditionName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_condition_count, "field 'tvCount'", TextView.class);
        target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_item_triangle, "field 'ivTriangle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionBarViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.tvConditionName = null;
        target.tvCount = null;
        target.ivTriangle = null;

        rootViewClickListenerView.setOnClickListener(null);
        rootViewClickListenerView = null;
    }
}
