/*
 * Binds the hotel detail header's views to the fields of HeaderVH and connects five clickable
 * views to its single onClick. The constructor runs once on the UI thread against the inflated
 * header root. Required lookups fail immediately if an id is absent from that layout. Each
 * clickable view is stored in its own field so that unbind() can detach exactly those listeners.
 * unbind() then nulls every bound field and marks the binding as cleared. Calling it twice throws.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.pribelio.youziyou.R;

public class HotelDetailActivity$HeaderVH_ViewBinding implements Unbinder {
    /**
     * The bound holder; null after unbind(), which is how a repeated unbind is detected.
     */
    private HotelDetailActivity.HeaderVH target;

    /**
     * These five fields hold the views that received click listeners, in the order they were
     * bound, so unbind() can clear each one.
     */
    private View view2131296526;
    private View view2131296633;
    private View view2131296635;
    private View view2131296601;
    private View view2131296595;

    @UiThread
    public HotelDetailActivity$HeaderVH_ViewBinding(final HotelDetailActivity.HeaderVH target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The collect icon is both a field and a click target: it is looked up once, then cast to
        // ImageView for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollected' and method 'onClick'");
        target.ivCollected = Utils.castView(view, R.id.iv_collect, "field 'ivCollected'", ImageView.class);
        view2131296526 = view;
        // The debounced wrapper passes the clicked view through, and HeaderVH.onClick switches on
        // its id to pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutTheme = Utils.findRequiredViewAsType(source, R.id.layout_theme, "field 'layoutTheme'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutOpenAndDecoration = Utils.findRequiredView(source, R.id.layout_open_and_decoration, "field 'layoutOpenAndDecoration'");
        target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
        target.tvDecorationDate = Utils.findRequiredViewAsType(source, R.id.tv_decoration_date, "field 'tvDecorationDate'", TextView.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.layoutFacility = Utils.findRequiredViewAsType(source, R.id.layout_facility, "field 'layoutFacility'", LinearLayout.class);
        target.layoutPraise = Utils.findRequiredView(source, R.id.layout_praise, "field 'layoutPraise'");
        target.tvPraisePercentage = Utils.findRequiredViewAsType(source, R.id.tv_praise_percentage, "field 'tvPraisePercentage'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckInDay = Utils.findRequiredViewAsType(source, R.id.tv_check_in_day_of_week, "field 'tvCheckInDay'", TextView.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
        target.tvCheckOutDay = Utils.findRequiredViewAsType(source, R.id.tv_check_out_day_of_week, "field 'tvCheckOutDay'", TextView.class);
        target.tvStayDays = Utils.findRequiredViewAsType(source, R.id.tv_stay_days, "field 'tvStayDays'", TextView.class);
        target.layoutScreenConditionContainer = Utils.findRequiredView(source, R.id.layout_screen_condition_container, "field 'layoutScreenConditionContainer'");
        target.layoutScreenCondition = Utils.findRequiredViewAsType(source, R.id.layout_screen_condition, "field 'layoutScreenCondition'", LinearLayout.class);
        target.tvCheckedConditionCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_condition_count, "field 'tvCheckedConditionCount'", TextView.class);
        // The remaining four click targets are bound only for their listener, with no field in the
        // holder. Each still goes to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.layout_header_hotel_detail, "method 'onClick'");
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_header_location, "method 'onClick'");
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_calendar, "method 'onClick'");
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_all_screen_condition, "method 'onClick'");
        view2131296595 = view;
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
        HotelDetailActivity.HeaderVH target = this.target;
        // Reading and clearing target first makes this method usable once only; any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivCollected = null;
        target.layoutTheme = null;
        target.tvName = null;
        target.layoutOpenAndDecoration = null;
        target.tvOpenDate = null;
        target.tvDecorationDate = null;
        target.viewDivider = null;
        target.layoutFacility = null;
        target.layoutPraise = null;
        target.tvPraisePercentage = null;
        target.tvLocation = null;
        target.tvCheckInDate = null;
        target.tvCheckInDay = null;
        target.tvCheckOutDate = null;
        target.tvCheckOutDay = null;
        target.tvStayDays = null;
        target.layoutScreenConditionContainer = null;
        target.layoutScreenCondition = null;
        target.tvCheckedConditionCount = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into a cleared holder.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
