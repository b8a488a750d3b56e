/*
 * Connects a MonthViewHolder to the month title text view and the container of week rows inside
 * one month item, and releases both on unbind, which may run only once.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicPricePWUtil$MonthViewHolder_ViewBinding implements Unbinder {
  private ScenicPricePWUtil.MonthViewHolder target;

  @UiThread
  public ScenicPricePWUtil$MonthViewHolder_ViewBinding(ScenicPricePWUtil.MonthViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_item_month, "field 'tvMonth'", TextView.class);
    // layoutMonth has to be a LinearLayout whose children are themselves LinearLayouts, because
    // MonthViewHolder.setData casts every child to a week row.
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_item_month, "field 'layoutMonth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicPricePWUtil.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.layoutMonth = null;
  }
}
