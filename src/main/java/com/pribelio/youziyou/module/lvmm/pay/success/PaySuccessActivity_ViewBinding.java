/*
 * Connects PaySuccessActivity to its layout. It stores the goods-detail text view in the
 * activity's field and sends clicks on that view and on the my-order view to onClick. unbind
 * undoes both steps, and a second call to unbind throws. The one-argument constructor searches the
 * window's decor view, so it only works once the content view has been set.
 */
package com.pribelio.youziyou.module.lvmm.pay.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View tvDetailOfGoodsView;

  private View tvMyOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this text in the message, if the layout
    // has no such view.
    view = Utils.findRequiredView(source, R.id.tv_detail_of_goods, "field 'tvDetailOfGoods' and method 'onClick'");
    target.tvDetailOfGoods = Utils.castView(view, R.id.tv_detail_of_goods, "field 'tvDetailOfGoods'", TextView.class);
    tvDetailOfGoodsView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. This stops a double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my-order is not stored in an activity field. Only the local reference is kept, so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
    tvMyOrderView = view;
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
    PaySuccessActivity target = this.target;
    // target is null after the first unbind, so repeating the call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailOfGoods = null;

    // Each listener captures target. Removing the listeners keeps the views from holding the
    // finished activity.
    tvDetailOfGoodsView.setOnClickListener(null);
    tvDetailOfGoodsView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
  }
}
