/*
 * Looks up an OrderListFragment's refresher, list and back-to-top views in a source view, and
 * fails if any of them is missing. Clicks on the back-to-top view go to the fragment's onClick
 * through a debouncing listener. unbind undoes this once: it clears the fragment's fields and
 * removes the stored view's listener.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribelio.youziyou.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * Keeps its own reference to the back-to-top view, so unbind can still remove the click
     * listener after it clears the fragment's ivBackToTop field.
     */
    private View view2131296523;

    @UiThread
    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        View view;
        target.refresher = Utils.findRequiredViewAsType(source, R.id.srl_refresher, "field 'refresher'", SwipeRefreshLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop' and method 'onClick'");
        target.ivBackToTop = view;
        view2131296523 = view;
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
        OrderListFragment target = this.target;
        // Reading target and then nulling it makes unbind work only once: a second call throws
        // IllegalStateException instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresher = null;
        target.lv = null;
        target.ivBackToTop = null;

        view2131296523.setOnClickListener(null);
        view2131296523 = null;
    }
}
