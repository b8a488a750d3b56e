/*
 * Connects HeaderVH to its layout. The constructor looks up each required view by id, checks its
 * class, and stores it in the holder's fields. It also attaches a debounced click listener to nine
 * tappable views, and every one of those listeners forwards to onViewClicked. The tappable views
 * are kept in this class's fields so unbind can detach their listeners later. unbind reverses the
 * work and may run only once; a second call throws IllegalStateException.
 */
package com.pribelio.youziyou.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.SpecifiedRatioBanner;

public class HeaderVH_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. unbind sets it to null to mark the binding as cleared.
   */
  private HeaderVH target;

  /**
   * Click targets are kept here so unbind can remove their listeners; apart from the city label,
   * these views have no matching field in HeaderVH.
   */
  private View tvHeaderCityView;
  private View ivHeaderScenicTicketView;
  private View ivHeaderHotelView;
  private View ivHeaderHostelView;
  private View ivHeaderCarTicketView;
  private View ivHeaderPlaneTicketView;
  private View ivHeaderMoreRecommendationView;
  private View ivHeaderMoreHotelsView;
  private View ivHeaderMoreNearbyScenicView;

  @UiThread
  public HeaderVH_ViewBinding(final HeaderVH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the AsType variant also
    // throws when the view has another class. The quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'banner'", SpecifiedRatioBanner.class);
    // The city label is both a bound field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_header_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_header_city, "field 'tvCity'", TextView.class);
    tvHeaderCityView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRecommendationPanel = Utils.findRequiredView(source, R.id.layout_header_recommendation_panel, "field 'layoutRecommendationPanel'");
    target.layoutRecommendationContainer0 = Utils.findRequiredViewAsType(source, R.id.layout_header_recommendation_container_0, "field 'layoutRecommendationContainer0'", LinearLayout.class);
    target.layoutRecommendationContainer1 = Utils.findRequiredViewAsType(source, R.id.layout_header_recommendation_container_1, "field 'layoutRecommendationContainer1'", LinearLayout.class);
    target.layoutHotelPanel = Utils.findRequiredView(source, R.id.layout_header_hotel_panel, "field 'layoutHotelPanel'");
    target.layoutChoiceHotel = Utils.findRequiredViewAsType(source, R.id.layout_header_choice_hotel, "field 'layoutChoiceHotel'", LinearLayout.class);
    target.layoutNearbyScenicPanel = Utils.findRequiredView(source, R.id.layout_header_nearby_scenic_panel, "field 'layoutNearbyScenicPanel'");
    target.layoutNearbyScenic = Utils.findRequiredViewAsType(source, R.id.layout_header_nearby_scenic, "field 'layoutNearbyScenic'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_header_tab, "field 'rg'", RadioGroup.class);
    // From here on the views only take clicks, so their error text names the method instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_header_scenic_ticket, "method 'onViewClicked'");
    ivHeaderScenicTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_hotel, "method 'onViewClicked'");
    ivHeaderHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_hostel, "method 'onViewClicked'");
    ivHeaderHostelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_car_ticket, "method 'onViewClicked'");
    ivHeaderCarTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_plane_ticket, "method 'onViewClicked'");
    ivHeaderPlaneTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_more_recommendation, "method 'onViewClicked'");
    ivHeaderMoreRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_more_hotels, "method 'onViewClicked'");
    ivHeaderMoreHotelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_more_nearby_scenic, "method 'onViewClicked'");
    ivHeaderMoreNearbyScenicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderVH target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields releases the views; startBanner and stopBanner in HeaderVH
    // tolerate the null banner left behind.
    target.banner = null;
    target.tvCity = null;
    target.layoutRecommendationPanel = null;
    target.layoutRecommendationContainer0 = null;
    target.layoutRecommendationContainer1 = null;
    target.layoutHotelPanel = null;
    target.layoutChoiceHotel = null;
    target.layoutNearbyScenicPanel = null;
    target.layoutNearbyScenic = null;
    target.rg = null;

    // Listeners are removed before the references are dropped, so a later tap on these views
    // cannot call into the released holder.
    tvHeaderCityView.setOnClickListener(null);
    tvHeaderCityView = null;
    ivHeaderScenicTicketView.setOnClickListener(null);
    ivHeaderScenicTicketView = null;
    ivHeaderHotelView.setOnClickListener(null);
    ivHeaderHotelView = null;
    ivHeaderHostelView.setOnClickListener(null);
    ivHeaderHostelView = null;
    ivHeaderCarTicketView.setOnClickListener(null);
    ivHeaderCarTicketView = null;
    ivHeaderPlaneTicketView.setOnClickListener(null);
    ivHeaderPlaneTicketView = null;
    ivHeaderMoreRecommendationView.setOnClickListener(null);
    ivHeaderMoreRecommendationView = null;
    ivHeaderMoreHotelsView.setOnClickListener(null);
    ivHeaderMoreHotelsView = null;
    ivHeaderMoreNearbyScenicView.setOnClickListener(null);
    ivHeaderMoreNearbyScenicView = null;
  }
}
