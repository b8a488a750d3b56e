/*
 * Binds the twelve view fields of OrderListFragment.ViewHolder from one inflated item view and
 * sends clicks on the five action buttons to the holder's onClick. The constructor fills the
 * fields and attaches listeners. unbind undoes both and may run only once per instance.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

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

public class OrderListFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private OrderListFragment.ViewHolder target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener later.
   */
  private View view2131297339;

  private View view2131297347;

  private View view2131297363;

  private View view2131297350;

  private View view2131297361;

  /**
   * Every lookup is a required one, so a missing id or a view of the wrong type fails at once. The
   * quoted string names the field for that failure message.
   */
  @UiThread
  public OrderListFragment$ViewHolder_ViewBinding(final OrderListFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_item_info, "field 'layoutInfo'", LinearLayout.class);
    // Each button is found once as a plain View, cast for the typed field, and then the same
    // instance is stored and given a listener. DebouncingOnClickListener drops clicks that arrive
    // in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_item_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_item_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons forward to the single holder onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_item_delete_order, "field 'tvDeleteOrder'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_item_pay, "field 'tvPay'", TextView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_item_evaluate, "field 'tvEvaluate'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_order_again, "field 'tvOrderAgain' and method 'onClick'");
    target.tvOrderAgain = Utils.castView(view, R.id.tv_item_order_again, "field 'tvOrderAgain'", TextView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target reference is cleared before any other step, so a repeated call throws instead of
   * nulling the fields twice. Detaching the listeners matters because each anonymous listener
   * captures target and would otherwise keep the holder reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPrice = null;
    target.layoutInfo = null;
    target.tvCancelOrder = null;
    target.tvDeleteOrder = null;
    target.tvPay = null;
    target.tvEvaluate = null;
    target.tvOrderAgain = null;

    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
  }
}
