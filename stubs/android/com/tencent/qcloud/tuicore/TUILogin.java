// Stand-in of service Tencent TUIKit (TUICore; no IM server on this host): login and logout go
// through the IM SDK stand-in, which logs the user in locally and keeps them until logout.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static final String TAG = "TUILoginStandIn";

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        Log.i(TAG, "login " + userId + " (sdkAppId " + sdkAppId + ")");
        V2TIMManager.getInstance().login(userId, userSig, toV2(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(toV2(callback));
    }

    private static V2TIMCallback toV2(final TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
