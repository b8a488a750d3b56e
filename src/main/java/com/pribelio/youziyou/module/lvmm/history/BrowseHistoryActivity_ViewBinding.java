/*
 * Connects the browse history screen's fields to its layout. It looks up the list, back-to-top
 * button and empty-state layout by id in the given root, or the window's decor view by default. It
 * routes back-to-top taps through a debouncing listener to the activity's onClick. unbind nulls
 * those fields and detaches the listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.pribelio.youziyou.module.lvmm.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  private View ivBackToTopView;

  @UiThread
  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseHistoryActivity_ViewBinding(final BrowseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    // The same view is kept in ivBackToTopView so unbind can remove its click listener after the
    // activity field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = view;
    ivBackToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutNoneBrowseHistory = Utils.findRequiredView(source, R.id.layout_none_browse_history, "field 'layoutNoneBrowseHistory'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ivBackToTop = null;
    target.layoutNoneBrowseHistory = null;

    ivBackToTopView.setOnClickListener(null);
    ivBackToTopView = null;
  }
}
