/*
 * Finds the left and right item containers under the row's source view and stores them in
 * EverybodyStayRowVH's viewLeft and viewRight, failing if either id is absent. unbind clears both
 * once and throws IllegalStateException if called again.
 */
package com.pribelio.youziyou.module.main.main.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class EverybodyStayRowVH_ViewBinding implements Unbinder {
  private EverybodyStayRowVH target;

  @UiThread
  public EverybodyStayRowVH_ViewBinding(EverybodyStayRowVH target, View source) {
    this.target = target;

    target.viewLeft = Utils.findRequiredView(source, R.id.layout_item_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.layout_item_right, "field 'viewRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EverybodyStayRowVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.viewRight = null;
  }
}
