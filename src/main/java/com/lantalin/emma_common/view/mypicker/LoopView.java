package com.lantalin.emma_common.view.mypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker: a vertical list of strings that is dragged or flung under a fixed centre band and
 * always comes to rest with one item in the band. The item in the band is the selection.
 * <p>
 * The scroll state is positon (the item that was centred when the list or item was last set) plus
 * totalScrollY, in px; one item is l * h px high (h the text height, l the line spacing). A fling
 * runs LoopTimerTask every 10 ms, which moves totalScrollY and asks the handler to redraw (1000)
 * and, once slow, to settle (2000). Settling lines the nearest item up with the band and then
 * reports it to loopListener through LoopRunnable. A looping wheel wraps around at both ends; a
 * wheel set with setNotLoop stops at its first and last item.
 */
public class LoopView extends View {

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    private static final int MSG_SETTLE_STEP = 3000;
    private static final int VISIBLE_ITEMS = 7;

    List<String> arrayList = new ArrayList<>();
    /** height of one line of text, px */
    float h;
    /** line spacing: one item is l * h px high */
    float l = 2.0f;
    boolean isLoop = true;
    LoopListener loopListener;
    /** item centred when totalScrollY is 0 */
    int positon;
    /** scroll from positon, px; positive moves toward later items */
    int totalScrollY;

    private Timer timer;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textPadding;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                case MSG_SETTLE_STEP:
                    settleStep();
                    break;
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float density = context.getResources().getDisplayMetrics().density;
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextSize(18 * scaledDensity);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextSize(16 * scaledDensity);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
        dividerPaint.setStrokeWidth(1 * density);
        textPadding = 4 * density;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Font metrics can be empty where text is not really laid out; the text size is the floor.
        h = Math.max(fm.descent - fm.ascent, centerPaint.getTextSize());

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopMotion();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = totalScrollY + (int) distanceY;
                clampScroll();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                stopMotion();
                timer = new Timer();
                timer.schedule(new LoopTimerTask(LoopView.this, velocityY, timer), 0L, 10L);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Replaces the items and centres the first one.
     */
    public void setArrayList(List<String> list) {
        stopMotion();
        arrayList = list;
        positon = 0;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The wheel stops at its first and last item instead of wrapping around.
     */
    public void setNotLoop() {
        isLoop = false;
    }

    /**
     * Centres the item at position, without telling the listener. A position outside the list
     * wraps around on a looping wheel and is held at the nearest end otherwise.
     */
    public void setCurrentItem(int position) {
        stopMotion();
        positon = normalize(position);
        totalScrollY = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    /**
     * The text of the centred item.
     */
    public String getCurrentItemValue() {
        return arrayList.get(getSelectItem(this));
    }

    /**
     * Index of the item now nearest the centre band.
     */
    static int getSelectItem(LoopView loopView) {
        int index = loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
        return loopView.normalize(index);
    }

    private float itemHeight() {
        return l * h;
    }

    private int normalize(int index) {
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        if (isLoop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    /** keeps a non-looping wheel between its first and last item */
    private void clampScroll() {
        if (isLoop) {
            return;
        }
        int min = (int) (-positon * itemHeight());
        int max = (int) ((arrayList.size() - 1 - positon) * itemHeight());
        if (totalScrollY < min) {
            totalScrollY = min;
        } else if (totalScrollY > max) {
            totalScrollY = max;
        }
    }

    private void stopMotion() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(MSG_SETTLE);
        handler.removeMessages(MSG_SETTLE_STEP);
    }

    /**
     * Moves a part of the way to the nearest item each 10 ms; once there, reports the item.
     */
    private void settleStep() {
        clampScroll();
        int target = (int) (Math.round(totalScrollY / itemHeight()) * itemHeight());
        int diff = target - totalScrollY;
        if (diff == 0) {
            invalidate();
            if (loopListener != null) {
                handler.post(new LoopRunnable(this));
            }
            return;
        }
        int move = diff / 3;
        if (move == 0) {
            move = diff > 0 ? 1 : -1;
        }
        totalScrollY = totalScrollY + move;
        invalidate();
        handler.sendEmptyMessageDelayed(MSG_SETTLE_STEP, 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.sendEmptyMessage(MSG_SETTLE);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, dividerPaint);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, dividerPaint);
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float scrolled = totalScrollY / ih;
        int base = (int) Math.floor(scrolled);
        float frac = scrolled - base;
        int half = (int) Math.ceil(getHeight() / ih / 2) + 1;
        for (int k = -half; k <= half; k++) {
            int index = positon + base + k;
            if (!isLoop && (index < 0 || index >= size)) {
                continue;
            }
            float y = centerY + (k - frac) * ih;
            Paint paint = Math.abs(y - centerY) < ih / 2 ? centerPaint : outerPaint;
            String text = arrayList.get(normalize(index));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            float textWidth = paint.measureText(text);
            float avail = getWidth() - 2 * textPadding;
            if (textWidth > avail && avail > 0) {
                // 文字太长时按比例缩小
                canvas.save();
                canvas.scale(avail / textWidth, avail / textWidth, centerX, y);
                canvas.drawText(text, centerX, baseline, paint);
                canvas.restore();
            } else {
                canvas.drawText(text, centerX, baseline, paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMotion();
        super.onDetachedFromWindow();
    }
}
