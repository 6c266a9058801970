/*
 * Clamps a glucose value to the display range 1.7–40. The string form returns the minimum for null
 * or empty text and otherwise parses, so non-numeric text throws NumberFormatException.
 */
package com.lantalin.emma_main.ui.bloodevent.viewholder;

import android.text.TextUtils;

public class GlucoseDataFormatUtil {
    /**
     * 展示的最大值
     */
    private static final double SHOW_MAX_GlUCOSE =40;
    /**
     * 展示的最小值
     */
    private static final double SHOW_MIN_GlUCOSE = 1.7;
    /**
     * 格式化数据
     */
    public static  double formatVal(String  value){
        if (TextUtils.isEmpty(value)){
            return SHOW_MIN_GlUCOSE;
        }
        return formatVal(Double.parseDouble(value));
    }

    public static  double formatVal(double  value){
        if (value<SHOW_MIN_GlUCOSE){
            value = SHOW_MIN_GlUCOSE;
        }

        if (value>SHOW_MAX_GlUCOSE){
            value = SHOW_MAX_GlUCOSE;
        }
        return value;
    }
}
