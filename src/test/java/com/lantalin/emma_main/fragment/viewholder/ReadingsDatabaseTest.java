package com.lantalin.emma_main.fragment.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.meiqi.AllMyBloodBean;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_main.R;
import com.lantalin.stub.GlucoseRoutes;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The wearer's own readings, cached by the home glucose card's chart in upblood.db. */
public class ReadingsDatabaseTest extends AppTest {

    /**
     * Loads today's chart of the wearer (doctor 1001 wearing a sensor), shown in a page as the
     * home card shows it, and gives the highest value it settled on.
     */
    private float load() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout card = new LinearLayout(page);
        RadioGroup ranges = new RadioGroup(page);
        for (int id : new int[]{R.id.radio_btn1, R.id.radio_btn2, R.id.radio_btn3, R.id.radio_btn4}) {
            RadioButton button = new RadioButton(page);
            button.setId(id);
            ranges.addView(button);
        }
        LineChart chart = new LineChart(page, null);
        card.addView(ranges);
        card.addView(chart, new LinearLayout.LayoutParams(600, 400));
        page.setContentView(card);
        AtomicReference<Float> drawn = new AtomicReference<>();
        new MainBloodLineChartViewHolder(page, chart, "1001", ranges, (min, max) -> drawn.set(max))
                .loadData("1001", "3.9", "10.0");
        waitFor("the chart", () -> drawn.get() != null);
        // checking the range button loads again: the last report is what the chart settles on
        settle();
        return drawn.get();
    }

    @Test
    public void todaysReadingsAreStoredReadBackByDayAndCleared() {
        signedIn("13800000001");
        MyDaoData db = MyDaoData.getInstance();
        db.deleteAllOnedata();
        GlucoseRoutes readings = GlucoseRoutes.of(backend);
        long now = System.currentTimeMillis();
        readings.addReading("1001", now - 40 * 60_000L, 6.2);
        readings.addReading("1001", now - 25 * 60_000L, 7.4);
        readings.addReading("1001", now - 10 * 60_000L, 6.9);
        String today = TimeXutils.yMd(now);

        // first load of the day: from the server, kept in the database
        assertEquals(7.4f, load(), 0.001);
        waitFor("the readings stored", () -> db.getDayAllDataSize(today) == 3);
        AllMyBloodBean first = db.getDayAllData(today).get(0);
        assertEquals("1001", first.getUserId());
        assertEquals(6.2, first.getBloodSugarLevel(), 0.001);
        assertEquals(TimeXutils.yMdHms((now - 40 * 60_000L) / 1000 * 1000), first.getTime());

        // a reading of another day stays out of today's list
        AllMyBloodBean yesterday = new AllMyBloodBean();
        yesterday.setTimeLong((now - 24 * 3600_000L) / 1000);
        yesterday.setBloodSugarLevel(5.1);
        db.insertOneData(yesterday);
        assertEquals(3, db.getDayAllData(today).size());
        assertEquals(4, db.getoneAllDataSize());

        // the day's second load asks the server once more; later ones read the database
        assertEquals(7.4f, load(), 0.001);
        waitFor("no duplicates", () -> db.getDayAllDataSize(today) == 3);
        readings.addReading("1001", now - 5 * 60_000L, 11.3);
        assertEquals(7.4f, load(), 0.001);

        // logging out (or clearing the cache) empties it
        db.deleteAllOnedata();
        List<AllMyBloodBean> left = db.getoneAllData();
        assertEquals(0, left.size());
    }
}
