/*
 * Looks up the holder's four views inside the row view, assigns them to its fields, and clears
 * those fields again on unbind.
 */
package com.pribelio.youziyou.module.lvmm.scenic.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class NoticeAndIntroductionVH_ViewBinding implements Unbinder {
  private NoticeAndIntroductionVH target;

  @UiThread
  public NoticeAndIntroductionVH_ViewBinding(NoticeAndIntroductionVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout, so a layout whose ids no longer
    // match fails here at bind time.
    target.viewTopSpace = Utils.findRequiredView(source, R.id.view_top_space, "field 'viewTopSpace'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvContent'", TextView.class);
    target.layoutImgs = Utils.findRequiredViewAsType(source, R.id.layout_item_imgs, "field 'layoutImgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAndIntroductionVH target = this.target;
    // unbind works once; the target reference is dropped first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopSpace = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.layoutImgs = null;
  }
}
