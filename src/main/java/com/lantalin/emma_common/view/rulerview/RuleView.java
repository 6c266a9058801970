package com.lantalin.emma_common.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Horizontal ruler for picking a number: the scale moves under a fixed centre mark by drag or
 * fling and always comes to rest on a tick. Each tick is one step; every perCount-th tick is long
 * and labelled. The listener hears each new value while the scale moves.
 */
public class RuleView extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    private float currentValue = 50f;
    private float step = 1f;
    private int perCount = 10;
    /** decimal places of step, used to round values, e.g. 1 for step 0.1 */
    private int scale = 0;

    /** distance between two ticks, px */
    private final float gap;
    private final float shortLine;
    private final float longLine;
    /** current scroll, px; 0 is minValue under the centre mark */
    private float offset = 0f;
    private float maxOffset = 0f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastX;

    private OnValueChangedListener listener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = 10 * density;
        shortLine = 12 * density;
        longLine = 22 * density;
        linePaint.setColor(Color.parseColor("#B5B5B5"));
        linePaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.parseColor("#2F80ED"));
        markPaint.setStrokeWidth(3 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * @param min      smallest value
     * @param max      largest value
     * @param current  value shown under the mark
     * @param step     value of one tick, e.g. 0.1
     * @param perCount ticks per labelled long tick, e.g. 10
     */
    public void setValue(float min, float max, float current, float step, int perCount) {
        this.minValue = min;
        this.maxValue = max;
        this.step = step;
        this.perCount = perCount;
        this.scale = Math.max(0, new BigDecimal(Float.toString(step)).stripTrailingZeros().scale());
        maxOffset = tickCount() * gap;
        setCurrentValue(current);
    }

    /**
     * Moves the mark to the tick nearest value, kept within min and max. Does not call the
     * listener.
     */
    public void setCurrentValue(float value) {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        int index = Math.round((value - minValue) / step);
        index = Math.max(0, Math.min(tickCount(), index));
        offset = index * gap;
        currentValue = valueOf(index);
        invalidate();
    }

    /** The value under the mark. */
    public float getCurrentValue() {
        return currentValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private int tickCount() {
        return Math.max(0, Math.round((maxValue - minValue) / step));
    }

    private float valueOf(int index) {
        return new BigDecimal(minValue + index * step).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (longLine + textPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        int first = (int) Math.floor((offset - centerX) / gap) - 1;
        int last = (int) Math.ceil((offset + centerX) / gap) + 1;
        first = Math.max(0, first);
        last = Math.min(tickCount(), last);
        for (int i = first; i <= last; i++) {
            float x = centerX + i * gap - offset;
            boolean isLong = perCount > 0 && i % perCount == 0;
            canvas.drawLine(x, top, x, top + (isLong ? longLine : shortLine), linePaint);
            if (isLong) {
                canvas.drawText(format(valueOf(i)), x, top + longLine + textPaint.getTextSize() * 1.3f, textPaint);
            }
        }
        canvas.drawLine(centerX, top, centerX, top + longLine + 4, markPaint);
    }

    /** labels drop a ".0" ending, e.g. 5.0 shows as "5" */
    private String format(float value) {
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = lastX - event.getX();
                lastX = event.getX();
                moveTo(offset + dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vx) > minFlingVelocity) {
                    scroller.fling((int) offset, 0, -vx, 0, 0, (int) maxOffset, 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** scrolls to px, within the scale, and reports the tick now under the mark if it changed */
    private void moveTo(float px) {
        offset = Math.max(0, Math.min(maxOffset, px));
        float value = valueOf(Math.round(offset / gap));
        if (value != currentValue) {
            currentValue = value;
            if (listener != null) {
                listener.onValueChanged(currentValue);
            }
        }
        invalidate();
    }

    /** lines the scale up on the tick under the mark */
    private void settle() {
        moveTo(Math.round(offset / gap) * gap);
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
