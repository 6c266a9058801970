/*
 * Robolectric tests for the watch-data screen: each signs a doctor in, opens the screen for a
 * patient with an optional step goal, switches among its seven label tabs and reads what each page
 * shows once the seeded data arrives. open builds the launch intent, page clicks a tab and returns
 * that tab's fragment view, and waitForText polls until an asynchronous load fills a field. The
 * day-navigation test calls aMomentLater between day changes, because ClickUtil drops taps that
 * come too soon after the last one. calendarCell and find search the date picker dialog for a
 * day's cell.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.BarChart;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The patient's watch data screen (/sick/watchinfo, opened from the patient profile) and its seven pages. */
public class SickWatchInfoActivityTest extends AppTest {

    /** Opened as the patient profile opens it, for patient 6001 (seed.json "watch"). */
    private SickWatchInfoActivity open(String userId, String stepGoal) {
        // Signing in before the launch lets the screen's requests carry a session; the user id
        // goes under the key showUsereId, spelled as the activity reads it.
        signedIn("13800000001");
        Intent intent = new Intent(app, SickWatchInfoActivity.class)
                .putExtra("showUsereId", userId).putExtra("userName", "张伟");
        // A null goal leaves the extra out entirely, which is how the default-goal case is
        // exercised.
        if (stepGoal != null) intent.putExtra("stepGoal", stepGoal);
        return launch(SickWatchInfoActivity.class, intent);
    }

    /** The page shown: the pager's child laid out at the current item. */
    private static View page(SickWatchInfoActivity screen, int position) {
        // Clicking the label goes through the same tab listener a user triggers; the fragment is
        // then taken from the adapter at the same position, so label order and adapter order must
        // match.
        click(((ViewGroup) screen.findViewById(R.id.label_tab)).getChildAt(position));
        return screen.viewPagerAdapter.getItem(position).getView();
    }

    /** A person takes longer between two day changes than the screen's guard against quick repeats (0.8 s of real time). */
    private static void aMomentLater() {
        // Zeroing the last click time makes the next guarded click look long after the previous
        // one; without it a second day change in one test is dropped and the following wait times
        // out.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void waitForText(View page, int id, String expected) {
        // Polls rather than asserting at once because a page fills in only after its request
        // returns; the expected text also serves as the label of a timeout.
        waitFor(expected, () -> expected.equals(text(page, id)));
    }

    @Test
    public void showsTheWatchAndEachPageShowsTheDaysValuesWithMinAndMax() {
        SickWatchInfoActivity screen = open("6001", "8000");
        // The watch header fills in from its own request, so it is awaited before the other header
        // fields are read directly.
        waitFor("the watch", () -> "型号：EMMA W1".equals(((TextView) screen.findViewById(R.id.shoubiaoTypeTv)).getText().toString()));
        assertEquals("状态：使用中", ((TextView) screen.findViewById(R.id.shoubiaoStatus)).getText().toString());
        assertEquals("张伟乐康智能手表", ((TextView) screen.findViewById(R.id.top_title_tv)).getText().toString());
        assertEquals(7, ((LabelsView) screen.findViewById(R.id.label_tab)).getChildCount());

        View bp = page(screen, 0);
        // Blood pressure shows systolic/diastolic pairs, so the day's extremes are whole pairs,
        // not separate numbers.
        waitForText(bp, R.id.maxTv, "136/88");
        assertEquals("121/79", text(bp, R.id.minTv));

        View hr = page(screen, 1);
        waitForText(hr, R.id.maxTv, "88");
        assertEquals("72", text(hr, R.id.minTv));
        assertEquals("76", text(hr, R.id.xueYaTv));

        View oxygen = page(screen, 2);
        waitForText(oxygen, R.id.maxTv, "98");
        assertEquals("94", text(oxygen, R.id.minTv));
        // The oxygen chart's data holds exactly three entries for this day.
        assertEquals(3, ((BarChart) oxygen.findViewById(R.id.barchart)).getData().getEntryCount());

        View temperature = page(screen, 3);
        waitForText(temperature, R.id.maxTv, "36.8");
        assertEquals("36.4", text(temperature, R.id.minTv));
        assertEquals("36.6", text(temperature, R.id.xueYaTv));

        View breathing = page(screen, 4);
        waitForText(breathing, R.id.maxTv, "18");
        assertEquals("15", text(breathing, R.id.minTv));

        // last night 23:12-06:41 and a nap 13:05-13:48
        View sleep = page(screen, 5);
        // The total is the sum of both sleeps: 23:12 to 06:41 is 7h29m, 13:05 to 13:48 is 43m,
        // together 8h12m; the longer one goes in the max field and the shorter in the min field.
        waitForText(sleep, R.id.xueYaTv, "8小时12分钟");
        assertEquals("7小时29分钟", text(sleep, R.id.maxTv));
        assertEquals("43分钟", text(sleep, R.id.minTv));
        BarChart sleepChart = sleep.findViewById(R.id.barchart);
        // The chart gets one entry per sleep, two here, and its data is null until it is drawn,
        // hence the null check.
        waitFor("the sleep chart", () -> sleepChart.getData() != null && sleepChart.getData().getEntryCount() == 2);

        View steps = page(screen, 6);
        waitForText(steps, R.id.thisNumTv, "7000");
        assertEquals("目标：8000步", text(steps, R.id.mubiaoTv));
        // The remaining count is the goal minus the day's steps: 8000 − 7000 = 1000.
        assertEquals("差1000步就达成目标了！", text(steps, R.id.chatNumv));
        // 7000 / 8000 is 87.5%, and the bar shows 87, so the share is truncated, not rounded.
        assertEquals(87, progress(steps));
        assertEquals("4.9", text(steps, R.id.gongliTvTv));
        BarChart stepsChart = steps.findViewById(R.id.barchart);
        waitFor("the steps chart", () -> stepsChart.getData() != null && stepsChart.getData().getEntryCount() == 4);
    }

