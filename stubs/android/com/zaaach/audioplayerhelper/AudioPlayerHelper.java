// Replacement of library AudioPlayerHelper (not served): plays one audio address (web or file) at a
// time with android.media.MediaPlayer, reports its state and, every interval, its progress; pause()
// and restore() go with the screen's onPause/onResume.
package com.zaaach.audioplayerhelper;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerHelper {
    private static final String TAG = "AudioPlayerHelper";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private boolean pausedHere;
    private boolean debug;
    private boolean looping;
    private int interval = 1000;
    private OnAudioPlayStateChangeListener listener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) return;
            if (listener != null) {
                listener.onProgress(player, null, false, player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, interval);
        }
    };

    public AudioPlayerHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public AudioPlayerHelper setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Milliseconds between two progress reports. */
    public AudioPlayerHelper setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public AudioPlayerHelper setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public AudioPlayerHelper setOnAudioPlayStateChangeListener(OnAudioPlayStateChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stops what is playing and plays url once it is prepared. */
    public void play(String url) {
        log("play " + url);
        release();
        player = new MediaPlayer();
        player.setLooping(looping);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (listener != null) listener.onPrepared(mp, mp.getDuration());
                mp.start();
                if (listener != null) listener.onPlaying(mp);
                handler.post(progress);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progress);
                log("complete");
                if (listener != null) listener.onPlayComplete(mp);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail("what " + what + ", extra " + extra);
                return true;
            }
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            if (listener != null) listener.onPreparing(player);
            player.prepareAsync();
        } catch (Exception e) {
            fail(e.toString());
        }
    }

    /** Pauses what is playing; restore() goes on with it. */
    public void pause() {
        if (player == null || !prepared || !player.isPlaying()) return;
        player.pause();
        pausedHere = true;
        handler.removeCallbacks(progress);
        log("paused");
        if (listener != null) listener.onPlayPaused(player);
    }

    /** Goes on with what pause() paused. */
    public void restore() {
        if (player == null || !pausedHere) return;
        pausedHere = false;
        player.start();
        log("restored");
        if (listener != null) listener.onPlaying(player);
        handler.post(progress);
    }

    /** Stops and frees the player. */
    public void destroy() {
        release();
        listener = null;
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player == null) return;
        if (prepared && listener != null) listener.onPlayStop(player);
        player.release();
        player = null;
        prepared = false;
        pausedHere = false;
    }

    private void fail(String msg) {
        log("error " + msg);
        handler.removeCallbacks(progress);
        if (player != null) player.release();
        player = null;
        prepared = false;
        pausedHere = false;
        if (listener != null) listener.onPlayError(msg);
    }

    private void log(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
