/*
 * Binds one nearby scenic item onto a plain view rather than a RecyclerView holder. The
 * constructor binds the three views through ButterKnife. setData then fills the image, name and
 * price, and makes the root view open ScenicDetailActivity for that item.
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
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.GlideApp;
import com.pribelio.youziyou.utils.GlideRoundTransform;

public class NearbyScenicVH {
    @BindView(R.id.iv_item_img)
    ImageView iv;
    @BindView(R.id.tv_item_name)
    TextView tvName;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;

    private Context mContext;

    private View rootView;

    public NearbyScenicVH(Context mContext, View rootView) {
        this.mContext = mContext;
        this.rootView = rootView;
        ButterKnife.bind(this,rootView);
    }

    public void setData(final SimpleScenicBean data){
        // A null item leaves whatever was shown before untouched.
        if(data == null)return;
        GlideApp.with(mContext)
                .load(data.getPlaceImage())
                .placeholder(R.drawable.placeholder_420_280)
                .error(R.drawable.placeholder_420_280)
                .transform(new GlideRoundTransform(mContext,R.dimen.distance_20px))
                .into(iv);
        tvName.setText(data.getProductName());
        // The sell price is divided by 100 before formatting, so 12800 becomes 128.0, which is
        // passed to CommonUtil.getPriceStrWithoutLastUseless for the price_at_least string.
        tvPrice.setText(mContext.getString(R.string.price_at_least,CommonUtil.getPriceStrWithoutLastUseless(data.getSellPrice()/100f)));
        // Each call replaces the listener, so a click opens the item set last, passing its product
        // id, name and place id under the keys id, name and placeId.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ScenicDetailActivity.class);
                intent.putExtra("id",data.getProductId());
                intent.putExtra("name",data.getProductName());
                intent.putExtra("placeId", data.getPlaceId());
                mContext.startActivity(intent);
            }
        });
    }
}
