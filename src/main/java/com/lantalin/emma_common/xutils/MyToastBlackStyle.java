/*
 * Gives the hjq toast library's black style a bottom alignment and a lift of 30 dp.
 */
package com.lantalin.emma_common.xutils;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.style.ToastBlackStyle;

public class MyToastBlackStyle extends ToastBlackStyle {
    public MyToastBlackStyle(Context context) {
        super(context);
    }
    /**
     * 设置 Toast 对齐方式
     */
    @Override
    public int getGravity() {
        // Used together with getYOffset, so the toast sits above the bottom edge.
        return Gravity.BOTTOM;
    }
    /**
     * 设置 Toast 显示的 Y 轴偏移值
     */
    @Override
    public int getYOffset() {
        // The 30 dp are converted to pixels, so the gap grows with screen density.
        return dp2px(30);
    }
}
