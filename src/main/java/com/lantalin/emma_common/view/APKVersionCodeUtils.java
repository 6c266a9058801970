/*
 * Returns the app's own versionName, read from its package info, for display.
 */
package com.lantalin.emma_common.view;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own version from the package manager.
 */
public class APKVersionCodeUtils {

    /**
     * 获取当前本地apk的版本名，例如 "1.0.3"。读取失败时返回 ""。
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Looks up this app's own package with no extra flags; if NameNotFoundException is
            // thrown, the empty default is returned.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
