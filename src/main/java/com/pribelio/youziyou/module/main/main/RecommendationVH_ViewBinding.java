/*
 * Looks up the tile's image and title views by id into RecommendationVH; unbind nulls them, and a
 * second unbind throws IllegalStateException.
 */
package com.pribelio.youziyou.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class RecommendationVH_ViewBinding implements Unbinder {
  private RecommendationVH target;

  @UiThread
  public RecommendationVH_ViewBinding(RecommendationVH target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another class throws here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here turns any later unbind into the exception above.
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
  }
}
