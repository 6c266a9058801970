/*
 * Tests the one-hour warm-up that follows binding. Each test seeds a device for user 1001 whose
 * bind time lies a given number of minutes in the past, then launches the warm-up screen. With 10
 * minutes gone, the countdown starts near 50 minutes and the next button stays disabled until it
 * runs out. The next button then starts the calibration screen with the code, the Bluetooth id and
 * a connected-meter flag. With 75 minutes gone, the screen goes straight to calibration and
 * finishes.
 */
package com.lantalin.emma_main.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.bloodsugar.BloodSugarActivity;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;
import com.meiqi.cgm.MeiQiSensor;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.iwgang.countdownview.CountdownView;

/** The sensor's one-hour warm-up after binding, then the way to the first calibration. */
public class WarmUpTest extends AppTest {

    /**
     * Writes the bind time as local wall-clock text, computed back from now. The screen's
     * countdown is the hour left after that time.
     */
    private void boundMinutesAgo(int minutes) {
        JsonObject device = new JsonObject();
        device.addProperty("qrCode", "MQ5T7C");
        device.addProperty("bleId", "MQTX30988");
        device.addProperty("bleMac", "");
        device.addProperty("bindTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - minutes * 60_000L)));
        device.addProperty("useStatus", "1");
        device.addProperty("calibrationFlag", "0");
        device.addProperty("electricity", "100");
        GlucoseRoutes.of(backend).devices("1001").add(device);
    }

    @Test
    public void theWarmUpCountsDownTheHourFromTheBindTimeThenLeadsToCalibration() {
        signedIn("13800000001");
        boundMinutesAgo(10);
        // Connects the sensor first; only this test checks that the connected flag is passed on.
        // The callback is left empty.
        MeiQiSensor.getInstance().connect("MQTX30988", bleId -> { });
        LessTimeDeviceActivity warmUp = launch(LessTimeDeviceActivity.class);
        CountdownView countdown = warmUp.findViewById(R.id.timeShowtv);
        waitFor("the countdown", () -> countdown.getRemainTime() > 0);
        long remain = countdown.getRemainTime();
        // 60 − 10 = 50 minutes. The lower bound leaves a minute for the time that passes between
        // seeding and reading.
        assertTrue("about 50 minutes left: " + remain, remain > 49 * 60_000L && remain <= 50 * 60_000L);
        assertFalse(warmUp.findViewById(R.id.nextViewTV).isEnabled());

        // Advances the clock a second past the remaining time, so the countdown reaches its end
        // and enables the button.
        runDelayed(remain + 1000);
        assertTrue(warmUp.findViewById(R.id.nextViewTV).isEnabled());
        click(warmUp.findViewById(R.id.nextViewTV));
        Intent calibration = waitForStart(BloodSugarActivity.class.getName());
        assertEquals("MQ5T7C", calibration.getStringExtra("qrCode"));
        assertEquals("MQTX30988", calibration.getStringExtra("bleId"));
        assertTrue("the meter is connected", calibration.getBooleanExtra("isleing", false));
    }

    @Test
    public void aSensorBoundOverAnHourAgoGoesStraightToCalibration() {
        signedIn("13800000001");
        // 75 minutes is past the hour, so no countdown is shown and the screen forwards at once.
        boundMinutesAgo(75);
        LessTimeDeviceActivity warmUp = launch(LessTimeDeviceActivity.class);
        Intent calibration = waitForStart(BloodSugarActivity.class.getName());
        assertEquals("MQ5T7C", calibration.getStringExtra("qrCode"));
        assertTrue(warmUp.isFinishing());
    }
}
