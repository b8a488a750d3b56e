/*
 * Finds the order screen's views inside a source view, stores most of them in the activity's
 * fields, and sends clicks on four of them to the activity's single onClick handler. The
 * one-argument constructor searches the whole window. The four clickable views are also kept in
 * this class, so unbind can remove their listeners, including the total-price and order-button
 * views the activity never stores. After one unbind, a second call throws, because target is
 * already null.
 */
package com.pribelio.youziyou.module.lvmm.order;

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
import com.pribelio.youziyou.widget.GridViewForScrollView;
import com.pribelio.youziyou.widget.ScaleLimitedHeightListView;

public class OrderHotelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can null its fields; a null value means the bindings were already
   * cleared.
   */
  private OrderHotelActivity target;

  /**
   * These hold the clicked views only so unbind can detach their listeners later.
   */
  private View tvLoginHintView;
  private View layoutChargeDetailView;
  private View layoutTotalPriceView;
  private View tvOrderView;

  @UiThread
  public OrderHotelActivity_ViewBinding(OrderHotelActivity target) {
    // Searching the decor view means the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHotelActivity_ViewBinding(final OrderHotelActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the IllegalStateException that Butter Knife throws when
    // the id is absent or, in castView, has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_login_hint, "field 'tvLoginHint' and method 'onClick'");
    target.tvLoginHint = Utils.castView(view, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    tvLoginHintView = view;
    // DebouncingOnClickListener instances share one enabled flag, so a click on any bound view
    // ignores others until the next frame; all four forward to target.onClick, which must branch
    // on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCheckDays = Utils.findRequiredViewAsType(source, R.id.tv_check_days, "field 'tvCheckDays'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tvRoomCount'", TextView.class);
    target.gvRoomCount = Utils.findRequiredViewAsType(source, R.id.gv_room_count, "field 'gvRoomCount'", GridViewForScrollView.class);
    target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
    // These four rows are bound as plain View with no cast, so any layout widget type works for
    // them.
    target.layoutContactName = Utils.findRequiredView(source, R.id.layout_contact_name, "field 'layoutContactName'");
    target.layoutPhoneNum = Utils.findRequiredView(source, R.id.layout_contact_phone, "field 'layoutPhoneNum'");
    target.layoutEmail = Utils.findRequiredView(source, R.id.layout_contact_email, "field 'layoutEmail'");
    target.layoutReversion = Utils.findRequiredView(source, R.id.layout_reversion, "field 'layoutReversion'");
    target.tvReversionContent = Utils.findRequiredViewAsType(source, R.id.tv_reversion_content, "field 'tvReversionContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_charge_detail, "field 'layoutChargeDetail' and method 'onClick'");
    target.layoutChargeDetail = view;
    layoutChargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_charge_total, "field 'tvChargeTotal'", TextView.class);
    target.lvCharge = Utils.findRequiredViewAsType(source, R.id.lv_charge_detail, "field 'lvCharge'", ScaleLimitedHeightListView.class);
    // Bound only for its click listener; the activity gets no field for this view, so only
    // layoutTotalPriceView keeps it.
    view = Utils.findRequiredView(source, R.id.layout_total_price, "method 'onClick'");
    layoutTotalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHotelActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginHint = null;
    target.tvName = null;
    target.tvCheckDays = null;
    target.tvParams = null;
    target.tvRoomCount = null;
    target.gvRoomCount = null;
    target.layoutCustomer = null;
    target.layoutContactName = null;
    target.layoutPhoneNum = null;
    target.layoutEmail = null;
    target.layoutReversion = null;
    target.tvReversionContent = null;
    target.tvPrice = null;
    target.ivArrow = null;
    target.layoutChargeDetail = null;
    target.tvChargeTotal = null;
    target.lvCharge = null;

    // Removing each listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view.
    tvLoginHintView.setOnClickListener(null);
    tvLoginHintView = null;
    layoutChargeDetailView.setOnClickListener(null);
    layoutChargeDetailView = null;
    layoutTotalPriceView.setOnClickListener(null);
    layoutTotalPriceView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
