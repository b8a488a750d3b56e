package com.pribelio.youziyou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pribelio.youziyou.rx.RxBus;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调。WeChat starts this activity by its fixed name after a payment. A lvmm order
 * (hotel or scenic) is announced with the ORDER_OPERATE broadcast, an H5 payment with the RxBus
 * event "WxPayOK".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static boolean isLvmmProductPay = false;
    private static String orderId;

    private IWXAPI api;

    /**
     * 发起支付前调用，记录本次支付的来源
     *
     * @param isLvmmProductPay true 酒店/景点订单，false H5页面
     * @param orderId          订单id（H5支付时为null）
     */
    public static void initArgs(boolean isLvmmProductPay, String orderId) {
        WXPayEntryActivity.isLvmmProductPay = isLvmmProductPay;
        WXPayEntryActivity.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logg.e("微信支付回调：errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (isLvmmProductPay) {
                        // PayOrderActivity opens the success page on this; order list and detail
                        // mark the order as paid.
                        Intent intent = new Intent(Constant.INTENT_FILTER_ACTION_ORDER_OPERATE);
                        intent.putExtra(Constant.KEY_ORDER_OPERATE_TYPE, Constant.ORDER_OPERATE_TYPE_PAY_SUCCESS);
                        intent.putExtra(Constant.KEY_ORDER_ID, orderId);
                        sendBroadcast(intent);
                    } else {
                        // H5WebActivity reloads its page on this event.
                        RxBus.$().post("WxPayOK", null);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(this, "支付取消");
                    break;
                default:
                    ToastUtils.showToast(this, "支付失败");
                    break;
            }
        }
        finish();
    }
}
