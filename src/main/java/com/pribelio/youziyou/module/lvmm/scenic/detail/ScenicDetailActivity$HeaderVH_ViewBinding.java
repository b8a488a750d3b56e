/*
 * Connects a ScenicDetailActivity.HeaderVH to its header view by looking up each required child by
 * id, casting it and storing it on the holder. One view, the location row, gets a debounced click
 * listener that forwards to the holder's onClick. unbind nulls those fields, removes the listener
 * and clears the stored target, and a second call throws IllegalStateException.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.pribelio.youziyou.R;

public class ScenicDetailActivity$HeaderVH_ViewBinding implements Unbinder {
  private ScenicDetailActivity.HeaderVH target;

  /**
   * Kept only so unbind can remove the click listener from the location view.
   */
  private View view2131296635;

  @UiThread
  public ScenicDetailActivity$HeaderVH_ViewBinding(final ScenicDetailActivity.HeaderVH target,
      View source) {
    this.target = target;

    View view;
    // The Banner class comes from the banner library, so the header layout must declare that
    // widget under this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivCollected = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollected'", ImageView.class);
    target.layoutTheme = Utils.findRequiredViewAsType(source, R.id.layout_theme, "field 'layoutTheme'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_scenic_level, "field 'tvLevel'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_header_location, "method 'onClick'");
    view2131296635 = view;
    // A debounced listener turns a rapid double tap on the location row into a single onClick
    // call.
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
    ScenicDetailActivity.HeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivCollected = null;
    target.layoutTheme = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvLocation = null;

    // The listener is cleared before the reference is dropped, so the view cannot reach the holder
    // after its fields are nulled.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
