/*
 * Connects OrderTicketActivity's annotated fields and handlers to the views under a given root:
 * each field is looked up by id and cast to its declared type, the express-ticket checkbox
 * forwards check changes to onChecked, and seven clickable views forward clicks to onClick. The
 * views that get listeners are kept in fields so unbind can detach them. unbind may run only once;
 * it clears the activity's view fields, removes the listeners and drops the activity reference.
 */
package com.pribelio.youziyou.module.lvmm.train.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.ListViewForScrollView;
import com.pribelio.youziyou.widget.ScaleLimitedHeightListView;

public class OrderTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private OrderTicketActivity target;

  /**
   * Each of these fields holds one view that got a listener in the constructor, so unbind can
   * remove that listener.
   */
  private View view7f0700f0;

  private View view7f070104;

  private View view7f070107;

  private View view7f0701e2;

  private View view7f0701ef;

  private View view7f0701f5;

  private View view7f0701fa;

  private View view7f0700c2;

  @UiThread
  public OrderTicketActivity_ViewBinding(OrderTicketActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTicketActivity_ViewBinding(final OrderTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tvTitle'", TextView.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvGoalStation = Utils.findRequiredViewAsType(source, R.id.tv_goal_station, "field 'tvGoalStation'", TextView.class);
    target.tvGoalTime = Utils.findRequiredViewAsType(source, R.id.tv_goal_time, "field 'tvGoalTime'", TextView.class);
    target.tvSpendDay = Utils.findRequiredViewAsType(source, R.id.tv_spend_day, "field 'tvSpendDay'", TextView.class);
    target.tvTrainNum = Utils.findRequiredViewAsType(source, R.id.tv_train_num, "field 'tvTrainNum'", TextView.class);
    target.vpSeat = Utils.findRequiredViewAsType(source, R.id.vp_seat, "field 'vpSeat'", ViewPager.class);
    // Fields declared as plain View need only to exist, so the lookup skips the type cast.
    target.layoutSleeperHint = Utils.findRequiredView(source, R.id.layout_sleeper_hint, "field 'layoutSleeperHint'");
    target.cbAcceptNoSeat = Utils.findRequiredViewAsType(source, R.id.cb_accept_no_seat, "field 'cbAcceptNoSeat'", CheckBox.class);
    target.tv12306Account = Utils.findRequiredViewAsType(source, R.id.tv_12306_account, "field 'tv12306Account'", TextView.class);
    target.tv12306AccountSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_12306_account_subtitle, "field 'tv12306AccountSubtitle'", TextView.class);
    target.ivLogin12306 = Utils.findRequiredView(source, R.id.iv_login_12306, "field 'ivLogin12306'");
    target.tvExchange12306Account = Utils.findRequiredViewAsType(source, R.id.tv_exchange_12306_account, "field 'tvExchange12306Account'", TextView.class);
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", ListViewForScrollView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.layoutChooseSeat = Utils.findRequiredViewAsType(source, R.id.layout_choose_seat, "field 'layoutChooseSeat'", LinearLayout.class);
    // The checkbox is both a field and a listener target, so it is looked up once, cast into the
    // field, and kept in view7f0700f0 for unbind.
    view = Utils.findRequiredView(source, R.id.cb_express_ticket, "field 'cbExpressTicket' and method 'onChecked'");
    target.cbExpressTicket = Utils.castView(view, R.id.cb_express_ticket, "field 'cbExpressTicket'", CheckBox.class);
    view7f0700f0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(buttonView, isChecked);
      }
    });
    target.layoutExpressAddress = Utils.findRequiredView(source, R.id.layout_express_address, "field 'layoutExpressAddress'");
    target.tvExpressAddress = Utils.findRequiredViewAsType(source, R.id.tv_express_address, "field 'tvExpressAddress'", TextView.class);
    target.layoutChooseSleeper = Utils.findRequiredView(source, R.id.layout_choose_sleeper, "field 'layoutChooseSleeper'");
    target.layoutSleeperCount = Utils.findRequiredViewAsType(source, R.id.layout_sleeper_count, "field 'layoutSleeperCount'", LinearLayout.class);
    target.cbAcceptNoSleeper = Utils.findRequiredViewAsType(source, R.id.cb_accept_other_sleeper, "field 'cbAcceptNoSleeper'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.layoutChargeDetail = Utils.findRequiredView(source, R.id.layout_charge_detail, "field 'layoutChargeDetail'");
    target.lvChargeDetail = Utils.findRequiredViewAsType(source, R.id.lv_charge_detail, "field 'lvChargeDetail'", ScaleLimitedHeightListView.class);
    // Views bound only for a method get no activity field; the local view is reused for each
    // lookup and saved in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f070104 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and then calls doClick; every view
    // here forwards to the same onClick, which tells them apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_order_notice, "method 'onClick'");
    view7f070107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_table, "method 'onClick'");
    view7f0701e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_or_update_passenger, "method 'onClick'");
    view7f0701ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train_ticket_agreement, "method 'onClick'");
    view7f0701f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total_price, "method 'onClick'");
    view7f0701fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'onClick'");
    view7f0700c2 = view;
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
    OrderTicketActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy is used for the rest, so the binding stops
    // holding the activity.
    this.target = null;

    // After this, activity code that touches any of these views gets a NullPointerException, so
    // nothing should use them once unbind has run.
    target.tvTitle = null;
    target.tvStartStation = null;
    target.tvStartTime = null;
    target.tvGoalStation = null;
    target.tvGoalTime = null;
    target.tvSpendDay = null;
    target.tvTrainNum = null;
    target.vpSeat = null;
    target.layoutSleeperHint = null;
    target.cbAcceptNoSeat = null;
    target.tv12306Account = null;
    target.tv12306AccountSubtitle = null;
    target.ivLogin12306 = null;
    target.tvExchange12306Account = null;
    target.lvPassenger = null;
    target.etContactPhone = null;
    target.layoutChooseSeat = null;
    target.cbExpressTicket = null;
    target.layoutExpressAddress = null;
    target.tvExpressAddress = null;
    target.layoutChooseSleeper = null;
    target.layoutSleeperCount = null;
    target.cbAcceptNoSleeper = null;
    target.tvPrice = null;
    target.ivArrow = null;
    target.layoutChargeDetail = null;
    target.lvChargeDetail = null;

    ((CompoundButton) view7f0700f0).setOnCheckedChangeListener(null);
    view7f0700f0 = null;
    view7f070104.setOnClickListener(null);
    view7f070104 = null;
    view7f070107.setOnClickListener(null);
    view7f070107 = null;
    view7f0701e2.setOnClickListener(null);
    view7f0701e2 = null;
    view7f0701ef.setOnClickListener(null);
    view7f0701ef = null;
    view7f0701f5.setOnClickListener(null);
    view7f0701f5 = null;
    view7f0701fa.setOnClickListener(null);
    view7f0701fa = null;
    view7f0700c2.setOnClickListener(null);
    view7f0700c2 = null;
  }
}
