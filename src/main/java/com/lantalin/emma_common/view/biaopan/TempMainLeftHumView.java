/*
 * Draws a humidity gauge as a 270-degree ring open at the bottom, with a colored progress arc, a
 * dot at each end and a dot at the current value. setData stores the range and value, picks the
 * arc and dot colors from where the value falls, recomputes degrees per unit in mAngleOneHum and
 * redraws. onSizeChanged sets the ring radius from the smaller side, and onDraw stacks the four
 * layers from those fields.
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

public class TempMainLeftHumView extends View {

    //窗口宽度
    private float mWidth;
    private float mHeight;


    //温盘半径
    private float mTemDialRadius;
    // 湿度圆环方位线

    private Paint mHumCirclePaint;





    //湿度值半径
    private float mHumInSideRadius;


    private float mScaleHeight = dp2px(10);
    /**
     * Added into the ring radius in onSizeChanged.
     */
    private float mScaleHeight1 = dp2px(15);


    //进度画笔
    private Paint jinduPaint;

    private Paint mHumValueCirclePaint;
    private Paint mHumLeftCirclePaint;
    private Paint mHumRightCirclePaint;


    private Paint mTitlePaint;


    //湿度值
    private float mHumidity = 100;
    private float mMinHum = 0;
    private float mMaxHum = 100;
    //设置的最低湿度
    private float mLowHum = 0;

    /**
     * Declared after mMinHum and mMaxHum so their values exist here, giving 270 / 100 = 2.7
     * degrees per unit until setData recomputes it.
     */
    private float mAngleOneHum = 270 / (mMaxHum - mMinHum);
    //湿度线条宽度
    private float mHumCriWidth = dp2px(10);

    //湿度线条已有的颜色
    private String mHumCriForeground = "#00D3DC";
    //湿度背景颜色
    private String bg_lastcri = "#DFE7F5";
    //低湿度
    private String diHUmCriBragound="#FEAA03";
    //高湿度
    private String GaoHUmCriBragound="#F74829";



    //湿度线条的背景颜色
    private String mHumCriValueBackGround = "#30333333";

    public TempMainLeftHumView(Context context) {
        super(context);
        init();
    }


    public TempMainLeftHumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TempMainLeftHumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {


        //湿度背景圆
        mHumCirclePaint = new Paint();
        mHumCirclePaint.setAntiAlias(true);
        mHumCirclePaint.setColor(Color.parseColor(bg_lastcri));
        //设置线条
        mHumCirclePaint.setStyle(Paint.Style.STROKE);
        mHumCirclePaint.setStrokeWidth(mHumCriWidth);


        jinduPaint = new Paint();
        jinduPaint.setAntiAlias(true);
        jinduPaint.setColor(Color.parseColor(mHumCriForeground));
        //设置线条
        jinduPaint.setStyle(Paint.Style.STROKE);
        jinduPaint.setStrokeWidth(mHumCriWidth);


        mHumValueCirclePaint = new Paint();
        mHumValueCirclePaint.setAntiAlias(true);
        mHumValueCirclePaint.setColor(Color.parseColor(mHumCriForeground));
        //设置线条
        mHumValueCirclePaint.setStyle(Paint.Style.FILL);
        mHumValueCirclePaint.setStrokeWidth(mHumCriWidth);


        //湿度左端圆点
        mHumLeftCirclePaint = new Paint();
        mHumLeftCirclePaint.setAntiAlias(true);
        mHumLeftCirclePaint.setColor(Color.parseColor(mHumCriForeground));
        //设置线条
        mHumLeftCirclePaint.setStyle(Paint.Style.FILL);

        //湿度右端圆点
        mHumRightCirclePaint = new Paint();
        mHumRightCirclePaint.setAntiAlias(true);
        mHumRightCirclePaint.setStyle(Paint.Style.FILL);



    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is used, so the view is measured square and the height spec is ignored.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The smaller side is used so the ring fits even if the parent assigns a non-square size.
        mWidth = Math.min(h, w);
        mHeight = Math.min(h, w);


        // For a 300dp side the ring radius becomes 150 - 70 + 15 + 15 = 110dp, and the 10dp stroke
        // reaches 115dp, inside the 150dp half-width.
        mTemDialRadius = mWidth / 2 - dp2px(70);

        //设置湿度圆环半径
        mHumInSideRadius = mTemDialRadius + mScaleHeight1 + dp2px(15);

    }
    @Override
    protected void onDraw(Canvas canvas) {

        // Order sets layering: background ring, progress arc, end dots, then the value dot on top.
        drawHumArc(canvas);
        drawjinduArc(canvas);
        drwaHumArcLeftAndRight(canvas);
        drawHumValueArc(canvas);

    }









    //绘制湿度方位线
    private void drawHumArc(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Arc angles start at 3 o'clock and run clockwise, so after rotating 135 degrees the
        // 270-degree sweep starts at bottom-left, passes the top and ends at bottom-right.
        canvas.rotate(135);
        canvas.drawArc(new RectF(-mHumInSideRadius, -mHumInSideRadius, mHumInSideRadius, mHumInSideRadius), 0, 270, false, mHumCirclePaint);
        canvas.restore();

    }

    //绘制湿度进度
    private void drawjinduArc(Canvas canvas) {

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(135);
        // Sweep grows with the value: on a 0 to 100 range, 50 gives 2.7 × 50 = 135 degrees,
        // reaching the top.
        canvas.drawArc(new RectF(-mHumInSideRadius, -mHumInSideRadius, mHumInSideRadius, mHumInSideRadius), 0, mAngleOneHum * mHumidity, false, jinduPaint);
        canvas.restore();

    }

    //绘制湿度值圆点
    private void drawHumValueArc(Canvas canvas) {

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // The point (0, -radius) lies at the top; rotating by -135 moves it to the arc start and
        // the value's sweep carries it along, so 50 on 0 to 100 rotates by 0 and leaves the dot at
        // the top.
        canvas.rotate(-135 + mAngleOneHum * mHumidity);
        canvas.drawCircle(0, -mHumInSideRadius, mHumCriWidth / 2, mHumValueCirclePaint);
        canvas.restore();
    }


    /**
     * Left dot at the arc start and right dot at its end; the right paint gets a color only in
     * setData.
     */
    private void drwaHumArcLeftAndRight(Canvas canvas) {

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);

        //逆时针旋转到左端
        canvas.rotate(-135);
        //画左
        canvas.drawCircle(0, -mHumInSideRadius, mHumCriWidth / 2, mHumLeftCirclePaint);
        //顺时针旋转到右端
        canvas.rotate(270);
        //画右
        canvas.drawCircle(0, -mHumInSideRadius, mHumCriWidth / 2, mHumRightCirclePaint);
        canvas.restore();
    }





    /**
     * Keeps the stored low threshold and maximum and changes only the value.
     */
    public void setHum(int hum) {
        setData(mLowHum, mMaxHum, hum);
    }


    /**
     * Reorders the arguments to setData's (min, max, value) order.
     */
    public void setShowHum(float thisNum,float minNUm,float maxNUm){
        setData(minNUm,maxNUm,thisNum);
    }

    public void setTemp(double v) {

    }

    public void setBgPrcolor(String s) {

    }


    public void setData(float minHum, float maxHum, float hum) {
        // The scale always starts at 0; minHum is kept only as the low threshold in mLowHum that
        // picks the colors.
        mMinHum = 0;
        mLowHum = minHum;
        mMaxHum = maxHum;
        // Below the threshold the value is drawn as is; a nonzero value gives the arc, left dot
        // and value dot the low-humidity color, as with setData(30, 80, 20), while a zero value
        // leaves everything in the background color.
        if (hum < minHum) {

            mHumidity = hum;
            if (hum==0){
                mHumidity = hum;
                //右边
                mHumRightCirclePaint.setColor(Color.parseColor(bg_lastcri));
                //左边的亮点
                mHumLeftCirclePaint.setColor(Color.parseColor(bg_lastcri));
                mHumValueCirclePaint.setColor(Color.parseColor(bg_lastcri));
                //进度条
                jinduPaint.setColor(Color.parseColor(bg_lastcri));
            }else {
                //右边
                mHumRightCirclePaint.setColor(Color.parseColor(bg_lastcri));
                //左边的亮点
                mHumLeftCirclePaint.setColor(Color.parseColor(diHUmCriBragound));
                mHumValueCirclePaint.setColor(Color.parseColor(diHUmCriBragound));
                //进度条
                jinduPaint.setColor(Color.parseColor(diHUmCriBragound));

            }

        } else if (hum>maxHum) {
            // Values above maxHum are clamped so the arc stops at 270 degrees, and all four parts
            // take the high-humidity color.
            mHumidity =  maxHum;
            //右边
            mHumRightCirclePaint.setColor(Color.parseColor(GaoHUmCriBragound));
            //左边的亮点
            mHumLeftCirclePaint.setColor(Color.parseColor(GaoHUmCriBragound));
            mHumValueCirclePaint.setColor(Color.parseColor(GaoHUmCriBragound));
            //进度条
            jinduPaint.setColor(Color.parseColor(GaoHUmCriBragound));
        } else if (minHum == 0 || hum == 0) {
            //温度设备 还没有初始数据 设置回复到原始数据
            mHumidity = hum;
            //右边
            mHumRightCirclePaint.setColor(Color.parseColor(bg_lastcri));
            //左边的亮点
            mHumLeftCirclePaint.setColor(Color.parseColor(bg_lastcri));
            mHumValueCirclePaint.setColor(Color.parseColor(bg_lastcri));
            //进度条
            jinduPaint.setColor(Color.parseColor(bg_lastcri));

        } else {


            // Normal case: arc, left dot and value dot in the foreground color, right dot in the
            // background color.
            mHumidity = hum;
            //右边
            mHumRightCirclePaint.setColor(Color.parseColor(bg_lastcri));
            //左边的亮点
            mHumLeftCirclePaint.setColor(Color.parseColor(mHumCriForeground));
            mHumValueCirclePaint.setColor(Color.parseColor(mHumCriForeground));
            //进度条
            jinduPaint.setColor(Color.parseColor(mHumCriForeground));


        }


        // Degrees per unit over 0 to maxHum; with maxHum 80 it is 3.375, so a value of 20 sweeps
        // 67.5 degrees.
        mAngleOneHum = (float) 270 / ((float) mMaxHum - (float) mMinHum);


        invalidate();
    }




    public float dp2px(float dp) {
        // Scales by the display density, so 10dp is 20 pixels at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


}
