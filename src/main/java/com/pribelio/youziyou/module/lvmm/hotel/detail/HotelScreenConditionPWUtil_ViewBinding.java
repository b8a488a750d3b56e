/*
 * Binds the condition container to HotelScreenConditionPWUtil and sends clicks on the background,
 * reset and confirm views to its onViewClicked through debouncing listeners. unbind nulls the
 * container field and removes the three listeners; calling it twice throws.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelScreenConditionPWUtil_ViewBinding implements Unbinder {
  private HotelScreenConditionPWUtil target;

  private View viewPwConditionBgView;

  private View tvPwConditionResetView;

  private View tvPwConditionConfirmView;

  @UiThread
  public HotelScreenConditionPWUtil_ViewBinding(final HotelScreenConditionPWUtil target, View source) {
    this.target = target;

    View view;
    // Must be a LinearLayout, since setData adds type blocks to it directly; a missing id or a
    // view of another type throws here.
    target.layoutTypes = Utils.findRequiredViewAsType(source, R.id.layout_pw_condition_types, "field 'layoutTypes'", LinearLayout.class);
    // These three views have no field; the reference kept here only serves to remove the listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.view_pw_condition_bg, "method 'onViewClicked'");
    viewPwConditionBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pw_condition_reset, "method 'onViewClicked'");
    tvPwConditionResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pw_condition_confirm, "method 'onViewClicked'");
    tvPwConditionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelScreenConditionPWUtil target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTypes = null;

    viewPwConditionBgView.setOnClickListener(null);
    viewPwConditionBgView = null;
    tvPwConditionResetView.setOnClickListener(null);
    tvPwConditionResetView = null;
    tvPwConditionConfirmView.setOnClickListener(null);
    tvPwConditionConfirmView = null;
  }
}
