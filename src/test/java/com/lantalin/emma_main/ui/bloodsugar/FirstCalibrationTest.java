/*
 * Tests the first calibration after warm-up. A bound, warmed-up and uncalibrated sensor is seeded
 * in the stub backend for user 1001, the id the signed-in account uses. The calibration screen is
 * then launched with the sensor's code and Bluetooth id. Confirming a ruler value must store one
 * calibration, set the device's calibrationFlag to "1", bump a preference counter, start the range
 * screen with whownam 0 and finish. When the meter starts disconnected, confirming only shows a
 * wait toast. It works after a ConnenLingbean(true) event is posted on the default EventBus.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;
import com.lantalin.support.Rulers;
import com.luck.picture.lib.tools.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The first calibration after the warm-up: a finger-prick value for the bound sensor. */
public class FirstCalibrationTest extends AppTest {

    /**
     * Seeds the device row before launch, because the screen reads the bound device from the
     * backend.
     */
    private BloodSugarActivity open(boolean meterConnected) {
        signedIn("13800000001");
        // the sensor bound at the link step, warmed up
        JsonObject device = new JsonObject();
        device.addProperty("qrCode", "MQ8K2P");
        device.addProperty("bleId", "MQTX30417");
        device.addProperty("bindTime", "2026-01-01 08:00:00");
        device.addProperty("useStatus", "1");
        // "0" marks the sensor as not yet calibrated; the first test expects it to flip to "1".
        device.addProperty("calibrationFlag", "0");
        device.addProperty("electricity", "100");
        GlucoseRoutes.of(backend).devices("1001").add(device);
        Intent intent = new Intent(app, BloodSugarActivity.class).putExtra("qrCode", "MQ8K2P").putExtra("bleId", "MQTX30417");
        // The "isleing" extra tells the screen the meter is already connected. Without it, the
        // screen starts waiting for the connection event.
        if (meterConnected) intent.putExtra("isleing", true);
        return launch(BloodSugarActivity.class, intent);
    }

    @Test
    public void theValueIsStoredTheSensorMarkedCalibratedAndTheTargetRangeFollows() {
        BloodSugarActivity screen = open(true);
        // The second test never drags and saves 4.6, which is the ruler's starting value. Dragging
        // 15 then gives 4.6 + 1.5 = 6.1, that is 0.1 per unit.
        Rulers.drag(screen.findViewById(R.id.ceRule), 15);
        assertEquals("6.1", ((TextView) screen.findViewById(R.id.xuezhiTv)).getText().toString());

        click(screen.findViewById(R.id.querenTv));
        Intent range = waitForStart(BloodRangeActivity.class.getName());
        // whownam 0 is the first-calibration entry, which the range screen treats as having no way
        // back.
        assertEquals(0, range.getIntExtra("whownam", -1));
        List<JsonObject> calibrations = GlucoseRoutes.of(backend).calibrations("1001");
        assertEquals(1, calibrations.size());
        assertEquals("6.1", calibrations.get(0).get("bloodGlucose").getAsString());
        assertEquals("1", GlucoseRoutes.of(backend).devices("1001").get(0).get("calibrationFlag").getAsString());
        // later calibrations (the calibration log) are allowed from now on
        assertEquals(1, SPUtils.getInstance().getInt("xiaozhunNumber", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void calibrationWaitsUntilTheMeterIsConnected() {
        BloodSugarActivity screen = open(false);
        click(screen.findViewById(R.id.querenTv));
        assertEquals("稍等，正在与血糖仪建立连接。。。", ShadowToast.getTextOfLatestToast());

        // Stands in for the meter connecting. `idle` lets the subscriber run before the toast is
        // read.
        EventBus.getDefault().post(new ConnenLingbean(true));
        idle();
        assertEquals("血糖仪连接成功！", ShadowToast.getTextOfLatestToast());
        // The earlier tap must not have queued a calibration that gets sent once connected.
        assertEquals(0, GlucoseRoutes.of(backend).calibrations("1001").size());

        // Clears the double-tap guard so the second confirm is not swallowed.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        click(screen.findViewById(R.id.querenTv));
        waitForStart(BloodRangeActivity.class.getName());
        assertEquals("4.6", GlucoseRoutes.of(backend).calibrations("1001").get(0).get("bloodGlucose").getAsString());
    }
}
