/*
 * Wires the popup's list view and its two close targets. Each target gets a
 * DebouncingOnClickListener that forwards clicks to ScenicPricePWUtil.onClick, which suppresses
 * rapid repeat clicks. The views are kept so that unbind can detach those listeners. unbind nulls
 * the target first, so a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicPricePWUtil_ViewBinding implements Unbinder {
  private ScenicPricePWUtil target;

  private View viewTopSpace;

  private View ivPwClose;

  @UiThread
  public ScenicPricePWUtil_ViewBinding(final ScenicPricePWUtil target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // findRequiredView fails if the id is missing, so the popup layout must contain both
    // view_top_space and iv_pw_close.
    view = Utils.findRequiredView(source, R.id.view_top_space, "method 'onClick'");
    viewTopSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pw_close, "method 'onClick'");
    ivPwClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicPricePWUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    // Detaching the listeners also drops their hold on target, which the anonymous classes capture
    // through the final constructor parameter.
    viewTopSpace.setOnClickListener(null);
    viewTopSpace = null;
    ivPwClose.setOnClickListener(null);
    ivPwClose = null;
  }
}
