/*
 * Puts the home glucose card in a bare host activity for doctor 1001 and drives it through stubbed
 * glucose routes. sensor() adds a device record and addReading adds readings, which the card then
 * loads by itself. The tests cover a worn sensor with its readings, figures, curve and sync; the
 * first hour of warm-up; no sensor; an ended sensor; and a relative chosen over the event bus.
 * signedInDoctor() must run first, since it sets the glucose field that sensor() and the tests
 * use.
 */
package com.lantalin.emma_main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.WhoShowBean;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_main.MainScreenTest;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.bloodevent.BloodGlucoseMonitoringActivity;
import com.lantalin.emma_main.ui.device.LinkDeviceActivity;
import com.lantalin.stub.GlucoseRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Calendar;

/** The home glucose card: the shown user's sensor and today's readings. */
public class BloodLeftFragmentTest extends MainScreenTest {
    private static final long MINUTE = 60_000L;

    private GlucoseRoutes glucose;

    /** Now, or an hour into today when the day has just begun, so that readings before it fall on today. */
    static long todayNow() {
        // Example: at 00:20 this returns 01:00, so a reading 50 minutes earlier falls at 00:10,
        // still today; from 01:00 on it is simply the current time.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return Math.max(System.currentTimeMillis(), day.getTimeInMillis() + 3600_000L);
    }

    /** The signed-in doctor 1001 wears a sensor bound minutesAgo, or ended its wear. */
    private void sensor(String userId, long minutesAgo, boolean inUse) {
        JsonObject device = new JsonObject();
        device.addProperty("qrCode", "MQ7C21");
        device.addProperty("bleId", "MQTX30512");
        device.addProperty("bleMac", "");
        // bindTime is a formatted date-time minutesAgo before now; the card's wear day, countdown
        // and warm-up follow from it.
        device.addProperty("bindTime", TimeXutils.yMdHms(System.currentTimeMillis() - minutesAgo * MINUTE));
        // useStatus "1" gives the worn card and "2" the expired one, as the tests below expect.
        device.addProperty("useStatus", inUse ? "1" : "2");
        device.addProperty("calibrationFlag", "1");
        device.addProperty("electricity", "90");
        glucose.devices(userId).add(device);
    }

    /** The card as the home screen's pager shows it, for the signed-in doctor 13800000001 (1001). */
    private BloodLeftFragment card() {
        FragmentActivity home = launch(FragmentActivity.class);
        // The pager argument is null, and the card goes straight into the host's content view
        // instead of a pager.
        BloodLeftFragment card = BloodLeftFragment.newInstance((AutoHeightViewPager) null);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return card;
    }

