/*
 * Lets the user pay for a hotel or scenic order by Alipay or WeChat Pay. initView reads the order
 * from the intent's "data" bundle, starts a countdown to the payment deadline and builds the
 * detail rows. The confirm button asks the presenter for payment info, and the answer comes back
 * to payByAlipay or payByWx. An Alipay success broadcasts the ORDER_OPERATE action with type 3.
 * payReceiver, registered for that action, then opens PaySuccessActivity for a matching order id
 * and closes this screen. Leaving through back goes through a confirmation dialog.
 */
package com.pribelio.youziyou.module.lvmm.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.AlipayInfoDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.PayResult;
import com.pribelio.youziyou.entity.WxPayInfoDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.pay.success.PaySuccessActivity;
import com.pribelio.youziyou.pay.wechatpay.WechatPayAPI;
import com.pribelio.youziyou.pay.wechatpay.WechatPayReq;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;
import com.pribelio.youziyou.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayOrderActivity extends BaseActivity<PayOrderPresenter, PayOrderModel> implements PayOrderContact.View, View.OnClickListener {
    /**
     * what value of Handler messages that carry the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The pay way codes are stored in payWay and are also sent to the presenter with each
     * payment-info request.
     */
    private static final int LVMM_PRODUCT_PAY_WAY_ALIPAY = 1;
    private static final int LVMM_PRODUCT_PAY_WAY_WX = 2;

    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.iv_tick_alipay)
    ImageView ivTickAlipay;
    @BindView(R.id.iv_tick_wx)
    ImageView ivTickWx;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfrimPay;
    @BindView(R.id.layout_detail_info)
    LinearLayout layoutDetail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    private String mOrderCode, mOrderId;
    /**
     * Starts as Alipay, so confirm pays by Alipay until the WeChat row is tapped.
     */
    private int payWay = 1;
    private int productType, orderCount;
    /**
     * Defaults to true when the bundle lacks it, and is passed on to PaySuccessActivity.
     */
    private boolean isFirstPay;
    private String productId, placeId;
    private String goodsName;
    private String productName;
    private CountDownTimer timer;
    /**
     * Built on first use and then reused, so repeated back presses never stack several dialogs.
     */
    private AlertDialog quitDialog = null;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        new TitleUtil(this).initForPayOrder(this);
        Bundle data = getIntent().getBundleExtra("data");
        // The launching intent must carry a "data" bundle, because every read here dereferences it
        // without a null check.
        float price = data.getFloat("price");
        productType = data.getInt("productType", 0);
        mOrderCode = data.getString("orderCode");
        mOrderId = data.getString("orderId");
        isFirstPay = data.getBoolean("isFirstPay", true);
        productId = data.getString("productId");
        goodsName = data.getString("name");
        productName = data.getString("productName");
        orderCount = data.getInt("orderCount", 1);
        placeId = data.getString("placeId");

        // Registered here and unregistered in onDestroy. It receives, among others, the broadcast
        // that mHandler sends after a successful Alipay payment.
        registerReceiver(payReceiver, new IntentFilter("com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE"));
        tvPrice.setText(getString(R.string.price_for_str, CommonUtil.getPriceStrWithoutLastUseless(price)));
        tvPriceBottom.setText(CommonUtil.getPriceStrWithoutLastUseless(price));
        // The deadline comes from two values in the bundle rather than the device clock. If
        // endTime is 1,800,000 ms after currentTime, the countdown runs for 30 minutes. If both
        // are missing the difference is 0, so the order is shown as canceled and confirm is
        // disabled.
        long timeDiff = data.getLong("endTime", 0) - data.getLong("currentTime", 0);
        if (timeDiff <= 0) {
            tvConfrimPay.setEnabled(false);
            tvConfrimPay.setText(R.string.order_state_canceled);
            tvLeftTime.setText("00:00:00");
        } else {
            tvConfrimPay.setEnabled(true);
            tvConfrimPay.setText(R.string.confirm_pay);
            // Cancels any earlier timer before a new one is made, so two countdowns never write to
            // the label at once.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(timeDiff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each second, the remaining milliseconds less 8 hours (28,800,000 ms) go to
                    // DateUtil.formatUTC with the HH:mm:ss pattern to refresh the label.
                    tvLeftTime.setText(DateUtil.formatUTC(millisUntilFinished - 8 * 3600 * 1000, "HH:mm:ss"));
                }

                @Override
                public void onFinish() {
                    // When the deadline passes, the screen shows the same state as an order that
                    // had already expired on entry: zeroed time and a disabled confirm button.
                    tvLeftTime.setText("00:00:00");
                    tvConfrimPay.setEnabled(false);
                    tvConfrimPay.setText(R.string.order_state_canceled);
                }
            };
            timer.start();
        }

        // Each row is a title and content pair, and the order number is always the first row.
        List<InfoBean> data2 = new ArrayList<>();
        data2.add(new InfoBean(getString(R.string.order_num_title), mOrderCode));
        switch (productType) {
            // Hotel orders add an untitled product row, a room row with breakfast and room count,
            // and a check-in row.
            case 0:
                data2.add(new InfoBean(null, productName));
                // The hotel branch needs "name" in the bundle, because StringBuilder throws
                // NullPointerException on null.
                StringBuilder sb = new StringBuilder(goodsName);
                String breakfastNum = data.getString("breakfastNum");
                if (!TextUtils.isEmpty(breakfastNum)) {
                    // "0" shows the no-breakfast text and any other non-empty count shows that
                    // number. A missing or empty value adds nothing, so "2" yields " (…) " with
                    // two in the text.
                    if ("0".equals(breakfastNum)) {
                        sb.append(" (" + getString(R.string.breakfast_none) + ") ");
                    } else {
                        sb.append(" (" + getString(R.string.breakfast_num, breakfastNum) + ") ");
                    }
                }
                // Reads orderCount again with the same default of 1, so the result matches the
                // orderCount field.
                sb.append(getString(R.string.order_room_count, data.getInt("orderCount", 1)));
                data2.add(new InfoBean(null, sb.toString()));
                String checkInDay = data.getString("checkInDay");
                String checkInDate = data.getString("checkInDate");
                String stayDays = data.getString("stayDays");
                data2.add(new InfoBean(getString(R.string.check_in_time_title), getString(R.string.check_in_time, checkInDate, checkInDay, stayDays)));
                break;
            case 1:
                data2.add(new InfoBean(getString(R.string.product_name), goodsName));
                String date = data.getString("date");
                // Converts the visit date from yyyy-MM-dd to the Chinese year, month and day
                // pattern before it is shown.
                date = DateUtil.changeDateStr(date, "yyyy-MM-dd", "yyyy年MM月dd日");
                data2.add(new InfoBean(getString(R.string.play_time), date));
                data2.add(new InfoBean(getString(R.string.order_count), orderCount + "张"));
                break;
            // Other product types show only the order number row.
            default:
                break;
        }
        initInfo(data2);
    }

    @Override
    public void payByAlipay(final BaseBean<AlipayInfoDataBean> payInfoBean) {
        if (payInfoBean == null || payInfoBean.getData() == null) return;
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to mHandler, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfoBean.getData().getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void payByWx(BaseBean<WxPayInfoDataBean> payInfoBean) {
        if (payInfoBean == null || payInfoBean.getData() == null || payInfoBean.getData().getInfo() == null)
            return;
        final WxPayInfoDataBean.InfoBean infoBean = payInfoBean.getData().getInfo();
        if (infoBean == null) return;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Gives mOrderId to WXPayEntryActivity before the request is sent, because the
                // WeChat SDK delivers the payment result to that activity, not to this one.
                WXPayEntryActivity.initArgs(true, mOrderId);
                WechatPayReq wxPayReq = new WechatPayReq.Builder()
                        .with(PayOrderActivity.this)
                        .setAppId(infoBean.getAppid())
                        .setPartnerId(infoBean.getPartnerid())
                        .setPrepayId(infoBean.getPrepayid())
                        .setPackageValue(infoBean.getPackages())
                        .setNonceStr(infoBean.getNoncestr())
                        .setTimeStamp(String.valueOf(infoBean.getTimestamp()))
                        .setSign(infoBean.getSign())
                        .create();
                WechatPayAPI.getInstance().sendPayReq(wxPayReq);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public boolean isTokenEmpty() {
        // An empty stored token opens the login screen and returns true, which tells the caller to
        // stop the pending action.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))) {
            startActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public String getToken() {
        return SharedPreferencesHelper.getToken(this);
    }

    private void initInfo(List<InfoBean> data) {
        for (int x = 1; x < layoutDetail.getChildCount(); x++) {
            layoutDetail.removeViewAt(x);
        }
        // Each row inflates item_pay_order_info, whose first and second children are the title and
        // content TextViews. A null title hides the title view, so the content stands alone.
        for (InfoBean infoBean : data) {
            LinearLayout child = (LinearLayout) getLayoutInflater().inflate(R.layout.item_pay_order_info, layoutDetail, false);
            TextView tvTitle = (TextView) child.getChildAt(0);
            TextView tvContent = (TextView) child.getChildAt(1);
            if (infoBean.getTitle() == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(infoBean.getTitle());
            }
            tvContent.setText(infoBean.getContent());
            layoutDetail.addView(child);
        }
    }

    /**
     * A single detail row. A null title means the row shows only its content.
     */
    class InfoBean {
        private String title;
        private String content;

        InfoBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Confirm sends the order code, order id and current payWay to the presenter request for that
     * way. The payment info returns asynchronously to payByAlipay or payByWx.
     */
    @OnClick({R.id.iv_title_back, R.id.layout_pay_way_alipay, R.id.layout_pay_way_wx, R.id.tv_confirm_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                showQuitDialog();
                break;
            case R.id.layout_base_info:
                // Toggles the detail list and points the arrow to match: up when the list is
                // shown, down when it is hidden.
                if (layoutDetail.getVisibility() == View.VISIBLE) {
                    layoutDetail.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.arrow_down_gray_24_14);
                } else {
                    layoutDetail.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.arrow_up_gray_24_14);
                }
                break;
            case R.id.layout_pay_way_alipay:
                changePayWay(LVMM_PRODUCT_PAY_WAY_ALIPAY);
                break;
            case R.id.layout_pay_way_wx:
                changePayWay(LVMM_PRODUCT_PAY_WAY_WX);
                break;
            case R.id.tv_confirm_pay:
                switch (payWay) {
                    case LVMM_PRODUCT_PAY_WAY_ALIPAY:
                        mPresenter.getAlipayInfo(mOrderCode, mOrderId, payWay);
                        break;
                    case LVMM_PRODUCT_PAY_WAY_WX:
                        mPresenter.getWxPayInfo(mOrderCode, mOrderId, payWay);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Stores the way and moves the blue tick to the chosen row. A code other than the two pay ways
     * is stored but changes no tick, and confirm then sends nothing.
     */
    private void changePayWay(int payWay) {
        this.payWay = payWay;
        switch (this.payWay) {
            case LVMM_PRODUCT_PAY_WAY_ALIPAY:
                ivTickAlipay.setImageResource(R.drawable.tick_circle_blue);
                ivTickWx.setImageResource(R.drawable.tick_circle_gray);
                break;
            case LVMM_PRODUCT_PAY_WAY_WX:
                ivTickAlipay.setImageResource(R.drawable.tick_circle_gray);
                ivTickWx.setImageResource(R.drawable.tick_circle_blue);
                break;
            default:
                break;
        }
    }

    private void showQuitDialog() {
        if (quitDialog == null) {
            quitDialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.quit_pay_hint)
                    .setPositiveButton(R.string.quit_pay_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.quit_pay_negative, null)
                    .create();
        }
        // Returns early while the dialog is visible, so repeated back presses do not call show
        // again.
        if (quitDialog.isShowing()) return;
        quitDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String res;
                    // "9000" broadcasts orderOperateType 3 with this order's id, and payReceiver
                    // turns that into the success screen. "6001" is reported as canceled, and
                    // every other status as failed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        res = "支付成功";

                        Intent intent = new Intent("com.pribelio.youziyou.module.lvmm.order.detail.ORDER_OPERATE");
                        intent.putExtra("orderOperateType", 3);
                        intent.putExtra("orderId", mOrderId);
                        sendBroadcast(intent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            res = "支付取消";
                        } else {
                            res = "支付失败";
                        }
                    }
                    ToastUtils.showToast(PayOrderActivity.this, res);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The work is posted to mHandler with a 500 ms delay, so it runs on the main thread
            // half a second after the broadcast arrives.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String orderId = intent.getStringExtra("orderId");
                    // Broadcasts for other orders are ignored. mOrderId must be set from the
                    // bundle, because equals is called on it.
                    if (!mOrderId.equals(orderId)) return;
                    // A missing operate type defaults to 1, which matches no case, so only type 3
                    // does anything.
                    int orderOperateType = intent.getIntExtra("orderOperateType", 1);
                    switch (orderOperateType) {
                        // Passes the order details to PaySuccessActivity and finishes, so back
                        // from the success screen does not return to payment.
                        case 3:
                            Intent successIntent = new Intent(PayOrderActivity.this, PaySuccessActivity.class);
                            successIntent.putExtra("orderCode", mOrderCode);
                            successIntent.putExtra("orderId", mOrderId);
                            successIntent.putExtra("productType", productType);
                            successIntent.putExtra("isFirstPay", isFirstPay);
                            successIntent.putExtra("productId", productId);
                            successIntent.putExtra("name", goodsName);
                            successIntent.putExtra("placeId", placeId);
                            startActivity(successIntent);
                            finish();
                            break;
                    }
                }
            }, 500);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the quit dialog, so the screen closes only when
        // the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after destruction.
        // Unregistering balances the registerReceiver call in initView.
        if (timer != null) timer.cancel();
        if (payReceiver != null) unregisterReceiver(payReceiver);
        super.onDestroy();
    }
}
