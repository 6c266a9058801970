/*
 * Hands the wheel's current selection, from LoopView.getSelectItem, to that wheel's loopListener
 * when run.
 */
package com.lantalin.emma_common.view.mypicker;

final class LoopRunnable implements Runnable {

    final LoopView loopView;

    LoopRunnable(LoopView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
    }
}
