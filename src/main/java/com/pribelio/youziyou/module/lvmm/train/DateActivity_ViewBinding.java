/*
 * Binds the activity's ListView so DateActivity can give it the month adapter in initView, and
 * clears it on unbind.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class DateActivity_ViewBinding implements Unbinder {
  private DateActivity target;

  @UiThread
  public DateActivity_ViewBinding(DateActivity target) {
    // With only the activity given, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateActivity_ViewBinding(DateActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id, so a missing list fails at bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
