/*
 * Connects TrainMainActivity's fields and its single onClick handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up five fields and seven clickable views. It
 * attaches to each clickable view a DebouncingOnClickListener that forwards to target.onClick, and
 * keeps each of those views in its own field. unbind relies on those fields to detach the
 * listeners, so the constructor and unbind must list the same views.
 */
package com.pribelio.youziyou.module.lvmm.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class TrainMainActivity_ViewBinding implements Unbinder {
  private TrainMainActivity target;

  /**
   * Each held view below is kept only so unbind can remove its click listener.
   */
  private View view2131297321;

  private View view2131297471;

  private View view2131297457;

  private View view2131296616;

  private View view2131296575;

  private View view2131296532;

  private View view2131297462;

  @UiThread
  public TrainMainActivity_ViewBinding(TrainMainActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainMainActivity_ViewBinding(TrainMainActivity target, View source) {
    this.target = target;

    View view;
    // The two station views are both fields and click targets, so each is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_station, "field 'tvStartCity' and method 'onClick'");
    target.tvStartCity = Utils.castView(view, R.id.tv_start_station, "field 'tvStartCity'", TextView.class);
    view2131297462 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which guards
    // against, for example, a double tap opening the station list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goal_station, "field 'tvGoalCity' and method 'onClick'");
    target.tvGoalCity = Utils.castView(view, R.id.tv_goal_station, "field 'tvGoalCity'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are shown but not clicked, so they are fetched directly by type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tvDayOfWeek'", TextView.class);
    target.cbOnlyGaotie = Utils.findRequiredViewAsType(source, R.id.cb_only_gaotie, "field 'cbOnlyGaotie'", CheckBox.class);
    // From here on the views are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange_station, "method 'onClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket_order, "method 'onClick'");
    view2131297471 = view;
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
    TrainMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.tvStartCity = null;
    target.tvGoalCity = null;
    target.tvDate = null;
    target.tvDayOfWeek = null;
    target.cbOnlyGaotie = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable through them.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
  }
}
