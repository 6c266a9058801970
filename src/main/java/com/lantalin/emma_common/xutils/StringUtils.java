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
}
