/*
 * Looks up each row view by id under the given root and stores it in the matching AccommodationVH
 * field. unbind clears those fields again and allows only one call.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class AccommodationVH_ViewBinding implements Unbinder {
  private AccommodationVH target;

  @UiThread
  public AccommodationVH_ViewBinding(AccommodationVH target, View source) {
    this.target = target;

    // This fails with an exception naming the field if the id is absent or the view is of another
    // type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.tvPraisePercentage = Utils.findRequiredViewAsType(source, R.id.tv_item_praise_percentage, "field 'tvPraisePercentage'", TextView.class);
    // Both dividers are taken as plain Views, since the holder only changes their visibility.
    target.viewDividerComment = Utils.findRequiredView(source, R.id.view_item_divider_comment, "field 'viewDividerComment'");
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_location, "field 'tvLocation'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_distance, "field 'tvDistance'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_item_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccommodationVH target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvPraisePercentage = null;
    target.viewDividerComment = null;
    target.tvCommentCount = null;
    target.tvLocation = null;
    target.tvPrice = null;
    target.tvTag = null;
    target.tvDistance = null;
    target.viewDivider = null;
  }
}
