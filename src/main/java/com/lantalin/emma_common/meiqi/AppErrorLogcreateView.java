/*
 * Sends a device error code to a remote error-log endpoint as a JSON POST. The constructor stores
 * the code and the bean, then starts a new thread that runs systemappErrorLogcreate, so the caller
 * is not blocked by the preference reads or the request setup. Code 5006, the listed status codes
 * and any code missing from MeiQiErrCodeBean.errcodeList are dropped. For any other code, its
 * index in that list selects the matching entries of errprLog and errorInfo. The server reply is
 * only logged.
 */
package com.lantalin.emma_common.meiqi;

import android.os.Build;
import android.util.Log;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_common.xutils.MeiQiErrCodeBean;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;

public class AppErrorLogcreateView {
    int numshow517;
    MeiQiErrCodeBean meiQiErrCodeBean;

    public AppErrorLogcreateView(final int numshow517, MeiQiErrCodeBean meiQiErrCodeBean) {
        this.numshow517 = numshow517;
        this.meiQiErrCodeBean = meiQiErrCodeBean;

        // A fresh thread is started for every instance; creating the object is what sends the
        // report.
        new Thread(new Runnable() {
            @Override
            public void run() {
                systemappErrorLogcreate(numshow517);
            }
        }).start();
    }

    /***
     * 新增app客户端错误日志
     */
    private void systemappErrorLogcreate(int numshow517) {
        //2000 运行了发送广播
        //2004 开锁完毕
        //200 数据包的时候也不用保存
        //2005 关锁完成
        //2007 命令完成
        //2008 不是按钮结束
        //5006 整点测量数据
        if (numshow517 == 5006) {
            return;
        }
        // 2000, 200, 2004, 2005, 2007 and 2008 are completion or status codes according to the
        // comments above, so nothing is sent for them.
        if (numshow517 != 2000 && numshow517 != 200 && numshow517 != 2004 && numshow517 != 2005 && numshow517 != 2007 && numshow517 != 2008) {
            // posit is -1 when the code is not in errcodeList. Returning here keeps the array
            // lookups below from using index -1.
            int posit = MeiQiErrCodeBean.errcodeList.indexOf(numshow517);
            if (posit == -1) {
                return;
            }
            // The device identifiers come from SPUtils preferences under "bingbleid" and
            // "onlycodema" and are sent as deviceId and deviceCode.
            String myblueble = SPUtils.getInstance().getString("bingbleid");
            String myblueolnyonly = SPUtils.getInstance().getString("onlycodema");
            //app版本号
            String version = APKVersionCodeUtils.getVerName(MyCommonAppliction.conmmsInstance);
            JSONObject object = new JSONObject();
            object.put("userId", GetInfo.getDoctorId());//当前用户ID
            object.put("appVersion", version);//当前app版本号
            // createTime and errorTime are both the current time formatted by TimeXutils.yMdHms,
            // so they match apart from the few milliseconds between the two calls.
            object.put("createTime", TimeXutils.yMdHms(System.currentTimeMillis()));
            //物理错误 2  软件错误 1
            object.put("errorType", "2");
            object.put("remark", "2");
            object.put("phoneModel", Build.MODEL);
            object.put("errorCode", numshow517 + "");
            //具体的类 别
            object.put("errorLog", MeiQiErrCodeBean.errprLog[MeiQiErrCodeBean.errcodeList.indexOf(numshow517)]);
            //具体的描述
            object.put("errorInfo", MeiQiErrCodeBean.errorInfo[MeiQiErrCodeBean.errcodeList.indexOf(numshow517)]);
            object.put("phoneType", "Android");
            String myregistrationIDstr = (String) SPUtils.getInstance().getString("myregistrationID");
            object.put("phoneId", myregistrationIDstr);
            //设备类型，固定传1
            object.put("deviceType", "1");
            //要传
            object.put("deviceCode", myblueolnyonly);
            //要传
            object.put("deviceId", myblueble);
            object.put("errorTime", TimeXutils.yMdHms(System.currentTimeMillis()));
            object.put("deviceName", "");
            object.put("phoneSysVersion", android.os.Build.VERSION.RELEASE);
            object.put("phoneNetType", "");
            Log.e("新增app客户端错误日志", "object.toString()====>" + object.toString());
            // The Authorization header is Constants.Authorization joined with the stored token.
            // All three callbacks only log, so a failed report is not retried.
            new HttpClient.Builder()
                    .baseUrl("https://app.bloodlog.example/app/")
                    .addHeader(Constants.Authorization + GetInfo.getToken())
                    .url(Constants.systemappErrorLogcreate)
                    .bodyType(1, String.class)
                    .paramsJson(object.toString())
                    .build(0)
                    .postJson(new OnResultListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("新增app客户端错误日志", "新增app客户端错误日志====>" + result);
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.e("新增app客户端错误日志", "onError====>" + message);
                        }

                        @Override
                        public void onFailure(String message) {
                            Log.e("新增app客户端错误日志", "onFailure====>" + message);
                        }
                    });
        }
    }


}
