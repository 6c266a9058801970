// Stand-in of service vivo push (no push service on this host): turning push on answers "not
// supported" on the main thread, and there is no registration id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushClient {
    private static final String TAG = "VivoPushStandIn";
    private static final int NOT_SUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
        Log.i(TAG, "initialize");
    }

    public void turnOnPush(final IPushActionListener listener) {
        Log.i(TAG, "turnOnPush: no vivo push service on this host");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(NOT_SUPPORTED);
            }
        });
    }

    public String getRegId() {
        return null;
    }
}
