/*
 * Opens a WeChat customer-service chat through the Open SDK, using the app id from
 * MyCommonAppliction.
 */
package com.lantalin.emmahealthy.emma_weixin_public;

import android.content.Context;

import com.lantalin.emma_common.MyCommonAppliction;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信客服聊天（企业微信客服）
 */
public class ShowWecat {

    /**
     * Sending happens in the constructor, so each new ShowWecat(context) sends one request; the
     * instance keeps nothing.
     */
    public ShowWecat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, MyCommonAppliction.WECAT_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";//企业ID
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        api.sendReq(req);
    }
}
