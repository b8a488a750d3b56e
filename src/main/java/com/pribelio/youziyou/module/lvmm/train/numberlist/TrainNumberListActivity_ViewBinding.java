/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on seven views
 * to its single onClick. The one-argument constructor searches the window's decor view. The
 * two-argument one does the lookups and fails when a required view is missing or has the wrong
 * type. Views given a listener are kept in fields so unbind can detach the listeners and null
 * every reference, and unbind may run only once.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TrainNumberListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  private TrainNumberListActivity target;

  /**
   * This and the six fields below each hold a clickable view only so that unbind can remove its
   * listener.
   */
  private View previousDayView;

  private View nextDayView;

  private View exchangeDateView;

  private View sortByStartTimeView;

  private View sortBySpendTimeView;

  private View countOrPriceView;

  private View onlyGaotieView;

  @UiThread
  public TrainNumberListActivity_ViewBinding(TrainNumberListActivity target) {
    // Uses the whole window content as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainNumberListActivity_ViewBinding(final TrainNumberListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_previous_day, "field 'tvPreviouseDay' and method 'onClick'");
    target.tvPreviouseDay = Utils.castView(view, R.id.tv_previous_day, "field 'tvPreviouseDay'", TextView.class);
    previousDayView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, and then
    // reach onClick with the clicked view. onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay' and method 'onClick'");
    target.tvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views take no clicks, so they are only looked up and cast.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlRefresher = Utils.findRequiredViewAsType(source, R.id.srl_refresher, "field 'srlRefresher'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_sort_by_start_time, "field 'ivSortByStartTime' and method 'onClick'");
    target.ivSortByStartTime = Utils.castView(view, R.id.iv_sort_by_start_time, "field 'ivSortByStartTime'", ImageView.class);
    sortByStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_by_spend_time, "field 'ivSortBySpendTime' and method 'onClick'");
    target.ivSortBySpendTime = Utils.castView(view, R.id.iv_sort_by_spend_time, "field 'ivSortBySpendTime'", ImageView.class);
    sortBySpendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_count_or_price, "field 'ivCountOrPrice' and method 'onClick'");
    target.ivCountOrPrice = Utils.castView(view, R.id.iv_count_or_price, "field 'ivCountOrPrice'", ImageView.class);
    countOrPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_only_gaotie, "field 'ivOnlyGaotie' and method 'onClick'");
    target.ivOnlyGaotie = Utils.castView(view, R.id.iv_only_gaotie, "field 'ivOnlyGaotie'", ImageView.class);
    onlyGaotieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The date area only triggers onClick and has no field in the activity, so only its view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.layout_exchange_date, "method 'onClick'");
    exchangeDateView = view;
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
    TrainNumberListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds the views through them.
    target.tvPreviouseDay = null;
    target.tvNextDay = null;
    target.tvDate = null;
    target.srlRefresher = null;
    target.lv = null;
    target.ivSortByStartTime = null;
    target.ivSortBySpendTime = null;
    target.ivCountOrPrice = null;
    target.ivOnlyGaotie = null;

    // Listeners are removed before the views are released so that the views stop calling back into
    // the activity.
    previousDayView.setOnClickListener(null);
    previousDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    sortByStartTimeView.setOnClickListener(null);
    sortByStartTimeView = null;
    sortBySpendTimeView.setOnClickListener(null);
    sortBySpendTimeView = null;
    countOrPriceView.setOnClickListener(null);
    countOrPriceView = null;
    onlyGaotieView.setOnClickListener(null);
    onlyGaotieView = null;
    exchangeDateView.setOnClickListener(null);
    exchangeDateView = null;
  }
}
