/*
 * Online-service entry point whose single instance lives in a holder class that is loaded lazily;
 * showKeFu only writes a log line and ShowMessage does nothing.
 */
package com.lantalin.emma_common.xutils.kefu;

import android.content.Context;
import android.util.Log;

/**
 * 在线客服工具类
 */

public class JXKeFu {


    public static JXKeFu getIns() {
        return JXKeFu.Dnkeli.jxKeFuSing;
    }

    public static void showKeFu(Context context) {

        Log.e("在线客服", "在线客服22222222222222");
    }

    public static void ShowMessage(String title, String msg, String image, String seturl) {
    }


    private static class Dnkeli {
        private final static JXKeFu jxKeFuSing = new JXKeFu();
    }
}
