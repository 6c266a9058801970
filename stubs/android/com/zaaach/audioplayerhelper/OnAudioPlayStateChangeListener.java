// Replacement of library AudioPlayerHelper (not served): told how the playback goes.
package com.zaaach.audioplayerhelper;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public interface OnAudioPlayStateChangeListener {
    void onPreparing(MediaPlayer mediaPlayer);

    void onPrepared(MediaPlayer mediaPlayer, int duration);

    void onPlaying(MediaPlayer mediaPlayer);

    /** Every interval while playing: the position and the length in ms (no seek bar is given here). */
    void onProgress(MediaPlayer mediaPlayer, SeekBar seekBar, boolean isDragging, int progress, int duration);

    void onPlayPaused(MediaPlayer mediaPlayer);

    void onPlayStop(MediaPlayer mediaPlayer);

    void onPlayComplete(MediaPlayer mediaPlayer);

    void onPlayError(String msg);
}
