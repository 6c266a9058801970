/*
 * Draws a static dial outline in one colour: a thick 270-degree ring open at the bottom, a filled
 * dot at each end, and ticks inside the ring. onMeasure makes the view square from the width,
 * onSizeChanged derives both radii from that side, and onDraw draws the ring, the end dots and the
 * ticks in that order, each around the view centre inside its own save and restore.
 */
package com.lantalin.emma_common.view.biaopan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Empty dial shown while no device is connected: the same square 270-degree ring as
 * TempMainLeftHumView, open at the bottom, with round ends and a ring of scale marks inside it,
 * all in the background colour and without a value.
 */
public class TempHumShoubiao extends View {

    //温盘半径
    private float mTemDialRadius;
    //圆环半径
    private float mHumInSideRadius;

    //刻度长度
    private float mScaleHeight = dp2px(6);
    //刻度数量（270 度内）
    private int mScaleCount = 54;

    //圆环线条宽度
    private float mHumCriWidth = dp2px(10);

    //背景颜色
    private String bg_lastcri = "#DFE7F5";

    //圆环画笔
    private Paint mHumCirclePaint;
    //两端圆点画笔
    private Paint mEndCirclePaint;
    //刻度画笔
    private Paint mScalePaint;

    public TempHumShoubiao(Context context) {
        super(context);
        init();
    }

    public TempHumShoubiao(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TempHumShoubiao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The paints use mHumCriWidth and dp2px results from field initialisers, which have already
     * run before any constructor body calls this.
     */
    private void init() {
        mHumCirclePaint = new Paint();
        mHumCirclePaint.setAntiAlias(true);
        mHumCirclePaint.setColor(Color.parseColor(bg_lastcri));
        mHumCirclePaint.setStyle(Paint.Style.STROKE);
        mHumCirclePaint.setStrokeWidth(mHumCriWidth);

        mEndCirclePaint = new Paint();
        mEndCirclePaint.setAntiAlias(true);
        mEndCirclePaint.setColor(Color.parseColor(bg_lastcri));
        mEndCirclePaint.setStyle(Paint.Style.FILL);

        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setColor(Color.parseColor(bg_lastcri));
        mScalePaint.setStyle(Paint.Style.STROKE);
        mScalePaint.setStrokeWidth(dp2px(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the view is as tall as it is wide even in a fixed-height
        // slot.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Square, sized from the width like TempMainLeftHumView.
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080px side at density 3 gives a dial radius of 540 - 210 = 330 and a ring
        // radius of 330 + 90 = 420.
        float side = Math.min(w, h);
        // Same geometry as TempMainLeftHumView: ring radius is half the side minus 40dp.
        mTemDialRadius = side / 2 - dp2px(70);
        mHumInSideRadius = mTemDialRadius + dp2px(15) + dp2px(15);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawHumArc(canvas);
        drawArcLeftAndRight(canvas);
        drawScale(canvas);
    }

    //绘制圆环：旋转 135 度后从左下开始画 270 度，底部留出 90 度缺口
    private void drawHumArc(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(135);
        // The stroke is centred on this radius, so the ring reaches 5dp to either side of it.
        canvas.drawArc(new RectF(-mHumInSideRadius, -mHumInSideRadius, mHumInSideRadius, mHumInSideRadius), 0, 270, false, mHumCirclePaint);
        canvas.restore();
    }

    //圆环两端的圆点
    private void drawArcLeftAndRight(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // -135 places the first dot at the lower-left start of the arc; turning 270 more lands on
        // its lower-right end.
        canvas.rotate(-135);
        canvas.drawCircle(0, -mHumInSideRadius, mHumCriWidth / 2, mEndCirclePaint);
        canvas.rotate(270);
        canvas.drawCircle(0, -mHumInSideRadius, mHumCriWidth / 2, mEndCirclePaint);
        canvas.restore();
    }

    //圆环内侧的刻度，从左端到右端均匀分布
    private void drawScale(Canvas canvas) {
        // On a small view the tick radius can be at or below the tick length, even negative, so no
        // ticks are drawn then.
        if (mTemDialRadius <= mScaleHeight) {
            return;
        }
        // 54 steps of 5 degrees; the loop runs 55 times, so ticks sit at both ends of the span.
        float angle = 270f / mScaleCount;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(-135);
        for (int i = 0; i <= mScaleCount; i++) {
            // Each tick runs 6dp inward from the dial radius; the rotation after it moves the next
            // one 5 degrees clockwise.
            canvas.drawLine(0, -mTemDialRadius, 0, -mTemDialRadius + mScaleHeight, mScalePaint);
            canvas.rotate(angle);
        }
        canvas.restore();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
