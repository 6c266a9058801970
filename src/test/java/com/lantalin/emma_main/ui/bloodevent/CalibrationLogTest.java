/*
 * Tests BloodEventActivity, the calibration log. open signs in and launches it with the extras the
 * home page passes: indexselect 0 for the user's own log and any other value for a followed
 * person, whose name is given as the title, plus whether the meter is connected. rows measures and
 * lays out the recycler at a fixed size so row can read its children. The SPUtils key
 * "xiaozhunNumber" decides whether a calibration may be made.
 */
package com.lantalin.emma_main.ui.bloodevent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_main.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;
import com.lantalin.support.CalendarCells;
import com.lantalin.support.Rulers;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The calibration log: calibrations by day, and a new one for the wearer's own sensor. */
public class CalibrationLogTest extends AppTest {

    /** As the home page opens it: the user's own log (indexselect 0) or a followed person's. */
    private BloodEventActivity open(String userId, int indexselect, boolean meterConnected) {
        signedIn("13800000001");
        return launch(BloodEventActivity.class, new Intent(app, BloodEventActivity.class)
                .putExtra("indexselect", indexselect).putExtra("isleing", meterConnected)
                .putExtra("showUsereId", userId).putExtra("title", indexselect == 0 ? "" : "张建国"));
    }

    private static RecyclerView rows(BloodEventActivity screen) {
        RecyclerView list = screen.findViewById(R.id.redview);
        // Without a measure and layout pass, the RecyclerView has no child views and getChildAt
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // getChildAt counts attached children, not adapter positions, which match here only while
        // every row fits in the 1080×1920 layout.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void aDaysCalibrationsAreListed() {
        BloodEventActivity screen = open("5001", 1, false);
        assertEquals("张建国的血糖校准", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        // A followed person's log has no add button.
        assertEquals(View.GONE, screen.findViewById(R.id.addImg).getVisibility());
        // Tapping yesterday's calendar cell loads that day's two calibrations.
        click(CalendarCells.cellOf(screen.findViewById(R.id.calendarView), CalendarCells.daysAgo(1)));
        waitFor("yesterday's calibrations", () -> rows(screen).getAdapter().getItemCount() == 2);
        RecyclerView list = rows(screen);
        assertEquals("06:40", row(list, 0, R.id.timetv));
        assertEquals("血糖值：5.6", row(list, 0, R.id.boodTv));
        assertEquals("血糖值：7.2", row(list, 1, R.id.boodTv));
    }

    @Test
    public void aCalibrationOfTheConnectedSensorIsStoredAndListed() {
        // the first calibration after the warm-up has been made
        SPUtils.getInstance().put("xiaozhunNumber", 1);
        BloodEventActivity screen = open("1001", 0, true);
        assertEquals("血糖校准", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        click(screen.findViewById(R.id.addImg));
        // A drag of 8 on the dialog's ruler ends at 5.8, the value shown and then confirmed.
        Rulers.drag((RuleView) dialogView(R.id.ceRule), 8);
        assertEquals("5.8", ((TextView) dialogView(R.id.xuezhiTv)).getText().toString());
        click(dialogView(R.id.querenLay));

        waitFor("the new calibration", () -> rows(screen).getAdapter().getItemCount() == 1);
        assertEquals("血糖值：5.8", row(rows(screen), 0, R.id.boodTv));
        // The backend stores the confirmed value as the string "5.8".
        assertEquals("5.8", GlucoseRoutes.of(backend).calibrations("1001").get(0).get("bloodGlucose").getAsString());
    }

    @Test
    public void noCalibrationBeforeTheFirstOneOrWithoutTheMeter() {
        BloodEventActivity screen = open("1001", 0, false);
        click(screen.findViewById(R.id.addImg));
        click(dialogView(R.id.querenLay));
        // With xiaozhunNumber unset, the warm-up check refuses first; with it set to 1 but no
        // meter connected, a second toast refuses, and neither attempt stores anything.
        assertEquals("在血糖仪初始化结束后才可以进行血糖校准！", ShadowToast.getTextOfLatestToast());

        SPUtils.getInstance().put("xiaozhunNumber", 1);
        click(screen.findViewById(R.id.addImg));
        click(dialogView(R.id.querenLay));
        assertEquals("您好，请连接血糖仪成功后，再来校准吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GlucoseRoutes.of(backend).calibrations("1001").size());
    }
}
