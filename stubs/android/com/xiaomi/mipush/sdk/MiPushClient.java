// Stand-in of service Xiaomi push (no push service on this host): registering only logs; no
// registration id ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private static final String TAG = "MiPushStandIn";

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerPush " + appId + ": no Xiaomi push service on this host, not registered");
    }
}