    @Test
    public void previousAndNextDayAndThePickerWithItsMarkedDaysShowThatDay() {
        SickWatchInfoActivity screen = open("6001", "8000");
        View bp = page(screen, 0);
        waitForText(bp, R.id.maxTv, "136/88");

        // The previous-day button moves back one day and the same page reloads with that day's
        // readings.
        click(bp.findViewById(R.id.againDayLay));
        waitForText(bp, R.id.maxTv, "131/86");
        assertEquals("125/82", text(bp, R.id.minTv));

        aMomentLater();
        // The date field opens the picker dialog; the 0.8 s guard was reset just before so this
        // tap is not ignored.
        click(bp.findViewById(R.id.timeLay));
        Calendar now = Calendar.getInstance();
        TextView today = calendarCell(now.get(Calendar.DAY_OF_MONTH));
        // Days that have data get a marker character after the number, so today's cell must end
        // with it.
        assertTrue("today is marked as a day with data", today.getText().toString().endsWith("记"));
        click(today);
        click(dialogView(R.id.querenTv));
        waitForText(bp, R.id.maxTv, "136/88");
        // The date label begins with the month and day in MM-dd form, five characters, so only
        // that prefix is compared to today.
        assertEquals(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(now.getTime()),
                text(bp, R.id.timeWeekTv).substring(0, 5));

        aMomentLater();
        click(bp.findViewById(R.id.nextDaylay));
        // Moving past today reaches a day with no readings, where every field falls back to the
        // dash placeholder.
        waitForText(bp, R.id.maxTv, "--/--");
        assertEquals("--/--", text(bp, R.id.xueYaTv));
    }

    @Test
    public void withoutAStepGoalTheStepsPageCountsAgainstTenThousand() {
        SickWatchInfoActivity screen = open("6001", null);
        View steps = page(screen, 6);
        waitForText(steps, R.id.thisNumTv, "7000");
        assertEquals("目标：10000步", text(steps, R.id.mubiaoTv));
        // Without the extra the goal is 10000, so 7000 steps give 7000 / 10000 = 70%.
        assertEquals(70, progress(steps));
    }

    @Test
    public void aPatientWithoutAWatchShowsNoModelAndEmptyPages() {
        // This patient has no watch, so the header shows a dash model and each page its
        // placeholder.
        SickWatchInfoActivity screen = open("6002", "8000");
        View bp = page(screen, 0);
        waitForText(bp, R.id.maxTv, "--/--");
        assertEquals("--/--", text(bp, R.id.minTv));
        assertEquals("型号：--", ((TextView) screen.findViewById(R.id.shoubiaoTypeTv)).getText().toString());
        View sleep = page(screen, 5);
        // The sleep page uses a single dash where the blood pressure page uses the paired form.
        waitForText(sleep, R.id.xueYaTv, "--");
    }

    /** The share of the goal the steps bar shows. */
    private static int progress(View steps) {
        ZzHorizontalProgressBar bar = steps.findViewById(R.id.zpBar);
        // Reads the bar's private progress field by reflection, so this depends on the library
        // keeping that field name.
        return ReflectionHelpers.getField(bar, "progress");
    }

    /** The day's cell of the date picker's calendar (this month). */
    private static TextView calendarCell(int day) {
        // The picker lives in a dialog, so its calendar is looked up in the shown dialog, not in
        // the activity.
        View calendar = dialogView(R.id.calendarView);
        assertTrue("the date picker shows", calendar != null);
        // A one-element array serves as the out-parameter the recursive search fills in.
        TextView[] found = new TextView[1];
        find(calendar, day, found);
        assertTrue("day " + day + " in the calendar", found[0] != null);
        return found[0];
    }

    private static void find(View view, int day, TextView[] found) {
        // Cells are matched by a tag holding the boxed day number, not by text, since a marked
        // cell's text carries an extra character after the number.
        if (view instanceof TextView && Integer.valueOf(day).equals(view.getTag())) {
            found[0] = (TextView) view;
        } else if (view instanceof ViewGroup) {
            // The walk goes on after a match, so if several views carry the same day tag, the last
            // one in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), day, found);
            }
        }
    }
}
