/*
 * Dialog callback that ignores the chosen string and posts ScanEndRunnable to the activity's UI
 * thread.
 */
package com.lantalin.emma_main.ui.device;

import com.lantalin.emma_common.xutils.DialogUitl;

class ScanEndCallback implements DialogUitl.ImagesShow {
    final LinkDeviceActivity activity;

    ScanEndCallback(final LinkDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String str) {
        activity.runOnUiThread(new ScanEndRunnable(this));
    }
}
