// Stand-in of the microphone recorder module (com.af.audio; no microphone on this host): a
// recording runs its clock and tells the listener each step as the recorder does (level 0 each
// second, as nothing is heard; the countdown in the last 10 seconds; a stop at the longest
// duration). On stop it writes a silent WAV file of the recorded length into the save path and
// hands it to onFinish; under one second is "too short" and gives no file.
package com.af.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AudioRecordManager {
    private static final String TAG = "AudioRecordStandIn";
    private static final int SAMPLE_RATE = 8000;
    private static final int COUNTDOWN_SECONDS = 10;
    private static AudioRecordManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener listener;
    /** elapsedRealtime at the start of the recording; -1 when not recording. */
    private long startTime = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = maxVoiceDuration - elapsedSeconds();
            if (left <= 0) {
                finishRecord();
                return;
            }
            listener.onAudioDBChanged(0);
            if (left <= COUNTDOWN_SECONDS) listener.setTimeoutTipView(left);
            handler.postDelayed(this, 1000);
        }
    };

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) instance = new AudioRecordManager();
        return instance;
    }

    /** In seconds. */
    public void setMaxVoiceDuration(int maxVoiceDuration) {
        this.maxVoiceDuration = maxVoiceDuration;
    }

    /** The folder the recordings are written to. */
    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (startTime >= 0) return;
        startTime = SystemClock.elapsedRealtime();
        listener.initTipView();
        listener.setRecordingTipView();
        listener.onStartRecord();
        handler.postDelayed(tick, 1000);
    }

    public void stopRecord() {
        if (startTime >= 0) finishRecord();
    }

    private void finishRecord() {
        handler.removeCallbacks(tick);
        int duration = Math.min(elapsedSeconds(), maxVoiceDuration);
        startTime = -1;
        if (duration < 1) {
            listener.setAudioShortTipView();
            listener.destroyTipView();
            return;
        }
        listener.destroyTipView();
        File dir = new File(audioSavePath);
        dir.mkdirs();
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".wav");
        try {
            writeSilence(file, duration);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return;
        }
        listener.onFinish(Uri.fromFile(file), duration);
    }

    private int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** A 16-bit mono PCM WAV file of silence. */
    private static void writeSilence(File file, int seconds) throws IOException {
        int dataSize = SAMPLE_RATE * 2 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        }
    }
}
