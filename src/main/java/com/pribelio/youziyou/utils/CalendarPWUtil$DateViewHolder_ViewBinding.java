/*
 * Connects a CalendarPWUtil.DateViewHolder to the date and subtitle text views of one calendar
 * cell. Each lookup throws if its id is missing or the view has the wrong type, and the error
 * message names the field. unbind clears both fields and the stored target; a second call throws
 * IllegalStateException.
 */
package com.pribelio.youziyou.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CalendarPWUtil$DateViewHolder_ViewBinding implements Unbinder {
  private CalendarPWUtil.DateViewHolder target;

  @UiThread
  public CalendarPWUtil$DateViewHolder_ViewBinding(CalendarPWUtil.DateViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_item_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPWUtil.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSubtitle = null;
  }
}
