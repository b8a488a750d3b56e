/*
 * Looks up the four views of an introduction card by id, checks their classes, and assigns them to
 * the IntroductionVH fields. unbind clears those fields and may run only once; a second call
 * throws IllegalStateException.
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

public class IntroductionVH_ViewBinding implements Unbinder {
  private IntroductionVH target;

  @UiThread
  public IntroductionVH_ViewBinding(IntroductionVH target, View source) {
    this.target = target;

    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_item_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    // The untyped lookup is enough here, because the field is declared as a plain View.
    target.ivRecommend = Utils.findRequiredView(source, R.id.iv_item_recommend, "field 'ivRecommend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any repeated call.
    this.target = null;

    target.tvBrowseCount = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.ivRecommend = null;
  }
}
