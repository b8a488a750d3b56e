/*
 * Binds the activity's list and back-to-top image, and routes clicks on the back-to-top image and
 * the surrounding scenic view to the activity's onClick. unbind nulls the fields and listeners,
 * and throws if it is called a second time.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicListActivity_ViewBinding implements Unbinder {
  private ScenicListActivity target;

  private View ivBackToTopView;

  private View tvSurroundingScenicView;

  @UiThread
  public ScenicListActivity_ViewBinding(ScenicListActivity target) {
    // Using the window's decor view as the source lets it find ids anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicListActivity_ViewBinding(final ScenicListActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
    ivBackToTopView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only, so this view has no field on target.
    view = Utils.findRequiredView(source, R.id.tv_surrounding_scenic, "method 'onClick'");
    tvSurroundingScenicView = view;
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
    ScenicListActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ivBackToTop = null;

    ivBackToTopView.setOnClickListener(null);
    ivBackToTopView = null;
    tvSurroundingScenicView.setOnClickListener(null);
    tvSurroundingScenicView = null;
  }
}
