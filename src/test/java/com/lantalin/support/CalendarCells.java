package com.lantalin.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

/** Taps on a CalendarView as a person would: to the month of a day, then the day's cell. */
public final class CalendarCells {
    private CalendarCells() {
    }

    /** The calendar turned (back or on) to the day's month, and the day's cell. */
    public static TextView cellOf(View calendar, Calendar day) {
        Calendar shown = Calendar.getInstance();
        int months = (day.get(Calendar.YEAR) - shown.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - shown.get(Calendar.MONTH);
        for (; months < 0; months++) find(calendar, "‹", -1).performClick();
        for (; months > 0; months--) find(calendar, "›", -1).performClick();
        return find(calendar, null, day.get(Calendar.DAY_OF_MONTH));
    }

    /** A TextView with the text, or (text null) the grid cell of the day. */
    private static TextView find(View view, String text, int dayOfMonth) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (text != null ? text.contentEquals(tv.getText()) : Integer.valueOf(dayOfMonth).equals(tv.getTag())) return tv;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, dayOfMonth);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }
}
