/*
 * Renders one seat type in a train's seat grid: its name, its price, and a ticket count, with grey
 * text when the seat cannot be ordered. The five-argument setData does this work; the
 * four-argument interface method leaves the views unchanged. The static showCount flag, shared by
 * every instance, decides whether the count or the price is shown.
 */
package com.pribelio.youziyou.module.lvmm.train.numberlist;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.TrainSeatDataBean;

public class TrainSeatVH implements BaseViewHolder<TrainSeatDataBean> {
    /**
     * Because this is static, a setShowCount call affects every seat row bound after it, in any
     * list.
     */
    public static boolean showCount = true;
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.tv_item_count)
    TextView tvCount;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;

    @Override
    public void initView(View rootView, Object[] multiTypeTag) {
        ButterKnife.bind(this, rootView);
    }

    public static void setShowCount(boolean showCount) {
        TrainSeatVH.showCount = showCount;
    }

    @Override
    public void setData(Context context, int position, TrainSeatDataBean singleData, boolean isSelected) {

    }

    public void setData(Context context, int position, TrainSeatDataBean singleData, boolean isSelected, boolean isEnable) {
        String count = singleData.getSeatInventory();
        if (showCount) {
            tvPrice.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);
        }
        if (isEnable) {
            // Only plain digit strings count as a number, so "-1", an empty string or any text
            // goes to the sold-out branch, and a null inventory throws here. A digit string too
            // large for an int makes valueOf throw NumberFormatException.
            if (count.matches("^[0-9]+$")) {
                int num = Integer.valueOf(count);
                // Counts map to three displays: 0 gives the sold-out text, more than 10 (for
                // example 12) gives the have-tickets text, and 1 to 10 (for example 5) gives the
                // formatted count.
                if (num == 0) {
                    isEnable = false;
                    // The first character of the sold-out text is light grey and the rest is
                    // rgb(12, 193, 253); the string needs at least one character for the span from
                    // 0 to 1.
                    SpannableString span = new SpannableString(context.getString(R.string.ticket_count_none));
                    span.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(Color.rgb(12, 193, 253)), 1,
                            span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvCount.setText(span);
                } else if (num > 10) {
                    tvCount.setText(R.string.ticket_count_have);
                    tvCount.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else {
                    tvCount.setText(context.getString(R.string.ticket_count, num));
                    tvCount.setTextColor(context.getResources().getColor(R.color.color_6be62e));
                }
            } else {
                isEnable = false;
                SpannableString span = new SpannableString(context.getString(R.string.ticket_count_none));
                span.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.rgb(12, 193, 253)), 1,
                        span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCount.setText(span);
            }
        } else {
            // When the caller passes a disabled row, the count shows "*" in grey whatever the
            // inventory is.
            tvCount.setText("*");
            tvCount.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        }
        // isEnable may have been set to false above, so a sold-out or non-numeric seat also gets a
        // grey name and price.
        int color = context.getResources().getColor(isEnable ? R.color.color_333333 : R.color.color_cccccc);
        tvName.setTextColor(color);
        tvName.setText(singleData.getSeatName() + ":");
        tvPrice.setTextColor(color);
        tvPrice.setText(context.getString(R.string.price_for_str, singleData.getSeatPrice()));
    }
}
