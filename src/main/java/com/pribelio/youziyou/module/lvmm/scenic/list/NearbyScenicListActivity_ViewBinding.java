/*
 * Attaches NearbyScenicListActivity's ButterKnife fields to its layout. The one-argument
 * constructor searches the window's decor view, and the other searches any given root. Both fill
 * refresher, lv and ivBackToTop and send back-to-top clicks to onClick through a debouncing
 * listener. unbind reverses this once, and view2131296523 keeps the clicked view so its listener
 * can still be removed.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class NearbyScenicListActivity_ViewBinding implements Unbinder {
  private NearbyScenicListActivity target;

  private View view2131296523;

  @UiThread
  public NearbyScenicListActivity_ViewBinding(NearbyScenicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyScenicListActivity_ViewBinding(final NearbyScenicListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these views fails here rather than
    // later.
    target.refresher = Utils.findRequiredViewAsType(source, R.id.srl_refresher, "field 'refresher'", SwipeRefreshLayout.class);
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
    NearbyScenicListActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresher = null;
    target.lv = null;
    target.ivBackToTop = null;

    // Uses the kept reference, because target.ivBackToTop has already been set to null above.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
