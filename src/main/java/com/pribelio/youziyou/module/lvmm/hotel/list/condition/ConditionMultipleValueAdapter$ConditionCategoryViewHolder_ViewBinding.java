/*
 * Binds the view holder's name text and tick image to views looked up by id inside an inflated
 * item view, and releases them on unbind. The constructor finds and casts each view; unbind drops
 * the stored target before nulling both fields.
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

public class ConditionMultipleValueAdapter$ConditionCategoryViewHolder_ViewBinding implements Unbinder {
  private ConditionMultipleValueAdapter.ConditionCategoryViewHolder target;

  @UiThread
  public ConditionMultipleValueAdapter$ConditionCategoryViewHolder_ViewBinding(ConditionMultipleValueAdapter.ConditionCategoryViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_item_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionMultipleValueAdapter.ConditionCategoryViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTick = null;
  }
}
