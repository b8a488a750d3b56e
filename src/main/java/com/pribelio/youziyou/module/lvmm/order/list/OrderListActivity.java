/*
 * Shows a user's orders in two tabs, ongoing and done, each an OrderListFragment placed in the
 * same frame and swapped by hiding one and showing the other. The product type comes from the
 * launching intent (default 0), is shown in the title through TitleUtil, and can be changed from
 * an OrderTypePWUtil popup. Every type change, new intent or refresh request is passed to both
 * fragments through getData. The activity itself is the callback target for the title, the tab
 * group, the fragments and the popup.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.TitleUtil;

public class OrderListActivity extends BaseSimpleActivity implements TitleUtil.OrderListTitleInterface
        , RadioGroup.OnCheckedChangeListener, OrderListFragment.OrderListInterface
        , OrderTypePWUtil.OrderTypeInterface {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    private TitleUtil titleUtil;
    /**
     * Current product type; it is read from the intent before the fragments are built, so new
     * fragments get it in their arguments.
     */
    private int mProductType;
    /**
     * Both fragments stay attached the whole time; the tabs only change which one is visible.
     */
    private OrderListFragment fragmentOngoing, fragmentDone;
    private OrderTypePWUtil orderTypePWUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle state) {
        titleUtil = new TitleUtil(this);
        titleUtil.initForOrderList(this);
        mProductType = getIntent().getIntExtra("productType", 0);
        titleUtil.refreshOrderType(mProductType);
        // Both fragments must exist before the tab is checked, because the check triggers
        // onCheckedChanged, which hides one and shows the other.
        fragmentDone = initFragment(false, this);
        fragmentOngoing = initFragment(true, this);
        boolean isFromComment = getIntent().getBooleanExtra("isFromComment", false);
        // The listener is set before check so that checking the initial tab shows the matching
        // fragment instead of leaving both visible.
        rgTab.setOnCheckedChangeListener(this);
        rgTab.check(isFromComment ? R.id.rb_done : R.id.rb_ongoing);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the getIntent calls below read the new extras rather
        // than the ones from the first launch.
        setIntent(intent);
        mProductType = getIntent().getIntExtra("productType", 0);
        titleUtil.refreshOrderType(mProductType);
        boolean isFromComment = getIntent().getBooleanExtra("isFromComment", false);
        rgTab.setOnCheckedChangeListener(this);
        rgTab.check(isFromComment ? R.id.rb_done : R.id.rb_ongoing);
        if (fragmentOngoing != null) {
            fragmentOngoing.getData(true, mProductType, true);
        }
        if (fragmentDone != null) {
            fragmentDone.getData(true, mProductType, true);
        }
    }

    /**
     * Reuses a fragment the fragment manager already holds under the same tag, for example after
     * the activity is recreated, so no duplicate is added to the frame.
     */
    private OrderListFragment initFragment(boolean ongoing, OrderListFragment.OrderListInterface orderListInterface) {
        String tag = ongoing ? "ongoing" : "done";
        OrderListFragment fragment = (OrderListFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            // The callback is set through a setter and not stored in the arguments, so a reused
            // instance must get it again.
            fragment.setOrderListInterface(orderListInterface);
            return fragment;
        }
        fragment = new OrderListFragment();
        fragment.setOrderListInterface(orderListInterface);
        Bundle bundle = new Bundle();
        // The ongoing and done tabs filter by different sets of order status codes; only a newly
        // created fragment gets these arguments.
        bundle.putString("orderStatus", ongoing ? "0,1,2,3,5,10,11" : "4,6,7,8,9,12");
        bundle.putInt("productType", mProductType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragment, tag).commit();
        return fragment;
    }

    @Override
    public void onTypeClicked(View anchor, boolean isShow) {
        if (isShow) {
            // The popup is created once, on first use, and reused; setData passes in the current
            // type each time it opens.
            if (orderTypePWUtil == null) {
                orderTypePWUtil = new OrderTypePWUtil(this, this);
            }
            orderTypePWUtil.setData(mProductType);
            orderTypePWUtil.show(anchor
                    , getResources().getDimensionPixelOffset(R.dimen.distance_20px)
                    , getResources().getDimensionPixelOffset(R.dimen.distance_25px_minus));
        } else {
            if (orderTypePWUtil != null) {
                orderTypePWUtil.dismiss();
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two tabs is ignored.
        switch (checkedId) {
            case R.id.rb_ongoing:
                getSupportFragmentManager().beginTransaction().hide(fragmentDone).show(fragmentOngoing).commit();
                break;
            case R.id.rb_done:
                getSupportFragmentManager().beginTransaction().hide(fragmentOngoing).show(fragmentDone).commit();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (fragmentOngoing != null) {
            fragmentOngoing.getData(false, mProductType, true);
        }
        if (fragmentDone != null) {
            fragmentDone.getData(false, mProductType, true);
        }
    }

    @Override
    public void onProductTypeChanged(int productType) {
        mProductType = productType;
        titleUtil.refreshOrderType(mProductType);
        if (fragmentOngoing != null) {
            fragmentOngoing.getData(true, mProductType, true);
        }
        if (fragmentDone != null) {
            fragmentDone.getData(true, mProductType, true);
        }
    }

    @Override
    public void onPWDismiss() {
        titleUtil.refreshOrderType(mProductType);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and unbound before super.onDestroy, and the field is cleared so
        // it cannot be reused.
        if (orderTypePWUtil != null) {
            orderTypePWUtil.dismiss();
            orderTypePWUtil.unbind();
            orderTypePWUtil = null;
        }
        super.onDestroy();
    }
}
