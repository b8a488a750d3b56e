/*
 * ButterKnife binding for CityItemViewHolder. The constructor finds the row's name TextView and
 * divider by id and assigns them to the holder's fields. unbind drops those references and the
 * target.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class CityItemViewHolder_ViewBinding implements Unbinder {
  private CityItemViewHolder target;

  @UiThread
  public CityItemViewHolder_ViewBinding(CityItemViewHolder target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from source, and name the field in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_item_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityItemViewHolder target = this.target;
    // unbind can succeed only once; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewDivider = null;
  }
}
