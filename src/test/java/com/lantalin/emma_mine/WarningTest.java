/*
 * Checks the glucose warning screen: the reminder switch, the low and high thresholds set on the
 * rulers, and the emergency-contact switch. The settings are sent when the screen pauses and
 * stops, and a local copy is kept that the next opening reads. For this reason the first test
 * drives the lifecycle by hand through activity controllers. The second test checks the rule that
 * the contact switch depends on the glucose reminder.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_mine.warning.WarningReminderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Glucose warning thresholds and the emergency-contact switch. */
public class WarningTest extends MineTest {

    /**
     * Returns the settings the backend holds for user 1001, which is null until the first save.
     */
    private JsonObject saved() {
        return backend.seed.getAsJsonObject("userSettings").getAsJsonObject("1001");
    }

    @Test
    public void changedThresholdsAreSavedAndLoadWhenOpenedAgain() {
        signedIn(DOCTOR);
        ActivityController<WarningReminderActivity> first = Robolectric.buildActivity(WarningReminderActivity.class).setup();
        WarningReminderActivity screen = first.get();
        CheckBox glucose = screen.findViewById(R.id.xuetangCb);
        CheckBox contact = screen.findViewById(R.id.liaxirenCb);
        assertFalse(glucose.isChecked());

        tick(glucose);
        ((RuleView) screen.findViewById(R.id.diRule)).setCurrentValue(3.5f);
        ((RuleView) screen.findViewById(R.id.gaoRule)).setCurrentValue(12f);
        tick(contact);
        assertTrue(contact.isChecked());
        // Pausing and stopping is what sends the settings, so the store is only checked
        // afterwards.
        first.pause().stop();
        // A low of 3.5 and a high of 12 are stored as 3.5 and 12.0, and both switches are stored
        // as 1.
        waitFor("the settings", () -> saved() != null && "3.5".equals(saved().get("remindBgLow").getAsString()));
        assertEquals("12.0", saved().get("remindBgHigh").getAsString());
        assertEquals(1, saved().get("remindBgNeed").getAsInt());
        assertEquals(1, saved().get("remindEmergency").getAsInt());
        first.destroy();

        waitFor("the local copy", () -> com.luck.picture.lib.tools.SPUtils.getInstance()
                .getString(com.lantalin.emma_common.http.retrofit.Constants.SetUserx).contains("3.5"));
        // The second screen loads from the local copy under SetUserx, so it is built only after
        // that copy holds the new low value.
        ActivityController<WarningReminderActivity> second = Robolectric.buildActivity(WarningReminderActivity.class).setup();
        WarningReminderActivity again = second.get();
        assertTrue(((CheckBox) again.findViewById(R.id.xuetangCb)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.liaxirenCb)).isChecked());
        assertEquals("3.5", text(again, R.id.zuidiTv));
        assertEquals(12f, ((RuleView) again.findViewById(R.id.gaoRule)).getCurrentValue(), 0.001);

        // leaving without a change sends what was saved, not the defaults
        saved().remove("remindBgLow");
        // The stored low value was removed first, so only a fresh send on leaving can bring it
        // back, and it must come back as 3.5.
        second.pause().stop();
        waitFor("the settings sent again", () -> saved().has("remindBgLow"));
        assertEquals("3.5", saved().get("remindBgLow").getAsString());
        assertEquals(1, saved().get("remindEmergency").getAsInt());
        second.destroy();
    }

    @Test
    public void theContactSwitchNeedsTheGlucoseReminder() {
        signedIn(DOCTOR);
        WarningReminderActivity screen = launch(WarningReminderActivity.class);
        CheckBox contact = screen.findViewById(R.id.liaxirenCb);
        tick(contact);
        // Without the glucose reminder the contact tick is undone and a toast explains why.
        assertFalse(contact.isChecked());
        assertEquals("请先开启血糖提醒", ShadowToast.getTextOfLatestToast());

        tick(screen.findViewById(R.id.xuetangCb));
        tick(contact);
        tick(screen.findViewById(R.id.xuetangCb));
        // Turning the glucose reminder off also clears the contact switch.
        assertFalse("off with the glucose reminder", contact.isChecked());
    }
}
