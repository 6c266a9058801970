/*
 * Checks the watch monitoring screen against the stub backend. Turning the zdjcCb box on shows the
 * interval list and saves a default interval for user 1001. Picking a row saves that row's value
 * and also writes it into the SetUserx JSON kept in SPUtils, leaving the other keys there. Turning
 * the box off hides the list and saves an empty value. savedInterval is the probe for each of
 * these checks.
 */
package com.lantalin.emma_mine.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_mine.R;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The watch's auto-monitoring interval (健康监测 of the device screen). */
public class ChangeShouBiaoMonitorActivityTest extends AppTest {

    /**
     * Reads watchAutoFrequency from the backend's userSettings for user 1001. It returns null when
     * the user or the key is missing, so waitFor keeps polling instead of throwing. For example,
     * it returns "30" right after monitoring is turned on.
     */
    private String savedInterval() {
        JsonObject all = backend.seed.getAsJsonObject("userSettings");
        JsonObject settings = all.has("1001") ? all.getAsJsonObject("1001") : null;
        return settings == null || !settings.has("watchAutoFrequency") ? null : settings.get("watchAutoFrequency").getAsString();
    }

    /** A tap on the switch (a check box answers no click listener, it toggles). */
    private static void tap(CheckBox box) {
        // performClick toggles the box and runs its change listener. idle() follows so that the
        // work started by the toggle is processed before the caller checks anything.
        box.performClick();
        idle();
    }

    @Test
    public void turningMonitoringOnAndPickingAnIntervalSavesIt() {
        signedIn("13800000001");
        // Seeds two glucose goals beforehand, so the test can later show that saving the interval
        // merges into this JSON rather than replacing it.
        SPUtils.getInstance().put(Constants.SetUserx, "{\"bgGoalLow\":\"3.9\",\"bgGoalHigh\":\"8.5\"}");
        ChangeShouBiaoMonitorActivity screen = launch(ChangeShouBiaoMonitorActivity.class);
        View list = screen.findViewById(R.id.listLay);
        assertEquals(View.GONE, list.getVisibility());

        tap(screen.findViewById(R.id.zdjcCb));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Turning monitoring on saves 30 before any row is picked.
        waitFor("the default interval saved", () -> "30".equals(savedInterval()));

        RecyclerView intervals = screen.findViewById(R.id.recyclerView);
        // Adapter position 1 is the row whose value is 20, as the next wait and the getSelVal
        // check confirm.
        click(intervals.findViewHolderForAdapterPosition(1).itemView);
        waitFor("20 minutes saved", () -> "20".equals(savedInterval()));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(20, screen.mAdapter.getSelVal());
        waitFor("the setting kept on the phone", () -> SPUtils.getInstance().getString(Constants.SetUserx, "").contains("\"watchAutoFrequency\":\"20\""));
        String kept = SPUtils.getInstance().getString(Constants.SetUserx);
        // The stored JSON goes into the assertion message, so a failure shows what was actually
        // kept.
        assertTrue("glucose goals kept: " + kept, kept.contains("\"bgGoalLow\":\"3.9\"") && kept.contains("\"bgGoalHigh\":\"8.5\""));
    }

    @Test
    public void turningMonitoringOffSavesNoInterval() {
        signedIn("13800000001");
        ChangeShouBiaoMonitorActivity screen = launch(ChangeShouBiaoMonitorActivity.class);
        CheckBox monitoring = screen.findViewById(R.id.zdjcCb);
        tap(monitoring);
        // Waiting for "30" first proves the on-save landed. The later "" can then only come from
        // turning monitoring off, because a setting never saved reads as null, not "".
        waitFor("the default interval saved", () -> "30".equals(savedInterval()));

        tap(monitoring);
        assertEquals(View.GONE, screen.findViewById(R.id.listLay).getVisibility());
        waitFor("monitoring off saved", () -> "".equals(savedInterval()));
    }
}
