// Stand-in of service Huawei Push Kit (no HMS Core on this host): turning push on fails, as it
// does on a device without HMS Core. Listeners are told on the main thread.
package com.huawei.hms.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private static final String TAG = "HmsMessagingStandIn";
    private static final int SERVICE_MISSING = 1;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        Log.i(TAG, "turnOnPush: no HMS Core on this host");
        final ApiException failure = new ApiException(SERVICE_MISSING, "HMS Core is not available on this host");
        return new Task<Void>() {
            @Override
            public Task<Void> addOnCompleteListener(final OnCompleteListener<Void> listener) {
                final Task<Void> task = this;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(task);
                    }
                });
                return this;
            }

            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Exception getException() {
                return failure;
            }
        };
    }
}
