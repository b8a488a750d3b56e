/*
 * Looks up the three required views of a NearbyScenicVH in its root view and assigns them to the
 * holder's fields; ButterKnife.bind creates it, and unbind clears those fields again.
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

public class NearbyScenicVH_ViewBinding implements Unbinder {
  private NearbyScenicVH target;

  @UiThread
  public NearbyScenicVH_ViewBinding(NearbyScenicVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, and the quoted name
    // goes into its error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyScenicVH target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
