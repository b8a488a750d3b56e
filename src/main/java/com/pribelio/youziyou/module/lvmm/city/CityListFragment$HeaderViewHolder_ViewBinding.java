/*
 * Wires the views of the city list header into a CityListFragment.HeaderViewHolder and sends taps
 * on the clear-history row and the my-location row to its onClick. The constructor looks up each
 * view by id, failing when one is absent, and stores it in the holder's fields. It keeps both
 * clickable views so unbind can detach their listeners. unbind may run only once: it nulls the
 * holder's fields and listeners.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;

public class CityListFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Afterwards it is null, which is how a second unbind is
   * detected.
   */
  private CityListFragment.HeaderViewHolder target;

  /**
   * Clear-history row, kept only so unbind can remove its click listener.
   */
  private View view2131296631;

  /**
   * My-location row, kept for the same reason as the clear-history row.
   */
  private View view2131296636;

  @UiThread
  public CityListFragment$HeaderViewHolder_ViewBinding(final CityListFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.layoutLocation = Utils.findRequiredView(source, R.id.layout_header_location, "field 'layoutLocation'");
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_my_location, "field 'tvMyLocation'", TextView.class);
    target.layoutHistory = Utils.findRequiredView(source, R.id.layout_header_history, "field 'layoutHistory'");
    target.gvCityHistory = Utils.findRequiredViewAsType(source, R.id.gv_header_city_history, "field 'gvCityHistory'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_header_clear_history, "field 'layoutClearHistory' and method 'onClick'");
    target.layoutClearHistory = view;
    view2131296631 = view;
    // DebouncingOnClickListener passes a tap on to doClick but collapses rapid repeated taps, so a
    // double tap does not run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHotCity = Utils.findRequiredView(source, R.id.layout_hot_city, "field 'layoutHotCity'");
    target.gvHotCity = Utils.findRequiredViewAsType(source, R.id.gv_header_hot_city, "field 'gvHotCity'", GridViewForScrollView.class);
    // The my-location row has no field in the holder. It is looked up only to attach the click
    // handler.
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
    CityListFragment.HeaderViewHolder target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLocation = null;
    target.tvMyLocation = null;
    target.layoutHistory = null;
    target.gvCityHistory = null;
    target.layoutClearHistory = null;
    target.layoutHotCity = null;
    target.gvHotCity = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
