/*
 * Holds one ListView row made of a left and a right item view, each wrapped in an ItemVH. Each
 * ItemVH shows a stay's photo, title and price and opens its detail page on click. The constructor
 * binds the two container views first and only then builds the ItemVHs from them. setData passes
 * each side its own data; a null side becomes INVISIBLE so it keeps its half of the row, while two
 * nulls hide both sides with GONE.
 */
package com.pribelio.youziyou.module.main.main.stay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

/**
 *类介绍:每行左右两项的列表项
 */
public class EverybodyStayRowVH {
    @BindView(R.id.layout_item_left)
    public View viewLeft;
    @BindView(R.id.layout_item_right)
    public View viewRight;
    private ItemVH vhLeft;
    private ItemVH vhRight;

    public EverybodyStayRowVH(LinearLayout view) {
        // Binding must come first, because the ItemVH setup below reads viewLeft and viewRight.
        ButterKnife.bind(this, view);
        vhLeft = new ItemVH();
        vhLeft.initView(viewLeft);
        vhRight = new ItemVH();
        vhRight.initView(viewRight);
    }

    public void setData(Context context, ChoiceHotelListBean.DataBean singleDataLeft, ChoiceHotelListBean.DataBean singleDataRight) {
        // A row hidden here shows again on a later call with data, because ItemVH.setData sets
        // VISIBLE or INVISIBLE itself.
        if (singleDataLeft == null && singleDataRight == null) {
            vhLeft.setVisibility(View.GONE);
            vhRight.setVisibility(View.GONE);
        } else {
            vhLeft.setData(context, singleDataLeft);
            vhRight.setData(context, singleDataRight);
        }
    }

    class ItemVH {
        @BindView(R.id.iv_item_img)
        ImageView ivImg;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.tv_item_price)
        TextView tvPrice;
        /**
         * The item's container; it carries the visibility and the click listener for the whole
         * item.
         */
        private View rootView;

        public void initView(View view) {
            rootView = view;
            ButterKnife.bind(this, rootView);
        }

        private void setVisibility(int visibility) {
            rootView.setVisibility(visibility);
        }

        public void setData(Context context, final ChoiceHotelListBean.DataBean singleData) {
            // INVISIBLE rather than GONE keeps the empty half's space, so a lone left item keeps
            // its width.
            if (singleData == null) {
                setVisibility(View.INVISIBLE);
                return;
            }
            setVisibility(View.VISIBLE);
            GlideApp.with(context).load(singleData.getPhoto())
                    .placeholder(R.drawable.placeholder_335_250)
                    .error(R.drawable.placeholder_335_250)
                    .transform(new GlideRoundTransform(context, R.dimen.distance_14px, 0))
                    .into(ivImg);
            tvName.setText(singleData.getTitle());
            // The price is divided by 100 before CommonUtil formats it, e.g. 12850 becomes 128.5.
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(singleData.getPrice() / 100f));
            // The listener is set again on every bind, so a recycled item opens the stay it
            // currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // "hotel" opens HotelDetailActivity with id and name extras, while "house"
                    // takes its intent from CommonUtil.getHostelJumpingIntent with the product id.
                    switch (singleData.getSource()) {
                        case "hotel"://酒店
                            intent.setClass(context, HotelDetailActivity.class);
                            intent.putExtra("id", singleData.getProductId());
                            intent.putExtra("name", singleData.getTitle());
                            break;
                        case "house"://民宿
                            intent = CommonUtil.getHostelJumpingIntent(intent, context, singleData.getProductId());
                            break;
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
}
