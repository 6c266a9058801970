// Replacement of library EasyUtil (not served here): date strings of the current day.
package com.llw.easyutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EasyDate {
    /** Today as "yyyy-MM-dd". */
    public static String getTheYearMonthAndDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
