/*
 * Connects DistancePWUtil to its layout with ButterKnife. It looks up the required RadioGroup and
 * the bottom-space view from the source view and routes bottom-space clicks to onClick through a
 * debouncing listener; unbind undoes both.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class DistancePWUtil_ViewBinding implements Unbinder {
  private DistancePWUtil target;

  private View viewBottomSpace;

  @UiThread
  public DistancePWUtil_ViewBinding(final DistancePWUtil target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_pw_distance, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_bottom_space, "method 'onClick'");
    viewBottomSpace = view;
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
    DistancePWUtil target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;

    // Removing the listener drops its captured reference to the popup before the view field is
    // cleared.
    viewBottomSpace.setOnClickListener(null);
    viewBottomSpace = null;
  }
}
