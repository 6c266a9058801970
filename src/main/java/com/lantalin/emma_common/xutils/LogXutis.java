/*
 * Thin wrappers over android.util.Log that prefix messages with "==>" and print only while the
 * public static isDeBug flag is true.
 */
package com.lantalin.emma_common.xutils;

import android.util.Log;

public class LogXutis {
    public static boolean isDeBug = true;

    public static void i(String x) {
        if (isDeBug) {
            Log.i("鲸鱼测试i=", "==>" + x);
        }
    }

    public static void i2(String TAG, String string) {
        // i2 ignores isDeBug and cuts long text into chunks of 2001 minus the tag length; with tag
        // "Main" a 5000-character message logs as 1997, 1997 and 1006 characters.
        int maxLength = 2001 - TAG.length();
        String sub;
        while (string.length() > maxLength) {
            sub = string.substring(0, maxLength);
            string = string.substring(maxLength);
            Log.i(TAG, sub);
        }
        Log.i(TAG, string);
    }

    public static void i(String TAG, String x) {
        if (isDeBug) {
            Log.i(TAG + "==", "==>" + x);
        }
    }

    public static void e(String x) {
        if (isDeBug) {
            Log.e("鲸鱼测试e=", "==>" + x);
        }
    }

    public static void e2(StringBuilder x) {
        if (isDeBug) {
            Log.e("鲸鱼测试e=", "==>" + x);
        }
    }

    public static void e(String TAG, String x) {
        if (isDeBug) {
            Log.e(TAG + "==", "==>" + x);
        }
    }


    public static void d(String x) {
        if (isDeBug) {
            Log.d("鲸鱼测试d=", "==>" + x);
        }
    }
}
