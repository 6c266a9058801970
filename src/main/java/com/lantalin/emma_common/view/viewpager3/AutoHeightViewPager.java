package com.lantalin.emma_common.view.viewpager3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of the page it shows, so pages of different heights can sit in
 * a scrolling parent. Each page registers its root view with setViewForPosition; the host calls
 * resetHeight from onPageSelected. While the shown page has not registered, the pager takes the
 * height of its tallest page.
 */
public class AutoHeightViewPager extends ViewPager {

    /** 每一页的根视图，按页码保存 */
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrentPosition;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记第 position 页的根视图，页面按它的高度显示
     */
    public void setViewForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * 切换到第 current 页后重新计算高度
     */
    public void resetHeight(int current) {
        mCurrentPosition = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = pageWidthSpec(widthMeasureSpec);
        int height = 0;
        View page = mChildrenViews.get(mCurrentPosition);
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
