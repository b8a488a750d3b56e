/*
 * Binds the fragment's list and back-to-top views from the inflated layout. Clicks on back-to-top
 * go through a debouncing listener to the fragment's onClick. unbind clears both fields and the
 * listener and may run only once per binding.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  /**
   * Kept so unbind can detach the click listener from the back-to-top view.
   */
  private View view2131296523;

  @UiThread
  public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = view;
    view2131296523 = view;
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
    CommentListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ivBackToTop = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
