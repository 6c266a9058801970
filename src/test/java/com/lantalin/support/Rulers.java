package com.lantalin.support;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.lantalin.emma_common.view.rulerview.RuleView;

/** Moves a RuleView as a finger would: a slow drag by whole ticks, then lifting without a fling. */
public final class Rulers {
    private Rulers() {
    }

    /** steps > 0 moves the scale to higher values. */
    public static void drag(RuleView ruler, int steps) {
        float gap = 10 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float from = 500;
        float to = from - steps * gap;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, to, 10, 0));
    }
}
