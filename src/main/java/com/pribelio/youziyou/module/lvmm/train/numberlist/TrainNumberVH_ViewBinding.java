/*
 * Connects the TrainNumberVH fields to views under a row's root view. The constructor looks up
 * each of the thirteen annotated views by ID and casts it to the field's type, and unbind sets
 * those same fields back to null. ButterKnife.bind in TrainNumberVH.initView finds this class by
 * its name. mRootView is set in initView and is not handled here.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;

public class TrainNumberVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private TrainNumberVH target;

    @UiThread
    public TrainNumberVH_ViewBinding(TrainNumberVH target, View source) {
        this.target = target;

        // Each lookup throws if the ID is not in the layout or the view is not of the given class;
        // the quoted field name is used in that error message.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_item_start_time, "field 'tvStartTime'", TextView.class);
        target.tvGoalTime = Utils.findRequiredViewAsType(source, R.id.tv_item_goal_time, "field 'tvGoalTime'", TextView.class);
        target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_item_start_station, "field 'tvStartStation'", TextView.class);
        target.tvGoalStation = Utils.findRequiredViewAsType(source, R.id.tv_item_goal_station, "field 'tvGoalStation'", TextView.class);
        target.ivStartTag = Utils.findRequiredViewAsType(source, R.id.iv_item_start_tag, "field 'ivStartTag'", ImageView.class);
        target.ivGoalTag = Utils.findRequiredViewAsType(source, R.id.iv_item_goal_tag, "field 'ivGoalTag'", ImageView.class);
        target.tvTrainNum = Utils.findRequiredViewAsType(source, R.id.tv_item_train_num, "field 'tvTrainNum'", TextView.class);
        target.tvSpendTime = Utils.findRequiredViewAsType(source, R.id.tv_item_spend_time, "field 'tvSpendTime'", TextView.class);
        target.tvSpendDay = Utils.findRequiredViewAsType(source, R.id.tv_item_spend_day, "field 'tvSpendDay'", TextView.class);
        // gvSeat is looked up as GridViewForScrollView, so the row layout must use that widget for
        // this ID.
        target.gvSeat = Utils.findRequiredViewAsType(source, R.id.gv_item_seat, "field 'gvSeat'", GridViewForScrollView.class);
        target.layoutPresale = Utils.findRequiredViewAsType(source, R.id.layout_item_presale, "field 'layoutPresale'", LinearLayout.class);
        target.tvPresale = Utils.findRequiredViewAsType(source, R.id.tv_item_presale_time, "field 'tvPresale'", TextView.class);
        target.ivOrderEnable = Utils.findRequiredViewAsType(source, R.id.iv_item_order_enable, "field 'ivOrderEnable'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        TrainNumberVH target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the holder.
        this.target = null;

        target.tvStartTime = null;
        target.tvGoalTime = null;
        target.tvStartStation = null;
        target.tvGoalStation = null;
        target.ivStartTag = null;
        target.ivGoalTag = null;
        target.tvTrainNum = null;
        target.tvSpendTime = null;
        target.tvSpendDay = null;
        target.gvSeat = null;
        target.layoutPresale = null;
        target.tvPresale = null;
        target.ivOrderEnable = null;
    }
}
