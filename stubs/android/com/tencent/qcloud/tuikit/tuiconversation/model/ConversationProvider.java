// Stand-in of service Tencent TUIKit (TUIConversation; no IM server on this host): there are no
// conversations here, so a logged-in user's list loads empty and deleting one succeeds (nothing is
// left to delete); both fail as the SDK does when nobody is logged in. Callbacks arrive on the main
// thread.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private static final String TAG = "ConversationProvider";
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    /** A page of the conversation list from startSeq (0 for the first). */
    public void loadConversation(long startSeq, int loadCount, final IUIKitCallback<List<ConversationInfo>> callback) {
        final boolean loggedIn = V2TIMManager.getInstance().getLoginUser() != null;
        Log.i(TAG, "loadConversation from " + startSeq + (loggedIn ? ": no conversations kept on this host" : ": not logged in"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.onSuccess(new ArrayList<ConversationInfo>());
                } else {
                    callback.onError(TAG, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public void deleteConversation(final String conversationId, final IUIKitCallback<Void> callback) {
        final boolean loggedIn = V2TIMManager.getInstance().getLoginUser() != null;
        Log.i(TAG, "deleteConversation " + conversationId + (loggedIn ? ": no conversations kept on this host" : ": not logged in"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(TAG, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }
}
