/*
 * Receives WeChat's reply after a login or bind authorization and turns a successful one into a
 * SendWxCodeEvent. onCreate and onNewIntent both pass the intent to the API, which calls back
 * onReq or onResp. Each path ends in finish.
 */
package com.lantalin.emmahealthy.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.event.SendWxCodeEvent;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信的回调页：授权成功的 code 交给登录（type 1）或绑定微信（yangstyle 为 "bind" 时 type 2）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
        // If the intent is not a WeChat callback, no handler runs, so this finish is what closes
        // the screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the callback just received when this activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied authorization, or any other response type, posts nothing; the
        // screen still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A stored "bind" gives type 2; any other value, or none, counts as login and gives
            // type 1.
            int type = "bind".equals(SPUtils.getInstance().getString("yangstyle")) ? 2 : 1;
            EventBus.getDefault().post(new SendWxCodeEvent(type, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
