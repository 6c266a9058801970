/*
 * Starts a WeChat or Alipay payment from a payment string and reports the Alipay outcome. Call
 * getInstance first with an Activity, because both pay paths read the static context and activity
 * it stores. The WeChat path posts a sticky PayEvent, parses the JSON into a PayReq and sends it
 * through WXHelper's shared API. The Alipay path runs the blocking SDK call on a new thread and
 * sends its result map to the static handler. The handler turns the status into a toast and a
 * PayListenerUtils success, cancel or error call.
 */
package com.lantalin.emma_common.payutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.PayEvent;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayUtils {
    private static PayUtils instance;
    private static Activity mActivity;
    static final int SDK_PAY_FLAG = 1001;
    private static Context mContext;
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    private static String TAG = "支付结果";
    private PayUtils() {
    }

    /**
     * Overwrites the stored context on every call, so later payments and toasts use the most
     * recent one; a non-Activity context fails the cast with ClassCastException.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }

        mContext = context;
        mActivity = (Activity) context;
        return instance;
    }
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that initializes this
     * class, not to the pay thread that sends to it.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e(TAG, "resultInfo---3333333>" + resultInfo);
                Log.e(TAG, "resultStatus---3333333>" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showMessage("支付成功");
                    PayListenerUtils.getInstance(mContext).addSuccess(resultInfo);
                } else {
                    // 6001 is handled as a user cancel; every other status, including a null one,
                    // is reported as an error.
                    if (TextUtils.equals(resultStatus, "6001")) {
                        showMessage("取消");
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else {
                        showMessage("支付失败");
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                }
            }
        }

    };


    public static void payWX(String weixinPayResult) {
        // Sticky, so a subscriber that registers after this post still receives the event carrying
        // the current context.
        EventBus.getDefault().postSticky(new PayEvent(mContext));
        toWXPay(weixinPayResult);
    }

    public static void payAli(String aliPayResult) {
        toAliPay(aliPayResult);
    }

    /**
     * 调微信支付
     */
    private static void toWXPay(String weixinPayResult) {
        // Recreates and re-registers the shared API before each request, so sendReq below never
        // uses a handle from an earlier context.
        WXHelper.initApi(mContext, MyCommonAppliction.WECAT_APP_ID);

        try {
            // Key names are case-sensitive ("partnerId" and "prepayId" are camel case, the rest
            // lower case); a missing key makes getString throw and skips sendReq.
            JSONObject jsonPayObj= new JSONObject(weixinPayResult);
            String appid=jsonPayObj.getString("appid");
            final String partnerid=jsonPayObj.getString("partnerId");
            final String prepayId=jsonPayObj.getString("prepayId");
            String packageValue=jsonPayObj.getString("packageValue");
            String noncestr=jsonPayObj.getString("noncestr");
            String timestamp=jsonPayObj.getString("timestamp");
            String sign=jsonPayObj.getString("sign");
            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId =partnerid;
            request.prepayId= prepayId;
            request.packageValue = packageValue;
            request.nonceStr= noncestr;
            request.timeStamp= timestamp; request.sign= sign;



            WXHelper.wxApi.sendReq(request);
        } catch (Exception e) {

        }
    }

    private static void toAliPay(String aliPayResult) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread and the result
        // returns through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = alipay.payV2(aliPayResult, true);
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    private static void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
