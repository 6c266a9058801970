/*
 * Holds one static WeChat API handle, replaced and registered with the given app id on every
 * initApi call.
 */
package com.lantalin.emma_common.payutils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXHelper {

    public static IWXAPI wxApi;


    public static void initApi(Context context,String APP_ID){

        wxApi = WXAPIFactory.createWXAPI(context, APP_ID);
        wxApi.registerApp(APP_ID);

    }

}
