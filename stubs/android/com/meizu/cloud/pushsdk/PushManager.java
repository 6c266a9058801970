// Stand-in of service Meizu push (no push service on this host): registering only logs; no push id
// ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "MeizuPushStandIn";

    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "register " + appId + ": no Meizu push service on this host, not registered");
    }
}
