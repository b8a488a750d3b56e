/*
 * Wires a ticket child row's views into a TicketTypeAdapter.ChildVH and undoes that wiring. The
 * constructor looks up each required view in source by id and stores it in the holder's fields. It
 * then gives the booking button and the notice text click listeners that both forward to the
 * holder's single onClick, which tells them apart by view id. The two clicked views are kept in
 * fields so unbind can detach their listeners, and unbind may run only once per instance.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TicketTypeAdapter$ChildVH_ViewBinding implements Unbinder {
  private TicketTypeAdapter.ChildVH target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view2131296336;

  private View view2131297380;

  @UiThread
  public TicketTypeAdapter$ChildVH_ViewBinding(final TicketTypeAdapter.ChildVH target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_item_params, "field 'layoutParams'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_item_effective_time, "field 'tvEffectiveTime'", TextView.class);
    // A required lookup throws, with the description string in its message, when the layout lacks
    // the id or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_item_booking, "method 'onClick'");
    view2131296336 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ticket_notice, "method 'onClick'");
    view2131297380 = view;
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
    TicketTypeAdapter.ChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layoutParams = null;
    target.tvPrice = null;
    target.tvEffectiveTime = null;

    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
