/*
 * Binds OrderTypePWUtil's rg field to the required radio group in the source view. unbind clears
 * the field and may be called only once.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class OrderTypePWUtil_ViewBinding implements Unbinder {
    private OrderTypePWUtil target;

    @UiThread
    public OrderTypePWUtil_ViewBinding(OrderTypePWUtil target, View source) {
        this.target = target;

        target.rg = Utils.findRequiredViewAsType(source, R.id.rg_order_type, "field 'rg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTypePWUtil target = this.target;
        // A second unbind finds target already null and throws instead of clearing the field
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
    }
}
