/*
 * Throttles repeated clicks with one shared timestamp: each method returns true and records the
 * time only when enough milliseconds have passed since the last accepted call of any of the three.
 */
package com.lantalin.emma_common.xutils;

public class ClickUtil {

    private static long sLastClickTime;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 1200) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
    public static boolean canClick800() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 800) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
    public static boolean canClick100() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 10) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
