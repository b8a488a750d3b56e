/*
 * Connects a RoomTypeAdapter.ShrinkVH to its two views for ButterKnife. The root view's debounced
 * clicks go to the holder's onClick, and the name label is only assigned. unbind clears both
 * fields and the listener, and it throws when it runs again.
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

public class RoomTypeAdapter$ShrinkVH_ViewBinding implements Unbinder {
  private RoomTypeAdapter.ShrinkVH target;

  private View view;

  @UiThread
  public RoomTypeAdapter$ShrinkVH_ViewBinding(final RoomTypeAdapter.ShrinkVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_item_root, "field 'rootView' and method 'onClick'");
    target.rootView = view;
    this.view = view;
    // The target parameter is final so the listener can call it. Taps that arrive before the
    // previous one has been handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeAdapter.ShrinkVH target = this.target;
    // A second call fails here, after the fields were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvName = null;

    view.setOnClickListener(null);
    view = null;
  }
}
