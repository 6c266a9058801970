// Stand-in of service Tencent IM SDK (V2TIM; its served AAR needs Android native libraries and
// there is no IM server on this host): login succeeds locally and keeps the logged-in user, so
// later calls answer as the SDK would for that state; the own profile is kept locally. Callbacks
// arrive on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class V2TIMManager {
    private static final String TAG = "V2TIMStandIn";
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String loginUser;
    private V2TIMUserFullInfo selfInfo;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** Used by TUILogin. No server checks the signature here. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            callbackError(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        loginUser = userID;
        selfInfo = null;
        Log.i(TAG, "login " + userID + ": logged in locally, no IM server on this host");
        callbackSuccess(callback);
    }

    /** Used by TUILogin. */
    public void logout(V2TIMCallback callback) {
        Log.i(TAG, "logout " + loginUser);
        loginUser = null;
        selfInfo = null;
        callbackSuccess(callback);
    }

    /** The logged-in user id, or null. Used by TUILogin and TUIConversation. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            callbackError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        selfInfo = info;
        Log.i(TAG, "setSelfInfo of " + loginUser + ": nickname " + info.nickname + ", face " + info.faceUrl);
        callbackSuccess(callback);
    }

    void callbackSuccess(final V2TIMCallback callback) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    void callbackError(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
