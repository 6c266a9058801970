/*
 * Tests the event log, which lists meals, sport and medication for one day, and the form for
 * adding an event. `log` builds the intent the log reads: which tab is selected, the user id, and
 * an empty title. `rows` lays out the list so its rows exist as child views, and `row` reads a
 * text from a laid-out child. The add test keeps an ActivityController, so it can pause and resume
 * the log to make it reload, and it destroys the log itself at the end.
 */
package com.lantalin.emma_main.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;
import com.lantalin.support.CalendarCells;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The event log: meals, sport and drugs by day, and a new event. */
public class EventLogTest extends AppTest {

    private static Intent log(String userId, int indexselect) {
        return new Intent().putExtra("indexselect", indexselect).putExtra("showUsereId", userId).putExtra("title", "");
    }

    /**
     * Lays out the list on every call, so rows from the latest adapter data become children before
     * they are read.
     */
    private static RecyclerView rows(EventListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.redview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * `position` is a child index, so it only matches the adapter position while the list is laid
     * out from its first row.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void aDaysEventsAreListed() {
        signedIn("13800000001");
        // indexselect 1 and user 5001 open another patient's log, where the backend has
        // yesterday's events.
        EventListActivity screen = launch(EventListActivity.class, log("5001", 1).setClass(app, EventListActivity.class));
        // today's list loads at the start; a reply to it that lands after yesterday's shows today
        // again (the code keeps no order), so the day is tapped again until it shows, as a person would
        int[] polls = {0};
        waitFor("yesterday's events", () -> {
            // Taps yesterday on the first poll and then every 50th poll, to repeat the tap after a
            // stale reply for today.
            if (polls[0]++ % 50 == 0) click(CalendarCells.cellOf(screen.findViewById(R.id.calendarView), CalendarCells.daysAgo(1)));
            RecyclerView shown = rows(screen);
            // Requires 4 items in the adapter and 4 laid-out children, and the first row must be
            // the 07:10 breakfast. That makes sure the rows on screen are yesterday's, not
            // today's.
            return shown.getAdapter().getItemCount() == 4 && shown.getChildCount() == 4 && "07:10".equals(row(shown, 0, R.id.timetv));
        });
        // read at once: running the looper again could let today's late reply in
        RecyclerView list = rows(screen);
        assertEquals("07:10", row(list, 0, R.id.timetv));
        assertEquals("吃饭", row(list, 0, R.id.boodTv));
        assertEquals("早餐 小米粥一碗", row(list, 0, R.id.zuoshiTv));
        assertEquals("运动", row(list, 2, R.id.boodTv));
        assertEquals("用药", row(list, 3, R.id.boodTv));
        assertEquals("二甲双胍 1片", row(list, 3, R.id.zuoshiTv));
    }

    @Test
    public void aMealAddedTodayIsStoredAndListed() {
        signedIn("13800000001");
        // Built directly rather than through `launch`, so the test can drive the log's lifecycle
        // later.
        ActivityController<EventListActivity> controller =
                Robolectric.buildActivity(EventListActivity.class, log("1001", 0).setClass(app, EventListActivity.class)).setup();
        EventListActivity screen = controller.get();
        click(screen.findViewById(R.id.addImg));
        Intent add = waitForStart(AddEventActivity.class.getName());
        String today = TimeXutils.yMd(System.currentTimeMillis());
        // The add form gets today's date from the log.
        assertEquals(today, add.getStringExtra("addtime"));
        AddEventActivity adding = launch(AddEventActivity.class, add);
        ViewGroup labels = adding.findViewById(R.id.name_label_lbv);
        // The form first loads three labels for its default type.
        waitFor("the sport labels", () -> labels.getChildCount() == 3);

        // Switching to the meal type replaces the labels; the second one is the lunch label.
        click(adding.findViewById(R.id.chifanLay));
        assertEquals("类型", ((TextView) adding.findViewById(R.id.name_title_tv)).getText().toString());
        assertEquals("午餐", ((TextView) labels.getChildAt(1)).getText().toString());
        click(labels.getChildAt(1));
        // Tapping a label copies its text into the name field.
        assertEquals("午餐", ((EditText) adding.findViewById(R.id.name_input_Et)).getText().toString());
        ((EditText) adding.findViewById(R.id.num_name_Et)).setText("米饭一碗");
        // a person takes longer than the buttons' guard against double taps
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        click(adding.findViewById(R.id.addLay));
        waitFor("the event saved", () -> adding.isFinishing());

        JsonObject saved = GlucoseRoutes.of(backend).events("1001").get(0);
        // Meals are stored with recordType "1". The record time is today plus a time of day.
        assertEquals("1", saved.get("recordType").getAsString());
        assertEquals("午餐", saved.get("foodType").getAsString());
        assertEquals("米饭一碗", saved.get("foodWeight").getAsString());
        assertTrue(saved.get("recordTime").getAsString().startsWith(today + " "));

        // back on the log, it is listed
        controller.pause().resume();
        // Resuming the log makes it reload today, which now includes the new meal.
        waitFor("the new event", () -> rows(screen).getAdapter().getItemCount() == 1);
        // Lets the row binding finish before the text is read.
        idle();
        assertEquals("午餐 米饭一碗", row(rows(screen), 0, R.id.zuoshiTv));
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyEventIsRefused() {
        signedIn("13800000001");
        AddEventActivity adding = launch(AddEventActivity.class, new Intent(app, AddEventActivity.class)
                .putExtra("addtime", TimeXutils.yMd(System.currentTimeMillis())));
        // With no name or amount filled in, saving must show a toast and store nothing.
        click(adding.findViewById(R.id.addLay));
        assertEquals("请填写或者选择事件内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GlucoseRoutes.of(backend).events("1001").size());
    }
}
