// Stand-in of service Tencent TUIKit (TUIContact; no IM server on this host): opening a chat shows
// no chat screen; it makes or refreshes that chat's conversation (the TUIConversation stand-in keeps
// it for the logged-in IM user) and logs.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.util.Log;

import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

public class ContactUtils {
    private static final String TAG = "TUIContactStandIn";

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Log.i(TAG, "startChatActivity " + chatId + " type " + chatType + " " + chatName + " " + groupType + ": no chat screen on this host");
        ConversationProvider.chatOpened(chatId, chatType, chatName);
    }

    public static void startChatTestActivity(String chatId, int chatType, String chatName, String groupType) {
        Log.i(TAG, "startChatTestActivity " + chatId + " type " + chatType + " " + chatName + " " + groupType + ": no chat screen on this host");
        ConversationProvider.chatOpened(chatId, chatType, chatName);
    }
}
