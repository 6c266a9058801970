/*
 * Drives the glucose monitoring screen, opened for patient 5001 with a 3.9 to 10.0 goal range, and
 * checks its line chart, statistics, date picker and full-screen view against readings held by the
 * stub backend. Every test opens the screen, waits for today's curve, steps back one day with the
 * previous-day button, and then checks that day's fixed data. Today's expected point count is not
 * fixed: it is counted from the backend's stored rows, because it depends on when the test runs.
 * The day buttons share a static double-tap guard in ClickUtil, so a test resets it before a quick
 * second tap.
 */
package com.lantalin.emma_main.ui.bloodevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A patient's glucose monitoring as the patient profile opens it (/sick/bloodglucose). */
public class GlucoseMonitoringTest extends AppTest {

    /**
     * Signs in and launches the screen with the patient id, display name and goal range as intent
     * extras, the way the patient profile passes them.
     */
    private BloodGlucoseMonitoringActivity open() {
        signedIn("13800000001");
        return launch(BloodGlucoseMonitoringActivity.class, new Intent(app, BloodGlucoseMonitoringActivity.class)
                .putExtra("showUsereId", "5001").putExtra("userName", "张建国")
                .putExtra("bgGoalLow", "3.9").putExtra("bgGoalHigh", "10.0"));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the entry count of data set `set`, or -1 while the chart has no data yet, so a
     * waitFor on a count never matches before the first load.
     */
    private static int points(LineChart chart, int set) {
        return chart.getData() == null ? -1 : chart.getData().getDataSetByIndex(set).getEntryCount();
    }

    /**
     * Counts the patient's stored readings whose "time" begins with today's `yMd` string, which
     * gives the length of today's curve.
     */
    private int readingsToday() {
        String today = TimeXutils.yMd(System.currentTimeMillis());
        int n = 0;
        for (JsonObject row : GlucoseRoutes.of(backend).readings("5001")) {
            // A plain prefix match, so it only works while `yMd` gives the same leading format as
            // the stored "time" values.
            if (row.get("time").getAsString().startsWith(today)) n++;
        }
        return n;
    }

    @Test
    public void aDaysCurveStatisticsAndSensorStateComeFromTheStoredReadings() {
        BloodGlucoseMonitoringActivity screen = open();
        View root = screen.getWindow().getDecorView();
        assertEquals("张建国的血糖监测", text(root, R.id.top_title_tv));
        // The sensor state arrives with its own reply, separate from the chart, so it is polled on
        // its own.
        waitFor("the sensor state", () -> text(root, R.id.meiqiStatus).equals("状态：使用中"));
        assertTrue(text(root, R.id.meiqiTimeTv).startsWith("到期日期："));
        LineChart chart = screen.findViewById(R.id.linechart);
        int today = readingsToday();
        waitFor("today's curve", () -> points(chart, 0) == today);

        // the day before: 48 half-hourly readings, 4 events and 2 calibrations on one curve
        click(screen.findViewById(R.id.againDayLay));
        // The previous day's events and calibrations are merged into data set 0 as points: 48 + 4
        // + 2 = 54.
        waitFor("yesterday's curve", () -> points(chart, 0) == 48 + 4 + 2);
        // Data sets 1 to 4 hold 2, 1, 1 and 2 entries, which adds up to the 6 extra points in set
        // 0.
        assertEquals(2, points(chart, 1));
        assertEquals(1, points(chart, 2));
        assertEquals(1, points(chart, 3));
        assertEquals(2, points(chart, 4));
        assertEquals("5.6", text(root, R.id.xueNumTv));
        // The statistics fill in after the curve does, so the first of them is waited for and the
        // rest are read at once.
        waitFor("yesterday's statistics", () -> text(root, R.id.maxTv).equals("10.6"));
        assertEquals("4.8", text(root, R.id.minTv));
        assertEquals("6.8", text(root, R.id.pingjunTv));
        assertEquals("1.7", text(root, R.id.putaoTv));
        assertEquals("5.8", text(root, R.id.fudongVal));

        // hiding the calibrations and events leaves the curve
        click(screen.findViewById(R.id.xuetangJzLay));
        click(screen.findViewById(R.id.shijianLay));
        // Hiding empties the marker sets only. Set 0 keeps all 54 points, as the next line checks.
        assertEquals(0, points(chart, 4));
        assertEquals(0, points(chart, 1));
        assertEquals(54, points(chart, 0));

        // and the next day is today again (a person takes longer than the day buttons' 0.8 s guard)
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        // Without the guard reset above, this tap would fall inside the 0.8 s window after the
        // previous clicks and would be ignored.
        click(screen.findViewById(R.id.nextDaylay));
        waitFor("today's curve", () -> points(chart, 0) == today);
    }

    @Test
    public void theDatePickerMarksTheDaysWithReadings() {
        BloodGlucoseMonitoringActivity screen = open();
        View root = screen.getWindow().getDecorView();
        LineChart chart = screen.findViewById(R.id.linechart);
        int today = readingsToday();
        waitFor("today's curve", () -> points(chart, 0) == today);
        click(screen.findViewById(R.id.againDayLay));
        // The previous day is loaded first, so that two days this month have readings when the
        // calendar opens.
        waitFor("yesterday's curve", () -> points(chart, 0) == 54);

        click(screen.findViewById(R.id.timeLay));
        View calendar = dialogView(R.id.calendarView);
        // Reads the day of month in the default time zone; it must match the integer tags the
        // calendar puts on its day cells.
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        List<TextView> marked = new ArrayList<>();
        // Also fills `marked` with every tagged cell whose text carries the marker character.
        TextView todayCell = cells(calendar, day, marked);
        assertTrue(todayCell.getText().toString().endsWith("记"));
        // this month's days with readings: today, and yesterday unless the month began today
        assertEquals(day == 1 ? 1 : 2, marked.size());

        // Picking today and confirming must reload today's curve and set the date label, whose
        // first space-separated part is the `getMd` form of today.
        click(todayCell);
        click(dialogView(R.id.querenTv));
        waitFor("today's curve", () -> points(chart, 0) == today);
        assertEquals(TimeXutils.getMd(System.currentTimeMillis()), text(root, R.id.timeWeekTv).split(" ")[0]);
    }

    /** The day cell of the calendar's grid; collects the marked ones. */
    private static TextView cells(View view, int day, List<TextView> marked) {
        // A depth-first walk. Only TextViews tagged with an Integer count as day cells. When
        // several cells carry the same tag, the last one visited wins, and the result is null if
        // none matches.
        TextView found = null;
        if (view instanceof TextView && view.getTag() instanceof Integer) {
            if (((TextView) view).getText().toString().contains("记")) marked.add((TextView) view);
            if ((Integer) view.getTag() == day) found = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView cell = cells(((ViewGroup) view).getChildAt(i), day, marked);
                if (cell != null) found = cell;
            }
        }
        return found;
    }

    @Test
    public void theFullScreenChartRedrawsTheSameDay() {
        BloodGlucoseMonitoringActivity screen = open();
        LineChart chart = screen.findViewById(R.id.linechart);
        int today = readingsToday();
        waitFor("today's curve", () -> points(chart, 0) == today);
        click(screen.findViewById(R.id.againDayLay));
        waitFor("yesterday's curve", () -> points(chart, 0) == 54);

        // The full-screen button only starts an activity. `waitForStart` hands back its intent,
        // and the activity is then launched from that intent by hand.
        click(screen.findViewById(R.id.quanpinglay));
        Intent full = waitForStart(FullScreenBloodGlucoseActivity.class.getName());
        assertEquals("张建国", full.getStringExtra("title"));
        FullScreenBloodGlucoseActivity fullScreen = launch(FullScreenBloodGlucoseActivity.class, full);
        LineChart big = fullScreen.findViewById(R.id.linechart);
        // The full-screen chart must show the same previous day, with 54 points and the 2 entries
        // of set 4, not today.
        waitFor("the full-screen curve", () -> points(big, 0) == 54);
        assertEquals(2, points(big, 4));
        assertEquals("张建国", text(fullScreen.getWindow().getDecorView(), R.id.top_title_tv));
    }
}
