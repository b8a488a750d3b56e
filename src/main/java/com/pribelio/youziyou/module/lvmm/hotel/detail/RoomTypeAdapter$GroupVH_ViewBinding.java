/*
 * Connects a RoomTypeAdapter.GroupVH to the views of one room-type row for ButterKnife and
 * releases them again. The constructor finds each required view under source and assigns it to the
 * holder. Only the root view is hooked to the holder's onClick, through a debouncing listener; the
 * image, price, tag and sold-out views get no listener. unbind clears the holder fields and that
 * single listener, and it throws if it is called a second time.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class RoomTypeAdapter$GroupVH_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already cleared.
   */
  private RoomTypeAdapter.GroupVH target;

  /**
   * Kept only so unbind can detach the root click listener.
   */
  private View view;

  @UiThread
  public RoomTypeAdapter$GroupVH_ViewBinding(final RoomTypeAdapter.GroupVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_item_root, "field 'rootView' and method 'onClick'");
    target.rootView = view;
    this.view = view;
    // The target parameter is final so this listener can forward to it. Repeat clicks that arrive
    // before the previous one has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    // findRequiredViewAsType also checks the view's type, so a layout whose view here is not an
    // ImageView fails at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_item_params, "field 'tvParams'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.ivShrink = Utils.findRequiredViewAsType(source, R.id.iv_item_shrink, "field 'ivShrink'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
    target.tvAlreadySellOut = Utils.findRequiredViewAsType(source, R.id.tv_item_already_sell_out, "field 'tvAlreadySellOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeAdapter.GroupVH target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvName = null;
    target.ivImg = null;
    target.tvParams = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.ivShrink = null;
    target.tvTag = null;
    target.tvAlreadySellOut = null;

    // Detaching the listener releases the holder, which the anonymous class still references.
    view.setOnClickListener(null);
    view = null;
  }
}
