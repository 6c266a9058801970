/*
 * Answers whether the device has an active network that is connected, asking the
 * ConnectivityManager of the context held by Utils, so Utils.init must have run first.
 */
package com.lantalin.emma_common.xutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device. Needs the ACCESS_NETWORK_STATE permission.
 */
public class NetworkUtils {

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as not connected.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
