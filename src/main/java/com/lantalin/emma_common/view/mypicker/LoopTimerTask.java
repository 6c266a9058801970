/*
 * Animates a fling on a LoopView, starting from the initial velocity clamped to ±2000. Each run
 * moves totalScrollY by a velocity-based step, lowers the speed by 20 and sends handler message
 * 1000. At a speed of 20 or less the task cancels its Timer and sends message 2000.
 */
package com.lantalin.emma_common.view.mypicker;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    float currentVelocity;
    final float initialVelocity;
    final LoopView loopView;
    final Timer timer;

    LoopTimerTask(LoopView loopview, float v, Timer timer) {
        loopView = loopview;
        initialVelocity = v;
        this.timer = timer;
        currentVelocity = 2.147484E09F;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.147484E09F) {
            if (Math.abs(initialVelocity) > 2000.0f) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0f && Math.abs(currentVelocity) <= 20f) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Step is velocity*10/1000, truncated: 2000 moves 20 and 25 moves 0; a positive velocity
        // lowers totalScrollY.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        loopView.totalScrollY = loopView.totalScrollY - i;
        if (!loopView.isLoop) {
            if (loopView.totalScrollY <= (int) (-loopView.positon * (loopView.l * loopView.h))) {
                // Hitting an end pins the offset and sets speed to ±40, which the decay below cuts
                // to ±20, so the next run stops the fling.
                currentVelocity = 40F;
                loopView.totalScrollY = (int) (-loopView.positon * (loopView.l * loopView.h));
            } else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.l * loopView.h))) {
                loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.l * loopView.h));
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
