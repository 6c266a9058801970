// Stand-in of service OPPO/Heytap push (no push service on this host): the device does not support
// it, and a registration is answered with a failure and no registration id.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final String TAG = "HeytapPushStandIn";
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debugMode) {
        Log.i(TAG, "init (debug " + debugMode + ")");
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        Log.i(TAG, "register: no Heytap push service on this host");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(NOT_SUPPORTED, null);
            }
        });
    }
}
