/*
 * Binds the expand/collapse row of the ticket list to a TicketTypeAdapter.ShrinkVH. It stores the
 * name text view in the holder and makes a click anywhere on the row root call the holder's
 * onClick, through a listener that drops rapid repeated clicks. unbind clears the field, detaches
 * that listener and may run only once.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TicketTypeAdapter$ShrinkVH_ViewBinding implements Unbinder {
  private TicketTypeAdapter.ShrinkVH target;

  /**
   * Holds the row root so that unbind can detach its listener.
   */
  private View view2131296665;

  @UiThread
  public TicketTypeAdapter$ShrinkVH_ViewBinding(final TicketTypeAdapter.ShrinkVH target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_item_root, "method 'onClick'");
    view2131296665 = view;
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
    TicketTypeAdapter.ShrinkVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
