/*
 * Binds a ScoreVH's title text and rating bar from one score row, and clears both holder fields on
 * unbind. No listeners are attached here; the holder registers its own rating listener.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class AddCommentActivity$ScoreVH_ViewBinding implements Unbinder {
  private AddCommentActivity.ScoreVH target;

  @UiThread
  public AddCommentActivity$ScoreVH_ViewBinding(AddCommentActivity.ScoreVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_item_store, "field 'rbScore'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentActivity.ScoreVH target = this.target;
    // Throws on a repeated call, since target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbScore = null;
  }
}
