package com.lantalin.emma_common.payutils;

/**
 * Payment outcome, as reported through PayListenerUtils.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
