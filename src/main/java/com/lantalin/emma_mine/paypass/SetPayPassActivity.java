/*
 * Lets the user enter a six-digit pay password twice and submits it once both entries match. The
 * first complete entry is stored in firstPass and the input is cleared. The second entry is
 * compared with it, and a mismatch resets the flow to the first step. The request also carries the
 * validCacheId from the SMS screen and the doctor id. On a 200 reply it updates the cached user
 * info, removes the stored error count, and posts SetPayPassSuccessEvent so the SMS screen closes
 * as well.
 */
package com.lantalin.emma_mine.paypass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.BaseResponseBean;
import com.lantalin.emma_common.bean.SetPayPassSuccessEvent;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.logincodeview.PayPass2Code;
import com.lantalin.emma_common.view.logincodeview.PayPassCode;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 设置支付密码
 */
@Route(path = "/mine/setpaypass")
public class SetPayPassActivity extends BaseActivity {

    @BindView(R2.id.tipTv)
    TextView tipTv;
    @BindView(R2.id.paypass)
    PayPass2Code paypass;

    /**
     * Null or empty means the first entry is expected; any other value means the next six digits
     * are treated as the confirmation.
     */
    private String firstPass;
    /**
     * Null if the starting intent has no such extra; it is sent to the server as it stands.
     */
    private String validCacheId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pass;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        // Must run before any submit so that validCacheId is already filled.
        getIntents();

        paypass.showSoftInput(this);
        paypass.setCallBack(new PayPassCode.InputPayPassCallBack() {
            @Override
            public void OnInput(String comment) {
                // The callback runs as digits are entered, and only a full entry is acted on:
                // "12345" does nothing, while "123456" is taken.
                if (comment.length() == 6) {
                    // isEmpty covers both the initial null and the "" written by a reset.
                    if (TextUtils.isEmpty(firstPass)) {
                        firstPass = comment;
                        paypass.clearPayPassCode();
                        tipTv.setText("请再次填写以确认");
                    } else {
                        if (firstPass.equals(comment)) {
                            // Both arguments hold the same string here, sent as password and
                            // confirmPassword.
                            setPayPass(firstPass, comment);
                        } else {
                            showToast("两次填写的密码不一致，请重新填写");
                            firstPass = "";
                            paypass.clearPayPassCode();
                            tipTv.setText("请设置提现密码，用于提现验证");
                        }
                    }
                }
            }
        });
    }

    public void getIntents() {
        Intent intent = getIntent();
        if (intent != null) {
            validCacheId = intent.getStringExtra("validCacheId");
        }
    }

    private void setPayPass(String pass1, String pass2) {
        JSONObject object = new JSONObject();
        object.put("password", pass1);
        object.put("confirmPassword", pass2);
        object.put("validCacheId", validCacheId);
        object.put("doctorId", GetInfo.getDoctorId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.healthapp.example/app/")
                .url("doctor/user/update/payPassword/valid")
                .bodyType(3, BaseResponseBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean.getCode() == 200) {
                            showToast("提现密码设置成功");
                            // The new password is written into the cached info object and saved
                            // back, so later getInfoX reads see it.
                            AppGetInfoX appGetInfoX = GetInfo.getInfoX();
                            appGetInfoX.setPayPassword(pass1);
                            GetInfo.setValuex(appGetInfoX);
                            //清除密码错误记录
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                            //通知关闭其他页面
                            EventBus.getDefault().post(new SetPayPassSuccessEvent());
                            finish();
                        } else {
                            // firstPass is kept here, so the screen stays in the confirmation
                            // step.
                            showToast(baseResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                        // A failed request resets the flow so both entries must be typed again.
                        firstPass = "";
                        paypass.clearPayPassCode();
                        tipTv.setText("请设置提现密码，用于提现验证");
                    }
                });
    }

    @OnClick(R2.id.backImgLay)
    public void onClick() {
        finish();
    }
}
