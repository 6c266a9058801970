package com.lantalin.emma_common.xutils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Joins the parts in order, e.g. buffer("a", "=", "1") gives "a=1".
     */
    public static String buffer(String... array) {
        StringBuilder s = new StringBuilder();
        for (String str : array) {
            s.append(str);
        }
        return s.toString();
    }

    /**
     * The flag at position slot (from 0) of an authorisation string, which holds one "0"/"1" per
     * shared kind of data, comma-separated in the order glucose, health report, watch, events,
     * calibration: getAuthInfo("1,0,1,1,0", 2) gives "1". "" when the string has no such position.
     */
    public static String getAuthInfo(String auth, int slot) {
        if (auth == null) {
            return "";
        }
        String[] flags = auth.split(",");
        return slot >= 0 && slot < flags.length ? flags[slot].trim() : "";
    }
}
