/*
 * Stand-in of ARouter's launcher (com.alibaba:arouter-api). The served launcher finds its route table by
 * scanning the dex or through a Gradle plugin, neither of which exists on this host. This one reads the
 * @Route(path = ...) of the activities in the app's manifest at init and starts the matching activity.
 * Only the members the app calls.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Application application;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Reads the routes of the manifest's activities. */
    public static void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.routes.clear();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) return;
            for (ActivityInfo activity : info.activities) {
                try {
                    Class<?> cls = Class.forName(activity.name);
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null) INSTANCE.routes.put(route.path(), cls);
                } catch (ClassNotFoundException e) {
                    Log.w("ARouter", "no class " + activity.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The class the path leads to, or null. */
    public Class<?> destination(String path) {
        return routes.get(path);
    }

    public Application getApplication() {
        return application;
    }
}
