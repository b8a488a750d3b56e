/*
 * Shows a popup that lists certificate types as tappable text rows, added under a fixed first
 * child of layoutType. Tapping a row highlights it, reports the chosen CertificateTypeBean through
 * PWInterface and then closes the popup after DISMISS_PW_DELAY_TIME. The tapped-row handler and
 * the ID_CARD preselection in setData share the highlight state held in tvCurrentType. setData
 * relies on layoutType already being bound.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.CertificateTypeBean;
import com.pribelio.youziyou.utils.BasePWUtil;

import java.util.List;

/**
 * 描述：证件类型弹窗
 *
 */

public class CertificateTypePWUtil extends BasePWUtil {

    @BindView(R.id.layout_pw_type)
    LinearLayout layoutType;

    /**
     * Receives the chosen type. It may be null, and then a tap only highlights the row and
     * dismisses the popup.
     */
    private PWInterface mPWInterface;
    /**
     * The row that currently has the grey highlight, or null before any row has been selected.
     */
    private TextView tvCurrentType;

    public CertificateTypePWUtil(Activity mActivity,PWInterface mPWInterface) {
        super(mActivity, R.layout.pw_certificate_type);
        this.mPWInterface = mPWInterface;
    }

    /**
     * A null list leaves the existing rows as they are, while an empty list removes every added
     * row.
     */
    public void setData(List<CertificateTypeBean> mData) {
        if (mData == null) return;

        // keep the first child, remove the previously added type items
        for (int i = layoutType.getChildCount() - 1; i >= 1; i--) {
            layoutType.removeViewAt(i);
        }

        for (final CertificateTypeBean typeBean : mData) {
            // Inflated with attachToRoot false, so the row gets layoutType's layout params but is
            // only attached by the addView below.
            final TextView tvSingleType = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_certificate_type, layoutType, false);
            tvSingleType.setText(typeBean.getStr());
            tvSingleType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCurrentType(tvSingleType);
                    if (mPWInterface != null) {
                        mPWInterface.onTypeChoosen(typeBean);
                    }
                    // Dismissal is deferred by DISMISS_PW_DELAY_TIME, so the changed highlight
                    // stays on screen briefly before the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    },DISMISS_PW_DELAY_TIME);
                }
            });
            layoutType.addView(tvSingleType);
            // Preselects the row whose code is ID_CARD. If several rows match, the last one stays
            // highlighted; if none match, nothing is highlighted until a tap.
            if ("ID_CARD".equals(typeBean.getCode())) {
                refreshCurrentType(tvSingleType);
            }
        }
    }

    /**
     * Resets the previous row to white, then marks the given row grey, so at most one row is
     * highlighted at a time.
     */
    private void refreshCurrentType(TextView tvCurrentType) {
        if (this.tvCurrentType != null) {
            this.tvCurrentType.setBackgroundResource(R.color.color_ffffff);
        }
        this.tvCurrentType = tvCurrentType;
        this.tvCurrentType.setBackgroundResource(R.color.color_e5e5e5);
    }

    /**
     * Tapping the root backdrop or the close icon dismisses the popup without reporting a choice.
     */
    @OnClick({R.id.layout_pw_root, R.id.iv_pw_close})
    public void onClick(View view) {
        dismiss();
    }

    public interface PWInterface{
        void onTypeChoosen(CertificateTypeBean typeBean);
    }
}
