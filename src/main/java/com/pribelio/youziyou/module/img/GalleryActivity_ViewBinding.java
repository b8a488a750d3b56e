/*
 * Connects GalleryActivity's viewPager field and back-button click to views in the layout, and
 * later undoes that. The constructor looks up each view by id and requires it to exist. unbind
 * clears the field and the listener, and it may run only once.
 */
package com.pribelio.youziyou.module.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View view2131296522;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Without an explicit root view, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296522 = view;
    // doClick forwards the clicked view to the activity's onClick, which finishes the screen.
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
    GalleryActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
