/*
 * Binds the hotel search screen's views into fields of HotelMainActivity and sends taps on twelve
 * of them to the activity's single onClick(View), following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id and stores it on the target. For each clickable
 * view it also keeps a private reference here, so unbind() can detach the listener later.
 * Construct this on the UI thread once the layout is in place, because a missing id or a wrong
 * view type throws at once. unbind() may run only once and undoes both steps.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings were already cleared.
   */
  private HotelMainActivity target;

  /**
   * These twelve references exist only so unbind() can remove the click listeners. They are never
   * handed to the activity.
   */
  private View tvLocationView;
  private View tvMyLocationView;
  private View layoutCalendarView;
  private View tvKeywordView;
  private View ivClearKeywordView;
  private View tvPriceAndStarView;
  private View ivClearPriceView;
  private View btnSearchHotelView;
  private View layoutMyOrderView;
  private View layoutMyCollectView;
  private View layoutBrowsingHistoryView;
  private View ivXiechengHotelView;

  @UiThread
  public HotelMainActivity_ViewBinding(HotelMainActivity target) {
    // Uses the window's decor view as the search root, so every lookup spans the whole activity
    // content; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelMainActivity_ViewBinding(final HotelMainActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the quoted description if the
    // id is absent or the view is not a RadioGroup, so layout mismatches fail here rather than as
    // a later null dereference.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rbDomesticHotel = Utils.findRequiredViewAsType(source, R.id.rb_domestic_hotel, "field 'rbDomesticHotel'", RadioButton.class);
    target.rbInternationalHotel = Utils.findRequiredViewAsType(source, R.id.rb_international_hotel, "field 'rbInternationalHotel'", RadioButton.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Every listener forwards the tapped view to the same onClick, so that method must tell
    // targets apart by view id. The debouncing base class drops a tap that arrives before the
    // previous debounced click has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation' and method 'onClick'");
    target.tvMyLocation = Utils.castView(view, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    tvMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar' and method 'onClick'");
    // Stored without a cast, so whatever view type sits at this id is accepted; the same holds for
    // the other layout and button fields below.
    target.layoutCalendar = view;
    layoutCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckInDay = Utils.findRequiredViewAsType(source, R.id.tv_check_in_day_of_week, "field 'tvCheckInDay'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvCheckOutDay = Utils.findRequiredViewAsType(source, R.id.tv_check_out_day_of_week, "field 'tvCheckOutDay'", TextView.class);
    target.tvStayDays = Utils.findRequiredViewAsType(source, R.id.tv_stay_days, "field 'tvStayDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword' and method 'onClick'");
    target.tvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_keyword, "field 'ivClearKeyword' and method 'onClick'");
    target.ivClearKeyword = Utils.castView(view, R.id.iv_clear_keyword, "field 'ivClearKeyword'", ImageView.class);
    ivClearKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_and_star, "field 'tvPriceAndStar' and method 'onClick'");
    target.tvPriceAndStar = Utils.castView(view, R.id.tv_price_and_star, "field 'tvPriceAndStar'", TextView.class);
    tvPriceAndStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_price, "field 'ivClearPrice' and method 'onClick'");
    target.ivClearPrice = Utils.castView(view, R.id.iv_clear_price, "field 'ivClearPrice'", ImageView.class);
    ivClearPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_hotel, "field 'btnSearchHotel' and method 'onClick'");
    target.btnSearchHotel = view;
    btnSearchHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'layoutMyOrder' and method 'onClick'");
    target.layoutMyOrder = view;
    layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collect, "field 'layoutMyCollect' and method 'onClick'");
    target.layoutMyCollect = view;
    layoutMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_browsing_history, "field 'layoutBrowsingHistory' and method 'onClick'");
    target.layoutBrowsingHistory = view;
    layoutBrowsingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only for its click. The activity gets no field for this view, so unbind() clears just
    // the local reference.
    view = Utils.findRequiredView(source, R.id.iv_xiecheng_hotel, "method 'onClick'");
    ivXiechengHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be nulled first, which makes a second call hit the
    // check below.
    HotelMainActivity target = this.target;
    // A second unbind() fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the old view tree be collected even if the
    // activity object lives on.
    target.rgTab = null;
    target.rbDomesticHotel = null;
    target.rbInternationalHotel = null;
    target.tvLocation = null;
    target.tvMyLocation = null;
    target.layoutCalendar = null;
    target.tvCheckInDate = null;
    target.tvCheckInDay = null;
    target.tvCheckOutDate = null;
    target.tvCheckOutDay = null;
    target.tvStayDays = null;
    target.tvKeyword = null;
    target.ivClearKeyword = null;
    target.tvPriceAndStar = null;
    target.ivClearPrice = null;
    target.btnSearchHotel = null;
    target.layoutMyOrder = null;
    target.layoutMyCollect = null;
    target.layoutBrowsingHistory = null;

    // Each anonymous listener captured the target, so removing it breaks the link from the view
    // back to the activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvMyLocationView.setOnClickListener(null);
    tvMyLocationView = null;
    layoutCalendarView.setOnClickListener(null);
    layoutCalendarView = null;
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    ivClearKeywordView.setOnClickListener(null);
    ivClearKeywordView = null;
    tvPriceAndStarView.setOnClickListener(null);
    tvPriceAndStarView = null;
    ivClearPriceView.setOnClickListener(null);
    ivClearPriceView = null;
    btnSearchHotelView.setOnClickListener(null);
    btnSearchHotelView = null;
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    layoutMyCollectView.setOnClickListener(null);
    layoutMyCollectView = null;
    layoutBrowsingHistoryView.setOnClickListener(null);
    layoutBrowsingHistoryView = null;
    ivXiechengHotelView.setOnClickListener(null);
    ivXiechengHotelView = null;
  }
}
