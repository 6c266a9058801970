// Stand-in of service Tencent TUIKit (TUIConversation; no IM server on this host): one conversation
// of the list, as the conversation provider gives it.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private String conversationId;
    private String id;
    private String title;
    private List<Object> iconUrlList = new ArrayList<>();
    private int unRead;
    private long lastMessageTime;

    /** "c2c_" or "group_" followed by the id. */
    public String getConversationId() {
        return conversationId;
    }

    /** The other user's (or the group's) id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public int getUnRead() {
        return unRead;
    }

    /** Seconds since the epoch. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }
}
