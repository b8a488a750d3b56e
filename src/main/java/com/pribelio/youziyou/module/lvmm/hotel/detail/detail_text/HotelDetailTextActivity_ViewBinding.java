/*
 * Butter Knife binder for HotelDetailTextActivity. The constructor finds each annotated view in
 * the source hierarchy, assigns it to the activity's fields and routes clicks on the four tab
 * views to the activity's onClick. unbind clears those fields and listeners, and a second call
 * throws.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail.detail_text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;
import com.pribelio.youziyou.widget.OnScrollListenedScrollView;

public class HotelDetailTextActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which also makes it the marker that bindings were already cleared.
   */
  private HotelDetailTextActivity target;

  /**
   * The tab views are kept here so that unbind can detach their click listeners.
   */
  private View viewTabService;

  private View viewTabIntroduction;

  private View viewTabPolicy;

  private View viewTabTraffic;

  @UiThread
  public HotelDetailTextActivity_ViewBinding(HotelDetailTextActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailTextActivity_ViewBinding(final HotelDetailTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type, so a layout mismatch fails at bind time rather than later.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", OnScrollListenedScrollView.class);
    target.gvHotelFacility = Utils.findRequiredViewAsType(source, R.id.gv_hotel_facility, "field 'gvHotelFacility'", GridViewForScrollView.class);
    target.layoutFactilities = Utils.findRequiredViewAsType(source, R.id.layout_facilities, "field 'layoutFactilities'", LinearLayout.class);
    target.tvBriefIntroductionTitle = Utils.findRequiredView(source, R.id.tv_brief_introduction_title, "field 'tvBriefIntroductionTitle'");
    target.gvBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.gv_brief_introduction, "field 'gvBriefIntroduction'", GridViewForScrollView.class);
    target.layoutContractHotel = Utils.findRequiredViewAsType(source, R.id.layout_contract_hotel, "field 'layoutContractHotel'", LinearLayout.class);
    target.layoutHotelIntroduction = Utils.findRequiredViewAsType(source, R.id.layout_hotel_introduction, "field 'layoutHotelIntroduction'", LinearLayout.class);
    target.tvPolicyTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_policy_title, "field 'tvPolicyTitle'", TextView.class);
    target.gvHotelPolicy = Utils.findRequiredViewAsType(source, R.id.gv_hotel_policy, "field 'gvHotelPolicy'", GridViewForScrollView.class);
    target.tvPolicyOther = Utils.findRequiredViewAsType(source, R.id.tv_policy_other, "field 'tvPolicyOther'", TextView.class);
    target.gvCreditCard = Utils.findRequiredViewAsType(source, R.id.gv_credit_card, "field 'gvCreditCard'", GridViewForScrollView.class);
    target.layoutSurroundingTraffice = Utils.findRequiredViewAsType(source, R.id.layout_surrounding_traffic, "field 'layoutSurroundingTraffice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_facility_service, "method 'onClick'");
    viewTabService = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_introduction, "method 'onClick'");
    viewTabIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_policy, "method 'onClick'");
    viewTabPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surrounding_traffic, "method 'onClick'");
    viewTabTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order must match the @BindViews order, because the activity treats list positions
    // as tab numbers.
    target.tabList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_facility_service, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hotel_introduction, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hotel_policy, "field 'tabList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_surrounding_traffic, "field 'tabList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailTextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.gvHotelFacility = null;
    target.layoutFactilities = null;
    target.tvBriefIntroductionTitle = null;
    target.gvBriefIntroduction = null;
    target.layoutContractHotel = null;
    target.layoutHotelIntroduction = null;
    target.tvPolicyTitle = null;
    target.gvHotelPolicy = null;
    target.tvPolicyOther = null;
    target.gvCreditCard = null;
    target.layoutSurroundingTraffice = null;
    target.tabList = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    viewTabService.setOnClickListener(null);
    viewTabService = null;
    viewTabIntroduction.setOnClickListener(null);
    viewTabIntroduction = null;
    viewTabPolicy.setOnClickListener(null);
    viewTabPolicy = null;
    viewTabTraffic.setOnClickListener(null);
    viewTabTraffic = null;
  }
}
