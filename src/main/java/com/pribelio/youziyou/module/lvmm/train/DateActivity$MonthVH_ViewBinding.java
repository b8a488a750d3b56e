/*
 * Binds the month title and the week-row container of a DateActivity month list item and releases
 * them on unbind; MonthVH.initView reaches it through ButterKnife.bind once for each newly
 * inflated row.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class DateActivity$MonthVH_ViewBinding implements Unbinder {
  private DateActivity.MonthVH target;

  @UiThread
  public DateActivity$MonthVH_ViewBinding(DateActivity.MonthVH target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_item_month, "field 'tvMonth'", TextView.class);
    // layoutMonth must hold LinearLayout week rows, because MonthVH.setData casts each child.
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_item_month, "field 'layoutMonth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateActivity.MonthVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at once.
    this.target = null;

    target.tvMonth = null;
    target.layoutMonth = null;
  }
}
