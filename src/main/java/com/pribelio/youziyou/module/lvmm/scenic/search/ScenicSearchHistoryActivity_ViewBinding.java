/*
 * Fills the activity's four annotated view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the content
 * view must already be set. Each lookup throws if the id is missing, and the typed lookups also
 * throw if the view has the wrong class.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;

public class ScenicSearchHistoryActivity_ViewBinding implements Unbinder {
  private ScenicSearchHistoryActivity target;

  @UiThread
  public ScenicSearchHistoryActivity_ViewBinding(ScenicSearchHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicSearchHistoryActivity_ViewBinding(ScenicSearchHistoryActivity target, View source) {
    this.target = target;

    target.tvPopularKeyWord = Utils.findRequiredView(source, R.id.tv_popular_key_word, "field 'tvPopularKeyWord'");
    target.gvKeyWord = Utils.findRequiredViewAsType(source, R.id.gv_popular_key_word, "field 'gvKeyWord'", GridViewForScrollView.class);
    target.tvSearchHistory = Utils.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvSearchHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicSearchHistoryActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopularKeyWord = null;
    target.gvKeyWord = null;
    target.tvSearchHistory = null;
    target.lvSearchHistory = null;
  }
}
