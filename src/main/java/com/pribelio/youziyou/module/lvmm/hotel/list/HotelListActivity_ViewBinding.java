/*
 * Binds the HotelListActivity layout's views into the activity's fields and routes clicks on the
 * back-to-top view to the activity's onClick, then undoes this in unbind. The constructor looks up
 * each required view by id, so a layout missing one of the four ids fails when the binding is
 * built. Unbind may run only once, because a second call throws.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class HotelListActivity_ViewBinding implements Unbinder {
    private HotelListActivity target;

    private View ivBackToTopView;

    @UiThread
    public HotelListActivity_ViewBinding(HotelListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
        this.target = target;

        target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layout_condition, "field 'layoutCondition'", LinearLayout.class);
        target.refresher = Utils.findRequiredViewAsType(source, R.id.srl_refresher, "field 'refresher'", SwipeRefreshLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
        target.ivBackToTop = view;
        // Kept apart from the target's field so unbind can still detach the listener after the
        // target's fields are nulled.
        ivBackToTopView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
        // onClick.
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
        HotelListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.layoutCondition = null;
        target.refresher = null;
        target.lv = null;
        target.ivBackToTop = null;

        ivBackToTopView.setOnClickListener(null);
        ivBackToTopView = null;
    }
}
