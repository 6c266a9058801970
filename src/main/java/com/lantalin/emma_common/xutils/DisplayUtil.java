package com.lantalin.emma_common.xutils;

import android.content.Context;

/**
 * Unit conversion for the screen.
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
