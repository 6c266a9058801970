/*
 * Tests linking a sensor. First, a code is typed on the manual-entry screen reached from the link
 * screen. Next comes the Bluetooth check. Then the transmitter is found by discovery and bound.
 * Each step starts the next activity; the test catches its intent with `waitForStart` and launches
 * it by hand. Binding must store one device for user 1001 with the upper-cased code, the
 * transmitter's Bluetooth name and useStatus "1". It must also save the name under "bingbleid" and
 * finish the three earlier link screens. A code the backend does not recognise only shows a
 * refusal toast and starts nothing.
 */
package com.lantalin.emma_main.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_main.R;
import com.lantalin.emma_mine.devicemanagement.AddDeviceActivity;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Linking a sensor: its code, the Bluetooth check, the transmitter found and bound. */
public class LinkSensorTest extends AppTest {

    /**
     * Setting the text is the last step: no confirm tap follows. Entering the code alone makes the
     * screen check it and move on.
     */
    private HandsLinkDeviceActivity typeCode(String code) {
        signedIn("13800000001");
        LinkDeviceActivity link = launch(LinkDeviceActivity.class);
        click(link.findViewById(R.id.handInputsLay));
        HandsLinkDeviceActivity hands = (HandsLinkDeviceActivity) launchNextStarted();
        ((EditText) hands.findViewById(R.id.et_code)).setText(code);
        return hands;
    }

    @Test
    public void aTypedCodeLeadsThroughTheBluetoothCheckToBindingTheTransmitter() {
        HandsLinkDeviceActivity hands = typeCode("mq8k2p");
        Intent search = waitForStart(SearchDeviceActivity.class.getName());
        assertEquals("MQ8K2P", search.getStringExtra("mscode"));
        SearchDeviceActivity check = (SearchDeviceActivity) launch(SearchDeviceActivity.class, search);

        // The search button only moves on when the adapter reports Bluetooth as on, so it is
        // switched on in the shadow first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(check.findViewById(R.id.startSscherhTv));
        Intent add = waitForStart(AddDeviceActivity.class.getName());
        assertEquals("MQ8K2P", add.getStringExtra("mscode"));
        AddDeviceActivity adding = (AddDeviceActivity) launch(AddDeviceActivity.class, add);

        // the transmitter answers the phone's Bluetooth discovery
        BluetoothDevice transmitter = ShadowBluetoothDevice.newInstance("C4:7F:51:0A:77:01");
        shadowOf(transmitter).setName("MQTX30417");
        // Delivers a discovery result the same way the system would, as an ACTION_FOUND broadcast
        // carrying the device.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, transmitter));
        idle();
        RecyclerView list = adding.findViewById(R.id.shebeiRecyView);
        // Robolectric does not lay out views by itself, so the list is measured and laid out to
        // get its first row as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row shows the device's Bluetooth name, not its MAC address.
        assertEquals("识别号：MQTX30417", ((TextView) list.getChildAt(0).findViewById(R.id.shibieHaoTv)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.lianjieLay));
        // Binding leads on to the warm-up screen, and the backend must hold the new device by
        // then.
        waitForStart(LessTimeDeviceActivity.class.getName());
        List<JsonObject> bound = GlucoseRoutes.of(backend).devices("1001");
        assertEquals(1, bound.size());
        assertEquals("MQ8K2P", bound.get(0).get("qrCode").getAsString());
        assertEquals("MQTX30417", bound.get(0).get("bleId").getAsString());
        assertEquals("1", bound.get(0).get("useStatus").getAsString());
        assertEquals("MQTX30417", SPUtils.getInstance().getString("bingbleid"));
        // the link screens behind close
        assertTrue(adding.isFinishing());
        assertTrue(check.isFinishing());
        assertTrue(hands.isFinishing());
    }

    @Test
    public void aCodeNotShippedShowsWhy() {
        typeCode("ab12cd");
        // The backend's answer is asynchronous, so the test waits for any toast before checking
        // its text.
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该传感器非本公司产品、暂不支持绑定！", ShadowToast.getTextOfLatestToast());
        // A refused code must start no further activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
