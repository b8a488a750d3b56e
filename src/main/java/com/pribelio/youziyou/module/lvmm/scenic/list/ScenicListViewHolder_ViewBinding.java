/*
 * Binds each annotated field of a ScenicListViewHolder to its view inside a row layout and clears
 * them again on unbind. The constructor looks every view up by id under the given source view, and
 * unbind may run only once per binder.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

/**
 * Package:com.pribelio.youziyou.module.lvmm.scenic.list
 * filename:ScenicListViewHolder_ViewBinding
 */
public class ScenicListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ScenicListViewHolder target;

  @UiThread
  public ScenicListViewHolder_ViewBinding(ScenicListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.tvPraisePercentage = Utils.findRequiredViewAsType(source, R.id.tv_item_praise_percentage, "field 'tvPraisePercentage'", TextView.class);
    // Both dividers are stored as plain View, so no type check is made for them.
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
    ScenicListViewHolder target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the row's views be released even if the holder itself lives
    // on.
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
