/*
 * Listens to status-bar notifications across the device and forwards those from a fixed set of
 * packages to the NotifyHelper singleton with a category code: 0 for the three messaging packages,
 * 1 for the call screen, 2 for QQ, 3 for WeChat and 4 for the app's own package. On removal, the
 * whole notification is passed to NotifyHelper first, and then the same codes are applied, except
 * that the app's own package gets no code. The platform delivers these callbacks only after the
 * user grants notification access, which isNullServiceEnabled checks.
 */
package com.lantalin.emma_common.bracelet;

import android.content.ComponentName;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class BraceletService extends NotificationListenerService {
    public static final String TAG = "NotifyService";
    /*AndroidO信息
    com.android.mms            短信
    com.android.incallui       来电
    com.tencent.mm             微信消息
    com.tencent.mobileqq       QQ消息

    com.hihonor.mms
    */
    public static final String MMS = "com.android.mms";
    /**
     * A String switch compares with equals, so these names must match the posting package exactly.
     */
    public static final String IN_CALL = "com.android.incallui";
    public static final String WX = "com.tencent.mm";
    public static final String QQ = "com.tencent.mobileqq";

    //android Google信息
    public static final String MESSAGES = "com.google.android.apps.messaging";
    public static final String HONOR_MMS = "com.hihonor.mms";
    /**
     * The app's own package, routed as category 4 when a notification is posted only.
     */
    public static final String ZIJI = "com.lantalin.emmahealthy.www";


    // 此方法如果你的app能监控到消息的到来，你就能收到他，并且做出相应的处理
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.e("状态栏通知", "发布通知====>" + sbn.getPackageName());
        switch (sbn.getPackageName()) {
            case MESSAGES:
            case MMS:
            case HONOR_MMS:
                Log.e("状态栏通知", "发布通知====>11111111");
                Log.d(TAG, "收到短信");
                NotifyHelper.getInstance().onReceive(0, sbn);
                break;
            case WX:
                Log.e("状态栏通知", "发布通知====>33333333333");
                Log.d(TAG, "收到微信消息");
                NotifyHelper.getInstance().onReceive(3, sbn);
                break;
            case IN_CALL:
                Log.e("状态栏通知", "发布通知====>444444444444");
                Log.d(TAG, "收到来电");
                NotifyHelper.getInstance().onReceive(1, sbn);
                break;
            case QQ:
                Log.e("状态栏通知", "发布通知====>222222222222");
                Log.d(TAG, "收到QQ消息");
                NotifyHelper.getInstance().onReceive(2, sbn);
                break;
            case ZIJI:
                Log.e("状态栏通知", "发布通知====>5555555555555 自己");
                NotifyHelper.getInstance().onReceive(4, sbn);
                break;
            // Notifications from any other package are logged above and otherwise ignored.
            default:
                break;
        }
    }

    //移除信息后会调用此方法
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Called for every removal, including unlisted packages, before the category-specific call
        // below.
        NotifyHelper.getInstance().onRemoved(sbn);
        switch (sbn.getPackageName()) {
            case MESSAGES:
            case MMS:
            case HONOR_MMS:
                Log.d(TAG, "移除短信");
                NotifyHelper.getInstance().onRemoved(0);
                break;
            case WX:
                Log.d(TAG, "移除微信消息");
                NotifyHelper.getInstance().onRemoved(3);
                break;
            case IN_CALL:
                Log.d(TAG, "移除来电");
                NotifyHelper.getInstance().onRemoved(1);
                break;
            case QQ:
                Log.d(TAG, "移除QQ消息");
                NotifyHelper.getInstance().onRemoved(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onListenerDisconnected() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requestRebind exists only from API 24, hence the version check; it asks the system
            // to reconnect this listener.
            requestRebind(new ComponentName(this, BraceletService.class));
        }
    }
}
