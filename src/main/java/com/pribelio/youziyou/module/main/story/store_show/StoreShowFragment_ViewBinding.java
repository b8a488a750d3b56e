/*
 * Binds the fragment's two RecyclerView fields to views in the inflated layout and later clears
 * them. The constructor looks up each id and fails if the view is absent or of another type;
 * unbind nulls the fields and may run once.
 */
package com.pribelio.youziyou.module.main.story.store_show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class StoreShowFragment_ViewBinding implements Unbinder {
  private StoreShowFragment target;

  @UiThread
  public StoreShowFragment_ViewBinding(StoreShowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing, and the quoted field name labels that
    // error.
    target.selTypeRecycler = Utils.findRequiredViewAsType(source, R.id.sel_type_recycler, "field 'selTypeRecycler'", RecyclerView.class);
    target.selStoreRecycler = Utils.findRequiredViewAsType(source, R.id.sel_store_recycler, "field 'selStoreRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreShowFragment target = this.target;
    // A second unbind throws because target was cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selTypeRecycler = null;
    target.selStoreRecycler = null;
  }
}
