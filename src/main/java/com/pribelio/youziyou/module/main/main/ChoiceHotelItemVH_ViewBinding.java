/*
 * Assigns ChoiceHotelItemVH's image, name, type and price fields from views found by id in a
 * source view, and nulls them on unbind. Unbind works once: it clears the stored target first, so
 * any later call throws.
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

public class ChoiceHotelItemVH_ViewBinding implements Unbinder {
  private ChoiceHotelItemVH target;

  @UiThread
  public ChoiceHotelItemVH_ViewBinding(ChoiceHotelItemVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class; the quoted field name
    // appears in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceHotelItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
  }
}
