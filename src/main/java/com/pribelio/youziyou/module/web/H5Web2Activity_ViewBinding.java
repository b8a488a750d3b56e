/*
 * Butterknife Unbinder for H5Web2Activity. The constructor looks up R.id.h5_web2 as a required
 * LinearLayout and stores it in the activity's h5Web2 field, and unbind clears both that field and
 * the target. The one-argument constructor searches the window's decor view.
 */
package com.pribelio.youziyou.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class H5Web2Activity_ViewBinding implements Unbinder {
  private H5Web2Activity target;

  @UiThread
  public H5Web2Activity_ViewBinding(H5Web2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Web2Activity_ViewBinding(H5Web2Activity target, View source) {
    this.target = target;

    target.h5Web2 = Utils.findRequiredViewAsType(source, R.id.h5_web2, "field 'h5Web2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Web2Activity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5Web2 = null;
  }
}
