// Stand-in of service Tencent TUIKit (TUIOfflinePush, OPPO part): makes the notification channel
// OPPO messages are shown in, and takes the Heytap registration answer (no push service on this
// host, so no token ever arrives; the answer is logged).
package com.tencent.qcloud.tim.tuiofflinepush.oempush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";
    private static final String CHANNEL_ID = "tuikit";

    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        Log.i(TAG, "onRegister code " + responseCode + " regId " + registerID);
    }
}
