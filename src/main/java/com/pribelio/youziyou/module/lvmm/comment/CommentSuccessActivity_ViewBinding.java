/*
 * Binds the detail button to the activity's field and wires both the detail and my-order buttons
 * through debouncing listeners to the activity's onClick. unbind clears the field and both
 * listeners and can run only once.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CommentSuccessActivity_ViewBinding implements Unbinder {
  private CommentSuccessActivity target;

  /**
   * The detail button, kept so unbind can remove its listener.
   */
  private View view2131297307;

  /**
   * The my-order button, bound only for its click and not stored on the activity.
   */
  private View view2131297401;

  @UiThread
  public CommentSuccessActivity_ViewBinding(CommentSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSuccessActivity_ViewBinding(final CommentSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_detail_of_goods, "field 'tvDetailOfGoods' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned to the field.
    target.tvDetailOfGoods = Utils.castView(view, R.id.tv_detail_of_goods, "field 'tvDetailOfGoods'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
    view2131297401 = view;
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
    CommentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailOfGoods = null;

    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
