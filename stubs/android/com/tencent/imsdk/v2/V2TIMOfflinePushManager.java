// Stand-in of service Tencent IM SDK (V2TIM; no IM server on this host): the offline push manager.
// The token is kept locally for the logged-in user; no push is ever sent to this host.
package com.tencent.imsdk.v2;

import android.util.Log;

public class V2TIMOfflinePushManager {
    private static final String TAG = "V2TIMStandIn";
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            Log.i(TAG, "setOfflinePushConfig: not logged in");
            manager.callbackError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        this.config = config;
        Log.i(TAG, "setOfflinePushConfig business " + config.businessID + " token " + config.token + ": kept locally");
        manager.callbackSuccess(callback);
    }
}
