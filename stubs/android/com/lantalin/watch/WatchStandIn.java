// Stand-in of the Bluetooth watch. The app's calls into the watch vendor's SDK were stripped from
// the code; this plain stand-in takes their place where the app talks to the watch: a search finds
// one watch nearby, the watch takes the auto-monitoring settings it is sent and answers that it took
// them, and it keeps the phone notifications pushed to it (what its screen would show).
package com.lantalin.watch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WatchStandIn {

    /** A watch found by a search: its Bluetooth name and MAC address. */
    public static final class Found {
        public final String name;
        public final String mac;

        Found(String name, String mac) {
            this.name = name;
            this.mac = mac;
        }
    }

    public interface ScanCallback {
        void onFound(List<Found> watches);
    }

    /** The watch's answer to a setting: true when it took it. */
    public interface Reply {
        void onReply(boolean ok);
    }

    /** A search takes this long before it reports. */
    public static final long SCAN_MILLIS = 1500;

    private static final List<String> shown = Collections.synchronizedList(new ArrayList<>());

    private WatchStandIn() {
    }

    /** Searches for watches nearby and reports them on the main thread after SCAN_MILLIS. */
    public static void scan(final ScanCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Found> found = new ArrayList<>();
                found.add(new Found("EMMA W1", "D2:31:8A:64:0B:17"));
                callback.onFound(found);
            }
        }, SCAN_MILLIS);
    }

    /** Turns heart-rate auto-monitoring on (every minutes) or off. */
    public static void setHeartRateMonitor(boolean on, int minutes, Reply reply) {
        reply.onReply(minutes > 0);
    }

    /** Turns temperature auto-monitoring on (every minutes) or off. */
    public static void setTemperatureMonitor(boolean on, int minutes, Reply reply) {
        reply.onReply(minutes > 0);
    }

    /** Shows a phone notification on the watch: type is the watch's kind of message, content its text. */
    public static void pushMessage(int type, String content) {
        shown.add(type + ":" + content);
    }

    /** What the watch has shown, as "type:content", oldest first. */
    public static List<String> shownMessages() {
        return new ArrayList<>(shown);
    }
}
