/*
 * Fills one reusable recommendation tile that is not a RecyclerView holder: a rounded image and a
 * title, with a tap that opens a screen chosen by the item's source. The corner type and
 * placeholder are fixed at construction, so tiles of different shapes can share one layout.
 */
package com.pribelio.youziyou.module.main.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 * 首页推荐产品VH，复用
 *
 */

public class RecommendationVH {
	@BindView(R.id.iv_item_img) ImageView iv;

	@BindView(R.id.tv_item_title) TextView tvTitle;

	View rootView;

	private int mRoundCornerType;
	private int mPlaceholderResId;

	RecommendationVH(View view, int roundCornerType, int placeholderResId) {
		ButterKnife.bind(this, view);
		rootView = view;
		mRoundCornerType = roundCornerType;
		mPlaceholderResId = placeholderResId;
	}

	void setData(final Context context, final RecommendationDataBean data) {
		// INVISIBLE rather than GONE keeps the tile's space, so neighbouring tiles hold their
		// places.
		if (data == null) {
			rootView.setVisibility(View.INVISIBLE);
			return;
		}

		rootView.setVisibility(View.VISIBLE);

		// The construction-time placeholder covers both loading and failure.
		GlideApp.with(context)
				.load(data.getPhoto())
				.placeholder(mPlaceholderResId)
				.error(mPlaceholderResId)
				.centerCrop()
				.transform(new GlideRoundTransform(context, R.dimen.distance_10px, mRoundCornerType))
				.into(iv);
		tvTitle.setText(data.getTitle());
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				// scenice and hotel open their detail screens by product id, strategy goes through
				// CommonUtil's introduction intent, and cate or any other source leaves intent
				// null, so the tap does nothing.
				switch (data.getSource()) {
					// 景点
					case "scenice":
						intent = new Intent(context, ScenicDetailActivity.class);
						intent.putExtra("id", data.getProductId());
						intent.putExtra("placeId", data.getPlaceId());
						intent.putExtra("name", data.getTitle());
						break;
					// 酒店
					case "hotel":
						intent = new Intent(context, HotelDetailActivity.class);
						intent.putExtra("id", data.getProductId());
						intent.putExtra("name", data.getTitle());
						break;
					// 目的地
					case "strategy":
						intent = CommonUtil.getIntroductionJumpingIntent(null, context, data.getProductId());
						break;
					case "cate":
						break;
				}
				if (intent != null)
					context.startActivity(intent);
			}
		});
	}
}
