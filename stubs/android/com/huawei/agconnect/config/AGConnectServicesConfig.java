// Stand-in of service Huawei AppGallery Connect (no agconnect-services.json and no HMS on this
// host): no setting is found, so every value is null.
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

public class AGConnectServicesConfig {
    private static final String TAG = "AGConnectStandIn";

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        Log.i(TAG, "getString " + path + ": no AppGallery Connect setting on this host");
        return null;
    }
}
