/*
 * Connects a CommentViewHolder to the views inside one comment item and later detaches it. The
 * constructor looks up eight views by id in the given item view, assigns them to the holder's
 * fields, and hooks both check boxes to the holder's single onCheckedChanged method. unbind
 * reverses this: it nulls those fields, removes the two check-change listeners, and may run only
 * once per binding.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here afterwards marks the binding as already released.
   */
  private CommentViewHolder target;

  /**
   * The two check boxes are kept as plain View references so that unbind can still remove their
   * listeners after the holder's own fields are nulled.
   */
  private View cbMoreView;
  private View cbHelpfulView;

  @UiThread
  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_item_store, "field 'rbStore'", RatingBar.class);
    target.layoutImgs = Utils.findRequiredViewAsType(source, R.id.layout_item_imgs, "field 'layoutImgs'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comment_content, "field 'tvContent'", TextView.class);
    View view;
    // Both check boxes forward to the same holder method, so the holder tells them apart by the
    // CompoundButton it receives.
    view = Utils.findRequiredView(source, R.id.cb_item_more, "field 'cbMore' and method 'onCheckedChanged'");
    target.cbMore = Utils.castView(view, R.id.cb_item_more, "field 'cbMore'", CheckBox.class);
    cbMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_item_helpful, "field 'cbHelpful' and method 'onCheckedChanged'");
    target.cbHelpful = Utils.castView(view, R.id.cb_item_helpful, "field 'cbHelpful'", CheckBox.class);
    cbHelpfulView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_item_response, "field 'tvResponse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // A second unbind call fails here instead of touching the already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbStore = null;
    target.layoutImgs = null;
    target.tvContent = null;
    target.cbMore = null;
    target.tvTime = null;
    target.cbHelpful = null;
    target.tvResponse = null;

    ((CompoundButton) cbMoreView).setOnCheckedChangeListener(null);
    cbMoreView = null;
    ((CompoundButton) cbHelpfulView).setOnCheckedChangeListener(null);
    cbHelpfulView = null;
  }
}
