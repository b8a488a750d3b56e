/*
 * Binds the condition popup's views and click handlers onto a ConditionPWUtil, and later releases
 * them. The constructor looks up each view in `source`, stores it in the target's fields and
 * attaches listeners. Every list and grid item click goes to `target.onItemClick`, and every plain
 * click goes to `target.onClick`, so the target must tell the sender apart by the view it
 * receives. Views that only carry a handler are also kept in private fields here, so that `unbind`
 * can detach their listeners. `unbind` must be called at most once, after the constructor has run.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.widget.GridViewForScrollView;

public class ConditionPWUtil_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`; a null value marks the bindings as already cleared.
     */
    private ConditionPWUtil target;
    /**
     * Each listened-to view is kept so `unbind` can remove its listener; the target itself has no
     * field for the click-only views.
     */
    private View viewBgView;
    private View lvSortView;
    private View tvClearPriceView;
    private View lvCategoryLocationView;
    private View lvValueLocationView;
    private View tvClearMoreView;
    private View gvPriceView;
    private View gvStarView;
    private View lvCategoryMoreView;
    private View lvValueMoreView;

    @UiThread
    public ConditionPWUtil_ViewBinding(final ConditionPWUtil target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener, so the
        // cast and the listener use the same lookup.
        View view;
        // `findRequiredView` throws `IllegalStateException` when the id is absent, with the quoted
        // description in the message, so a layout missing any of these ids fails here rather than
        // later with a null field.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_condition_parent, "field 'layoutParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_sort, "field 'lvSort' and method 'onItemClick'");
        // `castView` checks the found view against the expected class and throws with the
        // description if the layout uses a different widget type.
        target.lvSort = Utils.castView(view, R.id.lv_sort, "field 'lvSort'", ListView.class);
        lvSortView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // All seven item listeners forward to one handler, which receives the `parent`
                // AdapterView to tell the sort, location, price, star and more lists apart.
                target.onItemClick(parent, itemView, position, id);
            }
        });
        // Kept as a plain View; only its visibility or layout is touched, so no cast is needed.
        target.layoutLocation = Utils.findRequiredView(source, R.id.layout_condition_location, "field 'layoutLocation'");
        view = Utils.findRequiredView(source, R.id.lv_category_location, "field 'lvCategoryLocation' and method 'onItemClick'");
        target.lvCategoryLocation = Utils.castView(view, R.id.lv_category_location, "field 'lvCategoryLocation'", ListView.class);
        lvCategoryLocationView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_value_location, "field 'lvValueLocation' and method 'onItemClick'");
        target.lvValueLocation = Utils.castView(view, R.id.lv_value_location, "field 'lvValueLocation'", ListView.class);
        lvValueLocationView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        target.layoutPrice = Utils.findRequiredView(source, R.id.layout_condition_price, "field 'layoutPrice'");
        target.tvPriceResult = Utils.findRequiredViewAsType(source, R.id.tv_pw_price_result, "field 'tvPriceResult'", TextView.class);
        target.rsbPrice = Utils.findRequiredViewAsType(source, R.id.rsb_price, "field 'rsbPrice'", RangeSeekBar.class);
        target.layoutPriceLabel = Utils.findRequiredViewAsType(source, R.id.layout_price_label, "field 'layoutPriceLabel'", LinearLayout.class);
        // The price grid uses the same item handler; its selection state is shown by
        // ConditionPriceAdapter.
        view = Utils.findRequiredView(source, R.id.gv_pw_price, "field 'gvPrice' and method 'onItemClick'");
        target.gvPrice = Utils.castView(view, R.id.gv_pw_price, "field 'gvPrice'", GridViewForScrollView.class);
        gvPriceView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.gv_pw_star, "field 'gvStar' and method 'onItemClick'");
        target.gvStar = Utils.castView(view, R.id.gv_pw_star, "field 'gvStar'", GridViewForScrollView.class);
        gvStarView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        target.layoutMore = Utils.findRequiredView(source, R.id.layout_condition_more, "field 'layoutMore'");
        view = Utils.findRequiredView(source, R.id.lv_category_more, "field 'lvCategoryMore' and method 'onItemClick'");
        target.lvCategoryMore = Utils.castView(view, R.id.lv_category_more, "field 'lvCategoryMore'", ListView.class);
        lvCategoryMoreView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_value_more, "field 'lvValueMore' and method 'onItemClick'");
        target.lvValueMore = Utils.castView(view, R.id.lv_value_more, "field 'lvValueMore'", ListView.class);
        lvValueMoreView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        // The background view has no target field; it is bound only so its clicks reach `onClick`.
        view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
        viewBgView = view;
        // `DebouncingOnClickListener` ignores further clicks that arrive before the current one
        // finishes being handled, so a double tap calls `onClick` once.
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
        // The confirm and clear buttons of the price and more panels all share `onClick`, which
        // must switch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_confirm_price, "method 'onClick'");
        tvConfirmPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_more, "method 'onClick'");
        tvClearMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_more, "method 'onClick'");
        tvConfirmMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Declared after the constructor but used like the other view fields; Java field order does
     * not affect this.
     */
    private View tvConfirmPriceView;

    private View tvConfirmMoreView;

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the field be cleared immediately, so a second call hits
        // the null check and throws.
        ConditionPWUtil target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's view fields are cleared first. Then each stored view has its listener
        // removed, because the anonymous listeners hold a reference to the target and would
        // otherwise keep it reachable from the views.
        target.layoutParent = null;
        target.lvSort = null;
        target.layoutLocation = null;
        target.lvCategoryLocation = null;
        target.lvValueLocation = null;
        target.layoutPrice = null;
        target.tvPriceResult = null;
        target.rsbPrice = null;
        target.layoutPriceLabel = null;
        target.gvPrice = null;
        target.gvStar = null;
        target.layoutMore = null;
        target.lvCategoryMore = null;
        target.lvValueMore = null;

        ((AdapterView<?>) lvSortView).setOnItemClickListener(null);
        lvSortView = null;
        ((AdapterView<?>) lvCategoryLocationView).setOnItemClickListener(null);
        lvCategoryLocationView = null;
        ((AdapterView<?>) lvValueLocationView).setOnItemClickListener(null);
        lvValueLocationView = null;
        ((AdapterView<?>) gvPriceView).setOnItemClickListener(null);
        gvPriceView = null;
        ((AdapterView<?>) gvStarView).setOnItemClickListener(null);
        gvStarView = null;
        ((AdapterView<?>) lvCategoryMoreView).setOnItemClickListener(null);
        lvCategoryMoreView = null;
        ((AdapterView<?>) lvValueMoreView).setOnItemClickListener(null);
        lvValueMoreView = null;
        // Click-only views are detached the same way as the item-click views.
        viewBgView.setOnClickListener(null);
        viewBgView = null;
        tvClearPriceView.setOnClickListener(null);
        tvClearPriceView = null;
        tvConfirmPriceView.setOnClickListener(null);
        tvConfirmPriceView = null;
        tvClearMoreView.setOnClickListener(null);
        tvClearMoreView = null;
        tvConfirmMoreView.setOnClickListener(null);
        tvConfirmMoreView = null;
    }
}
