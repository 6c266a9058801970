package com.lantalin.emma_common.view.viewpager3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that cannot be swiped (pages change only through setCurrentItem, e.g. from a tab row)
 * and takes the height of the page it shows. The host calls resetHeight from onPageSelected.
 * <p>
 * The pager finds the page for a position from where ViewPager laid it out: page n sits n page
 * widths (plus page margins) from the start. Until the pages have been laid out once it takes the
 * height of the tallest page, then measures again for the shown one.
 */
public class AutoHeightNoScrollViewPager extends ViewPager {

    private int mCurrentPosition;
    /** the last measure used the shown page, not the tallest one */
    private boolean mMeasuredFromPage;

    public AutoHeightNoScrollViewPager(Context context) {
        super(context);
    }

    public AutoHeightNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 切换到第 current 页后重新计算高度
     */
    public void resetHeight(int current) {
        mCurrentPosition = current;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = pageWidthSpec(widthMeasureSpec);
        int height = 0;
        View page = findPage(mCurrentPosition);
        mMeasuredFromPage = page != null;
        if (page != null) {
            page.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // Nothing to measure yet (no pages added): keep the height the layout asks for.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The pages now have their places: measure once more for the shown page.
        if (!mMeasuredFromPage && findPage(mCurrentPosition) != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * The page laid out at position, or null when it has not been laid out.
     */
    private View findPage(int position) {
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (pageWidth <= 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor || child.getWidth() == 0) {
                continue;
            }
            int page = Math.round((child.getLeft() - getPaddingLeft()) / (float) (pageWidth + getPageMargin()));
            if (page == position) {
                return child;
            }
        }
        return null;
    }

    /**
     * A page is as wide as the pager without its padding.
     */
    private int pageWidthSpec(int widthMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return widthMeasureSpec;
        }
        int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        return MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }
}
