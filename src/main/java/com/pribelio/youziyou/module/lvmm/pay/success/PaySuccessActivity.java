/*
 * Shows the result screen after a payment and sends the user on from it. initView reads the order
 * and product extras and labels the goods button as a scenic spot or a hotel. Either button opens
 * the matching next screen and then closes this one. The activity is also the presenter's View:
 * the presenter reads the order code, order id and stored token through the getters below.
 */
package com.pribelio.youziyou.module.lvmm.pay.success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.module.lvmm.hotel.detail.HotelDetailActivity;
import com.pribelio.youziyou.module.lvmm.order.detail.OrderDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;

/**
 * 支付成功。Started by PayOrderActivity with top-level extras orderCode, orderId, productType
 * (0 hotel, otherwise scenic), isFirstPay, productId, name and placeId.
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter, PaySuccessModel> implements PaySuccessContract.View {

    /**
     * Bound by PaySuccessActivity_ViewBinding. It is also one of the two click targets handled by
     * onClick.
     */
    @BindView(R.id.tv_detail_of_goods)
    TextView tvDetailOfGoods;

    private String orderCode;
    private String orderId;
    /**
     * 0 means hotel and any other value means scenic spot; both the button label and the detail
     * target follow this rule.
     */
    private int productType;
    /**
     * Decides whether the my-order button opens the order detail or only closes this screen.
     */
    private boolean isFirstPay;
    private String productId;
    /**
     * Filled from the extra "name", not "productName".
     */
    private String productName;
    private String placeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initSimple(R.string.pay_success);
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        orderId = intent.getStringExtra("orderId");
        // A missing extra gives 0, so the screen then treats the product as a hotel.
        productType = intent.getIntExtra("productType", 0);
        // A missing extra counts as a first payment, so my-order then opens the order detail.
        isFirstPay = intent.getBooleanExtra("isFirstPay", true);
        productId = intent.getStringExtra("productId");
        productName = intent.getStringExtra("name");
        placeId = intent.getStringExtra("placeId");
        // Example: productType 2 puts "景点" into the string's placeholder, and productType 0 puts
        // "酒店".
        tvDetailOfGoods.setText(getString(R.string.detail_of_goods, productType != 0 ? "景点" : "酒店"));
    }

    @OnClick({R.id.tv_my_order, R.id.tv_detail_of_goods})
    public void onClick(View view) {
        // The intent starts empty; each branch sets its own target class and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_my_order:
                // A first payment comes from the booking form, so the order has not been shown
                // yet. A repeated payment comes from the order list or detail, which is still
                // open below and already updated by the pay broadcast.
                if (isFirstPay) {
                    intent.setClass(this, OrderDetailActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("productType", productType);
                    startActivity(intent);
                }
                // On a repeated payment nothing is started, and finish below simply uncovers the
                // order screen underneath.
                break;
            case R.id.tv_detail_of_goods:
                // The scenic detail also needs placeId, while the hotel detail takes only the id
                // and the name.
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
        // Runs for both buttons, so this screen always leaves the back stack once either one is
        // tapped.
        finish();
    }

    @Override
    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getToken() {
        // The token is read from shared preferences on each call rather than cached in a field.
        return SharedPreferencesHelper.getToken(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }
}
