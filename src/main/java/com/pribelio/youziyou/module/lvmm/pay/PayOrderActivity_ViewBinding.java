/*
 * Binds the PayOrderActivity fields and routes clicks on four views (confirm, back and the two
 * pay-way rows) to target.onClick. Each click goes through a debouncing listener. The clickable
 * views are also kept here, so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.pribelio.youziyou.module.lvmm.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View tvConfirmPayView;

  private View ivTitleBackView;

  private View layoutPayWayAlipayView;

  private View layoutPayWayWxView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    target.ivTickAlipay = Utils.findRequiredViewAsType(source, R.id.iv_tick_alipay, "field 'ivTickAlipay'", ImageView.class);
    target.ivTickWx = Utils.findRequiredViewAsType(source, R.id.iv_tick_wx, "field 'ivTickWx'", ImageView.class);
    // The confirm view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfrimPay' and method 'onClick'");
    target.tvConfrimPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfrimPay'", TextView.class);
    tvConfirmPayView = view;
    // DebouncingOnClickListener drops repeat taps that come too quickly after one another, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail_info, "field 'layoutDetail'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The back button and the pay-way rows have no activity fields. Their Views are kept here only
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_way_alipay, "method 'onClick'");
    layoutPayWayAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_way_wx, "method 'onClick'");
    layoutPayWayWxView = view;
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
    PayOrderActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTime = null;
    target.tvPrice = null;
    target.tvPriceBottom = null;
    target.ivTickAlipay = null;
    target.ivTickWx = null;
    target.tvConfrimPay = null;
    target.layoutDetail = null;
    target.ivArrow = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    layoutPayWayAlipayView.setOnClickListener(null);
    layoutPayWayAlipayView = null;
    layoutPayWayWxView.setOnClickListener(null);
    layoutPayWayWxView = null;
  }
}
