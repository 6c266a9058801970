/*
 * Stand-in of the Alipay payment service (com.alipay.sdk, not served): there is no Alipay here, so every
 * payment answers unpaid ("4000", the order was not paid), as the real task does when paying fails.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; answers the result fields resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.d("AlipayStandIn", "payV2: no Alipay on this host");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "4000".equals(resultStatus) ? "订单支付失败" : "");
        return result;
    }
}