    private void signedInDoctor() {
        signedIn("13800000001");
        // Empties MyDaoData's stored rows, so that readings kept by an earlier test do not add to
        // this test's counts.
        MyDaoData.getInstance().deleteAllOnedata();
        // The stub glucose routes on this test's backend, which sensor() and the tests fill.
        glucose = GlucoseRoutes.of(backend);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theCardShowsTheLatestReadingTheDaysFiguresAndTheCurveAndSyncs() {
        signedInDoctor();
        long now = todayNow();
        sensor("1001", 2 * 24 * 60 + 30, true);
        glucose.addReading("1001", now - 50 * MINUTE, 6.2);
        glucose.addReading("1001", now - 35 * MINUTE, 11.4);
        glucose.addReading("1001", now - 20 * MINUTE, 8.3);
        glucose.addReading("1001", now - 5 * MINUTE, 7.6);

        BloodLeftFragment card = card();
        waitFor("the latest reading", () -> "7.6".equals(text(card.bloodTv)));
        assertEquals(View.VISIBLE, card.youshujuLay01.getVisibility());
        assertEquals(View.GONE, card.noMessLay01.getVisibility());
        // The expected time drops the milliseconds before it is formatted as hours and minutes.
        assertEquals(TimeXutils.Hm((now - 5 * MINUTE) / 1000 * 1000), text(card.bloodTimetv));
        assertEquals("4次", text(card.ceshuTv));
        // one of four is above the default target 3.9-10.0
        assertEquals("75%", text(card.dabiaolvTv));
        assertEquals("目标范围 3.9-10.0 mmol/L", text(card.shetTv));
        // Bound 2910 minutes ago, that is 2 days and 30 minutes, so the wear is in its third day.
        assertEquals("佩戴第3天", text(card.dayNumTv));
        assertEquals(View.VISIBLE, card.countdownLay.getVisibility());
        // 14 days of wear, two and a half days gone
        long left = card.endtimeTv.getRemainTime();
        // 14 days less 2 days 30 minutes leaves 11 days 23 hours 30 minutes. Time spent in the
        // test lowers that figure, so the bounds run from half an hour under it up to it.
        assertTrue("time left " + left, left > (11 * 24 + 23) * 3600_000L && left <= (11 * 24 + 23) * 3600_000L + 30 * MINUTE);

        // the whole day's curve, its highest and lowest
        waitFor("the curve", () -> card.lineChart.getData() != null && card.lineChart.getData().getDataSetByIndex(0).getEntryCount() == 4);
        // The highest and lowest of the four readings are 11.4 and 6.2.
        waitFor("the curve's range", () -> "11.4".equals(text(card.MaxTv)));
        assertEquals("6.2", text(card.MinTv));

        // the last 3 hours hold the same readings; sync fetches the one the sensor just sent
        glucose.addReading("1001", now - MINUTE, 5.1);
        // Tapping the reading area syncs: the one-minute-old 5.1 becomes the latest reading and
        // the count goes from 4 to 5.
        click(card.youshujuLay01);
        waitFor("the synced reading", () -> "5.1".equals(text(card.bloodTv)));
        assertEquals("5次", text(card.ceshuTv));
        assertTrue(text(card.syncDatatv).startsWith("同步于 "));
        // the curve redraws from two replies that come in either order; a person taps sync again
        int[] polls = {0};
        waitFor("the synced curve", () -> {
            // Every hundredth poll taps sync again, so a redraw left with the older data gets
            // another try; the wait ends once the curve holds 5 points.
            if (++polls[0] % 100 == 0) click(card.youshujuLay01);
            return card.lineChart.getData().getDataSetByIndex(0).getEntryCount() == 5;
        });

        // more: the day's glucose monitoring of the wearer, with the targets
        click(card.moreLay);
        // The monitoring screen gets the shown user's id and the target range as strings.
        Intent more = waitForStart(BloodGlucoseMonitoringActivity.class.getName());
        assertEquals("1001", more.getStringExtra("showUsereId"));
        assertEquals("3.9", more.getStringExtra("bgGoalLow"));
        assertEquals("10.0", more.getStringExtra("bgGoalHigh"));
    }

    @Test
    public void aNewSensorWarmsUpForAnHourBeforeReadingsShow() {
        signedInDoctor();
        // Bound 10 minutes ago, an hour's warm-up leaves 50 minutes, so the countdown must lie
        // between 49 and 50 minutes.
        sensor("1001", 10, true);
        BloodLeftFragment card = card();
        waitFor("the warm-up", () -> card.lading01.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.lading02.getVisibility());
        // While the sensor warms up, neither the reading area nor the full figures show.
        assertEquals(View.GONE, card.youshujuLay01.getVisibility());
        assertEquals(View.GONE, card.allShowLay.getVisibility());
        long left = card.ladingTv.getRemainTime();
        assertTrue("warm-up left " + left, left > 49 * MINUTE && left <= 50 * MINUTE);
    }

    @Test
    public void withoutASensorTheCardOffersToConnectOne() {
        signedInDoctor();
        BloodLeftFragment card = card();
        // With no device record, the empty message says that no sensor is connected, and the
        // connect and buy entries show.
        waitFor("the empty card", () -> "还没有连接血糖传感器".equals(text(card.noMessLay02.findViewById(R.id.noMessTv))));
        assertEquals(View.VISIBLE, card.lianjie02.getVisibility());
        assertEquals(View.VISIBLE, card.goPayLay.getVisibility());
        click(card.lianjie02);
        waitForStart(LinkDeviceActivity.class.getName());
        // buying goes to the shop
        Intent shop = routeOpened("/mine/h5shop", () -> click(card.goPayLay));
        assertTrue(shop != null);
    }

    @Test
    public void anEndedSensorShowsAsExpiredWithReconnectAndBuy() {
        signedInDoctor();
        // Bound 15 days ago, past the 14-day wear, and marked ended.
        sensor("1001", 15 * 24 * 60, false);
        BloodLeftFragment card = card();
        waitFor("the expired card", () -> card.yiguoqiLay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.yiLeftLay.getVisibility());
        assertEquals(View.VISIBLE, card.meLayGuoqi.getVisibility());
        // An ended sensor shows no countdown.
        assertEquals(View.GONE, card.countdownLay.getVisibility());
        click(card.guoqilianjieLay);
        waitForStart(LinkDeviceActivity.class.getName());
    }

    @Test
    public void aRelativeShowsOnlyWithTheirConsent() {
        signedInDoctor();
        long now = todayNow();
        // Relative 3002 has her own sensor and a single reading of 4.2.
        sensor("3002", 3 * 24 * 60, true);
        glucose.addReading("3002", now - 15 * MINUTE, 4.2);
        BloodLeftFragment card = card();

        // 陈静 shares everything, her targets are her own
        EventBus.getDefault().post(new WhoShowBean(true, 1, "3002", "1,1,1,1,1", "配偶", 8000, "4.4", "7.8"));
        waitFor("her reading", () -> "4.2".equals(text(card.bloodTv)));
        assertEquals("目标范围 4.4-7.8 mmol/L", text(card.shetTv));
        // 4.2 is below 4.4, so no reading is in range: 0%.
        assertEquals("0%", text(card.dabiaolvTv));

        // 王秀英 does not share her glucose
        EventBus.getDefault().post(new WhoShowBean(true, 2, "3005", "1,1,0,1,0", "母亲", 10000, "3.9", "10.0"));
        idle();
        assertEquals("对方未对你授权血糖数据", text(card.noMessLay02.findViewById(R.id.noMessTv)));
        assertEquals(View.GONE, card.lianjie02.getVisibility());
        assertEquals(View.GONE, card.youshujuLay01.getVisibility());
    }
}
