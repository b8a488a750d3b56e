/*
 * Binds the fields of a StationListActivity.HeaderViewHolder to views found under the given source
 * view. It also routes clicks on the clear-history layout and the my-location layout to the
 * holder's onClick. The constructor sets everything up, and unbind undoes it: it nulls each bound
 * field and removes both click listeners. A second unbind call throws IllegalStateException,
 * because target is already null by then.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;

public class StationListActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private StationListActivity.HeaderViewHolder target;

  /**
   * Holds the clear-history view so that unbind can detach its click listener later.
   */
  private View view2131296631;

  /**
   * Holds the my-location view only for listener removal; the target has no field for it, just a
   * click handler.
   */
  private View view2131296636;

  @UiThread
  public StationListActivity$HeaderViewHolder_ViewBinding(final StationListActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source; the quoted text names the field in
    // that failure message.
    target.layoutLocation = Utils.findRequiredView(source, R.id.layout_header_location, "field 'layoutLocation'");
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_my_location, "field 'tvMyLocation'", TextView.class);
    target.layoutHistory = Utils.findRequiredView(source, R.id.layout_header_history, "field 'layoutHistory'");
    target.gvStationHistory = Utils.findRequiredViewAsType(source, R.id.gv_header_city_history, "field 'gvStationHistory'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_header_clear_history, "field 'layoutClearHistory' and method 'onClick'");
    target.layoutClearHistory = view;
    view2131296631 = view;
    // A debouncing listener drops rapid repeat taps before they reach the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHotStationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_title, "field 'tvHotStationTitle'", TextView.class);
    target.gvHotStation = Utils.findRequiredViewAsType(source, R.id.gv_header_hot_city, "field 'gvHotStation'", GridViewForScrollView.class);
    // This view is looked up only to attach a click listener, so nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.layout_header_my_location, "method 'onClick'");
    view2131296636 = view;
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
    StationListActivity.HeaderViewHolder target = this.target;
    // Clearing the target on the next line is what makes a repeated unbind reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLocation = null;
    target.tvMyLocation = null;
    target.layoutHistory = null;
    target.gvStationHistory = null;
    target.layoutClearHistory = null;
    target.tvHotStationTitle = null;
    target.gvHotStation = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
