/*
 * Links RoutePWUtil's four clickable views, the two app buttons, cancel and the popup root, to its
 * onClick. Each link goes through a debouncing listener that ignores rapid repeat taps. Each view
 * is kept in its own field so unbind can remove its listener, and all four ids must exist under
 * source. The only constructor takes the popup's root view explicitly.
 */
package com.pribelio.youziyou.module.lvmm.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class RoutePWUtil_ViewBinding implements Unbinder {
  private RoutePWUtil target;

  /**
   * Holds the btn_pw_baidu_map view; the next three fields hold btn_pw_gaode_map, btn_cancel and
   * layout_pw_root, in that order.
   */
  private View view2131296339;

  private View view2131296340;

  private View view2131296334;

  private View view2131296694;

  @UiThread
  public RoutePWUtil_ViewBinding(final RoutePWUtil target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pw_baidu_map, "method 'onClick'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pw_gaode_map, "method 'onClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pw_root, "method 'onClick'");
    view2131296694 = view;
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
    // target is cleared first, so a repeated unbind throws before it reaches the view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
