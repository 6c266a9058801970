// Stand-in of service JPush (push SDK; no push service on this host): logs the calls and has no
// registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init: no push service on this host");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
