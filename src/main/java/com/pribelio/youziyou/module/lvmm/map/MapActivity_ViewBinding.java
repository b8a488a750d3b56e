/*
 * Binds MapActivity's MapView field and routes taps on the navigation button to onClick. A
 * debouncing listener ignores rapid repeat taps. The one-argument constructor searches the
 * window's decor view, and both ids must be present there. unbind clears the field and detaches
 * the listener.
 */
package com.pribelio.youziyou.module.lvmm.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pribelio.youziyou.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Keeps the navigation button so unbind can remove its listener.
   */
  private View view2131296337;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onClick'");
    view2131296337 = view;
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
    MapActivity target = this.target;
    // Bindings can be released only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
