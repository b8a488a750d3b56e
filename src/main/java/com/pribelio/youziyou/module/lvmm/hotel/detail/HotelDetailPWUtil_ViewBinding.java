/*
 * Binds the goods popup's six display views and its book button to HotelDetailPWUtil, and sends
 * clicks on the book button, the background and the close icon to its onClick through debouncing
 * listeners. unbind nulls the fields and then removes all three listeners; a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelDetailPWUtil_ViewBinding implements Unbinder {
  private HotelDetailPWUtil target;

  private View ivPwGoodsCloseView;

  private View tvPwGoodsOrderView;

  private View viewPwGoodsBgView;

  @UiThread
  public HotelDetailPWUtil_ViewBinding(final HotelDetailPWUtil target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pw_goods_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pw_goods_img, "field 'ivImg'", ImageView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_pw_goods_params, "field 'tvParams'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_pw_goods_description, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pw_goods_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pw_goods_price, "field 'tvPrice'", TextView.class);
    // The book button is found once as a plain view for the listener and then cast, so a view that
    // is not a TextView fails, naming the field.
    view = Utils.findRequiredView(source, R.id.tv_pw_goods_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_pw_goods_order, "field 'tvOrder'", TextView.class);
    tvPwGoodsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background and the close icon have no field; only their listener and a reference kept
    // for unbind exist.
    view = Utils.findRequiredView(source, R.id.view_pw_goods_bg, "method 'onClick'");
    viewPwGoodsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pw_goods_close, "method 'onClick'");
    ivPwGoodsCloseView = view;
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
    HotelDetailPWUtil target = this.target;
    // target is null after the first unbind, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
    target.tvParams = null;
    target.tvDescription = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvOrder = null;

    // These references are still held here, so the listeners can be removed even though the
    // target's fields are already null.
    tvPwGoodsOrderView.setOnClickListener(null);
    tvPwGoodsOrderView = null;
    viewPwGoodsBgView.setOnClickListener(null);
    viewPwGoodsBgView = null;
    ivPwGoodsCloseView.setOnClickListener(null);
    ivPwGoodsCloseView = null;
  }
}
