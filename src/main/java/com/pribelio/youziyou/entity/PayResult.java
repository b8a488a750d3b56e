package com.pribelio.youziyou.entity;

import java.util.Map;

/**
 * Result of the Alipay PayTask.payV2 call, read from its map (keys resultStatus and result).
 */
public class PayResult {
    private String resultStatus;//9000 成功 6001 取消
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
