// Stand-in of service Tencent TUIKit (TUIContact; no IM server on this host): opening a chat only logs.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.util.Log;

public class ContactUtils {
    private static final String TAG = "TUIContactStandIn";

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Log.i(TAG, "startChatActivity " + chatId + " type " + chatType + " " + chatName + " " + groupType + ": no IM on this host");
    }

    public static void startChatTestActivity(String chatId, int chatType, String chatName, String groupType) {
        Log.i(TAG, "startChatTestActivity " + chatId + " type " + chatType + " " + chatName + " " + groupType + ": no IM on this host");
    }
}
