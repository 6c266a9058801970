// Stand-in of service Tencent TUIKit (TUIConversation; no IM server on this host): the conversations
// are kept in memory per logged-in IM user; the chats the app opens (the TUIContact stand-in) make
// them or bring them to the top. A logged-in user's list loads from there and deleting one removes
// it; both fail as the SDK does when nobody is logged in. Callbacks arrive on the main thread.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationProvider {
    private static final String TAG = "ConversationProvider";
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int C2C = 1;

    /** Each IM user's conversations on this device, the latest first. */
    private static final Map<String, List<ConversationInfo>> KEPT = new HashMap<>();

    /**
     * A chat with chatId opened by the logged-in user (chatType 1: one person, else a group): its
     * conversation is made, or named again and moved to the top. Nobody logged in: no chat, nothing kept.
     */
    public static synchronized void chatOpened(String chatId, int chatType, String chatName) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) return;
        String conversationId = (chatType == C2C ? "c2c_" : "group_") + chatId;
        List<ConversationInfo> list = conversationsOf(user);
        ConversationInfo info = new ConversationInfo();
        for (ConversationInfo kept : list) {
            if (kept.getConversationId().equals(conversationId)) info = kept;
        }
        list.remove(info);
        info.setConversationId(conversationId);
        info.setId(chatId);
        info.setTitle(chatName);
        info.setLastMessageTime(System.currentTimeMillis() / 1000);
        list.add(0, info);
    }

    private static List<ConversationInfo> conversationsOf(String user) {
        if (!KEPT.containsKey(user)) KEPT.put(user, new ArrayList<ConversationInfo>());
        return KEPT.get(user);
    }

    /** A page of the conversation list from startSeq (0 for the first). */
    public void loadConversation(long startSeq, int loadCount, final IUIKitCallback<List<ConversationInfo>> callback) {
        final String user = V2TIMManager.getInstance().getLoginUser();
        final List<ConversationInfo> page = new ArrayList<>();
        synchronized (ConversationProvider.class) {
            if (user != null) {
                List<ConversationInfo> all = conversationsOf(user);
                page.addAll(all.subList((int) Math.min(startSeq, all.size()), (int) Math.min(startSeq + loadCount, all.size())));
            }
        }
        Log.i(TAG, "loadConversation from " + startSeq + (user != null ? ": " + page.size() + " of " + user : ": not logged in"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    callback.onSuccess(page);
                } else {
                    callback.onError(TAG, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public void deleteConversation(final String conversationId, final IUIKitCallback<Void> callback) {
        final String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (ConversationProvider.class) {
            if (user != null) {
                for (ConversationInfo kept : conversationsOf(user)) {
                    if (kept.getConversationId().equals(conversationId)) {
                        conversationsOf(user).remove(kept);
                        break;
                    }
                }
            }
        }
        Log.i(TAG, "deleteConversation " + conversationId + (user != null ? " of " + user : ": not logged in"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(TAG, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }
}
