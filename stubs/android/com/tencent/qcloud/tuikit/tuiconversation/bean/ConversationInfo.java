// Stand-in of service Tencent TUIKit (TUIConversation; no IM server on this host): one conversation
// of the list, as the conversation provider keeps and gives it.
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

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The other user's (or the group's) id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
