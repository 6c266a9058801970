/*
 * Counts how many unit boundaries lie between two dates, date1 minus date2, for a unit named by
 * strInterval. Year, quarter, month and week compare calendar fields in the default time zone,
 * while day, hour, minute and second floor the epoch milliseconds into fixed-length buckets with
 * floorDiv; any other name returns the raw millisecond difference.
 */
package com.lantalin.emma_common.xutils;

import java.util.Calendar;
import java.util.Date;

public class DateDiff {
    /**
     * Results are signed, so a date1 earlier than date2 gives a negative count; the name match is
     * case-sensitive, so "Day" falls through to milliseconds.
     */
    public synchronized static long dateDiff(String strInterval, Date date1, Date date2) {
        long longResult = 0;
        java.util.Calendar cCalendar = java.util.Calendar.getInstance();
        if (strInterval.equals("year")) {
            cCalendar.setTime(date1);
            longResult = cCalendar.get(Calendar.YEAR);
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.YEAR);
        } else if (strInterval.equals("quarter")) {
            cCalendar.setTime(date1);
            longResult = cCalendar.get(Calendar.YEAR) * 4;
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.YEAR) * 4;
            cCalendar.setTime(date1);
            longResult += cCalendar.get(Calendar.MONTH) / 3;
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.MONTH) / 3;
        } else if (strInterval.equals("month")) {
            cCalendar.setTime(date1);
            longResult = cCalendar.get(Calendar.YEAR) * 12;
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.YEAR) * 12;
            cCalendar.setTime(date1);
            longResult += cCalendar.get(Calendar.MONTH);
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.MONTH);
        } else if (strInterval.equals("week")) {
            cCalendar.setTime(date1);
            // Weeks are numbered as week-year times 52 plus WEEK_OF_YEAR, with weekYear keeping a
            // week that spills across New Year in a single year.
            longResult = weekYear(cCalendar) * 52L;
            cCalendar.setTime(date2);
            longResult -= weekYear(cCalendar) * 52L;
            cCalendar.setTime(date1);
            longResult += cCalendar.get(Calendar.WEEK_OF_YEAR);
            cCalendar.setTime(date2);
            longResult -= cCalendar.get(Calendar.WEEK_OF_YEAR);
        } else if (strInterval.equals("day")) {
            // Counts bucket boundaries, not elapsed time: 23:59 and 00:01 UTC of the next day
            // differ by 1 although only two minutes apart.
            long longTemp = floorDiv(date1.getTime(), 1000);
            longResult = floorDiv(longTemp, 60L * 60 * 24) - floorDiv(date2.getTime(), 1000L * 60 * 60 * 24);
        } else if (strInterval.equals("hour")) {
            long longTemp = floorDiv(date1.getTime(), 1000);
            longResult = floorDiv(longTemp, 60L * 60) - floorDiv(date2.getTime(), 1000L * 60 * 60);
        } else if (strInterval.equals("minute")) {
            long longTemp = floorDiv(date1.getTime(), 1000);
            longResult = floorDiv(longTemp, 60L) - floorDiv(date2.getTime(), 1000L * 60);
        } else if (strInterval.equals("second")) {
            long longTemp = floorDiv(date1.getTime(), 1000);
            longResult = longTemp - floorDiv(date2.getTime(), 1000);
        } else {
            long longTemp = date1.getTime();
            longResult = longTemp - date2.getTime();
        }

        return longResult;
    }

    private static long floorDiv(long a, long b) {
        long q = a / b;
        // Rounds toward negative infinity instead of zero, so times before 1970 land in the right
        // bucket: floorDiv(-1, 1000) gives -1, not 0.
        if (a % b != 0 && ((a < 0) != (b < 0))) {
            q--;
        }
        return q;
    }

    private static int weekYear(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        int month = c.get(Calendar.MONTH);
        // Calendar may place the last days of December in week 1 or the first days of January in
        // week 52 or 53; those are moved to the year that week belongs to.
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }
}
