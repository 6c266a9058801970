/*
 * Stand-in of ARouter's launcher (com.alibaba:arouter-api). The served launcher finds its route table by
 * scanning the dex or through a Gradle plugin, neither of which exists on this host. This one reads the
 * @Route(path = ...) of the activities in the app's manifest at init (from their class files, as @Route
 * is kept only there) and starts the matching activity.
 * Only the members the app calls.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.io.InputStream;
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
                String path = routePath(application.getClassLoader(), activity.name);
                if (path != null) INSTANCE.routes.put(path, Class.forName(activity.name));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path of the class's @Route, or null. */
    private static String routePath(ClassLoader loader, String className) throws IOException {
        final String[] path = new String[1];
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lcom/alibaba/android/arouter/facade/annotation/Route;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (name.equals("path")) path[0] = (String) value;
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return path[0];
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
