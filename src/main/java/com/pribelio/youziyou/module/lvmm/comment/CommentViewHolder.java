/*
 * Fills one comment row: the name, star rating, image thumbnails in the row's fixed slots, the
 * text with an optional expand toggle, the posting time and a helpful count. initView binds the
 * views and reads two extra arguments: an in-list flag and a HelpfulInterface callback. setData
 * rebinds everything for the current CommentBean. onCheckedChanged handles both check boxes and
 * writes the expanded flag and helpful count back into the bean, so later rebinds show them.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseViewHolder;
import com.pribelio.youziyou.entity.CommentBean;
import com.pribelio.youziyou.module.img.GalleryActivity;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

public class CommentViewHolder implements BaseViewHolder<CommentBean>, CompoundButton.OnCheckedChangeListener {

    private static final int MAX_CONTENT_LENGTH = 100;
    private static final int MAX_LINE = 3;
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.tv_item_comment_content)
    TextView tvContent;
    @BindView(R.id.rb_item_store)
    RatingBar rbStore;
    @BindView(R.id.layout_item_imgs)
    LinearLayout layoutImgs;
    @BindView(R.id.tv_item_time)
    TextView tvTime;
    @BindView(R.id.tv_item_response)
    TextView tvResponse;
    @BindView(R.id.cb_item_helpful)
    CheckBox cbHelpful;
    @BindView(R.id.cb_item_more)
    CheckBox cbMore;
    private CommentBean mData;
    private Context mContext;
    /**
     * Stays true when initView cannot read its arguments.
     */
    private boolean isInList = true;
    private HelpfulInterface mHelpfulInterface;

    @Override
    public void initView(View view, Object... objects) {
        ButterKnife.bind(this, view);
        try {
            // Any objects[0] whose text equals "true" (ignoring case) sets the flag. A missing
            // element or a wrong type is caught, leaving this field and the callback at their
            // defaults.
            isInList = Boolean.valueOf(objects[0].toString());
            mHelpfulInterface = (HelpfulInterface) objects[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(final Context context, int position, CommentBean data, boolean isSelected) {
        mContext = context;
        mData = data;
        tvName.setText(data.getName());
        rbStore.setRating(data.getAppStar());
        // getImages must not be null; an empty list hides the whole image row.
        if (data.getImages().size() == 0) {
            layoutImgs.setVisibility(View.GONE);
        } else {
            layoutImgs.setVisibility(View.VISIBLE);
            // Walks the fixed image slots in the layout. Example: with 3 slots and 2 images, the
            // first two load and the third becomes invisible so it keeps its space. Images beyond
            // the slot count are not shown.
            for (int i = 0; i < layoutImgs.getChildCount(); i++) {
                final ImageView imageView = (ImageView) layoutImgs.getChildAt(i);
                if (i < data.getImages().size()) {
                    final int index = i;
                    GlideApp.with(layoutImgs).load(data.getImages().get(i))
                            .transform(new GlideRoundTransform(context, R.dimen.distance_6px))
                            .error(R.drawable.placeholder_122_122)
                            .placeholder(R.drawable.placeholder_122_122)
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, GalleryActivity.class);
                            Bundle bundle = new Bundle();
                            // Reads mData at click time, which is the bean most recently bound to
                            // this holder, and opens the gallery on the whole list at this slot's
                            // index.
                            bundle.putStringArrayList("images", mData.getImages());
                            bundle.putInt("index", index);
                            intent.putExtra("data", bundle);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // getContent must not be null; empty text hides the text view.
        tvContent.setVisibility(data.getContent().length() > 0 ? View.VISIBLE : View.GONE);
        if (isInList) {
            if (data.getContent().length() > MAX_CONTENT_LENGTH) {
                cbMore.setVisibility(View.VISIBLE);
                // Restores the bean's expanded state on a reused row; when this changes the
                // checked state, onCheckedChanged also updates the toggle text.
                cbMore.setChecked(data.isExpanded());
                tvContent.setMaxLines(data.isExpanded() ? Integer.MAX_VALUE : MAX_LINE);
            } else {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                cbMore.setVisibility(View.GONE);
            }
        } else {
            tvContent.setMaxLines(MAX_LINE);
            cbMore.setVisibility(View.GONE);
        }
        tvContent.setText(data.getContent());
        if (TextUtils.isEmpty(data.getInsdate())) {
            tvTime.setText("");
        } else {
            // insdate holds seconds, scaled here to milliseconds; for example "1" becomes 1000. A
            // non-numeric value throws NumberFormatException.
            tvTime.setText(DateUtil.formatUTC(Long.valueOf(data.getInsdate()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        }
        // The listener is removed first so that resetting the box on a reused row does not change
        // the helpful count. Reattaching this holder sends later taps to onCheckedChanged.
        cbHelpful.setOnCheckedChangeListener(null);
        cbHelpful.setChecked(false);
        cbHelpful.setOnCheckedChangeListener(this);
        setHelpfulCount(context);
    }

    private void setHelpfulCount(Context context) {
        cbHelpful.setText(context.getString(R.string.helpful_count, mData.getHelpfulCount()));
    }

    @Override
    @OnCheckedChanged({R.id.cb_item_helpful, R.id.cb_item_more})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_item_helpful:
                // Checking adds one to the bean's count and unchecking subtracts one; for example,
                // 5 becomes 6 and then 5 again.
                mData.setHelpfulCount(mData.getHelpfulCount() + (isChecked ? 1 : -1));
                setHelpfulCount(buttonView.getContext());
                if (mHelpfulInterface != null) {
                    mHelpfulInterface.setHelpful(isChecked);
                }
                break;
            case R.id.cb_item_more:
                if (isChecked) {
                    cbMore.setText(R.string.shrink);
                    // Stored on the bean so the expanded state survives the row being rebound.
                    mData.setExpanded(true);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                } else {
                    cbMore.setText(R.string.expand_more);
                    mData.setExpanded(false);
                    tvContent.setMaxLines(MAX_LINE);
                }
                break;
        }
    }

    public interface HelpfulInterface {
        void setHelpful(boolean isHelpful);
    }
}
