/*
 * Connects the three TrainSeatVH text fields to views under a seat cell and sets them back to null
 * on unbind; a missing view or a view of the wrong type makes the constructor throw.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TrainSeatVH_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind is called.
     */
    private TrainSeatVH target;

    @UiThread
    public TrainSeatVH_ViewBinding(TrainSeatVH target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TrainSeatVH target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
    }
}
