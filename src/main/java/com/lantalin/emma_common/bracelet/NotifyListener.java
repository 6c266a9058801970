package com.lantalin.emma_common.bracelet;

import android.service.notification.StatusBarNotification;

/**
 * Receives the notifications BraceletService forwards through NotifyHelper. The int is the
 * source code BraceletService assigns: 0 SMS, 1 call, 2 QQ, 3 WeChat, 4 this app.
 */
public interface NotifyListener {

    void onReceiveMessage(int type);

    void onReceiveMessage(StatusBarNotification sbn);

    void onReceiveMessage(int type, StatusBarNotification sbn);

    void onRemovedMessage(StatusBarNotification sbn);

    void onRemovedMessage(int type);
}
