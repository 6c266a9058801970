/*
 * Runs on the UI thread: logs, shows a toast telling the user to start over, and closes
 * LinkDeviceActivity.
 */
package com.lantalin.emma_main.ui.device;

import android.util.Log;

class ScanEndRunnable implements Runnable {
    final ScanEndCallback callback;

    ScanEndRunnable(final ScanEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("将传感器唯一码传入搜索页面", "bilibili======>" + 200);
        callback.activity.showToast("已结束监测周期，请按照教程重新开始");
        callback.activity.finish();
    }
}
