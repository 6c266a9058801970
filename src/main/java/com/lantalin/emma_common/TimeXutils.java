/*
 * Static helpers that parse, format and compare times for display. Many methods build a new
 * SimpleDateFormat per call and read or write text in patterns such as yyyy-MM-dd HH:mm:ss. The
 * difference helpers turn millisecond timestamps or parsed strings into Date objects and pass them
 * with a unit string to DateDiff.dateDiff, while the gap helpers subtract parsed millisecond
 * values themselves. The date-parsing helpers catch parse failures and return a fallback chosen
 * per method (0, an empty string, "--" or "30") instead of throwing. The class keeps no state of
 * its own; isTodayFirstStartApp is the one method that reads and writes persisted preferences,
 * through SPUtils.
 */
package com.lantalin.emma_common;

import android.util.Log;

import com.lantalin.emma_common.xutils.DateDiff;
import com.llw.easyutil.EasyDate;
import com.luck.picture.lib.tools.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeXutils {
    /**
     * Returns true on the first call of a day for the given key and false on later calls that day.
     * It compares the value saved under the key with today's date text from EasyDate, and when
     * they differ it stores today's text before returning. A missing key yields the default value,
     * so the very first call also returns true as long as that default differs from today's text.
     * The comparison is plain string equality, so a change in how EasyDate formats the date would
     * make the next call return true again.
     */
    public static boolean isTodayFirstStartApp(String remenberKey) {
        String oldTime = SPUtils.getInstance().getString(remenberKey, "2020-07-14");
        String nowTime = EasyDate.getTheYearMonthAndDay();
        if (!oldTime.equals(nowTime)) {
            SPUtils.getInstance().put(remenberKey, EasyDate.getTheYearMonthAndDay());
            return true;
        }
        return false;
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string into year-and-month text. A string that cannot be
     * parsed is logged and yields an empty string.
     */
    public static String getDate(String dates) {
        String date = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月");
        try {
            Date currentData = inputFormat.parse(dates);
            date = outputFormat.format(currentData);
            Log.e("总结item", "date=222=>" + date);
        } catch (ParseException e) {
            Log.e("总结item", "date=333333=>");
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 字符串转日期long
     *
     * @param strTime
     * @return
     */
    public static long dateToLong(String strTime) {
        // Any exception, including a parse failure or a null argument, leaves l at 0, so callers
        // cannot tell a failure from the epoch itself.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0L;
        try {
            Date date = formatter.parse(strTime);
            l = date.getTime();
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * 根据时间戳获取两个时间差
     *
     * @param timeUnit
     * @param timeInMillis
     * @param timeInMillis2
     */
    public static long getsecondTwoLong(String timeUnit, long timeInMillis, long timeInMillis2) {
        // The result keeps the sign DateDiff gives for this argument order; unlike getTwoLong and
        // getSecondLong, no absolute value is taken.
        long num = DateDiff.dateDiff(timeUnit, new Date(timeInMillis), new Date(timeInMillis2));
        Log.e("shijian显示", "DateDiff num====>" + num);
        return num;
    }

    /**
     * 根据时间戳和时间字符串获取两个时间差（绝对值）
     *
     * @param timeUnit
     * @param timeInMillis
     * @param timeInMillis2
     */
    public static long getFenzhongNum(String timeUnit, long timeInMillis, String timeInMillis2) {
        // Stays 0 when the string fails to parse; otherwise it holds the absolute difference, so
        // argument order does not matter.
        long num = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date2 = formatter.parse(timeInMillis2);
            num = DateDiff.dateDiff(timeUnit, new Date(timeInMillis), date2);
            num = Math.abs(num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return num;

    }

    public static String ssMiaoHHShow(int sumSSMI) {
        // The input is a count of seconds, and leftover seconds below a minute are dropped. For
        // 3725: 3725 / 3600 = 1 hour, remainder 125, and 125 / 60 = 2 minutes, giving "1-2".
        int sumHH = sumSSMI / (3600);
        int remden = sumSSMI % 3600;
        int ss = remden / 60;
        if (sumHH > 0) {
            return sumHH + "-" + ss;
        } else {
            return "0" + "-" + ss;
        }
    }

    /**
     * Uses the same split as ssMiaoHHShow but zero-pads both parts through buNUm. For example,
     * 3725 seconds gives "01:02", and anything under an hour gives "00:" followed by the padded
     * minutes.
     */
    public static String getMMHHShow(int sumSSMI) {
        int sumHH = sumSSMI / (3600);
        int remden = sumSSMI % 3600;
        int ss = remden / 60;
        if (sumHH > 0) {
            return buNUm(sumHH) + ":" + buNUm(ss);
        } else {
            return "00" + ":" + buNUm(ss);
        }
    }

    /**
     * Splits seconds into hours and minutes with Chinese unit labels and omits the hour part when
     * it is zero, so 125 seconds gives "2分钟".
     */
    public static String ssMiaoShow(int sumSSMI) {
        int ss = 0;
        int sumHH = sumSSMI / (3600);
        int remden = sumSSMI % 3600;
        ss = remden / 60;

        if (sumHH > 0) {
            return sumHH + "小时" + ss + "分钟";
        } else {
            return ss + "分钟";
        }
    }

    /**
     * The input here is minutes, not seconds. Only values above 60 are split, so 135 gives
     * "2小时15分钟" while exactly 60 stays "60分钟".
     */
    public static String hoursShow(int sumSSMI) {
        String timeShow = "";
        if (sumSSMI > 60) {
            int hh = sumSSMI / 60;
            int mm = sumSSMI % 60;
            timeShow = hh + "小时" + mm + "分钟";
        } else {
            timeShow = sumSSMI + "分钟";
        }
        return timeShow;
    }

    /**
     * A compact form of hoursShow: 135 minutes gives "2h15", with the minutes neither padded nor
     * labelled. A value of 60 or less gives the count with the minute label.
     */
    public static String zonghoursShow(int sumSSMI) {
        String timeShow = "";
        if (sumSSMI > 60) {
            int hh = sumSSMI / 60;
            int mm = sumSSMI % 60;
            timeShow = hh + "h" + mm;
        } else {
            timeShow = sumSSMI + "分";
        }
        return timeShow;
    }


    /**
     * Turns a minute count into a relative "ago" label. Above 60 minutes it switches to whole days
     * once hours reach 24. For example, 1500 minutes is 25 hours and 25 / 24 = 1, giving "1天前",
     * while 90 minutes gives "1小时30分钟前". Zero gives the "just now" text, and 1 to 60 gives
     * minutes.
     */
    public static String hoursShowMOR(int sumSSMI) {
        String timeShow = "";
        if (sumSSMI > 60) {
            int hh = sumSSMI / 60;  //小时
            int mm = sumSSMI % 60;  //分钟
            int tian = hh / 24;  //天
            if (tian > 0) {
                timeShow = tian + "天前";
            } else {
                timeShow = hh + "小时" + mm + "分钟前";
            }
        } else {
            if (sumSSMI == 0) {
                timeShow = "刚刚";
            } else {
                timeShow = sumSSMI + "分钟前";
            }

        }
        return timeShow;
    }

    /**
     * Maps a numeric string from 0 to 6 to a weekday label, with 0 as Sunday. Integer.valueOf
     * throws NumberFormatException for non-numeric input, and any number outside 0 to 6 returns
     * the initial label unchanged.
     */
    public static String getWeeks(String mydate) {
        int week = Integer.valueOf(mydate);
        String todayWeek = "周五";
        switch (week) {
            case 0:
                todayWeek = "周日";
                break;
            case 1:
                todayWeek = "周一";
                break;
            case 2:
                todayWeek = "周二";
                break;
            case 3:
                todayWeek = "周三";
                break;
            case 4:
                todayWeek = "周四";
                break;
            case 5:
                todayWeek = "周五";
                break;
            case 6:
                todayWeek = "周六";
                break;
        }
        return todayWeek;
    }

    /**
     * Always measures in the "minute" unit and returns the absolute value, narrowed to int.
     */
    public static int getTwoNumminute(long timeInMillis, long nowtimeLong) {
        long num = DateDiff.dateDiff("minute", new Date(timeInMillis), new Date(nowtimeLong));
        num = Math.abs(num);
        Log.e("shijian显示", "DateDiff num====>" + num);
        return (int) num;
    }

    /**
     * 根据时间戳获取两个时间差
     *
     * @param timeUnit
     * @param timeInMillis
     * @param timeInMillis2
     */
    public static String getTwoNum(String timeUnit, long timeInMillis, String timeInMillis2) {
        // Parses the string side before the difference is taken; on a parse failure num stays 0
        // and the method returns "0".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long num = 0;
        try {
            Date date1 = new Date(timeInMillis);
            Date date2 = formatter.parse(timeInMillis2);
            Log.e("shijian显示", "date1====>" + formatter.format(date1));
            Log.e("shijian显示", "date2====>" + formatter.format(date2));
            num = DateDiff.dateDiff(timeUnit, date1, date2);
            num = Math.abs(num);
            Log.e("shijian显示", "DateDiff num====>" + num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return num + "";
    }

    /**
     * Like getTwoNum, but returns the signed long from DateDiff with nowtimeLong as the first
     * date, so the sign reflects the order of the two times. It returns 0 on a parse failure.
     */
    public static long getLongTwoNum(String timeUnit, long nowtimeLong, String chufaTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long num = 0;
        try {
            Date date1 = new Date(nowtimeLong);
            Date date2 = formatter.parse(chufaTime);
            Log.e("shijian显示", "date1====>" + formatter.format(date1));
            Log.e("shijian显示", "date2====>" + formatter.format(date2));
            num = DateDiff.dateDiff(timeUnit, date1, date2);
            Log.e("shijian显示", "DateDiff num====>" + num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return num;

    }

    /**
     * 根据日期字符串计算距今的年数
     *
     * @param timeInMillis2
     */
    public static String getAgeS(String timeInMillis2) {
        // Only the date part is parsed. The difference from the current time is taken in the
        // "year" unit and made absolute, and a parse failure returns "30" instead of "0".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long num = 0;
        try {
            long timeInMillis = System.currentTimeMillis();
            Date date1 = new Date(timeInMillis);
            Date date2 = formatter.parse(timeInMillis2);
            Log.e("shijian显示", "date1====>" + formatter.format(date1));
            Log.e("shijian显示", "date2====>" + formatter.format(date2));
            num = DateDiff.dateDiff("year", date1, date2);
            num = Math.abs(num);
            Log.e("shijian显示", "DateDiff num====>" + num);
        } catch (ParseException e) {
            e.printStackTrace();
            return "30";
        }
        return num + "";
    }

    /**
     * 根据时间戳获取两个时间差
     *
     * @param timeUnit
     * @param timeInMillis
     * @param timeInMillis2
     */
    public static String getTwoLong(String timeUnit, long timeInMillis, long timeInMillis2) {
        // Both sides are already timestamps, so only an exception from DateDiff reaches the catch,
        // which returns "--" instead of a number.
        long num = 0;
        try {
            Date date1 = new Date(timeInMillis);
            Date date2 = new Date(timeInMillis2);
            num = DateDiff.dateDiff(timeUnit, date1, date2);
            num = Math.abs(num);
            Log.e("shijian显示", "DateDiff num====>" + num);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }

        return num + "";
    }

    /**
     * 根据时间戳获取两个时间差
     *
     * @param timeUnit
     * @param timeInMillis
     * @param timeInMillis2
     */
    public static long getSecondLong(String timeUnit, long timeInMillis, long timeInMillis2) {
        // Same as getTwoLong but numeric, with 0L as the failure value.
        long num = 0;
        try {
            Date date1 = new Date(timeInMillis);
            Date date2 = new Date(timeInMillis2);
            num = DateDiff.dateDiff(timeUnit, date1, date2);
            num = Math.abs(num);
            Log.e("shijian显示", "DateDiff num====>" + num);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }

        return num;
    }


    public static String yMdHm(long times) {
        // Each formatter here and below is created per call, so no SimpleDateFormat instance,
        // which is not thread-safe, is shared between callers. All of them use the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(times));
    }

    public static String yMdHms(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(times));
    }

    public static String MdHm(long times) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(times));
    }

    public static String Md(long times) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(new Date(times));
    }

    public static String Hm(long times) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(times));
    }

    public static String yMd(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(times));
    }

    public static String yM(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(new Date(times));
    }

    // 两个 yyyyMMdd 数值之差
    public static int Msxbeoo(long times, String timeinput) {
        // Both sides become yyyyMMdd integers and are subtracted directly. The result equals a day
        // count only within one month; across a month or year end the numeric gap is larger.
        // timeinput must be numeric, or Integer.valueOf throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        int nowtime =Integer.valueOf(format.format(new Date(times))) ;
        int time = Integer.valueOf(timeinput) ;
        Log.e("测试x", "nowtime==>" + nowtime);
        Log.e("测试x", "timeinput==>" + time);
         return 	nowtime - time;
    }

    public static String getyyyyMMdd(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date(times));
    }

    //不足两位补零
    public static String buNUm(int nums) {
        // Pads any value below 10 with one leading zero, so 7 gives "07"; values of 10 or more are
        // returned as they are.
        String msg = "";
        if (nums < 10) {
            msg = "0" + nums;
        } else {
            msg = nums + "";
        }
        return msg;
    }

    public static String getH(long times) {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(new Date(times));
    }

    /**
     * Relies on dateToLong, so a string that cannot be parsed yields the year of timestamp 0 in
     * the device time zone instead of an error.
     */
    public static String getYear(String times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(new Date(dateToLong(times)));
    }

    /**
     * 得到两个时间之间的时间差
     *
     * @param start
     * @param end
     * @return 分钟
     */
    public static int getGapMinutes(String start, String end) {
        // If start fails to parse, both values stay 0 and the result is 0. If only end fails, the
        // result comes from 0 minus the start time.
        long timestampTwo = 0;  //终点 时间
        long timestampOne = 0;  //起点 时间
        try {
            SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timestampOne = sdfTwo.parse(start).getTime();
            timestampTwo = sdfTwo.parse(end).getTime();
        } catch (Exception e) {

        }
        // Integer division truncates toward zero: an end 90 minutes and 59 seconds after start
        // gives 5,459,000 / 60,000 = 90. A negative value means end is before start.
        return (int) ((timestampTwo - timestampOne) / (1000 * 60));

    }

    /**
     * 得到两个时间之间的时间差
     *
     * @param start
     * @param end
     * @return 秒
     */
    public static int getGapSends(String start, String end) {
        long timestampTwo = 0;  //终点 时间
        long timestampOne = 0;  //起点 时间
        try {
            SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timestampOne = sdfTwo.parse(start).getTime();
            timestampTwo = sdfTwo.parse(end).getTime();
        } catch (Exception e) {

        }
        // Uses the same parsing and fallback as getGapMinutes but divides by 1000, so a gap of
        // 1500 ms gives 1.
        return (int) ((timestampTwo - timestampOne) / 1000);

    }

    /**
     * 得到两个时间之间的时间差
     *
     * @param start
     * @param end
     * @return 毫秒
     */
    public static long getGapMillisecond(String start, String end) {
        long timestampTwo = 0;  //终点 时间
        long timestampOne = 0;  //起点 时间
        try {
            SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timestampOne = sdfTwo.parse(start).getTime();
            timestampTwo = sdfTwo.parse(end).getTime();
        } catch (Exception e) {

        }
        // Returns the raw millisecond difference, which is negative when end precedes start. It
        // has the same zero fallback on parse failure as getGapMinutes.
        return (timestampTwo - timestampOne) ;

    }

    /**
     * 时间加N秒
     *
     * @param start
     * @param end
     * @return
     */
    public static String addGapSends(String start, int end) {
        String showTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Parses start, adds end seconds as a long product, so large counts cannot overflow
            // int, and formats the result back in the same pattern. For example, 90 moves the time
            // 1 minute 30 seconds later. Any failure returns an empty string.
            long timestampOne = sdf.parse(start).getTime();
            //1s = 1000 毫秒
            long addTime = 1000L * end;
            Date endDate = new Date(timestampOne + addTime);

            showTime = sdf.format(endDate);

        } catch (Exception e) {

        }
        return showTime;


    }

    /**
     * 时间转化
     *
     * @param time 毫秒
     * @return
     */
    public static String getMd(long time) {
        String showTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

        try {

            // DateFormat.format accepts a Number and treats it as milliseconds, so the long is
            // formatted directly; any exception leaves the result empty. The next three methods
            // use the same approach with other patterns.
            showTime = sdf.format(time);

        } catch (Exception e) {

        }
        return showTime;


    }

    /**
     * 时间转化
     *
     * @param time 毫秒
     * @return
     */
    public static String getYNian_MYue_dRi(long time) {
        String showTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        try {

            showTime = sdf.format(time);

        } catch (Exception e) {

        }
        return showTime;


    }

    /**
     * 将时间戳转化为   时分
     *
     * @param time 毫秒
     * @return
     */
    public static String minuteToHour(long time) {
        String showTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            showTime = sdf.format(time);

        } catch (Exception e) {

        }
        return showTime;


    }

    /**
     * 时间转化
     *
     * @param time 毫秒
     * @return
     */
    public static String getYNian_MYue_dRi_Hm(long time) {
        String showTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        try {
            showTime = sdf.format(time);

        } catch (Exception e) {

        }
        return showTime;

    }

    public static String getYMD(String time) {
        String showTime = "";
        SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfE = new SimpleDateFormat("yyyy年MM月dd日");

        try {
            // Converts a yyyy-MM-dd string into year-month-day form with Chinese labels by parsing
            // it to milliseconds and reformatting; a failure returns an empty string.
            long timetamp = sdfP.parse(time).getTime();
            showTime = sdfE.format(timetamp);

        } catch (Exception e) {

        }
        return showTime;


    }

    public static long beforeDay(long long1) {
        // Moves by a fixed 86,400,000 ms (24 hours) instead of by calendar day; nextDay below does
        // the same in the other direction.
        return long1 - 86400000;
    }

    public static long nextDay(long long1) {
        return long1 + 86400000;
    }

}
