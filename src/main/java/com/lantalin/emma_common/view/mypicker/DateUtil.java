package com.lantalin.emma_common.view.mypicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers for the pickers. Dates as text are "yyyy-MM-dd".
 */
public class DateUtil {

    /**
     * Splits "yyyy-MM-dd" into [year, month, day], e.g. "1990-03-07" gives [1990, 3, 7].
     */
    public static List<Integer> getDateForString(String date) {
        String[] dates = date.split("-");
        List<Integer> list = new ArrayList<>();
        list.add(Integer.parseInt(dates[0].trim()));
        list.add(Integer.parseInt(dates[1].trim()));
        list.add(Integer.parseInt(dates[2].trim()));
        return list;
    }

    /**
     * Splits a region picked as "province-city-district" into its parts, e.g. "广东省-深圳市-南山区"
     * gives [广东省, 深圳市, 南山区].
     */
    public static List<String> getDateFor66String(String date) {
        List<String> list = new ArrayList<>();
        for (String part : date.split("-")) {
            list.add(part.trim());
        }
        return list;
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天，"yyyy-MM-dd"
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Rewrites a date text in pattern, e.g. ("2021-05-06 10:20:30", "yyyy-MM-dd") gives
     * "2021-05-06". The input may be "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd";
     * anything else is returned unchanged.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return "";
        }
        String[] inputs = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String input : inputs) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(input, Locale.CHINA);
                parser.setLenient(false);
                Date d = parser.parse(date.trim());
                return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
            } catch (ParseException e) {
                // try the next input pattern
            }
        }
        return date;
    }
}
