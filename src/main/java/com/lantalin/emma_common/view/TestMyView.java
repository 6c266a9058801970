/*
 * Draws a circular progress ring with a draggable thumb image and turns finger drags into an
 * angle. The constructor reads sizes and colors from the ProcessView attributes, and init builds
 * the paints from them. onMeasure fixes the center and the two thumb images, and onDraw paints the
 * disc, ring, arc and thumb from these shared fields. onTouchEvent picks up the thumb, and
 * updateProgress converts each move to degrees clockwise from the top, stores it, reports it
 * through CalculateProcess and calls setThumbPosition so the next onDraw places the thumb on the
 * ring.
 */
package com.lantalin.emma_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.xutils.Utils;

public class TestMyView extends View {
    /**
     * Progress angle in degrees, 0 at the top and growing clockwise up to 359; it sets both the
     * arc sweep and the thumb position.
     */
    public int proDegree = 0;
    /**
     * Second angle reported alongside proDegree; a drag on the thumb keeps it no greater than
     * proDegree.
     */
    public int lowDegree = 0;
    private int bgRadius;
    /**
     * Result of the last ACTION_DOWN hit test: 1 when the finger landed on the thumb, 0 otherwise;
     * a move changes proDegree only in state 1.
     */
    private int state;
    private int bgWidth;
    private int bgColor;
    private int proColor;
    public CalculateProcess getCalculateProcess() {
        return calculateProcess;
    }
    public void setCalculateProcess(CalculateProcess calculateProcess) {
        this.calculateProcess = calculateProcess;
    }
    private CalculateProcess calculateProcess;
    /**
     * Ring center in pixels, half the measured width and height, set in onMeasure.
     */
    private int x, y;
    /**
     * Last accepted drag angle, used to spot a jump across the top of the ring.
     */
    private int centerProDegree;
    private int centerProDegree2;
    private int huWidth;
    private Paint bigPaint, test3Paint, lowPaint,test1Paint,test2Paint,test4Paint;
    private Bitmap bitmaplow1;
    private Bitmap bitmaplow2;
    private Bitmap bitmaphight1;
    private Bitmap bitmaphight2;


