/*
 * Shown after a comment is posted. Reads the product type, id, name and place id from the intent's
 * data bundle and labels the detail button by product type. Either button opens the order list or
 * the product's detail screen, then the activity finishes itself.
 */
package com.pribelio.youziyou.module.lvmm.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.list.OrderListActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.TitleUtil;

public class CommentSuccessActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_detail_of_goods)
    TextView tvDetailOfGoods;
    private int productType;
    private String productId;
    private String productName;
    private String placeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.comment_success);
        Bundle bundle = getIntent().getBundleExtra("data");
        // Requires the launching intent to carry a data bundle; without one, getBundleExtra
        // returns null and this read throws.
        productType = bundle.getInt("productType", 0);
        productId = bundle.getString("productId");
        productName = bundle.getString("productName");
        placeId = bundle.getString("placeId");
        // Type 0 gets the second literal label and any other type gets the first, matching the
        // hotel and scenic branches in onClick.
        tvDetailOfGoods.setText(getString(R.string.detail_of_goods, productType != 0 ? "景点" : "酒店"));
    }

    @OnClick({R.id.tv_my_order, R.id.tv_detail_of_goods})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_my_order:
                intent.setClass(this, OrderListActivity.class);
                intent.putExtra("productType", productType);
                intent.putExtra("isFromComment", true);
                startActivity(intent);
                break;
            case R.id.tv_detail_of_goods:
                // Scenic detail also receives the place id; hotel detail takes only the id and
                // name.
                if (productType != 0) {
                    intent.setClass(this, ScenicDetailActivity.class);
                    intent.putExtra("id", productId);
                    intent.putExtra("name", productName);
                    intent.putExtra("placeId", placeId);
                } else {
                    intent.setClass(this, HotelDetailActivity.class);
                    intent.putExtra("id", productId);
                    intent.putExtra("name", productName);
                }
                startActivity(intent);
                break;
        }
        // Runs after either button, so this screen closes whichever way the user leaves it.
        finish();
    }
}
