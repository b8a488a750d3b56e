/*
 * Shows one introduction card in a RecyclerView. The constructor binds the card's views once, and
 * setData refills them from an IntroductionDataBean each time the holder is reused. Each fill
 * loads the photo with rounded corners, sets the title and view count, toggles a recommend badge
 * and sets a tap handler.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

public class IntroductionVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_item_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.iv_item_img)
    ImageView ivImg;
    @BindView(R.id.tv_item_title)
    TextView tvTitle;
    @BindView(R.id.iv_item_recommend)
    View ivRecommend;
    /**
     * Whole card view, kept so setData can make the entire card clickable.
     */
    private View rootView;

    public IntroductionVH(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The click listener is replaced on every call, so a recycled holder opens the item it
     * currently shows, identified by the bean's id.
     */
    public void setData(final Context context, final IntroductionDataBean singleData) {
        GlideApp
                .with(context)
                .load(singleData.getPhoto())
                .placeholder(R.drawable.placeholder_710_460)
                .error(R.drawable.placeholder_710_460)
                .transform(new GlideRoundTransform(context, R.dimen.distance_20px))
                .into(ivImg);
        tvTitle.setText(singleData.getTitle());
        // Converted to text, so a numeric count is not taken by setText as a string resource id.
        tvBrowseCount.setText(String.valueOf(singleData.getLookNum()));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(CommonUtil.getIntroductionJumpingIntent(null, context, singleData.getId()));
            }
        });
        // The badge shows only when isRecommend is exactly "1"; null or any other value hides it.
        ivRecommend.setVisibility("1".equals(singleData.getIsRecommend()) ? View.VISIBLE : View.GONE);
    }
}
