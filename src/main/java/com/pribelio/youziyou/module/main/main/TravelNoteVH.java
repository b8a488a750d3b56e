/*
 * Binds one travel note card in the staggered list: a cover sized from the column width and the
 * note's scale, title, avatar, author name and a count. A tap opens the note in H5WebActivity. The
 * width comes from the caller, and the layout's own cover height is kept as the fallback.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.TravelNoteDataBean;
import com.pribelio.youziyou.module.web.H5WebActivity;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 * 旅记列表VH
 *
 */

public class TravelNoteVH extends RecyclerView.ViewHolder {

	@BindView(R.id.iv_item_img) ImageView ivImg;

	@BindView(R.id.tv_item_title) TextView tvTitle;

	@BindView(R.id.iv_item_icon) ImageView ivIcon;

	@BindView(R.id.tv_item_nickname) TextView tvNickname;

	@BindView(R.id.tv_item_praise) TextView tvPraise;

	private int mWidth;

	private int mDefaultHeight;

	TravelNoteVH(View itemView, int width) {
		super(itemView);
		mWidth = width;
		ButterKnife.bind(this, itemView);
		// Read once, before any setData rewrites these layout params, so it holds the layout's own
		// height.
		mDefaultHeight = ivImg.getLayoutParams().height;
	}

	/**
	 * Height is set on every bind because holders are recycled; without the default branch a
	 * reused card would keep the previous note's height.
	 */
	public void setData(final Context context, final TravelNoteDataBean singleData) {

		// A scale of 0 uses the layout's default height. For example, width 528 with scale 1.5 gives a
		// height of 792.
		if (singleData.getScale() != 0)
			ivImg.getLayoutParams().height = (int) (mWidth * singleData.getScale());
		else
			ivImg.getLayoutParams().height = mDefaultHeight;
		GlideApp.with(context)
				.load(singleData.getPic())
				.placeholder(R.drawable.placeholder_ever)
				.error(R.drawable.placeholder_ever)
				.transform(new GlideRoundTransform(context, R.dimen.distance_10px, 1))
				.into(ivImg);
		tvTitle.setText(singleData.getTitle());

		GlideApp.with(context)
				.load(singleData.getImg())
				.placeholder(R.drawable.placeholder_60_60)
				.error(R.drawable.placeholder_60_60)
				.into(ivIcon);
		// First and last name are joined with no separator; the count shown is getPriceNum.
		tvNickname.setText(singleData.getFirstName() + singleData.getLastName());
		tvPraise.setText(singleData.getPriceNum() + "");

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The note id is appended to a fixed web address passed as the URL extra.
				Intent intent = new Intent(context, H5WebActivity.class);
				intent.putExtra("URL", "http://app.example/#/storyDetails?id=" + singleData.getId());
				context.startActivity(intent);
			}
		});
	}
}
