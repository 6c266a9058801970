/*
 * Feeds made-up notifications into a BraceletService started by Robolectric and checks which posts
 * and removals it forwards, and with which type number. A recording listener set on the
 * NotifyHelper singleton captures the calls. The recorder is registered before the service is
 * created and before any notification is handled, so every forwarded call lands in its list.
 */
package com.lantalin.emma_common.bracelet;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The notification listener hands SMS, call, QQ and WeChat notifications to NotifyHelper's listener. */
public class BraceletServiceTest extends AppTest {

    /**
     * Builds a minimal posted notification whose package and op package are both pkg, with id 1,
     * no tag, the current user and the current time. The ticker is the same in every call here, so
     * the package name is the only input that differs between notifications.
     */
    static StatusBarNotification posted(String pkg, String ticker) {
        Notification notification = new Notification();
        notification.tickerText = ticker;
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** What a listener is told, as "posted type:package" / "removed package" / "removed type". */
    private static class Recorder implements NotifyListener {
        /**
         * Entries keep the order of the calls, and the assertions compare the whole list exactly,
         * so an extra, missing or reordered callback fails the test.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onReceiveMessage(int type) {
            heard.add("posted " + type);
        }

        @Override
        public void onReceiveMessage(StatusBarNotification sbn) {
            heard.add("posted " + sbn.getPackageName());
        }

        @Override
        public void onReceiveMessage(int type, StatusBarNotification sbn) {
            heard.add("posted " + type + ":" + sbn.getPackageName());
        }

        @Override
        public void onRemovedMessage(StatusBarNotification sbn) {
            heard.add("removed " + sbn.getPackageName());
        }

        @Override
        public void onRemovedMessage(int type) {
            heard.add("removed " + type);
        }
    }

    @Test
    public void postedAndRemovedNotificationsReachTheListenerByKind() {
        Recorder recorder = new Recorder();
        NotifyHelper.getInstance().setNotifyListener(recorder);
        BraceletService service = Robolectric.setupService(BraceletService.class);

        for (String pkg : new String[]{"com.android.mms", "com.google.android.apps.messaging", "com.android.incallui",
                "com.tencent.mobileqq", "com.tencent.mm", "com.lantalin.emmahealthy.www", "com.example.news"}) {
            service.onNotificationPosted(posted(pkg, "新消息"));
        }
        // The unknown news package is dropped. Types run 0 for both SMS packages, 1 for the
        // in-call UI, and 2, 3 and 4 for the next three packages. Because the list must match
        // exactly, the other receive overloads must not be called at all.
        assertEquals(Arrays.asList("posted 0:com.android.mms", "posted 0:com.google.android.apps.messaging",
                "posted 1:com.android.incallui", "posted 2:com.tencent.mobileqq", "posted 3:com.tencent.mm",
                "posted 4:com.lantalin.emmahealthy.www"), recorder.heard);

        // Cleared so the removal assertions see only the removal callbacks.
        recorder.heard.clear();
        service.onNotificationRemoved(posted("com.hihonor.mms", "新消息"));
        service.onNotificationRemoved(posted("com.tencent.mm", "新消息"));
        service.onNotificationRemoved(posted("com.example.news", "新消息"));
        // A removal always reports the notification itself. A recognised package also gets a
        // removal by type: the extra mms package, which was not in the posted list, maps to 0 and
        // the chat package to 3. The unrecognised package gets only the first entry.
        assertEquals(Arrays.asList("removed com.hihonor.mms", "removed 0", "removed com.tencent.mm", "removed 3",
                "removed com.example.news"), recorder.heard);
    }
}
