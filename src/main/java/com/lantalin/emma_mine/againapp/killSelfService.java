/*
 * Waits a delay, then launches the app whose package name was passed in the start intent, and
 * stops itself. Delay and package arrive as the "Delayed" (default 2000 ms) and "PackageName"
 * extras. A null intent, as on a system restart, stops the service at once without scheduling
 * anything.
 */
package com.lantalin.emma_mine.againapp;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class killSelfService extends Service {
    /**
     * Static, so every instance shares the last delay read in onStartCommand.
     */
    private static long stopDelayed = 2000;
    /**
     * Created when the service is constructed, so the launch runnable runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private String PackageName;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        stopDelayed = intent.getLongExtra("Delayed", 2000);
        PackageName = intent.getStringExtra("PackageName");

        Log.e("获取包名","PackageName=22222==》"+PackageName);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Reads PackageName when the runnable fires, so a later start command that changes
                // the field also changes which package this delayed launch opens.
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);

                startActivity(intent);
            stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }

}
