// Stand-in of service Tencent TUIKit (TUIOfflinePush): the vendor push keys. The app's own keys
// are not part of this project: placeholders.
package com.tencent.qcloud.tim.tuiofflinepush;

public class PrivateConstants {
    public static final String xiaomiPushAppId = "XIAOMI_PUSH_APP_ID";
    public static final String xiaomiPushAppKey = "XIAOMI_PUSH_APP_KEY";
    public static final String meizuPushAppId = "MEIZU_PUSH_APP_ID";
    public static final String meizuPushAppKey = "MEIZU_PUSH_APP_KEY";
    public static final String oppoPushAppKey = "OPPO_PUSH_APP_KEY";
    public static final String oppoPushAppSecret = "OPPO_PUSH_APP_SECRET";
}
