/*
 * Process-wide setup: onCreate stores the instance in a static field, initialises Utils, ARouter
 * and MyDaoData with the application context, and creates a "voices" folder under the internal
 * files directory whose path is kept in mVoicesDir.
 */
package com.lantalin.emma_common;

import android.app.Application;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.xutils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * 应用：启动时初始化路由、工具类的 Context 和本地血糖数据库
 */
public class MyCommonAppliction extends Application {
    public static MyCommonAppliction conmmsInstance;
    /** 微信开放平台的 AppID **/
    public static final String WECAT_APP_ID = "appid";
    public static IWXAPI api;
    /** 语音文件目录 **/
    public static String mVoicesDir;

    @Override
    public void onCreate() {
        super.onCreate();
        conmmsInstance = this;
        Utils.init(this);
        ARouter.init(this);
        MyDaoData.getInstance().init(this);
        File voices = new File(getFilesDir(), "voices");
        // mkdirs returns false when the folder already exists; the result is ignored, so the path
        // is stored either way.
        voices.mkdirs();
        mVoicesDir = voices.getAbsolutePath();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
