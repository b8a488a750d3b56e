/*
 * Binds a DateViewHolder's date and price text views from one day cell and clears them on unbind;
 * unbind nulls the target first, so a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ScenicPricePWUtil$DateViewHolder_ViewBinding implements Unbinder {
  private ScenicPricePWUtil.DateViewHolder target;

  @UiThread
  public ScenicPricePWUtil$DateViewHolder_ViewBinding(ScenicPricePWUtil.DateViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail at once if the cell layout lacks either id or holds another view type
    // there, so this layout and the holder's fields must stay in step.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_subtitle, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicPricePWUtil.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvPrice = null;
  }
}
