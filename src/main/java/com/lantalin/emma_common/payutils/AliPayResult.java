package com.lantalin.emma_common.payutils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's payment result map, read into its status and result fields. resultStatus "9000"
 * means paid and "6001" means the user cancelled; a null map leaves both null.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
