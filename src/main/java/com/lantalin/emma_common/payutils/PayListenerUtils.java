package com.lantalin.emma_common.payutils;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of payment screens waiting for a result. The Alipay handler in PayUtils and
 * the WeChat pay entry report here, and every registered screen is told. Screens are held weakly,
 * so a finished screen that never unregisters is dropped once it is collected.
 */
public class PayListenerUtils {
    private static final String TAG = "支付结果";
    private static PayListenerUtils instance;

    private final List<WeakReference<PayResultListener>> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * The context is not kept; one instance serves every caller.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    /**
     * Adding the same listener twice keeps one entry.
     */
    public synchronized void addListener(PayResultListener listener) {
        for (PayResultListener l : listeners()) {
            if (l == listener) {
                return;
            }
        }
        resultList.add(new WeakReference<>(listener));
    }

    /**
     * A screen that goes away stops listening, so a later payment does not reach it.
     */
    public synchronized void removeListener(PayResultListener listener) {
        for (int i = resultList.size() - 1; i >= 0; i--) {
            if (resultList.get(i).get() == listener) {
                resultList.remove(i);
            }
        }
    }

    /**
     * 支付成功，resultInfo 为支付方返回的结果信息
     */
    public void addSuccess(String resultInfo) {
        Log.e(TAG, "addSuccess====>" + resultInfo);
        for (PayResultListener listener : listeners()) {
            listener.onPaySuccess();
        }
    }

    /**
     * 支付取消
     */
    public void addCancel() {
        for (PayResultListener listener : listeners()) {
            listener.onPayCancel();
        }
    }

    /**
     * 支付失败
     */
    public void addError() {
        for (PayResultListener listener : listeners()) {
            listener.onPayError();
        }
    }

    /**
     * Live listeners in the order they were added; collected ones are removed from the list.
     */
    private synchronized List<PayResultListener> listeners() {
        List<PayResultListener> live = new ArrayList<>();
        for (int i = resultList.size() - 1; i >= 0; i--) {
            PayResultListener l = resultList.get(i).get();
            if (l == null) {
                resultList.remove(i);
            } else {
                live.add(0, l);
            }
        }
        return live;
    }
}
