package com.lantalin.emma_common.bracelet;

import android.service.notification.StatusBarNotification;

/**
 * Hands the notifications BraceletService sees to the one registered NotifyListener (the watch
 * page). Until a listener is set, the notifications are dropped.
 */
public class NotifyHelper {

    private static NotifyHelper instance;

    private NotifyListener notifyListener;

    private NotifyHelper() {
    }

    public static synchronized NotifyHelper getInstance() {
        if (instance == null) {
            instance = new NotifyHelper();
        }
        return instance;
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    /**
     * 收到通知，type 为通知来源（0 短信，1 来电，2 QQ，3 微信，4 本应用）
     */
    public void onReceive(int type, StatusBarNotification sbn) {
        if (notifyListener != null) {
            notifyListener.onReceiveMessage(type, sbn);
        }
    }

    /**
     * 移除通知
     */
    public void onRemoved(StatusBarNotification sbn) {
        if (notifyListener != null) {
            notifyListener.onRemovedMessage(sbn);
        }
    }

    /**
     * 移除某一来源的通知
     */
    public void onRemoved(int type) {
        if (notifyListener != null) {
            notifyListener.onRemovedMessage(type);
        }
    }
}
