package com.lantalin.emma_main.speakxutils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantalin.emma_main.R;

/**
 * The hold-to-talk panel shown over the chat while a voice message is recorded: the sound level,
 * the seconds left near the end, and the "release to cancel" tip once the finger slides up.
 */
public class RecordPopWindow {
    /** Highest level the chat passes to setVoicePercent. */
    private static final int MAX_LEVEL = 15;

    private final Context context;
    private final int yOffset;
    private final PopupWindow popupWindow;
    private final ProgressBar voiceLevelBar;
    private final TextView voiceSecondTv;
    private final TextView tipTv;
    private boolean rubishShown;

    /**
     * @param yOffset how far below the centre of the screen the panel shows, in pixels
     */
    public RecordPopWindow(Context context, int yOffset) {
        this.context = context;
        this.yOffset = yOffset;
        View contentView = LayoutInflater.from(context).inflate(R.layout.record_pop_window, null, false);
        voiceLevelBar = contentView.findViewById(R.id.voiceLevelBar);
        voiceLevelBar.setMax(MAX_LEVEL);
        voiceSecondTv = contentView.findViewById(R.id.voiceSecondTv);
        tipTv = contentView.findViewById(R.id.recordTipTv);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
    }

    /** Resets the panel for a new recording. */
    public void startRecord() {
        voiceLevelBar.setProgress(0);
        voiceSecondTv.setVisibility(View.GONE);
        hideRubishTip();
    }

    public void show() {
        if (popupWindow.isShowing() || !(context instanceof Activity)) return;
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, yOffset);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** True while the "release to cancel" tip shows. */
    public boolean isRubishVoiceImgShow() {
        return rubishShown;
    }

    public void setRubishTip() {
        rubishShown = true;
        tipTv.setText("松开手指，取消发送");
        tipTv.setTextColor(context.getResources().getColor(R.color.textff2f25));
    }

    public void hideRubishTip() {
        rubishShown = false;
        tipTv.setText("手指上滑，取消发送");
        tipTv.setTextColor(context.getResources().getColor(R.color.white));
    }

    /** The seconds left before the recording stops on its own. */
    public void setVoiceSecond(int second) {
        voiceSecondTv.setVisibility(View.VISIBLE);
        voiceSecondTv.setText("还可以说" + second + "秒");
    }

    /** The sound level, 0 to 15. */
    public void setVoicePercent(int percent) {
        voiceLevelBar.setProgress(Math.max(0, Math.min(MAX_LEVEL, percent)));
    }
}
