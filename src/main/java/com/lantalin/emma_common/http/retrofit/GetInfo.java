/*
 * Reads and writes the signed-in doctor's state in SPUtils: the token under tokenkey, and the
 * doctor record as JSON under DoctorInfo. getInfoX parses that JSON again on every call, so each
 * caller gets a fresh object. Changes to that object are not stored until it is passed to
 * setValuex.
 */
package com.lantalin.emma_common.http.retrofit;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.luck.picture.lib.tools.SPUtils;

/**
 * 登录的医生：token 和 DoctorInfo 存在 SPUtils 里
 */
public class GetInfo {

    /** token 和医生信息都在才算登录 **/
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && getInfoX() != null;
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(Constants.tokenkey, "");
    }

    /** 存储的医生信息，未登录为 null **/
    public static AppGetInfoX getInfoX() {
        String json = SPUtils.getInstance().getString(Constants.DoctorInfo, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, AppGetInfoX.class);
    }

    public static void setValuex(AppGetInfoX infoX) {
        SPUtils.getInstance().put(Constants.DoctorInfo, new Gson().toJson(infoX));
    }

    public static String getDoctorId() {
        AppGetInfoX infoX = getInfoX();
        // Returns an empty string instead of null when no doctor record is stored.
        return infoX == null ? "" : infoX.getDoctorId();
    }

    public static void goLogin() {
        ARouter.getInstance().build("/login/logingo").navigation();
    }
}
