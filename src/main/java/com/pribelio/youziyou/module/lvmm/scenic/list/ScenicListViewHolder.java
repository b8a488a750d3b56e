/*
 * Fills one row of a scenic-spot list from a SimpleScenicBean: a rounded image loaded through
 * Glide with a placeholder, the title, a praise percentage, an optional comment count, a location
 * line, a price and an optional distance. initView must run before any setData call, since it
 * binds the view fields and reads the show-distance flag that setData uses. The five-argument
 * setData does the same filling and then also decides whether the bottom divider shows.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 * Package:com.pribelio.youziyou.module.lvmm.scenic.list
 * filename:ScenicListViewHolder
 */
public class ScenicListViewHolder implements BaseViewHolder<SimpleScenicBean> {
    @BindView(R.id.iv_item_img)
    ImageView iv;
    @BindView(R.id.tv_item_title)
    TextView tvTitle;
    @BindView(R.id.tv_item_praise_percentage)
    TextView tvPraisePercentage;
    @BindView(R.id.view_item_divider_comment)
    View viewDividerComment;
    @BindView(R.id.tv_item_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_item_location)
    TextView tvLocation;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;
    @BindView(R.id.tv_item_tag)
    TextView tvTag;
    @BindView(R.id.tv_item_distance)
    TextView tvDistance;
    @BindView(R.id.view_item_divider)
    View viewDivider;
    /**
     * Set once in initView from the first params entry; stays false when params is null or empty.
     */
    private boolean needShowDistance;

    @Override
    public void initView(View view, Object[] params) {
        ButterKnife.bind(this, view);
        if (params != null && params.length > 0) {
            // Unboxing cast, so params[0] must be a non-null Boolean or this line throws.
            needShowDistance = (boolean) params[0];
        }
    }

    public void setData(final Context context, SimpleScenicBean data, boolean isFirstItem,
                        boolean isLastItem) {
        // Position is passed as 0 here; the four-argument method does all the row filling.
        setData(context, 0, data, isFirstItem);

        // The bottom divider is hidden only for a row that is both first and last, that is, the
        // only row.
        if (isFirstItem && isLastItem) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Context context, int position, SimpleScenicBean data, boolean isFitstItem) {
        GlideApp.with(context).load(data.getPlaceImage()).transform(new GlideRoundTransform(
                context, R.dimen.distance_8px)).placeholder(R.drawable.placeholder_200_140).error
                (R.drawable.placeholder_200_140).into(iv);
        tvTitle.setText(data.getProductName());
        tvPraisePercentage.setText(context.getString(R.string.praise_percentage, data.getEvaluate()));

        int count = data.getEvaluateCount();
        // A count of zero or below hides both the count text and the divider before it.
        if (count > 0) {
            viewDividerComment.setVisibility(View.VISIBLE);
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(context.getString(R.string
                    .comment_count_list, count));
        } else {
            viewDividerComment.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
        }

        // Joins the non-empty parts among getPlaceCity, getPlaceXian and the formatted
        // getPlaceLevel, with the last two each preceded by a single space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(data.getPlaceCity())) {
            sb.append(data.getPlaceCity());
        }
        if (!TextUtils.isEmpty(data.getPlaceXian())) {
            sb.append(" " + data.getPlaceXian());
        }
        if (!TextUtils.isEmpty(data.getPlaceLevel())) {
            sb.append(" " + context.getString(R.string.scenic_level, data.getPlaceLevel()));
        }
        tvLocation.setText(sb);

        // The sell price is divided by 100 in float, so 12850 becomes 128.5 before CommonUtil
        // formats it.
        float price = data.getSellPrice() / 100f;
        tvPrice.setText(context.getString(R.string.price_for_str,
                CommonUtil.getPriceStrWithoutLastUseless(price)));

        // Distance shows only when the holder was created with the flag set through initView.
        if (needShowDistance) {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(context.getString(R.string.distance_from_you, data.getDistance()));
        } else {
            tvDistance.setVisibility(View.GONE);
        }


    }

}
