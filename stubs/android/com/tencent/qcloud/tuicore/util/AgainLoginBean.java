// Stand-in of service Tencent TUIKit (the app's patched TUICore): the event posted when the IM
// login has to be done again, naming the chat to open once it is. Nothing posts it on this host
// (no IM session expires here).
package com.tencent.qcloud.tuicore.util;

public class AgainLoginBean {
    private final boolean login;
    private final String chatId;
    private final String chatName;

    public AgainLoginBean(boolean login, String chatId, String chatName) {
        this.login = login;
        this.chatId = chatId;
        this.chatName = chatName;
    }

    public boolean isLogin() {
        return login;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }
}
