/*
 * Connects the popup's layout to PriceStarConditionPWUtil. The constructor looks up each view in
 * source, stores it in the target's fields and attaches listeners that forward to the target's
 * onClick and onItemClick, and unbind undoes all of it.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.pribelio.youziyou.R;

public class PriceStarConditionPWUtil_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private PriceStarConditionPWUtil target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View gvPriceView;

  private View gvStarView;

  private View viewTopSpaceView;

  private View tvClearPriceView;

  private View tvConfirmPriceView;

  @UiThread
  public PriceStarConditionPWUtil_ViewBinding(final PriceStarConditionPWUtil target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvPriceResult = Utils.findRequiredViewAsType(source, R.id.tv_pw_price_result, "field 'tvPriceResult'", TextView.class);
    target.rsbPrice = Utils.findRequiredViewAsType(source, R.id.rsb_price, "field 'rsbPrice'", RangeSeekBar.class);
    target.layoutPriceLabel = Utils.findRequiredViewAsType(source, R.id.layout_price_label, "field 'layoutPriceLabel'", LinearLayout.class);
    View view;
    // Both grids forward to the same onItemClick, which tells them apart by the parent's id.
    view = Utils.findRequiredView(source, R.id.gv_pw_price, "field 'gvPrice' and method 'onItemClick'");
    target.gvPrice = Utils.castView(view, R.id.gv_pw_price, "field 'gvPrice'", GridView.class);
    gvPriceView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_pw_star, "field 'gvStar' and method 'onItemClick'");
    target.gvStar = Utils.castView(view, R.id.gv_pw_star, "field 'gvStar'", GridView.class);
    gvStarView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top_space, "method 'onClick'");
    viewTopSpaceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on confirm or
    // clear is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_price, "method 'onClick'");
    tvClearPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_price, "method 'onClick'");
    tvConfirmPriceView = view;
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
    PriceStarConditionPWUtil target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the views and the
    // target.
    target.tvPriceResult = null;
    target.rsbPrice = null;
    target.layoutPriceLabel = null;
    target.gvPrice = null;
    target.gvStar = null;

    ((AdapterView<?>) gvPriceView).setOnItemClickListener(null);
    gvPriceView = null;
    ((AdapterView<?>) gvStarView).setOnItemClickListener(null);
    gvStarView = null;
    viewTopSpaceView.setOnClickListener(null);
    viewTopSpaceView = null;
    tvClearPriceView.setOnClickListener(null);
    tvClearPriceView = null;
    tvConfirmPriceView.setOnClickListener(null);
    tvConfirmPriceView = null;
  }
}
