/*
 * Wires the scenic detail activity's view fields to views found by id in a root view, and later
 * clears them. The one-argument constructor uses the window's decor view as that root. unbind
 * nulls every field the constructor set and can run only once, because a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  private ScenicDetailActivity target;

  @UiThread public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target, View source) {
    this.target = target;

    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.ivBackToTop = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop'");
  }

  @Override @CallSuper public void unbind() {
    ScenicDetailActivity target = this.target;
    // A null target means unbind has already run, so throwing here makes a second clear fail
    // loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;
    target.elv = null;
    target.rgTab = null;
    target.ivBackToTop = null;
  }
}
