package com.lantalin.emma_main.ui.sick.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;



/** What the patient-record tests share: routes to other parts' screens, rows, a pull-up. */
public final class PatientScreens {
    /** The class the route leads to. */
    static String destinationOf(String path) {
        return ARouter.getInstance().destination(path).getName();
    }

    /** The row view at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list scrolled to its end, the finger pulls the layout up and lets go. */
    public static void pullUp(SmartRefreshLayout layout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PatientScreens() {
    }
}
