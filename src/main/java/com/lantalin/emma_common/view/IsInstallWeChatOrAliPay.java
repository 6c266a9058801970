package com.lantalin.emma_common.view;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a payment app is installed before handing a payment to it.
 */
public class IsInstallWeChatOrAliPay {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 判断手机是否安装了微信。Android 11 起需要在清单的 queries 里声明 com.tencent.mm，
     * 否则包管理器看不到它，这里会返回 false。
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
