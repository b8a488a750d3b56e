/*
 * Connects a CalendarPWUtil.MonthViewHolder to the month title text view and to the LinearLayout
 * that holds the week rows of one list item. Each lookup throws if its id is missing or the view
 * has the wrong type. unbind clears both fields and drops the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.pribelio.youziyou.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CalendarPWUtil$MonthViewHolder_ViewBinding implements Unbinder {
  private CalendarPWUtil.MonthViewHolder target;

  @UiThread
  public CalendarPWUtil$MonthViewHolder_ViewBinding(CalendarPWUtil.MonthViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_item_month, "field 'tvMonth'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_item_month, "field 'layoutMonth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPWUtil.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.layoutMonth = null;
  }
}
