/*
 * Wires a HouseSourceFragment's list, publish button and swipe-refresh fields to views looked up
 * by id in a source view, and nulls them again on unbind. The constructor fills the fields. The
 * first unbind clears them, and any later unbind throws.
 */
package com.pribelio.youziyou.module.main.house_source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HouseSourceFragment_ViewBinding implements Unbinder {
  private HouseSourceFragment target;

  @UiThread
  public HouseSourceFragment_ViewBinding(HouseSourceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.house_source_recycle = Utils.findRequiredViewAsType(source, R.id.house_source_recycle, "field 'house_source_recycle'", RecyclerView.class);
    target.publishOtherHouse = Utils.findRequiredViewAsType(source, R.id.publish_other_house, "field 'publishOtherHouse'", TextView.class);
    target.houseSourceSwip = Utils.findRequiredViewAsType(source, R.id.house_source_swip, "field 'houseSourceSwip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind call fails the null check
    // above instead of silently running twice.
    this.target = null;

    target.house_source_recycle = null;
    target.publishOtherHouse = null;
    target.houseSourceSwip = null;
  }
}
