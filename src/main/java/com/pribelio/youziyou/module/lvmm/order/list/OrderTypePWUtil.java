/*
 * Shows a popup with a radio group in which an order type is the index of the checked child.
 * setData preselects a type. A check maps the checked id back to its index, reports it through
 * OrderTypeInterface and dismisses the popup. Dismissal is reported through onPWDismiss.
 */
package com.pribelio.youziyou.module.lvmm.order.list;

import android.app.Activity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.BasePWUtil;

public class OrderTypePWUtil extends BasePWUtil implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_order_type)
    RadioGroup rg;

    private OrderTypeInterface mOrderTypeInterface;
    private int mOrderType;

    public OrderTypePWUtil(Activity activity, OrderTypeInterface orderTypeInteface) {
        super(activity, R.layout.pw_order_type, false);
        mOrderTypeInterface = orderTypeInteface;
        rg.setOnCheckedChangeListener(this);
    }

    public void setData(int orderType) {
        // An index outside 0 to childCount-1 is ignored, and the previous mOrderType is kept.
        if (orderType >= 0 && orderType < rg.getChildCount()) {
            mOrderType = orderType;
            // If this changes the checked id, rg fires onCheckedChanged, so preselecting a type
            // also reports it and dismisses the popup.
            rg.check(rg.getChildAt(orderType).getId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (mOrderTypeInterface != null) {
            // If no child has the checked id, for example -1 after the group is cleared,
            // mOrderType keeps its last value and that value is reported.
            for (int x = 0; x < radioGroup.getChildCount(); x++) {
                if (radioGroup.getChildAt(x).getId() == i) {
                    mOrderType = x;
                    break;
                }
            }
            mOrderTypeInterface.onProductTypeChanged(mOrderType);
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (mOrderTypeInterface != null) {
            mOrderTypeInterface.onPWDismiss();
        }
    }

    interface OrderTypeInterface {
        void onProductTypeChanged(int position);
        void onPWDismiss();
    }
}
