/*
 * Looks up the station list screen's views under a root view, stores them in the activity's
 * fields, sends item taps on the search result list to the activity's onItemClick and sends taps
 * on the back-to-list text to its onClick. The constructor does all the lookups and wires both
 * listeners at once. unbind must then run exactly once to null the fields and detach both
 * listeners; a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.train.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class StationListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private StationListActivity target;

  /**
   * Kept only so unbind can remove the item-click listener; the back text view below is kept for
   * the same reason.
   */
  private View lvStationSearchResultView;

  private View tvBackToStationListView;

  @UiThread
  public StationListActivity_ViewBinding(StationListActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationListActivity_ViewBinding(final StationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent, so a layout missing any of these ids fails here rather than later.
    target.layoutAllStation = Utils.findRequiredView(source, R.id.layout_all_station, "field 'layoutAllStation'");
    target.lvAllStation = Utils.findRequiredViewAsType(source, R.id.lv_all_station, "field 'lvAllStation'", ExpandableListView.class);
    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
    target.tvLargeLetter = Utils.findRequiredViewAsType(source, R.id.tv_large_letter, "field 'tvLargeLetter'", TextView.class);
    target.layoutStationSearchResult = Utils.findRequiredView(source, R.id.layout_station_search_result, "field 'layoutStationSearchResult'");
    view = Utils.findRequiredView(source, R.id.lv_station_search_result, "field 'lvStationSearchResult' and method 'onItemClick'");
    // castView also checks that the found view is a ListView before assigning it.
    target.lvStationSearchResult = Utils.castView(view, R.id.lv_station_search_result, "field 'lvStationSearchResult'", ListView.class);
    lvStationSearchResultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layoutNoneSearchResult = Utils.findRequiredView(source, R.id.layout_none_search_result, "field 'layoutNoneSearchResult'");
    view = Utils.findRequiredView(source, R.id.tv_back_to_station_list, "method 'onClick'");
    tvBackToStationListView = view;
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
    StationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAllStation = null;
    target.lvAllStation = null;
    target.layoutIndex = null;
    target.tvLargeLetter = null;
    target.layoutStationSearchResult = null;
    target.lvStationSearchResult = null;
    target.layoutNoneSearchResult = null;

    ((AdapterView<?>) lvStationSearchResultView).setOnItemClickListener(null);
    lvStationSearchResultView = null;
    tvBackToStationListView.setOnClickListener(null);
    tvBackToStationListView = null;
  }
}
