/*
 * Collects string constants: storage keys, a market name, relative API paths, and the
 * Authorization prefix that LoginInterceptor joins to the token. Its one method, toServer, lets a
 * system property move every request to another server. LoginInterceptor applies it to each
 * outgoing address.
 */
package com.lantalin.emma_common.http.retrofit;

import android.text.TextUtils;

/**
 * 常量：存储的键、接口地址
 */
public class Constants {
    /** 请求头 Authorization 的值前缀，后接 token **/
    public static final String Authorization = "Bearer ";

    /** SPUtils 的键 **/
    public static final String tokenkey = "tokenkey";
    public static final String DoctorInfo = "DoctorInfo";
    public static final String SetUserx = "SetUserx";
    public static final String PayPassErrTime = "PayPassErrTime";
    public static final String QrCodeUpdateTome = "QrCodeUpdateTome";

    /** 应用市场 **/
    public static final String appMarket = "official";

    /** 接口地址 **/
    public static final String appVersionslatest = "system/appVersions/latest";
    public static final String systemappErrorLogcreate = "system/appErrorLog/create";
    public static final String systemweatherweatherip = "system/weather/weatherIp";
    public static final String emmahealthReportshare = "emma/healthReport/share";
    //指定月份有数据的日期列表
    public static final String stepDataDataexistDataDayList = "emma/stepData/existDataDayList";
    public static final String hrDataexistDataDayList = "emma/hrData/existDataDayList";
    public static final String temperatureDataexistDataDayList = "emma/temperatureData/existDataDayList";
    public static final String existDataDayList = "emma/bpData/existDataDayList";
    public static final String bgDataaxistDataDayList = "emma/bgData/existDataDayList";
    public static final String sleepDataexistDataDayList = "emma/sleepData/existDataDayList";
    public static final String saO2DataexistDataDayList = "emma/saO2Data/existDataDayList";
    public static final String respiratoryDataxistDataDayList = "emma/respiratoryData/existDataDayList";

    /**
     * 服务器设置：系统属性 emma.server（如 http://127.0.0.1:8080）设置时，
     * 代码里写定的地址换成它的协议和主机，路径不变；未设置时地址不变。
     */
    public static String toServer(String url) {
        // The property is read on each call, so setting or clearing it takes effect for the next
        // request without a restart.
        String server = System.getProperty("emma.server");
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        // Without a scheme separator there is no host to replace, so the address is returned
        // unchanged.
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int path = url.indexOf('/', start + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
