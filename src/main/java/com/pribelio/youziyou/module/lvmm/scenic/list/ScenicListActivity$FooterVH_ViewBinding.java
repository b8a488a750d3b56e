/*
 * Binds the footer view holder of the scenic list to the views of its footer layout and undoes
 * that binding. The constructor looks up each required view by id and assigns it to the holder's
 * fields. It also attaches debouncing click listeners to the "more" text and the overseas layout,
 * and both listeners forward to the holder's onClick. unbind clears those fields and listeners
 * once; a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicListActivity$FooterVH_ViewBinding implements Unbinder {
  private ScenicListActivity.FooterVH target;

  /**
   * Kept so that unbind can detach the listener. The holder's tvMore field points to the same
   * view.
   */
  private View tvMoreView;

  /**
   * The holder has no field for the overseas layout, so this is the only reference that unbind can
   * use to remove its listener.
   */
  private View layoutOverseasScenicView;

  @UiThread
  public ScenicListActivity$FooterVH_ViewBinding(final ScenicListActivity.FooterVH target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_footer_more_scenic, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_footer_more_scenic, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSurroundingCityContainer = Utils.findRequiredView(source, R.id.layout_footer_container, "field 'layoutSurroundingCityContainer'");
    target.layoutSurroundingCity = Utils.findRequiredViewAsType(source, R.id.layout_footer_surrounding_city, "field 'layoutSurroundingCity'", LinearLayout.class);
    // This view is bound only for its click, so it has no field assignment on target.
    view = Utils.findRequiredView(source, R.id.layout_overseas_scenic, "method 'onClick'");
    layoutOverseasScenicView = view;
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
    ScenicListActivity.FooterVH target = this.target;
    // Nulling target before the other fields makes any repeated unbind fail fast instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.layoutSurroundingCityContainer = null;
    target.layoutSurroundingCity = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    layoutOverseasScenicView.setOnClickListener(null);
    layoutOverseasScenicView = null;
  }
}
