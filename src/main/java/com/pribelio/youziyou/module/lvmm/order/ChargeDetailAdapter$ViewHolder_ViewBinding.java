/*
 * Wires one charge-detail row holder to its inflated row view by looking up three required text
 * views, then releases those references on unbind. The constructor fills the holder's fields and
 * must run before the holder is used. unbind may succeed only once, because it clears the stored
 * target and throws on any later call.
 */
package com.pribelio.youziyou.module.lvmm.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ChargeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeDetailAdapter.ViewHolder target;

  @UiThread
  public ChargeDetailAdapter$ViewHolder_ViewBinding(ChargeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, and the quoted field name
    // appears in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_item_breakfast, "field 'tvBreakfast'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind lands here because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvBreakfast = null;
    target.tvPrice = null;
  }
}
