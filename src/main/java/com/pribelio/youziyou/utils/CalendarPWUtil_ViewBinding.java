/*
 * Wires CalendarPWUtil's list and stay-days label to its layout and sends clicks on the top space
 * and the close icon to its onClick. Both go through DebouncingOnClickListener, so rapid repeat
 * taps are collapsed. References to the two clickable views are kept so unbind can detach their
 * listeners after clearing the target's fields. A second unbind throws IllegalStateException.
 */
package com.pribelio.youziyou.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CalendarPWUtil_ViewBinding implements Unbinder {
  private CalendarPWUtil target;

  private View viewTopSpace;

  private View ivPwClose;

  @UiThread
  public CalendarPWUtil_ViewBinding(final CalendarPWUtil target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvStayDays = Utils.findRequiredViewAsType(source, R.id.tv_pw_stay_days, "field 'tvStayDays'", TextView.class);
    // Throws if the id is missing; the message names the onClick method it serves.
    view = Utils.findRequiredView(source, R.id.view_top_space, "method 'onClick'");
    viewTopSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pw_close, "method 'onClick'");
    ivPwClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPWUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvStayDays = null;

    // Detaching the listeners stops these views from calling into the released target.
    viewTopSpace.setOnClickListener(null);
    viewTopSpace = null;
    ivPwClose.setOnClickListener(null);
    ivPwClose = null;
  }
}
