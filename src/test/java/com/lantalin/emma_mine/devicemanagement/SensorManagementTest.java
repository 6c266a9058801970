/*
 * Seeds user 1001's glucose device list through GlucoseRoutes and checks the sensor card on
 * DeviceManagementActivity. With a sensor worn (useStatus "1"), the card shows its code,
 * transmitter number and battery level, and the add row only raises a notice. Ending the wear
 * through MeiQiEndWearActivity sets useStatus to "2" on that same seeded object and hides the
 * card. With no device, the add row starts LinkDeviceActivity and leaves the device list empty.
 */
package com.lantalin.emma_mine.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantalin.emma_main.ui.device.LinkDeviceActivity;
import com.lantalin.emma_mine.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The sensor card of device management: the worn sensor, ending its wear, adding a new one. */
public class SensorManagementTest extends AppTest {

    @Test
    public void theWornSensorIsShownAndItsWearEnded() {
        signedIn("13800000001");
        // The test keeps a reference to this object after adding it, and reads useStatus from it
        // at the end to see the backend's change.
        JsonObject device = new JsonObject();
        device.addProperty("qrCode", "MQ5T7C");
        device.addProperty("bleId", "MQTX30988");
        device.addProperty("bleMac", "C4:7F:51:0A:77:02");
        device.addProperty("bindTime", "2026-12-10 08:00:00");
        device.addProperty("useStatus", "1");
        device.addProperty("calibrationFlag", "1");
        device.addProperty("electricity", "72");
        GlucoseRoutes.of(backend).devices("1001").add(device);

        DeviceManagementActivity screen = launch(DeviceManagementActivity.class);
        // The card turns visible only once the device list has loaded.
        waitFor("the sensor card", () -> screen.findViewById(R.id.xuetangYyiLay).getVisibility() == View.VISIBLE);
        assertEquals("唯一码：MQ5T7C", ((TextView) screen.findViewById(R.id.xueOnleOneTv)).getText().toString());
        assertEquals("发射器号：MQTX30988", ((TextView) screen.findViewById(R.id.faseqiTv)).getText().toString());
        assertEquals("72%", ((TextView) screen.findViewById(R.id.xueyiDianTv)).getText().toString());
        // no second sensor while this one is worn: the notice's 我知道了 closes it
        click(screen.findViewById(R.id.addxueyilay));
        click(dialogView(R.id.querenTv));
        // dialogView returns null once the notice is closed, which proves that 我知道了 dismissed it.
        assertNull(dialogView(R.id.querenTv));

        click(screen.findViewById(R.id.deletexueyiSTv));
        // The end screen is started with the worn sensor's qrCode. The test launches it itself
        // from the captured intent, because a started activity does not run on its own in
        // Robolectric.
        Intent end = waitForStart(MeiQiEndWearActivity.class.getName());
        assertEquals("MQ5T7C", end.getStringExtra("qrCode"));
        MeiQiEndWearActivity ending = launch(MeiQiEndWearActivity.class, end);
        click(ending.findViewById(R.id.querenLay));
        waitFor("the wear ended", () -> ending.isFinishing());
        assertEquals("2", device.get("useStatus").getAsString());
        // The card hides on the same DeviceManagementActivity instance, without a relaunch.
        assertEquals(View.GONE, screen.findViewById(R.id.xuetangYyiLay).getVisibility());
    }

    @Test
    public void withoutASensorAddingOneOpensTheLinking() {
        signedIn("13800000001");
        // Grants both location permissions before launch, so the add path runs with them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceManagementActivity screen = launch(DeviceManagementActivity.class);
        // Polls the activity's private Boolean field xueyi by reflection until it is true. Only
        // then does the test tap add, so the tap is handled with the sensor state known.
        waitFor("the sensor state", () -> ReflectionHelpers.<Boolean>getField(screen, "xueyi"));
        click(screen.findViewById(R.id.addxueyilay));
        waitForStart(LinkDeviceActivity.class.getName());
        // Opening the linking screen adds nothing to the backend.
        assertTrue(GlucoseRoutes.of(backend).devices("1001").isEmpty());
    }
}
