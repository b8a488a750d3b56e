/*
 * Binds an ImgVH's picture view and cancel view inside one image slot, and routes clicks on both
 * to the holder's one onClick method, which tells them apart by view id. unbind nulls the holder's
 * two fields and removes both click listeners. Calling it twice throws.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.SpecifiedScaleImageView;

public class AddCommentActivity$ImgVH_ViewBinding implements Unbinder {
  private AddCommentActivity.ImgVH target;

  private View ivView;
  private View ivCancelView;

  @UiThread
  public AddCommentActivity$ImgVH_ViewBinding(final AddCommentActivity.ImgVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_item_img, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv_item_img, "field 'iv'", SpecifiedScaleImageView.class);
    ivView = view;
    // The listener is debouncing, so a rapid second tap does not trigger onClick again before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_cancel, "field 'ivCancel' and method 'onClick'");
    // The cancel view is used as a plain View, so no type cast is needed.
    target.ivCancel = view;
    ivCancelView = view;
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
    AddCommentActivity.ImgVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivCancel = null;

    ivView.setOnClickListener(null);
    ivView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
