/*
 * Connects a ScenicDetailActivity.FooterVH to its footer view and undoes that link later. The
 * constructor looks up each required child by id through Utils, casts it to the field's type, and
 * stores it on the holder; a missing view fails with an exception naming the field. Two views get
 * debounced click listeners, and both forward to the holder's single onClick, which switches on
 * the view id. unbind clears the holder's fields, detaches those listeners and drops every
 * reference, so it can run only once.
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

public class ScenicDetailActivity$FooterVH_ViewBinding implements Unbinder {
  private ScenicDetailActivity.FooterVH target;

  /**
   * Kept so unbind can detach the listener that the constructor sets on this view.
   */
  private View view2131297275;

  private View view2131297274;

  @UiThread
  public ScenicDetailActivity$FooterVH_ViewBinding(final ScenicDetailActivity.FooterVH target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the footer layout must contain all of these ids or binding
    // fails at construction.
    target.layoutScenicNotice = Utils.findRequiredViewAsType(source, R.id.layout_scenic_notice, "field 'layoutScenicNotice'", LinearLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    target.tvScoreService = Utils.findRequiredViewAsType(source, R.id.tv_score_0, "field 'tvScoreService'", TextView.class);
    target.tvScoreExperience = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScoreExperience'", TextView.class);
    target.tvScoreConvenient = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScoreConvenient'", TextView.class);
    target.tvScoreCostPerformance = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScoreCostPerformance'", TextView.class);
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    view = Utils.findRequiredView(source, R.id.tv_all_scenic_notice, "method 'onClick'");
    view2131297275 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view shares target.onClick with the one above, and the holder tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onClick'");
    view2131297274 = view;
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
    ScenicDetailActivity.FooterVH target = this.target;
    // this.target is nulled before the fields are cleared, so a second call hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutScenicNotice = null;
    target.tvEvaluate = null;
    target.tvEvaluateCount = null;
    target.tvScoreService = null;
    target.tvScoreExperience = null;
    target.tvScoreConvenient = null;
    target.tvScoreCostPerformance = null;
    target.layoutComment = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a holder whose fields are null.
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
  }
}
