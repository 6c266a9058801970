package com.lantalin.emma_main.viewspeak.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers: glucose chart axis bounds, and money amounts that arrive as strings.
 */
public class DataUtil {

    /** the glucose charts label their Y axis every 2.5 mmol/L */
    private static final float AXIS_STEP = 2.5f;

    /**
     * Y 轴上限：向上取到 2.5 的整数倍，例如 9 得到 10，12.5 仍是 12.5
     */
    public static float getMaxVal(float max) {
        return (float) (Math.ceil(max / AXIS_STEP) * AXIS_STEP);
    }

    /**
     * Y 轴下限：向下取到 2.5 的整数倍，且不低于 0，例如 3.9 得到 2.5，1 得到 0
     */
    public static float getMinVal(float min) {
        return (float) Math.max(0, Math.floor(min / AXIS_STEP) * AXIS_STEP);
    }

    /**
     * 金额保留两位小数（四舍五入），例如 "15.0" 得到 "15.00"，"3.456" 得到 "3.46"；null 或空串按 0 算
     */
    public static String formatDouble(String value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两个金额相加，按十进制精确计算，例如 "10.5" 加 "4.5" 得到 15.0；null 或空串按 0 算
     */
    public static double add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).doubleValue();
    }

    private static BigDecimal toDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
