/*
 * Looks up the nine views of a ticket group row by id and stores them in a
 * TicketTypeAdapter.GroupVH, then clears them again on unbind. No click listeners are attached
 * here; the holder sets its own on layoutType and layoutStandard each time it binds data. The two
 * layouts are fetched as plain View and the rest are cast to TextView or ImageView. A missing or
 * wrongly typed view makes the lookup throw.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TicketTypeAdapter$GroupVH_ViewBinding implements Unbinder {
  private TicketTypeAdapter.GroupVH target;

  @UiThread
  public TicketTypeAdapter$GroupVH_ViewBinding(TicketTypeAdapter.GroupVH target, View source) {
    this.target = target;

    target.layoutType = Utils.findRequiredView(source, R.id.layout_item_type, "field 'layoutType'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvType'", TextView.class);
    target.ivShrinkType = Utils.findRequiredViewAsType(source, R.id.iv_item_shrink_type, "field 'ivShrinkType'", ImageView.class);
    target.layoutStandard = Utils.findRequiredView(source, R.id.layout_item_standard, "field 'layoutStandard'");
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_item_standard, "field 'tvStandard'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.ivShrinkStandard = Utils.findRequiredViewAsType(source, R.id.iv_item_shrink_standard, "field 'ivShrinkStandard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketTypeAdapter.GroupVH target = this.target;
    // A second unbind finds target already null and throws. Clearing target before the fields is
    // what lets this check catch a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutType = null;
    target.ivIcon = null;
    target.tvType = null;
    target.ivShrinkType = null;
    target.layoutStandard = null;
    target.tvStandard = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.ivShrinkStandard = null;
  }
}
