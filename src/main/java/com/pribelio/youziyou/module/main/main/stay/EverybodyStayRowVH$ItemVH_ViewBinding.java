/*
 * Looks up the image, name and price views of one stay item under the source view and stores them
 * in the ItemVH fields. Each lookup is required and typed, so a missing id or a wrong view class
 * fails at bind time. unbind nulls those fields once and throws IllegalStateException on a second
 * call.
 */
package com.pribelio.youziyou.module.main.main.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class EverybodyStayRowVH$ItemVH_ViewBinding implements Unbinder {
  private EverybodyStayRowVH.ItemVH target;

  @UiThread
  public EverybodyStayRowVH$ItemVH_ViewBinding(EverybodyStayRowVH.ItemVH target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverybodyStayRowVH.ItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
