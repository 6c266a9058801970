// Stand-in of the Meiqi CGM sensor (its vendor SDK's calls were stripped from the code): the
// transmitter a phone found over Bluetooth is taken as connected at once and stays so for the
// process; no radio talk and no readings (the readings reach the app from the backend).
package com.meiqi.cgm;

import android.os.Handler;
import android.os.Looper;

public final class MeiQiSensor {
    public interface ConnectListener {
        void onConnected(String bleId);
    }

    private static final MeiQiSensor INSTANCE = new MeiQiSensor();
    private volatile String connectedBleId;

    private MeiQiSensor() {
    }

    public static MeiQiSensor getInstance() {
        return INSTANCE;
    }

    /** Connects to the transmitter; the listener hears of it on the main thread. */
    public void connect(final String bleId, final ConnectListener listener) {
        connectedBleId = bleId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConnected(bleId);
            }
        });
    }

    public boolean isConnected() {
        return connectedBleId != null;
    }
}
