// Plain stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): a billing stand-in with no network
// that never pays. payV2 always answers resultStatus "4000" (payment failed) with a memo and an
// empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available here");
        result.put("result", "");
        return result;
    }
}
