/*
 * Finds MainActivity's pager and its two ViewStub placeholders under the window's decor view and
 * stores them in the activity's fields. Each lookup throws if its view is missing. unbind clears
 * all three fields and throws if it is called again after that.
 */
package com.pribelio.youziyou.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is used as the search root, so this constructor must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    // The fields keep the stub itself. Once a ViewStub is inflated it removes itself from its
    // parent, so after that the field points to a view that is no longer in the layout.
    target.rentState = Utils.findRequiredViewAsType(source, R.id.rent_state, "field 'rentState'", ViewStub.class);
    target.travelState = Utils.findRequiredViewAsType(source, R.id.travel_state, "field 'travelState'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rentState = null;
    target.travelState = null;
  }
}
