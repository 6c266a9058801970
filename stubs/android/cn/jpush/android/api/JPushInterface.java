// Stand-in of service JPush (push SDK; no push service on this host): init registers this device
// locally, giving it a registration id as the SDK would once registered; no push service sends anything
// here: a push reaches the app's receiver as the broadcast the SDK delivers (actions and extras below).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    /** A custom message (no notification shown); its text under EXTRA_MESSAGE, its JSON extras under EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** A notification was shown; its title under EXTRA_NOTIFICATION_TITLE, its text under EXTRA_ALERT. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** The user opened a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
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
