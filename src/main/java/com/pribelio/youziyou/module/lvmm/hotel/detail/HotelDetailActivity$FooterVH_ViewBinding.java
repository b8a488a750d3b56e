/*
 * Binds the views of the hotel detail footer holder to its fields through Butter Knife's helpers,
 * and routes taps on the all-comments view to the holder's onClick. The constructor resolves every
 * view from the given root. Each lookup is required, so a missing id fails during binding rather
 * than later. unbind() reverses all of it: it clears the holder's fields and detaches the only
 * listener it added.
 */
package com.pribelio.youziyou.module.lvmm.hotel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelDetailActivity$FooterVH_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind(), and doubles as the flag that detects a
     * second unbind.
     */
    private HotelDetailActivity.FooterVH target;

    /**
     * Keeps the clicked view so unbind() can remove the listener it installed here.
     */
    private View view2131297274;

    @UiThread
    public HotelDetailActivity$FooterVH_ViewBinding(final HotelDetailActivity.FooterVH target, View source) {
        this.target = target;

        View view;
        target.policyOther = Utils.findRequiredViewAsType(source, R.id.layout_policy_other, "field 'policyOther'", LinearLayout.class);
        target.viewPolicyBottomSpace = Utils.findRequiredView(source, R.id.view_policy_bottom_space, "field 'viewPolicyBottomSpace'");
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        target.tvScoreService = Utils.findRequiredViewAsType(source, R.id.tv_score_0, "field 'tvScoreService'", TextView.class);
        target.tvScoreFacility = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScoreFacility'", TextView.class);
        target.tvScoreSanitation = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScoreSanitation'", TextView.class);
        target.tvScoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScoreLocation'", TextView.class);
        target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onClick'");
        view2131297274 = view;
        // The debouncing wrapper forwards the clicked view itself, so the id check inside
        // FooterVH.onClick sees tv_all_comment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list order, layout_policy_0 to layout_policy_3, is the index order FooterVH.setData
        // uses to fill policy rows.
        target.policyViewList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.layout_policy_0, "field 'policyViewList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_policy_1, "field 'policyViewList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_policy_2, "field 'policyViewList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_policy_3, "field 'policyViewList'", LinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelDetailActivity.FooterVH target = this.target;
        // A second unbind() throws here because the target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.policyOther = null;
        target.viewPolicyBottomSpace = null;
        target.tvEvaluate = null;
        target.tvEvaluateCount = null;
        target.tvScoreService = null;
        target.tvScoreFacility = null;
        target.tvScoreSanitation = null;
        target.tvScoreLocation = null;
        target.layoutComment = null;
        target.policyViewList = null;

        view2131297274.setOnClickListener(null);
        view2131297274 = null;
    }
}