    //获取VectorDrawable的Bitmap

    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // On API levels above 21 the drawable is rendered into an ARGB_8888 bitmap of its
        // intrinsic size, which works for vector drawables; older levels decode the resource
        // directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * Field initializers run after the super constructor, so getResources() is available here;
     * onMeasure later replaces this with a sized copy.
     */
    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_high);
    /**
     * Set when a drag jumps across the top; later moves are ignored until the next ACTION_DOWN
     * clears it.
     */
    boolean isStop = false;

    public TestMyView(Context context) {
        this(context, null);
    }

    public TestMyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestMyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ProcessView);
        // Every attribute defaults to 0 when absent, so an unstyled view draws zero-size rings.
        bgRadius = (int) typedArray.getDimension(R.styleable.ProcessView_bgradius, 0);
        bgWidth = (int) typedArray.getDimension(R.styleable.ProcessView_bgwidth, 0);
        bgColor = typedArray.getInt(R.styleable.ProcessView_bgcolor, 0);
        proColor = typedArray.getInt(R.styleable.ProcessView_procolor, 0);
        huWidth = (int) typedArray.getDimension(R.styleable.ProcessView_huWidth, 0);
        typedArray.recycle();

        // Must follow the attribute reads, because the paints take bgColor, bgWidth, proColor and
        // huWidth.
        init();

    }


    private void init() {

        test1Paint = new Paint();
        test1Paint .setAntiAlias(true);
        test1Paint    .setColor(getResources().getColor(R.color.colorAccent));

        test2Paint = new Paint();
        test2Paint .setAntiAlias(true);
        test2Paint    .setColor(bgColor);
        test2Paint    .setStrokeWidth(bgWidth);
        test2Paint    .setStyle(Paint.Style.STROKE);

        test3Paint = new Paint();
        test3Paint.setDither(true);
        test3Paint.setFilterBitmap(true);//设置过滤
        test3Paint.setAntiAlias(true);//防止边缘的锯齿

        // Progress arc paint; the round cap rounds both ends of the arc.
        test4Paint = new Paint();
        test4Paint.setColor(proColor);
        test4Paint.setAntiAlias(true);
        test4Paint.setStyle(Paint.Style.STROKE);

        test4Paint.setStrokeWidth(huWidth);
        test4Paint.setStrokeCap(Paint.Cap.ROUND);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The center comes from the measured size, so onDraw and setThumbPosition depend on a
        // measure pass having run.
        x = getMeasuredWidth() / 2;
        y = getMeasuredHeight() / 2;
        // Two thumb images, normal and pressed, each passed to resizeBitmap as a square 50 or 80
        // pixels wider than bgWidth; for bgWidth 20 that is 70 and 100.
        bitmaphight1 = Utils.resizeBitmap(bitmap1, bgWidth+50, bgWidth+50);
        bitmaphight2 = Utils.resizeBitmap(bitmap1, bgWidth+80, bgWidth+80);

        bitmap1 = bitmaphight1;

        // Recomputed here because the thumb's top-left depends on both the new center and the new
        // image size.
        setThumbPosition(0, proDegree);
    }


    private int mThumbLeft;
    private int mThumbTop;
    private int lowThumbLeft;
    private int lowThumbTop;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Filled disc under the ring, drawn first so the ring, arc and thumb paint over it.
        canvas.drawCircle(x, y, bgRadius + bgWidth, test1Paint);
        //背景圆环的半径、圆心为屏幕中间，是指定大小的圆
        canvas.drawCircle(x, y, bgRadius, test2Paint);

        //画下方进度的弧度，值需要选中的角度
        canvas.drawArc(new RectF(x - bgRadius, y - bgRadius, x + bgRadius, y + bgRadius), 270, proDegree, false, test4Paint);

        //画滑块
        canvas.drawBitmap(bitmap1, mThumbLeft, mThumbTop, test1Paint);

    }

    /**
     * 手指触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下时，判断是否放在小球上，是，就记录状态，不是，就置为无效值
                int onThumb = isPointOnThumb(eventX, eventY);

                state = onThumb;
                if (onThumb == 1) {
                    // Pressing the thumb swaps in the larger image; setThumbPosition below
                    // re-centers it on the ring because its size changed.
                    bitmap1 = bitmaphight2;

                }
                // A new press clears any stop left by a jump across the top, so dragging can
                // resume.
                isStop = false;
                setThumbPosition(0, proDegree);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isStop) {

                    updateProgress(eventX, eventY, false);
                }
                break;


            case MotionEvent.ACTION_UP:

                  // Releasing a grabbed thumb restores the normal image, again followed by
                  // re-centering.
                  if (state == 1) {
                      bitmap1 = bitmaphight1;
                  }


                setThumbPosition(0, proDegree);
                invalidate();
                break;


        }
        // Returning true claims the gesture, so ACTION_MOVE and ACTION_UP keep arriving after
        // ACTION_DOWN.
        return true;
    }

    //更新进度
    private void updateProgress(float eventX, float eventY, boolean is) {
        int degree;
        if (!is) {

            if (state == 1) {


                // atan2 of (dx, -dy) gives the angle clockwise from straight up, since screen y
                // grows downward; adding 360 and taking the remainder maps it to 0..359. A touch
                // right of center gives 90, one left of center gives -90 + 360 = 270.
                degree = (int) ((float) (Math.toDegrees(Math.atan2(eventX - x, y - eventY)) + 360) % 360);
                proDegree = degree;
                if (proDegree < 0) {

                    proDegree = (int) (proDegree + 2 * Math.PI);
                }
                Log.e("aaa", "(ProcessView.java:180)" + proDegree + "===" + centerProDegree);
                // A difference above 340 means the finger crossed the top, e.g. from 355 to 3; the
                // value snaps back to the last one and moves stop, so the arc cannot flip from
                // full to empty in one step.
                if (Math.abs(proDegree - centerProDegree) > 340) {
                    isStop = true;
                    proDegree = centerProDegree;
                } else {
                    centerProDegree = proDegree;
                    // Pulls lowDegree down with proDegree so lowDegree never exceeds it.
                    if (lowDegree >= proDegree) {
                        lowDegree = proDegree;
                    }
                    // Called without a null check, so a listener must be set before the thumb is
                    // dragged.
                    calculateProcess.postProcess(proDegree, lowDegree);

                    setThumbPosition(0, proDegree);
                    invalidate();
                }
            } else if (state == 2) {

                degree = (int) ((float) (Math.toDegrees(Math.atan2(eventX - x, y - eventY)) + 360) % 360);
                lowDegree = degree;
                if (lowDegree < 0) {

                    lowDegree = (int) (lowDegree + 2 * Math.PI);
                }
                Log.e("aaa", "(ProcessView.java:180)" + proDegree + "===" + centerProDegree);
                if (Math.abs(lowDegree - centerProDegree2) > 340) {
                    isStop = true;
                    lowDegree = centerProDegree2;
                } else {
                    centerProDegree2 = lowDegree;
                    if (lowDegree >= proDegree) {
                        proDegree = lowDegree;
                    }
                    calculateProcess.postProcess(proDegree, lowDegree);

                    setThumbPosition(0, proDegree);
                    invalidate();
                }
            }
        }
    }

    /**
     * 设置按钮位置的角度
     */
    public void setThumbPosition(int index, double progreeDegrees) {
        Log.e("aaa", "(ProcessView.java:174)" + progreeDegrees);
        double pathRadian = 0;
        if (index == 0) {
            // Subtracting 90 converts the top-based clockwise angle to one measured from the x
            // axis; with y pointing down, 0 degrees gives cos 0 and sin -1, the top of the ring.
            pathRadian = (progreeDegrees - 90) * Math.PI / 180;
            // Half the image size is subtracted so the image's center, not its corner, lies on the
            // circle of radius bgRadius.
            mThumbLeft = (int) (x + bgRadius * Math.cos(pathRadian) - bitmap1.getWidth() / 2);
            mThumbTop = (int) (y + bgRadius * Math.sin(pathRadian) - bitmap1.getHeight() / 2);

        } else {
            pathRadian = (progreeDegrees - 90) * Math.PI / 180;
            Math.cos(pathRadian);
            Math.sin(pathRadian);


        }
    }

    /**
     * 判断点击的点在不在滑块上
     */
    private int isPointOnThumb(float eventX, float eventY) {
        // Distance from the touch to the thumb image's center; a hit needs it below half the image
        // height, so a 100-pixel-tall thumb accepts touches within 50 pixels.
        double sqrt = Math.sqrt(Math.pow(eventX - mThumbLeft - bitmap1.getWidth() / 2, 2) + Math.pow(eventY - mThumbTop - bitmap1.getHeight() / 2, 2));
        if (sqrt < bitmap1.getHeight() / 2) {
            return 1;
        }
        return 0;
    }

    /**
     * 计算进度的接口，触摸移动中返回进度
     */
    public interface CalculateProcess {
        /**
         * Receives the current proDegree and lowDegree on each accepted drag step.
         */
        void postProcess(int postData, int outData);


    }
}
