/*
 * Links HotelSearchHistoryActivity's two view fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Both lookups require
 * their id to be present, so the layout must contain tv_search_history and a ListView with id
 * lv_history.
 */
package com.pribelio.youziyou.module.lvmm.hotel.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelSearchHistoryActivity_ViewBinding implements Unbinder {
  private HotelSearchHistoryActivity target;

  @UiThread
  public HotelSearchHistoryActivity_ViewBinding(HotelSearchHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSearchHistoryActivity_ViewBinding(HotelSearchHistoryActivity target, View source) {
    this.target = target;

    target.tvSearchHistory = Utils.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvSearchHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSearchHistoryActivity target = this.target;
    // Bindings can be released only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHistory = null;
    target.lvSearchHistory = null;
  }
}
