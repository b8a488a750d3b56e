/*
 * Binds the fragment's four view fields by looking each one up by id and type in the inflated
 * root. unbind later clears them and drops the target, and the fragment calls it from
 * onDestroyView. A second unbind throws, because the target is already null.
 */
package com.pribelio.youziyou.module.main.explore.hot_city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.RxTextviewVertical;

public class HotCityFragment_ViewBinding implements Unbinder {
  private HotCityFragment target;

  @UiThread
  public HotCityFragment_ViewBinding(HotCityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type; the string names the field in that error.
    target.land_recycler = Utils.findRequiredViewAsType(source, R.id.land_recycler, "field 'land_recycler'", RecyclerView.class);
    target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.notice_txt, "field 'noticeTxt'", RxTextviewVertical.class);
    target.nearhouseRecycler = Utils.findRequiredViewAsType(source, R.id.nearhouse_recycler, "field 'nearhouseRecycler'", RecyclerView.class);
    target.tuijianRecycler = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler, "field 'tuijianRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.land_recycler = null;
    target.noticeTxt = null;
    target.nearhouseRecycler = null;
    target.tuijianRecycler = null;
  }
}
