/*
 * Wires ImageListActivity's grid and back-to-top view to the layout. Item clicks on the grid are
 * routed to the activity's onItemClick and clicks on the view to its onClick. Each view is looked
 * up by id and must exist, and is kept in a field so unbind can detach its listener. unbind also
 * nulls the activity's fields and may run only once.
 */
package com.pribelio.youziyou.module.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class ImageListActivity_ViewBinding implements Unbinder {
  private ImageListActivity target;

  private View view2131296459;

  private View view2131296523;

  @UiThread
  public ImageListActivity_ViewBinding(ImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageListActivity_ViewBinding(final ImageListActivity target, View source) {
    this.target = target;

    View view;
    // The grid is looked up once and used for both the field and the item-click listener. castView
    // fails if the view is not a GridView.
    view = Utils.findRequiredView(source, R.id.gv, "field 'gv' and method 'onItemClick'");
    target.gv = Utils.castView(view, R.id.gv, "field 'gv'", GridView.class);
    view2131296459 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
    target.ivBackToTop = view;
    view2131296523 = view;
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
    ImageListActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, and the listeners are then removed through the views
    // kept in this binding's own fields.
    target.gv = null;
    target.ivBackToTop = null;

    ((AdapterView<?>) view2131296459).setOnItemClickListener(null);
    view2131296459 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
