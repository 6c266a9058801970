/*
 * Receives WeChat's payment result and reports it through PayListenerUtils as success, cancel or
 * error. onCreate and onNewIntent pass the intent to the API, which calls back onReq or onResp.
 * Every path ends in finish.
 */
package com.lantalin.emmahealthy.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.PayEvent;
import com.lantalin.emma_common.payutils.PayListenerUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页：结果报给等待支付结果的页面（PayListenerUtils）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before handleIntent; onNewIntent reuses this same instance.
        api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Lets a reused instance handle a second payment callback without being recreated.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Runs for every payment result code, before the outcome is reported.
            EventBus.getDefault().removeStickyEvent(PayEvent.class);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only success forwards a value, the response's errStr.
                PayListenerUtils.getInstance(this).addSuccess(resp.errStr);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PayListenerUtils.getInstance(this).addCancel();
            } else {
                // Any code other than OK or user cancel is reported as an error.
                PayListenerUtils.getInstance(this).addError();
            }
        }
        // Non-payment responses are ignored, but the screen closes in every case.
        finish();
    }
}
