/*
 * Draws a rounded horizontal bar: a track across the padded width, then a filled part whose length
 * is the stored percentage of that width. setProgress clamps the value and asks for a redraw, and
 * onDraw reads it with the two paints built once in init.
 */
package com.lantalin.emma_common.view.jindu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with round ends: a grey track and a coloured part for the percentage
 * (0-100). Used for the step goal and the sensor warm-up hour.
 */
public class JdView extends View {

    //进度 0-100
    private int mProgress = 0;

    //背景画笔
    private Paint bgPaint;
    //进度画笔
    private Paint jinduPaint;

    //背景颜色
    private String bgColor = "#DFE7F5";
    //进度颜色
    private String jinduColor = "#00D3DC";

    /**
     * Reused for both shapes on every draw, so onDraw allocates nothing.
     */
    private final RectF mRect = new RectF();

    public JdView(Context context) {
        super(context);
        init();
    }

    public JdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this, so both paints exist before the first onDraw; the colours are
     * parsed once from the hex strings above.
     */
    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor(bgColor));
        bgPaint.setStyle(Paint.Style.FILL);

        jinduPaint = new Paint();
        jinduPaint.setAntiAlias(true);
        jinduPaint.setColor(Color.parseColor(jinduColor));
        jinduPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height gives an 8dp bar
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec as given; height becomes 8dp unless the parent fixes or
        // limits it.
        int height = resolveSize((int) dp2px(8), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the bar height, so each end is a semicircle.
        float radius = (bottom - top) / 2;

        //背景
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, bgPaint);

        //进度，0 时不画
        if (mProgress > 0) {
            // E.g. a padded width of 200px starting at 0 with progress 30 gives an end of 60.
            float end = left + (right - left) * mProgress / 100f;
            // never narrower than its own round ends
            mRect.set(left, top, Math.max(end, left + radius * 2), bottom);
            canvas.drawRoundRect(mRect, radius, radius, jinduPaint);
        }
    }

    /**
     * 设置进度，百分比；小于 0 按 0、大于 100 按 100 显示
     */
    public void setProgress(int progress) {
        // Clamped here so onDraw never draws past the track, e.g. 130 is kept as 100.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
