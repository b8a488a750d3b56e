/*
 * Connects a RoomTypeAdapter.ChildVH to the views of one inflated goods row and later releases
 * them, as a ButterKnife Unbinder. The constructor finds each required view under source and
 * stores it on the holder. It also attaches debouncing click listeners to the root and booking
 * views, so taps on either reach the holder's onClick, where the view id tells them apart. unbind
 * undoes all of this, and it may run only once per binding.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class RoomTypeAdapter$ChildVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses the null as its
   * marker that the bindings were already cleared.
   */
  private RoomTypeAdapter.ChildVH target;

  /**
   * Root view kept here only so unbind can remove the click listener installed on it.
   */
  private View view;

  /**
   * Booking view, kept for the same reason as view.
   */
  private View view2;

  @UiThread
  public RoomTypeAdapter$ChildVH_ViewBinding(final RoomTypeAdapter.ChildVH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_item_root, "field 'rootView' and method 'onClick'");
    target.rootView = view;
    this.view = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_item_params, "field 'tvParams'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.layout_item_booking, "field 'layoutBooking' and method 'onClick'");
    target.layoutBooking = view2;
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_item_booking, "field 'tvBooking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeAdapter.ChildVH target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvName = null;
    target.tvParams = null;
    target.tvTag = null;
    target.layoutBooking = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvBooking = null;

    // Clearing the listeners stops the views from keeping the holder reachable through the
    // anonymous listener classes.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
