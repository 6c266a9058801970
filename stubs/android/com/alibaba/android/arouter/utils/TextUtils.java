/*
 * Stand-in of ARouter's utils.TextUtils (see launcher.ARouter): the one member the app calls.
 */
package com.alibaba.android.arouter.utils;

public class TextUtils {
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
