/*
 * Finds the popup's views by id in the given root and stores them into the popup's fields. It
 * routes clicks on the acknowledge button, both top spaces, the close icon and the booking button
 * to the popup's onClick. Each clickable view is also kept here so that unbind can detach its
 * listener. unbind clears fields and listeners once; a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicOrderNoticePWUtil_ViewBinding implements Unbinder {
  private ScenicOrderNoticePWUtil target;

  /**
   * Views carrying click listeners; of these, only the acknowledge button is also a field on the
   * popup.
   */
  private View tvPwKnowView;
  private View viewTopSpaceView;
  private View viewTopSpaceSubView;
  private View ivPwCloseView;
  private View tvPwBookingView;

  @UiThread public ScenicOrderNoticePWUtil_ViewBinding(final ScenicOrderNoticePWUtil target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pw_name, "field 'tvName'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_pw_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredView(source, R.id.layout_pw_price, "field 'layoutPrice'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pw_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_pw_market_price, "field 'tvMarketPrice'", TextView.class);
    View view;
    // One lookup serves both the tvKnow field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pw_know, "field 'tvKnow' and method 'onClick'");
    target.tvKnow = view;
    tvPwKnowView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top spaces, close icon and booking button have no field on the popup and are looked up
    // only to attach listeners. findRequiredView throws if an id is missing from source.
    view = Utils.findRequiredView(source, R.id.view_top_space, "method 'onClick'");
    viewTopSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top_space_sub, "method 'onClick'");
    viewTopSpaceSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pw_close, "method 'onClick'");
    ivPwCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pw_booking, "method 'onClick'");
    tvPwBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    ScenicOrderNoticePWUtil target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layoutContent = null;
    target.layoutPrice = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvKnow = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the popup after unbind.
    tvPwKnowView.setOnClickListener(null);
    tvPwKnowView = null;
    viewTopSpaceView.setOnClickListener(null);
    viewTopSpaceView = null;
    viewTopSpaceSubView.setOnClickListener(null);
    viewTopSpaceSubView = null;
    ivPwCloseView.setOnClickListener(null);
    ivPwCloseView = null;
    tvPwBookingView.setOnClickListener(null);
    tvPwBookingView = null;
  }
}
