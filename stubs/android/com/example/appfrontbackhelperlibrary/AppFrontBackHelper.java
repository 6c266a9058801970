// Replacement of the local module appfrontbackhelperlibrary (AppFrontBackHelper, not served):
// "press back twice to exit". The helper is given no Context, so it takes the app's Application and
// its open activities from the process's ActivityThread.
package com.example.appfrontbackhelperlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public class AppFrontBackHelper {
    private static long lastPress = -1;

    /**
     * A first press shows the tip and returns false. A press within millis of the previous one
     * finishes every open activity of the app and returns true.
     */
    public static boolean setAPPFinish(int millis, String tip) {
        long now = SystemClock.elapsedRealtime();
        if (lastPress >= 0 && now - lastPress <= millis) {
            lastPress = -1;
            finishAll();
            return true;
        }
        lastPress = now;
        Toast.makeText(application(), tip, Toast.LENGTH_SHORT).show();
        return false;
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void finishAll() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field activities = thread.getClass().getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : new ArrayList<>(((Map<?, ?>) activities.get(thread)).values())) {
                Field activity = record.getClass().getDeclaredField("activity");
                activity.setAccessible(true);
                Activity open = (Activity) activity.get(record);
                if (open != null) open.finish();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
