/*
 * Binds the two text views of a DateActivity date cell from the cell's view and releases them on
 * unbind; ButterKnife.bind in DateViewHolder reaches this class, so every date cell gets its
 * tvDate and tvSubtitle here.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class DateActivity$DateViewHolder_ViewBinding implements Unbinder {
  private DateActivity.DateViewHolder target;

  @UiThread
  public DateActivity$DateViewHolder_ViewBinding(DateActivity.DateViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_item_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateActivity.DateViewHolder target = this.target;
    // Nulling target first makes the binding single-use, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSubtitle = null;
  }
}
