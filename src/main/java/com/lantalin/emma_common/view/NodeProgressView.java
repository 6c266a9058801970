package com.lantalin.emma_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal step progress: nodes 0..max evenly spread over the width, joined by lines, each with
 * its label below. A node is done when its id is at most the current step: done nodes and the
 * lines leading to them are coloured, the current node is drawn larger, later ones stay grey.
 */
public class NodeProgressView extends View {

    //当前步骤
    private int mCurrent = -1;
    //最后一个节点的序号，共 max + 1 个节点
    private int mMax = -1;
    private Integer[] mIds = new Integer[0];
    private String[] mLabels = new String[0];

    //已完成颜色
    private String doneColor = "#00D3DC";
    //未完成颜色
    private String undoneColor = "#DFE7F5";
    private String doneTextColor = "#333333";
    private String undoneTextColor = "#999999";

    private Paint nodePaint;
    private Paint linePaint;
    private Paint textPaint;

    private final float mNodeRadius = dp2px(5);
    private final float mCurrentRadius = dp2px(7);
    private final float mLineWidth = dp2px(2);
    private final float mTextGap = dp2px(8);

    public NodeProgressView(Context context) {
        super(context);
        init();
    }

    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NodeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(mLineWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度
     *
     * @param current 当前步骤
     * @param max     最后一个节点的序号（节点从 0 开始），例如 5 个节点传 4
     * @param ids     每个节点的序号，序号不大于 current 的节点算已完成
     * @param labels  每个节点下方的文字
     */
    public void initProgress(int current, int max, Integer[] ids, String[] labels) {
        mCurrent = current;
        mMax = max;
        mIds = ids;
        mLabels = labels;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int wanted = (int) (getPaddingTop() + mCurrentRadius * 2 + mTextGap + (fm.descent - fm.ascent) + getPaddingBottom()) + 1;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = nodeCount();
        if (count <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + mCurrentRadius;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textBaseline = cy + mCurrentRadius + mTextGap - fm.ascent;

        // lines first, so the nodes cover their ends
        for (int i = 1; i < count; i++) {
            linePaint.setColor(Color.parseColor(isDone(i) ? doneColor : undoneColor));
            canvas.drawLine(nodeX(left, step, i - 1), cy, nodeX(left, step, i), cy, linePaint);
        }
        for (int i = 0; i < count; i++) {
            boolean done = isDone(i);
            float x = nodeX(left, step, i);
            nodePaint.setColor(Color.parseColor(done ? doneColor : undoneColor));
            canvas.drawCircle(x, cy, isCurrent(i) ? mCurrentRadius : mNodeRadius, nodePaint);
            if (i < mLabels.length && mLabels[i] != null) {
                textPaint.setColor(Color.parseColor(done ? doneTextColor : undoneTextColor));
                canvas.drawText(mLabels[i], x, textBaseline, textPaint);
            }
        }
    }

    /** nodes 0..max, but no more than there are ids */
    private int nodeCount() {
        return Math.min(mMax + 1, mIds.length);
    }

    private boolean isDone(int index) {
        return mIds[index] != null && mIds[index] <= mCurrent;
    }

    private boolean isCurrent(int index) {
        return mIds[index] != null && mIds[index] == mCurrent;
    }

    /** centre of node index: each node has an equal share of the width */
    private float nodeX(float left, float step, int index) {
        return left + step * index + step / 2;
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
