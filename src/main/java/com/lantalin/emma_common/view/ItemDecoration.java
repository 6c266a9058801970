package com.lantalin.emma_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a RecyclerView, filled with one colour. In a grid the horizontal gap
 * goes only between columns and is shared out so that every column keeps the same width (4
 * columns with an 8dp gap take 6dp from each cell); every cell has the vertical gap below it. In a
 * list only the vertical gap applies.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    /** gap between two columns, px */
    private final int mHorizontalSpace;
    /** gap below a cell, px */
    private final int mVerticalSpace;
    private final Rect mBounds = new Rect();

    /**
     * @param color           颜色，填充间隔
     * @param horizontalSpace 列间隔，dp
     * @param verticalSpace   行间隔，dp
     */
    public ItemDecoration(Context context, int color, int horizontalSpace, int verticalSpace) {
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalSpace = (int) (horizontalSpace * density + 0.5f);
        mVerticalSpace = (int) (verticalSpace * density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = 0;
        int right = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = lp.getSpanIndex();
            int lastColumn = column + lp.getSpanSize() - 1;
            // column i of n gets i*s/n on its left and s-(i+1)*s/n on its right
            left = column * mHorizontalSpace / spanCount;
            right = mHorizontalSpace - (lastColumn + 1) * mHorizontalSpace / spanCount;
        }
        outRect.set(left, 0, right, mVerticalSpace);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // the cell with its offsets; the strips around the child are the gaps
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft();
            int right = child.getRight();
            c.drawRect(mBounds.left, mBounds.top, left, mBounds.bottom, mPaint);
            c.drawRect(right, mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(left, child.getBottom(), right, mBounds.bottom, mPaint);
        }
    }
}
