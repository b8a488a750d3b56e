/*
 * ButterKnife binding for LoadMoreFooterVH: the constructor looks up the spacer, hint and progress
 * bar by id in the inflated footer and stores them in the target's fields, failing if any of them
 * is missing. unbind clears those fields and its own target.
 */
package com.pribelio.youziyou.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class LoadMoreFooterVH_ViewBinding implements Unbinder {
  private LoadMoreFooterVH target;

  @UiThread
  public LoadMoreFooterVH_ViewBinding(LoadMoreFooterVH target, View source) {
    this.target = target;

    target.viewSpace = Utils.findRequiredView(source, R.id.view_footer_space, "field 'viewSpace'");
    target.tvFooterHint = Utils.findRequiredViewAsType(source, R.id.tv_footer_hint, "field 'tvFooterHint'", TextView.class);
    target.pbFooter = Utils.findRequiredViewAsType(source, R.id.pb_footer, "field 'pbFooter'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreFooterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.viewSpace = null;
    target.tvFooterHint = null;
    target.pbFooter = null;
  }
}
