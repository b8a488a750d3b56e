/*
 * Holds one tab of the filter condition bar and redraws its title, triangle arrow and count badge
 * from the selections stored in a shared ConditionPWUtil. The index given at construction picks
 * the kind of filter the tab shows: 0 for sort, 1 for location, 2 for price and star, and 3 for
 * more. A click on the tab's root is passed with that index to the ConditionBarInterface.
 * refreshConditionBar restyles the tab on demand.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list.condition;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ConditionValueBean;

import java.util.List;

/**
 * 能过滤的条目
 */

public class ConditionBarViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_item_condition_name)
    TextView tvConditionName;
    @BindView(R.id.tv_item_condition_count)
    TextView tvCount;
    @BindView(R.id.iv_item_triangle)
    ImageView ivTriangle;

    @BindView(R.id.layout_item_root)
    View rootView;

    /**
     * Chooses the branch in refreshConditionBar; a value outside 0 to 3 leaves the tab unchanged.
     */
    private int index;
    private int titleResId;
    private ConditionPWUtil pwUtil;
    private ConditionBarInterface barInterface;

    public ConditionBarViewHolder(View contentView, int index, int titleResId, ConditionPWUtil pwUtil, ConditionBarInterface barInterface) {
        ButterKnife.bind(this, contentView);
        this.index = index;
        this.titleResId = titleResId;
        this.pwUtil = pwUtil;
        this.barInterface = barInterface;
        // Starts with the fixed title resource; refreshConditionBar may later replace it with the
        // selected values.
        tvConditionName.setText(titleResId);
    }

    @OnClick(R.id.layout_item_root)
    @Override
    public void onClick(View view) {
        // A null interface makes clicks do nothing.
        if (barInterface != null)
            barInterface.onBarClicked(view, index);
    }

    public interface ConditionBarInterface {
        void onBarClicked(View view,int index);
    }

    /**
     * showBlue picks the up-pointing triangle, and reset restores the default title. A tab with a
     * selection turns blue and enabled; a tab without one stays black and disabled.
     */
    public void refreshConditionBar(boolean showBlue, boolean reset) {
        switch (index) {
            case 0:
                // 排序
                if (pwUtil.getCheckedSort() == null || "1".equals(pwUtil.getCheckedSort().getCode())) {
                    if (showBlue) {
                        ivTriangle.setImageResource(R.drawable.triangle_black_up);
                    } else {
                        ivTriangle.setImageResource(R.drawable.triangle_black_down);
                    }
                    tvConditionName.setEnabled(false);
                    // Without reset, the title keeps whatever text it last showed.
                    if (reset) tvConditionName.setText("综合排序");
                } else {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_blue_up : R.drawable.triangle_blue_down);
                    tvConditionName.setEnabled(true);
                    tvConditionName.setText(pwUtil.getCheckedSort().getName());
                }
                break;
            case 1:
                // 目的地
                String locationStr = pwUtil.getCheckLocationStr(false);
                if (TextUtils.isEmpty(locationStr)) {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_black_up : R.drawable.triangle_black_down);
                    tvConditionName.setEnabled(false);
                    if (reset) tvConditionName.setText(R.string.condition_title_location);
                } else {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_blue_up : R.drawable.triangle_blue_down);
                    tvConditionName.setEnabled(true);
                    tvConditionName.setText(locationStr);
                }
                break;
            case 2:
                // 价格&星级
                boolean noLimitPrice = pwUtil.getMinPrice() == 0 && pwUtil.getMaxPrice() == 0;
                String noLimit = rootView.getContext().getString(R.string.no_limit);
                String checkedStar = pwUtil.getCheckedStarStr(false);
                // The star filter is off when the star summary equals the localized no-limit
                // string.
                boolean noStar = noLimit.equals(checkedStar);
                if (noLimitPrice && noStar) {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_black_up : R.drawable.triangle_black_down);
                    tvConditionName.setEnabled(false);
                    tvConditionName.setText(R.string.condition_title_price);
                } else {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_blue_up : R.drawable.triangle_blue_down);
                    tvConditionName.setEnabled(true);
                    // The title joins the price summary and the star summary with no separator;
                    // with no price limit it is just the star text.
                    StringBuilder title = new StringBuilder(noLimitPrice ? "" : pwUtil.getPriceResultStr());
                    if (!noStar) title.append(checkedStar);
                    tvConditionName.setText(title);
                }
                break;
            case 3:
                // 更多
                boolean noChecked = true;
                StringBuilder moreTitle = new StringBuilder();
                int count = 0;
                // Counts every selected value across all categories of the more filter. For
                // example, categories with 2 picks and 1 pick give a count of 3.
                for (List<ConditionValueBean> list : pwUtil.getCheckedMore().values()) {
                    for (ConditionValueBean bean : list) {
                        moreTitle.append(bean.getName());
                        noChecked = false;
                        count++;
                    }
                }
                if (noChecked) {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_black_up : R.drawable.triangle_black_down);
                    tvConditionName.setEnabled(false);
                    tvCount.setVisibility(View.GONE);
                } else {
                    ivTriangle.setImageResource(showBlue ? R.drawable.triangle_blue_up : R.drawable.triangle_blue_down);
                    tvConditionName.setEnabled(true);
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(count + "");
                }
                break;
        }
    }
}
