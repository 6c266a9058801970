/*
 * Reports whether this app's package is among those the system lists as having
 * notification-listener access, which BraceletService needs.
 */
package com.lantalin.emma_common.bracelet;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.llw.easyutil.EasyAppInfo;

import java.util.Set;

public class isNullServiceEnabled {
    public static boolean isNLServiceEnabled(Activity context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages
                (context);

        boolean open=false;
        // An empty set, or one without this package, leaves the result false.
        if (packageNames.contains(EasyAppInfo.getPackageName())) {
            open= true;
        }
        return open;
    }
}
