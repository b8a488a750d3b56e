/*
 * Fills one row of the hotel list from an AccommodationSimpleBean. initView binds the views and
 * reads the distance flag once, and setData then runs for each item. setData writes the image,
 * title, rating, comment count, address, star tag, price and distance, and it hides each piece
 * that has no value. The star tag comes from getStarName when the code is known, and from the raw
 * text otherwise.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 * Row of the hotel list and of the hotel browse history (layout item_hotel_list).
 */
public class AccommodationVH implements BaseViewHolder<AccommodationSimpleBean> {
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
     * params[0]: Boolean, show the distance. The browse history passes false.
     */
    private boolean needShowDistance;

    @Override
    public void initView(View itemView, Object... params) {
        // Binding must come first: every view field stays null until this runs, so setData would
        // fail.
        ButterKnife.bind(this, itemView);
        if (params != null && params.length > 0) {
            // The cast unboxes, so a null first parameter throws a NullPointerException and a
            // non-Boolean one throws a ClassCastException. With no parameters the flag keeps its
            // default, false, and distances stay hidden.
            needShowDistance = (boolean) params[0];
        }
    }

    /**
     * isLast hides the bottom divider of the last row.
     */
    @Override
    public void setData(Context context, int position, AccommodationSimpleBean data, boolean isLast) {
        // The same placeholder serves while loading and on error, so a missing or broken image URL
        // still fills the slot.
        GlideApp.with(context).load(data.getImage()).transform(new GlideRoundTransform(
                context, R.dimen.distance_8px)).placeholder(R.drawable.placeholder_200_140).error
                (R.drawable.placeholder_200_140).into(iv);
        tvTitle.setText(data.getProductName());
        tvPraisePercentage.setText(context.getString(R.string.praise_percentage, data.getEvaluate()));

        int count = data.getEvaluateCount();
        // A count of zero or less hides both the count and its divider, so no separator is left
        // standing alone.
        if (count > 0) {
            viewDividerComment.setVisibility(View.VISIBLE);
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(context.getString(R.string.comment_count_list, count));
        } else {
            viewDividerComment.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
        }

        tvLocation.setText(data.getAddress());

        // A star code is shown by its name, any other text as it is.
        String star = getStarName(data.getHotelStar());
        // For example, "103" shows its mapped name, while any unmatched text is shown as given;
        // null or empty hides the tag.
        if (star == null) {
            star = data.getHotelStar();
        }
        if (TextUtils.isEmpty(star)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(star);
        }

        // Sell price is in cents, e.g. 12350 shows as 123.5.
        float price = data.getSellPrice() / 100f;
        tvPrice.setText(context.getString(R.string.price_for_str,
                CommonUtil.getPriceStrWithoutLastUseless(price)));

        // The distance needs both the flag and a non-empty value. Either one missing hides the
        // view.
        if (needShowDistance && !TextUtils.isEmpty(data.getDistance())) {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(context.getString(R.string.distance_from_you, data.getDistance()));
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        // Each visibility in setData is set both ways, so the row shows only this item's state and
        // not whatever the views held before.
        viewDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    /**
     * Same star codes as the hotel detail text; null for none or another value.
     */
    private String getStarName(String hotelStar) {
        // Needed because a switch on a null String throws a NullPointerException.
        if (hotelStar == null) return null;
        switch (hotelStar) {
            case "101":
                return "豪华型";
            case "103":
                return "品质型";
            case "105":
                return "舒适型";
            case "107":
                return "简约型";
            default:
                return null;
        }
    }
}
