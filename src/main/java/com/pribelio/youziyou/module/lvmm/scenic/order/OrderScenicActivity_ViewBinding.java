/*
 * Binds the scenic order screen's views to fields of OrderScenicActivity and routes its taps and
 * check changes to the activity's onClick and onChecked. The constructor looks up each view by id
 * under the source view and stores twenty of them on the activity. It also keeps thirteen views
 * that carry listeners in private fields, and unbind clears both sets. Taps go through
 * DebouncingOnClickListener, but the three date radio buttons and the agreement checkbox use a
 * plain OnCheckedChangeListener, so check changes are not debounced.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class OrderScenicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderScenicActivity target;

  /**
   * These fields keep each view that has a listener so unbind can remove it. The first six hold
   * click targets, the next four hold checkable buttons and the last three hold click targets
   * again.
   */
  private View view2131297407;

  private View view2131297392;

  private View view2131296673;

  private View view2131296562;

  private View view2131296569;

  private View view2131296602;

  private View view2131296882;

  private View view2131296883;

  private View view2131296862;

  private View view2131296356;

  private View view2131297404;

  private View view2131297273;

  private View view2131296724;

  @UiThread
  public OrderScenicActivity_ViewBinding(OrderScenicActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderScenicActivity_ViewBinding(final OrderScenicActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // One lookup serves both the field and the click handler. castView checks the type and reuses
    // the same id and description for its error message.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131297407 = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous debounced click has
    // been released, so a quick double tap on the order button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login hint is both stored and clickable, and it shares onClick with the order button, so
    // the activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_login_hint, "field 'tvLoginHint' and method 'onClick'");
    target.tvLoginHint = Utils.castView(view, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewTopSpace and tvInputHint are bound as plain View because no cast type is requested.
    target.viewTopSpace = Utils.findRequiredView(source, R.id.view_top_space, "field 'viewTopSpace'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    // layoutMoreDate is stored as a plain View and also receives clicks.
    view = Utils.findRequiredView(source, R.id.layout_more_date, "field 'layoutMoreDate' and method 'onClick'");
    target.layoutMoreDate = view;
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoreDate = Utils.findRequiredViewAsType(source, R.id.tv_more_date, "field 'tvMoreDate'", TextView.class);
    target.tvMaxCountHint = Utils.findRequiredViewAsType(source, R.id.tv_max_count_hint, "field 'tvMaxCountHint'", TextView.class);
    // Minus and plus both route to the same onClick, so the activity has to branch on the view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etCount gets no listener here, so text changes in it are not reported through this class.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvInputHint = Utils.findRequiredView(source, R.id.tv_input_hint, "field 'tvInputHint'");
    target.layoutTicketTakerInfo = Utils.findRequiredViewAsType(source, R.id.layout_ticket_taker_info, "field 'layoutTicketTakerInfo'", LinearLayout.class);
    // The charge-detail row is stored as a plain View and is also a click target.
    view = Utils.findRequiredView(source, R.id.layout_charge_detail, "field 'layoutChargeDetail' and method 'onClick'");
    target.layoutChargeDetail = view;
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPriceTicket = Utils.findRequiredViewAsType(source, R.id.tv_price_ticket, "field 'tvPriceTicket'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    // The date radio buttons are bound only for their listener and are not stored on the activity.
    // The view must be a CompoundButton, or the cast on the next line throws ClassCastException.
    // onChecked receives the button and its new state: when the group switches, the old button
    // reports false and the new one reports true.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onChecked'");
    view2131296882 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tomorrow, "method 'onChecked'");
    view2131296883 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_day_after_tomorrow, "method 'onChecked'");
    view2131296862 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    // The agreement checkbox shares onChecked with the date buttons, so the activity tells them
    // apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "method 'onChecked'");
    view2131296356 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    // The notice text, the agreement text and the total-price row have click handlers only, with
    // no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onClick'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total_price, "method 'onClick'");
    view2131296724 = view;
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
    OrderScenicActivity target = this.target;
    // Only the first unbind succeeds, and later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null.
    target.tvPrice = null;
    target.ivArrow = null;
    target.tvOrder = null;
    target.tvLoginHint = null;
    target.viewTopSpace = null;
    target.tvName = null;
    target.rgDate = null;
    target.layoutMoreDate = null;
    target.tvMoreDate = null;
    target.tvMaxCountHint = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.etCount = null;
    target.tvInputHint = null;
    target.layoutTicketTakerInfo = null;
    target.layoutChargeDetail = null;
    target.tvTypeName = null;
    target.tvPriceTicket = null;
    target.tvGoodsName = null;
    target.tvPriceDetail = null;

    // Removing the listeners stops these views from calling back into the activity through the
    // anonymous handlers, which capture target.
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    ((CompoundButton) view2131296882).setOnCheckedChangeListener(null);
    view2131296882 = null;
    ((CompoundButton) view2131296883).setOnCheckedChangeListener(null);
    view2131296883 = null;
    ((CompoundButton) view2131296862).setOnCheckedChangeListener(null);
    view2131296862 = null;
    ((CompoundButton) view2131296356).setOnCheckedChangeListener(null);
    view2131296356 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
