/*
 * Binds HouseMainActivity's ListView field lv from a root view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.pribelio.youziyou.module.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HouseMainActivity_ViewBinding implements Unbinder {
  private HouseMainActivity target;

  @UiThread
  public HouseMainActivity_ViewBinding(HouseMainActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMainActivity_ViewBinding(HouseMainActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
