/*
 * Connects an InputViewHolder to the views under one row layout. The title, content field and
 * clear icon are looked up by id and must exist, while the last-name field and its clear icon may
 * be absent. Taps on the clear icon pass through a debouncing listener to the holder's onClick.
 * unbind may run only once: it nulls the holder's fields and detaches the listener, and a second
 * call throws.
 */
package com.pribelio.youziyou.module.lvmm.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class OrderHotelActivity$InputViewHolder_ViewBinding implements Unbinder {
  private OrderHotelActivity.InputViewHolder target;

  private View ivClearContentView;

  @UiThread
  public OrderHotelActivity$InputViewHolder_ViewBinding(
      final OrderHotelActivity.InputViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_item_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_item_clear, "field 'ivClearContent' and method 'onClick'");
    target.ivClearContent = view;
    // Kept here because unbind nulls the holder's field before it detaches the click listener.
    ivClearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLastName = Utils.findOptionalViewAsType(source, R.id.et_item_last_name, "field 'etLastName'", EditText.class);
    // A plain lookup, so this stays null when the layout has no such view.
    target.ivClearLastName = source.findViewById(R.id.iv_item_clear_last_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHotelActivity.InputViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClearContent = null;
    target.etLastName = null;
    target.ivClearLastName = null;

    ivClearContentView.setOnClickListener(null);
    ivClearContentView = null;
  }
}
