/*
 * Connects the activity's city group, list and back-to-top view to their ids and routes
 * back-to-top clicks to onClick, undoing both on unbind. The one-argument constructor searches the
 * activity's whole window for the views.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

/**
 * Package:com.pribelio.youziyou.module.lvmm.scenic.list
 * filename:SurroundingCityScenicListActivity_ViewBinding
 */
public class SurroundingCityScenicListActivity_ViewBinding implements Unbinder {
  private SurroundingCityScenicListActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131296523;

  @UiThread
  public SurroundingCityScenicListActivity_ViewBinding(SurroundingCityScenicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurroundingCityScenicListActivity_ViewBinding(final SurroundingCityScenicListActivity target, View source) {
    this.target = target;

    View view;
    target.rgCity = Utils.findRequiredViewAsType(source, R.id.rg_city, "field 'rgCity'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = view;
    view2131296523 = view;
    // Forwards clicks to onClick through the library's debouncing listener, which ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurroundingCityScenicListActivity target = this.target;
    // Unbinding a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCity = null;
    target.lv = null;
    target.ivBackToTop = null;

    // Removing the listener stops the view holding a reference back to the activity.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
