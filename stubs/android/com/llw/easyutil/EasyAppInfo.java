// Replacement of library EasyUtil (not served here): facts about the running app, read from the
// process's Application (found through ActivityThread, as the app is never handed over).
package com.llw.easyutil;

import android.app.Application;

public class EasyAppInfo {
    public static String getPackageName() {
        return app().getPackageName();
    }

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application in this process", e);
        }
    }
}
