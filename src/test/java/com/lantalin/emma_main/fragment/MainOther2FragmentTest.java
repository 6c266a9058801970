/*
 * Hosts the home watch card for doctor 1001, with or without a bound watch record in the stub
 * watch routes. It then calls BraceletService's notification callback directly. Messages that
 * reach the watch are read from WatchStandIn's list, and its size is taken first so that only this
 * test's entries are counted. Tests with a bound watch wait until the card has found it before
 * they post anything.
 */
package com.lantalin.emma_main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.bracelet.BraceletService;
import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.handsbiao.secondspage.SickWatchInfoActivity;
import com.lantalin.stub.WatchRoutes;
import com.lantalin.support.AppTest;
import com.lantalin.watch.WatchStandIn;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The home watch card: the notification listener's receiver, and its tiles. */
public class MainOther2FragmentTest extends AppTest {

    /** The card on the signed-in doctor's own page, as the home screen shows it. */
    private MainOther2Fragment card(boolean watchBound) {
        signedIn("13800000001");
        if (watchBound) {
            // A watch record for 1001 with useStatus "1"; without it the card shows its empty
            // state.
            JsonObject watch = new JsonObject();
            watch.addProperty("deviceMac", "D2:31:8A:64:0B:17");
            watch.addProperty("deviceName", "EMMA W1");
            watch.addProperty("useStatus", "1");
            watch.addProperty("imgURl", "");
            WatchRoutes.of(backend).devices.put("1001", watch);
        }
        FragmentActivity home = launch(FragmentActivity.class);
        MainOther2Fragment card = MainOther2Fragment.newInstance((AutoHeightViewPager) null);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return card;
    }

    private static StatusBarNotification posted(String pkg, String ticker) {
        Notification notification = new Notification();
        notification.tickerText = ticker;
        // Only the package and the ticker vary; the id is 1 and the post time is now.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void notificationsTheListenerHearsGoOnToTheBoundWatch() {
        MainOther2Fragment card = card(true);
        // The service is set up only after the card's biaoTboo flag turns true, which happens once
        // it has the bound watch.
        waitFor("the watch", () -> card.biaoTboo);
        BraceletService service = Robolectric.setupService(BraceletService.class);
        int before = WatchStandIn.shownMessages().size();

        service.onNotificationPosted(posted("com.android.mms", "【医院】您的复诊时间为明天上午9点"));
        service.onNotificationPosted(posted("com.android.incallui", null));
        service.onNotificationPosted(posted("com.tencent.mm", "张伟: 今天血压有点高"));
        // Of the four notifications, three reach the watch in posting order: the news package's
        // one does not, while the call app's one still yields an entry despite its null ticker.
        service.onNotificationPosted(posted("com.example.news", "今日要闻"));

        List<String> shown = WatchStandIn.shownMessages();
        assertEquals(before + 3, shown.size());
        assertEquals("1:【医院】您的复诊时间为明天上午9点", shown.get(before));
        assertEquals("0:1992325392", shown.get(before + 1));
        assertEquals("3:张伟: 今天血压有点高", shown.get(before + 2));
    }

    @Test
    public void withoutABoundWatchNothingIsForwarded() {
        MainOther2Fragment card = card(false);
        waitFor("the empty card", () -> card.noMessLay02.getVisibility() == android.view.View.VISIBLE);
        int before = WatchStandIn.shownMessages().size();
        Robolectric.setupService(BraceletService.class).onNotificationPosted(posted("com.android.mms", "验证码 4821"));
        // Without a bound watch, the same kind of message adds nothing to the list.
        assertEquals(before, WatchStandIn.shownMessages().size());
    }

    @Test
    public void aTileOpensTheWatchDataScreenForTheUserShown() {
        MainOther2Fragment card = card(true);
        waitFor("the watch", () -> card.biaoTboo);
        click(card.getView().findViewById(R.id.xinlvLay));
        Intent watchInfo = waitForStart(SickWatchInfoActivity.class.getName());
        assertEquals("1001", watchInfo.getStringExtra("showUsereId"));
        // The watch data screen gets the shown user's id and a step goal of 10000, both as
        // strings.
        assertEquals("10000", watchInfo.getStringExtra("stepGoal"));
    }
}
