/*
 * Tests the target-range screen, where the user sets a low and a high glucose goal on two rulers.
 * Confirming must save both values to the stub backend's user settings for 1001, as numbers, and
 * to the local settings JSON under `Constants.SetUserx`, as strings. It must then start the main
 * screen and finish. whownam 0, the entry from the first calibration, hides the back control and
 * ignores the back key. whownam 1 shows the back control.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;
import com.lantalin.support.Rulers;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

/** The glucose target range chosen after the first calibration. */
public class TargetRangeTest extends AppTest {

    @Test
    public void lowAndHighAreSavedOnTheServerAndInTheSettings() {
        signedIn("13800000001");
        BloodRangeActivity screen = launch(BloodRangeActivity.class,
                new Intent(app, BloodRangeActivity.class).putExtra("whownam", 0));
        // reached from the first calibration: no way back until the range is chosen
        assertEquals(View.GONE, screen.findViewById(R.id.backImgLay).getVisibility());
        // Back must be ignored here, so the user cannot leave without a range.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // Untouched rulers save 2.0 and 10.0, as the second test shows. So 2.0 + 19 × 0.1 = 3.9
        // and 10.0 − 15 × 0.1 = 8.5.
        Rulers.drag(screen.findViewById(R.id.minceRule), 19);
        Rulers.drag(screen.findViewById(R.id.maxceRule), -15);
        assertEquals("3.9", ((TextView) screen.findViewById(R.id.MinTv)).getText().toString());
        assertEquals("8.5", ((TextView) screen.findViewById(R.id.MaxTv)).getText().toString());
        click(screen.findViewById(R.id.querenTv));

        waitForStart(MainActivity.class.getName());
        // The server side is checked through the stub's seed data, where the values are stored as
        // numbers.
        JsonObject saved = backend.seed.getAsJsonObject("userSettings").getAsJsonObject("1001");
        assertEquals(3.9, saved.get("bgGoalLow").getAsDouble(), 0.001);
        assertEquals(8.5, saved.get("bgGoalHigh").getAsDouble(), 0.001);
        // The local copy is a JSON string in SPUtils, and its values are read back as strings.
        JsonObject local = JsonParser.parseString(SPUtils.getInstance().getString(Constants.SetUserx)).getAsJsonObject();
        assertEquals("3.9", local.get("bgGoalLow").getAsString());
        assertEquals("8.5", local.get("bgGoalHigh").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void untouchedRulersSaveTheRangeTheyShow() {
        signedIn("13800000001");
        BloodRangeActivity screen = launch(BloodRangeActivity.class,
                new Intent(app, BloodRangeActivity.class).putExtra("whownam", 1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backImgLay).getVisibility());
        // Confirms without dragging, so the saved range is whatever the rulers start at.
        click(screen.findViewById(R.id.querenTv));
        waitForStart(MainActivity.class.getName());
        JsonObject saved = backend.seed.getAsJsonObject("userSettings").getAsJsonObject("1001");
        assertEquals(2.0, saved.get("bgGoalLow").getAsDouble(), 0.001);
        assertEquals(10.0, saved.get("bgGoalHigh").getAsDouble(), 0.001);
    }
}
