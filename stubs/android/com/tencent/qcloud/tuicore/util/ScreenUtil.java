// Stand-in of service Tencent TUIKit (TUICore utilities): dp to px with the screen's density.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
