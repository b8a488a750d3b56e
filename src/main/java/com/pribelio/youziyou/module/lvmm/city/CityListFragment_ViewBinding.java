/*
 * Binds CityListFragment's views and routes taps on the search results and the back-to-list
 * button. The constructor looks up each view by id, failing when one is absent, and fills the
 * fragment's fields. It keeps the search list and the back button so unbind can remove their
 * listeners. unbind nulls the fields and throws on a second call.
 */
package com.pribelio.youziyou.module.lvmm.city;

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

public class CityListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CityListFragment target;

  /**
   * Search-result list, kept so unbind can clear its item-click listener.
   */
  private View view2131296754;

  /**
   * Back-to-list button, kept so unbind can clear its click listener.
   */
  private View view2131297276;

  @UiThread
  public CityListFragment_ViewBinding(final CityListFragment target, View source) {
    this.target = target;

    View view;
    target.layoutAllLocation = Utils.findRequiredView(source, R.id.layout_all_location, "field 'layoutAllLocation'");
    target.lvAllLocation = Utils.findRequiredViewAsType(source, R.id.lv_all_location, "field 'lvAllLocation'", ExpandableListView.class);
    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
    target.layoutLocationSearchResult = Utils.findRequiredView(source, R.id.layout_location_search_result, "field 'layoutLocationSearchResult'");
    // The view is looked up once, then cast to ListView for the field. The same instance also
    // receives the item listener.
    view = Utils.findRequiredView(source, R.id.lv_location_search_result, "field 'lvLocationSearchResult' and method 'onItemClick'");
    target.lvLocationSearchResult = Utils.castView(view, R.id.lv_location_search_result, "field 'lvLocationSearchResult'", ListView.class);
    view2131296754 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layoutNoneSearchResult = Utils.findRequiredView(source, R.id.layout_none_search_result, "field 'layoutNoneSearchResult'");
    target.tvSuspendingGroup = Utils.findRequiredViewAsType(source, R.id.tv_suspending_group, "field 'tvSuspendingGroup'", TextView.class);
    // The back button has no field of its own; it only routes clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_back_to_location_list, "method 'onClick'");
    view2131297276 = view;
    // The debouncing listener stops a quick double tap from running onClick twice.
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
    CityListFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAllLocation = null;
    target.lvAllLocation = null;
    target.layoutIndex = null;
    target.layoutLocationSearchResult = null;
    target.lvLocationSearchResult = null;
    target.layoutNoneSearchResult = null;
    target.tvSuspendingGroup = null;

    ((AdapterView<?>) view2131296754).setOnItemClickListener(null);
    view2131296754 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
  }
}
