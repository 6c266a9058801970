package com.lantalin.emma_common.xutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft-keyboard height of an activity: the part of the window's root view hidden below the
 * visible frame, less what is hidden with the keyboard closed (the navigation bar). Reports 0
 * when the keyboard closes.
 */
public class KeyboardUtils {

    /** one layout listener per registered activity */
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> sListeners = new WeakHashMap<>();

    /**
     * 监听软键盘高度，高度变化时回调（px，收起时为 0）。同一个 Activity 再次注册时替换之前的监听。
     */
    public static void registerKeyboardHeightListener(Activity activity, final KeyboardHeightListener listener) {
        unregisterKeyboardHeightListener(activity);
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private int lastHeight = -1;
            // smallest hidden part seen: what the navigation bar takes with the keyboard closed
            private int baseline = Integer.MAX_VALUE;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visible);
                int hidden = Math.max(0, decorView.getRootView().getHeight() - visible.bottom);
                baseline = Math.min(baseline, hidden);
                int height = hidden - baseline;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        sListeners.put(activity, new WeakReference<>(layoutListener));
    }

    /**
     * 移除软键盘高度监听
     */
    public static void unregisterKeyboardHeightListener(Activity activity) {
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> ref = sListeners.remove(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = ref != null ? ref.get() : null;
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public interface KeyboardHeightListener {
        /**
         * @param height 键盘高度，px
         */
        void onKeyboardHeightChanged(int height);
    }
}
