/*
 * Binds one row of the notice/introduction list: it shows a title, a text and a vertical strip of
 * rounded images, and reports image taps through an optional callback. initView must run first, so
 * that it can wire the views and pick up the callback from the listener array. setData then fills
 * the row each time the row is used or reused, and rebuilds the image strip from the row's URL
 * list. Each tap carries the row position and the image's index within that row.
 */
package com.pribelio.youziyou.module.lvmm.scenic.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.NoticeAndIntroductionDataBean;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;
import com.pribelio.youziyou.widget.SpecifiedRatioImageView;

import java.util.ArrayList;

public class NoticeAndIntroductionVH implements BaseViewHolder<NoticeAndIntroductionDataBean> {

    @BindView(R.id.view_top_space)
    View viewTopSpace;
    @BindView(R.id.tv_item_title)
    TextView tvTitle;
    @BindView(R.id.tv_item_content)
    TextView tvContent;
    @BindView(R.id.layout_item_imgs)
    LinearLayout layoutImgs;

    /**
     * Null when no IntroductionInterface was passed; taps are then ignored.
     */
    private IntroductionInterface introductionInterface;

    @Override
    public void initView(View itemView, Object[] listeners) {
        ButterKnife.bind(this, itemView);
        // Only the first extra listener is considered, and only if it implements the callback; an
        // empty array leaves the callback unset.
        if (listeners.length > 0 && listeners[0] instanceof IntroductionInterface) {
            introductionInterface = (IntroductionInterface) listeners[0];
        }
    }

    @Override
    public void setData(Context context, final int position, NoticeAndIntroductionDataBean data, boolean isSelected) {

        // The top spacer shows above the first row only: position 0 shows it, and position 3 hides
        // it.
        viewTopSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());

        // The holder is reused for other rows, so old images are cleared before new ones are
        // added; a null image list leaves the strip empty.
        layoutImgs.removeAllViews();
        final ArrayList<String> imgList = data.getImgList();
        if (imgList == null) return;
        for (int i = 0; i < imgList.size(); i++) {

            String imgUrl = imgList.get(i);

            final int imgIndex = i;
            // Inflated with attachToRoot false so the layout params come from the strip; the view
            // is added explicitly below.
            SpecifiedRatioImageView imgView = (SpecifiedRatioImageView) LayoutInflater.from(context).inflate(R.layout.item_introduction_img, layoutImgs, false);
            GlideApp.with(context)
                    .load(imgUrl)
                    .transform(new GlideRoundTransform(context, R.dimen.distance_10px))
                    .placeholder(R.drawable.placeholder_750_440_8px)
                    .error(R.drawable.placeholder_750_440_8px)
                    .into(imgView);

            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (introductionInterface != null) {
                        // Each image captures its own position and imgIndex, so the third image of
                        // row 1 reports (1, 2).
                        introductionInterface.onImgClicked(position, imgIndex);
                    }
                }
            });

            layoutImgs.addView(imgView);
        }
    }

    interface IntroductionInterface {
        /**
         * @param position  点击的item位置
         * @param imgIndex  点击的图片位置
         */
        void onImgClicked(int position, int imgIndex);
    }
}
