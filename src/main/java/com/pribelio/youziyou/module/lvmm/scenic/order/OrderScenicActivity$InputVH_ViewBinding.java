/*
 * Connects an InputVH row holder to its views: the constructor looks up the title, content field,
 * clear icon and type label inside the source view, and sends clicks on the clear icon and the
 * type label to the holder's onClick. unbind later drops those references and listeners.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class OrderScenicActivity$InputVH_ViewBinding implements Unbinder {
  private OrderScenicActivity.InputVH target;

  /**
   * Kept apart from the holder's fields so unbind can still detach the click listeners after it
   * has nulled the holder's own references.
   */
  private View ivClearView;

  private View tvTypeView;

  @UiThread
  public OrderScenicActivity$InputVH_ViewBinding(OrderScenicActivity.InputVH target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_item_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_item_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = view;
    ivClearView = view;
    // Debounced listener, so a quick burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_item_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScenicActivity.InputVH target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClear = null;
    target.tvType = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
