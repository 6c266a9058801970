// Stand-in of androidx.camera.core.Logger: camera-core is served, but it drags kotlin-stdlib,
// kotlinx-coroutines and guava listenablefuture into the app for one log call, so this one class
// stands in for it and writes to android.util.Log.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
