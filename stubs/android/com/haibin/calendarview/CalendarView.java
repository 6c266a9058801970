// Replacement of library haibin CalendarView (not served here): shows one month (a header with the
// previous/next month arrows, the weekday names and a 6x7 day grid), marks the days given to
// setSchemeDate with their scheme colour, and reports the selected day. A tap selects that day
// (isClick true); turning the month selects its first day (isClick false) and reports a new year.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no selectable date range, so any year can be shown and onCalendarOutOfRange is never called,
 * unlike the library view, which reports dates outside its range through that callback.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView titleTv;
    private final TextView[] cells = new TextView[42];
    private final Calendar today = new Calendar();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = day(today.getYear(), today.getMonth(), today.getDay());
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = row(context);
        TextView prev = cell(context, "‹");
        titleTv = cell(context, "");
        TextView next = cell(context, "›");
        header.addView(prev, weight(1));
        header.addView(titleTv, weight(5));
        header.addView(next, weight(1));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(1);
            }
        });
        box.addView(header);
        LinearLayout weekRow = row(context);
        for (String w : WEEK) {
            weekRow.addView(cell(context, w), weight(1));
        }
        box.addView(weekRow);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row(context);
            for (int c = 0; c < 7; c++) {
                final TextView cell = cell(context, "");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag != null) {
                            select(shownYear, shownMonth, (Integer) tag, true);
                        }
                    }
                });
                cells[r * 7 + c] = cell;
                row.addView(cell, weight(1));
            }
            box.addView(row);
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** Replaces all marks; keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    private void turnMonth(int delta) {
        int month = shownMonth + delta;
        int year = shownYear;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        select(year, month, 1, false);
    }

    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        selected = day(year, month, dayOfMonth);
        render();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.setScheme(marked.getScheme());
            c.setSchemeColor(marked.getSchemeColor());
        }
        return c;
    }

    private void render() {
        titleTv.setText(shownYear + "年" + shownMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            // Cells before the 1st and after the last day stay blank and cannot be tapped (tag
            // null), whereas the library by default fills them with the neighbouring months' days.
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                continue;
            }
            cell.setTag(d);
            Calendar c = day(shownYear, shownMonth, d);
            cell.setText(c.getScheme() == null ? String.valueOf(d) : d + "\n" + c.getScheme());
            boolean isSelected = selected.getYear() == shownYear && selected.getMonth() == shownMonth && selected.getDay() == d;
            GradientDrawable bg = null;
            if (isSelected || c.getScheme() != null) {
                bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(isSelected ? 0x552891F7 : Color.TRANSPARENT);
                if (c.getScheme() != null) {
                    bg.setStroke(3, c.getSchemeColor());
                }
            }
            cell.setBackground(bg);
            cell.setTextColor(c.toString().equals(today.toString()) ? 0xFF2891F7 : 0xFF333333);
        }
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private static LinearLayout.LayoutParams weight(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }
}
