package com.lantalin.emma_common.view.lettview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A–Z side index for the letter-grouped list (LetterIndexAdapter / LetterSetData). The letters
 * share the height equally; touching or dragging over them reports the letter under the finger to
 * the listener, which scrolls the list to that letter's header. The touched letter is highlighted
 * until the finger lifts.
 */
public class LetterIndexView extends View {

    private final List<String> mLetters = new ArrayList<>();
    private OnStateChangeListener mListener;
    //当前触摸的字母，-1 表示没有
    private int mTouchIndex = -1;

    //字母颜色
    private String letterColor = "#666666";
    //选中字母颜色
    private String selectColor = "#00D3DC";

    private Paint mTextPaint;
    private Paint mSelectPaint;

    private final float mTextSize = sp2px(11);

    public LetterIndexView(Context context) {
        super(context);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (char c = 'A'; c <= 'Z'; c++) {
            mLetters.add(String.valueOf(c));
        }
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor(letterColor));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setColor(Color.parseColor(selectColor));
        mSelectPaint.setTextSize(mTextSize);
        mSelectPaint.setFakeBoldText(true);
        mSelectPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 在 index 处插入一个索引字母，例如 addLetter(0, "#") 把 "#" 放在 A 之前
     */
    public void addLetter(int index, String letter) {
        mLetters.add(index, letter);
        requestLayout();
        invalidate();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: one letter wide, and the letters stacked at 1.5 times the text size
        int wantedWidth = (int) (mTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (mLetters.size() * mTextSize * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            // baseline that centres the text on the item's centre
            float baseline = itemCenterY(i) - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLetters.get(i), centerX, baseline, i == mTouchIndex ? mSelectPaint : mTextPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // report only when the finger reaches another letter
                if (index != mTouchIndex || action == MotionEvent.ACTION_DOWN) {
                    mTouchIndex = index;
                    notifyState(action, index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyState(action, index);
                mTouchIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void notifyState(int action, int index) {
        if (mListener != null) {
            mListener.onStateChange(action, index, mLetters.get(index), (int) itemCenterY(index));
        }
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
    }

    /** centre of letter index, in this view's coordinates */
    private float itemCenterY(int index) {
        return getPaddingTop() + itemHeight() * index + itemHeight() / 2;
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public interface OnStateChangeListener {
        /**
         * @param eventAction  触摸动作（MotionEvent.ACTION_DOWN / MOVE / UP / CANCEL）
         * @param position     字母的序号
         * @param letter       字母，例如 "A"、"#"
         * @param itemCenterY  字母中心在本控件中的 y 坐标，px
         */
        void onStateChange(int eventAction, int position, String letter, int itemCenterY);
    }
}
