// Stand-in of service JPush (push SDK; no push service on this host): init registers this device
// locally, giving it a registration id as the SDK would once registered; no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        Log.d(TAG, "init: registered locally as " + registrationId);
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
