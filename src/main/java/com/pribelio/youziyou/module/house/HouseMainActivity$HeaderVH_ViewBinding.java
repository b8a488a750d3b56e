/*
 * Binds the header views of HouseMainActivity.HeaderVH and routes their clicks. The constructor
 * looks up each required view in source, casts it and stores it on the target. Five clickable
 * views each get a DebouncingOnClickListener that forwards to target.onViewClicked. Those views
 * are also kept in fields so that unbind can detach their listeners. unbind clears every target
 * field and may run only once.
 */
package com.pribelio.youziyou.module.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.SpecifiedRatioBanner;

public class HouseMainActivity$HeaderVH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HouseMainActivity.HeaderVH target;

  /**
   * view2131297290 and the four fields below keep the city name, date layout, customer count, map
   * and start-search views, in that order, so unbind can remove their listeners.
   */
  private View view2131297290;

  private View view2131296616;

  private View view2131297302;

  private View view2131297394;

  private View view2131297461;

  @UiThread
  public HouseMainActivity$HeaderVH_ViewBinding(final HouseMainActivity.HeaderVH target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found in source.
    target.bannerHeader = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'bannerHeader'", SpecifiedRatioBanner.class);
    // findRequiredView followed by castView keeps the untyped View, because it is still needed for
    // the listener and the field below.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    view2131297290 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two date text views get no click listener, so no field keeps them.
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_num, "field 'tvCustomerNum' and method 'onViewClicked'");
    target.tvCustomerNum = Utils.castView(view, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_search, "field 'tvStartSearch' and method 'onViewClicked'");
    target.tvStartSearch = Utils.castView(view, R.id.tv_start_search, "field 'tvStartSearch'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMainActivity.HeaderVH target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what makes a repeated unbind fail fast.
    this.target = null;

    target.bannerHeader = null;
    target.tvCityName = null;
    target.layoutDate = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvCustomerNum = null;
    target.tvMap = null;
    target.tvStartSearch = null;

    // Removing the listeners stops these views from keeping a reference to the target; each view
    // is cleared on its own, so the order does not matter.
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
