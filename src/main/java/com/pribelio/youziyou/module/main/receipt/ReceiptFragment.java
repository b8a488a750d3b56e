/*
 * Shows the receipt screen as a bare fragment: it supplies only its layout resource and does no
 * set-up in initUI, so the base fragment handles inflation and lifecycle.
 */
package com.pribelio.youziyou.module.main.receipt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseFragment;

public class ReceiptFragment extends BaseFragment {


    public static ReceiptFragment newInstance() {
        return new ReceiptFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receipt;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }
}
