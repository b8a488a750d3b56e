/*
 * Binds a StationItemViewHolder's name label and divider to views found by id under a source view,
 * and releases them on unbind.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class StationItemViewHolder_ViewBinding implements Unbinder {
  private StationItemViewHolder target;

  @UiThread
  public StationItemViewHolder_ViewBinding(StationItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    // The divider is looked up as a plain View, so no type cast is checked, unlike the TextView
    // lookup above.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_item_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StationItemViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewDivider = null;
  }
}
