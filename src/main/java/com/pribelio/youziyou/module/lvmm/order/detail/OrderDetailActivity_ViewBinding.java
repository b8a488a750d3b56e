/*
 * Binds an OrderDetailActivity's view fields to the views with matching ids in a layout, and sends
 * check changes from one checkbox and clicks from nine text views to the activity's
 * onCheckedChanged and onClick. The constructor looks up each view by id and assigns it to the
 * activity in one pass. It also keeps its own reference to each of the ten views that got a
 * listener. unbind later clears the activity's fields, then detaches those listeners through the
 * kept references. The instance can be unbound once; a second unbind throws.
 */
package com.pribelio.youziyou.module.lvmm.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.ListViewForScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The ten fields below keep the views that received listeners, so unbind can remove the
   * listeners even after the activity's own fields have been nulled.
   */
  private View cbHotelChargeDetailView;
  private View tvScenicNameView;
  private View tvResentMsgView;
  private View tvCancelOrderView;
  private View tvDeleteOrderView;
  private View tvPayView;
  private View tvEvaluateView;
  private View tvOrderAgainView;
  private View tvHotelNameView;
  private View tvPhoneView;

  /**
   * Binds against the window's decor view, so every id below must be reachable from the activity's
   * full view hierarchy.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's Utils, which throws if the id is absent from source or the view
   * is not of the requested class. A layout change that drops or retypes any of these ids
   * therefore fails here, when binding, rather than later.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also needs a listener: it is found once, cast
    // into the activity field, stored in the matching field here, then given its listener.
    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.layoutHotelOrderAmount = Utils.findRequiredView(source, R.id.layout_hotel_order_amount, "field 'layoutHotelOrderAmount'");
    // The description string names both the field and the method so a lookup failure reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.cb_hotel_charge_detail, "field 'cbHotelOrderAmount' and method 'onCheckedChanged'");
    target.cbHotelOrderAmount = Utils.castView(view, R.id.cb_hotel_charge_detail, "field 'cbHotelOrderAmount'", CheckBox.class);
    // The only view with a check-change listener rather than a click listener, which is why unbind
    // casts it back to CompoundButton.
    cbHotelChargeDetailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Forwards the button and its new checked state unchanged; the activity decides what a
            // check or uncheck does.
            target.onCheckedChanged(p0, p1);
          }
        });
    target.lvHotelCharge = Utils.findRequiredViewAsType(source, R.id.lv_hotel_charge, "field 'lvHotelCharge'", ListViewForScrollView.class);
    target.layoutScenicInfo = Utils.findRequiredView(source, R.id.layout_scenic_order_info, "field 'layoutScenicInfo'");
    target.tvScenicOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_scenic_order_date, "field 'tvScenicOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scenic_name, "field 'tvScenicName' and method 'onClick'");
    target.tvScenicName = Utils.castView(view, R.id.tv_scenic_name, "field 'tvScenicName'", TextView.class);
    tvScenicNameView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClick once. Every clickable view here shares the single onClick, which must tell views
    // apart by the passed view, typically by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvEnterWay = Utils.findRequiredViewAsType(source, R.id.tv_enter_way, "field 'tvEnterWay'", TextView.class);
    target.tvScenicTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_scenic_total_amount, "field 'tvScenicTotalAmount'", TextView.class);
    target.layoutRefund = Utils.findRequiredView(source, R.id.layout_refund, "field 'layoutRefund'");
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.layoutFactorage = Utils.findRequiredView(source, R.id.layout_factorage, "field 'layoutFactorage'");
    target.tvFactorageAmount = Utils.findRequiredViewAsType(source, R.id.tv_factorage_amount, "field 'tvFactorageAmount'", TextView.class);
    target.layoutReversion = Utils.findRequiredView(source, R.id.layout_reversion, "field 'layoutReversion'");
    target.tvReversion = Utils.findRequiredViewAsType(source, R.id.tv_reversion, "field 'tvReversion'", TextView.class);
    target.layoutRefundFailedReason = Utils.findRequiredView(source, R.id.layout_refund_failed_reason, "field 'layoutRefundFailedReason'");
    target.tvRefundFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_failed_reason, "field 'tvRefundFailedReason'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // Same find, cast, keep, listen sequence as the scenic name; the next five views (resend,
    // cancel, delete, pay, evaluate, order again) repeat it with only the id and field changing.
    view = Utils.findRequiredView(source, R.id.tv_resent_msg, "field 'tvResentMsg' and method 'onClick'");
    target.tvResentMsg = Utils.castView(view, R.id.tv_resent_msg, "field 'tvResentMsg'", TextView.class);
    tvResentMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_again, "field 'tvOrderAgain' and method 'onClick'");
    target.tvOrderAgain = Utils.castView(view, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    tvOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHotelInfo = Utils.findRequiredView(source, R.id.layout_hotel_info, "field 'layoutHotelInfo'");
    // Hotel name gets the same click wiring; it sits inside the hotel info block bound just above,
    // while the scenic name belongs to the scenic block.
    view = Utils.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName' and method 'onClick'");
    target.tvHotelName = Utils.castView(view, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    tvHotelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tvRoomCount'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_check_in_customer, "field 'tvCustomer'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'tvContactEmail'", TextView.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
    // Last clickable view; after it only plain fields follow, so the ten kept-view fields are all
    // set by this point.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so the activity can only treat it generically, for example by
    // toggling visibility.
    target.viewBetweenPhoneAndAddress = Utils.findRequiredView(source, R.id.view_between_phone_and_address, "field 'viewBetweenPhoneAndAddress'");
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  /**
   * Must run on a bound instance. It nulls the target first, then every field it set, so the
   * activity no longer holds the views once this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second call: the target was nulled by the first, so repeat calls fail fast
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips even if something below throws.
    this.target = null;

    // Nulls the fields in the same order the constructor assigned them; any new binding needs a
    // matching line here.
    target.tvOrderNum = null;
    target.tvOrderStatus = null;
    target.layoutHotelOrderAmount = null;
    target.cbHotelOrderAmount = null;
    target.lvHotelCharge = null;
    target.layoutScenicInfo = null;
    target.tvScenicOrderDate = null;
    target.tvScenicName = null;
    target.tvTicketName = null;
    target.tvTicketPrice = null;
    target.tvPlayTime = null;
    target.tvEnterWay = null;
    target.tvScenicTotalAmount = null;
    target.layoutRefund = null;
    target.tvRefundAmount = null;
    target.layoutFactorage = null;
    target.tvFactorageAmount = null;
    target.layoutReversion = null;
    target.tvReversion = null;
    target.layoutRefundFailedReason = null;
    target.tvRefundFailedReason = null;
    target.tvPayWay = null;
    target.tvResentMsg = null;
    target.tvCancelOrder = null;
    target.tvDeleteOrder = null;
    target.tvPay = null;
    target.tvEvaluate = null;
    target.tvOrderAgain = null;
    target.layoutHotelInfo = null;
    target.tvHotelName = null;
    target.tvRoomName = null;
    target.tvRoomCount = null;
    target.tvCheckInDate = null;
    target.tvCustomer = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactEmail = null;
    target.tvContactTitle = null;
    target.tvPhone = null;
    target.viewBetweenPhoneAndAddress = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;

    ((CompoundButton) cbHotelChargeDetailView).setOnCheckedChangeListener(null);
    cbHotelChargeDetailView = null;
    // Passing null removes each listener, so the views no longer reference this binding and,
    // through it, the activity; each kept-view field is then dropped too.
    tvScenicNameView.setOnClickListener(null);
    tvScenicNameView = null;
    tvResentMsgView.setOnClickListener(null);
    tvResentMsgView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvOrderAgainView.setOnClickListener(null);
    tvOrderAgainView = null;
    tvHotelNameView.setOnClickListener(null);
    tvHotelNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
