/*
 * Binds the five TextView fields of a SeatTypeVH to child views of a source view, looked up by id,
 * and clears them again on unbind.
 */
package com.pribelio.youziyou.module.lvmm.train.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class SeatTypeVH_ViewBinding implements Unbinder {
  private SeatTypeVH target;

  @UiThread
  public SeatTypeVH_ViewBinding(SeatTypeVH target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the given type; if it does not, the
    // lookup fails, and its quoted field name identifies which binding broke.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvCount'", TextView.class);
    target.tvGoPurchaseTicket = Utils.findRequiredViewAsType(source, R.id.tv_item_go_purchase_ticket, "field 'tvGoPurchaseTicket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatTypeVH target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the holder's fields, so this binding keeps
    // nothing alive afterwards.
    this.target = null;

    target.tvName = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvGoPurchaseTicket = null;
  }
}
