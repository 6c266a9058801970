/*
 * Runnable that, when run, starts SearchDeviceActivity from the stored activity with the stored
 * code under "mscode", the same launch that PandaunMeiqi performs.
 */
package com.lantalin.emma_main.ui.device;

import android.content.Intent;

class StartSearchDeviceRunnable implements Runnable {
    final  HandsLinkDeviceActivity activity;
    final  String resecode;
    StartSearchDeviceRunnable( final HandsLinkDeviceActivity activity, final String resecode){
        this.activity = activity;
        this.resecode = resecode;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SearchDeviceActivity.class).putExtra("mscode", resecode));
    }
}
