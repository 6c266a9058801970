package com.lantalin.emma_common.xutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date labels for report lists.
 */
public class DateFormatUtil {

    /**
     * 健康报告周期的月日，例如 "2023-03-07 00:00:00" 或 "2023-03-07" 得到 "03月07日"。
     * 解析不了的文字（包括 null）原样返回。
     */
    public static String formatJianKangMd(String time) {
        try {
            // parse reads the leading date and ignores a time after it
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            return new SimpleDateFormat("MM月dd日").format(date);
        } catch (Exception e) {
            return time;
        }
    }
}
