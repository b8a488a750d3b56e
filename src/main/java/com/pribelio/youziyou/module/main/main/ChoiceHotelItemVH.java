/*
 * Binds one hotel or guesthouse item from a ChoiceHotelListBean into a plain view holder and opens
 * its detail screen on click. initView must run first, because it stores the root view and binds
 * the annotated fields that setData relies on. setData hides the item for null data. Otherwise it
 * loads the photo, sets the title and price, picks a type label from the source string, and
 * installs a click listener that chooses the destination by that same source string.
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
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;

public class ChoiceHotelItemVH {

    @BindView(R.id.iv_item_img)
    ImageView ivImg;
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.tv_item_type)
    TextView tvType;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;

    private View rootView;

    public void initView(View view) {
        this.rootView = view;
        ButterKnife.bind(this, view);
    }

    /**
     * The parameter is a View visibility constant such as View.VISIBLE, not a view.
     */
    private void setVisibility(int view) {
        rootView.setVisibility(view);
    }


    public void setData(Context context, final ChoiceHotelListBean.DataBean singleData) {
        if (singleData == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so neighbouring items keep their
            // layout.
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            //加载图片
            GlideApp.with(context).load(singleData.getPhoto())
                    .placeholder(R.drawable.placeholder_335_250)
                    .error(R.drawable.placeholder_335_250)
                    .into(ivImg);
            //标题
            tvName.setText(singleData.getTitle());
            // The price is divided by 100 before formatting, so a value of 12800 is shown through
            // getPriceStrWithoutLastUseless(128.0f).
            tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(singleData.getPrice() / 100f));
            //服务种类
            switch (singleData.getSource()) {
                case "hotel":
                    tvType.setText(R.string.hotel);
                    break;
                case "house":
                    tvType.setText(R.string.house);
                    break;
            }
            // The listener is replaced on each non-null setData call and captures that call's
            // singleData, so a click always uses the latest bound item.
            rootView.setOnClickListener(v -> {
                //点击跳转详情
                Intent intent = new Intent();
                switch (singleData.getSource()) {
                    case "hotel":
                        intent.setClass(context, HotelDetailActivity.class);
                        intent.putExtra("id", singleData.getProductId());
                        intent.putExtra("name", singleData.getTitle());
                        break;
                    case "house":
                        // For guesthouses, CommonUtil builds the destination from the product id;
                        // the title is not passed here.
                        intent = CommonUtil.getHostelJumpingIntent(intent, context, singleData.getProductId());
                        break;
                }
                context.startActivity(intent);
            });

        }
    }
}
