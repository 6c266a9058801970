/*
 * Gates a pay-password change behind an SMS check. The screen shows the cached phone number, asks
 * the server to send a code, and posts the typed code for validation. On a 200 reply it routes to
 * /mine/setpaypass and passes the returned data as validCacheId. It stays open under that screen
 * and listens on the default EventBus, so a SetPayPassSuccessEvent from the next screen closes it
 * too. It registers for events in main and unregisters in onDestroy.
 */
package com.lantalin.emma_mine.paypass;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.SetPayPassSuccessEvent;
import com.lantalin.emma_common.bean.StringResponseBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.TimerLess;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 修改支付密码安全验证
 */
@Route(path = "/mine/authusercode")
public class AuthUserCodeActivity extends BaseActivity {

    @BindView(R2.id.phoneTv)
    TextView phoneTv;
    @BindView(R2.id.codeEdit)
    EditText codeEdit;
    @BindView(R2.id.getCodeBtn)
    TextView getCodeBtn;

    /**
     * Countdown tied to getCodeBtn and built with 60; it is started only after the server accepts
     * the SMS request.
     */
    TimerLess timerLess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_user_code;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // The isRegistered check guards against registering the same instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to happen before phoneTv is used on the next line, or the field is still
        // null.
        ButterKnife.bind(this);
        phoneTv.setText(GetInfo.getInfoX().getPhone());
        timerLess = new TimerLess(getCodeBtn, this, 60);
    }

    @OnClick({R2.id.backImgLay, R2.id.getCodeBtn, R2.id.submitBtn})
    public void onClick(View view) {
        int id = view.getId();
        // The comparisons use R ids while the annotation uses R2 ids; the clicked view reports its
        // R id at runtime.
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.getCodeBtn) {
            getCodeOkGo();
        } else if (id == R.id.submitBtn) {
            // Only emptiness is checked here; the length and the value of the code are left to the
            // server.
            if (TextUtils.isEmpty(codeEdit.getText().toString())){
                showToast("验证码不能为空！");
                return;
            }
            authPhoneCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeOkGo() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.healthapp.example/app/")
                .url("appUser/sms")
                .bodyType(3, getCodeBeanx.class)
                .build(0)
                .post(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx getCode) {
                        // A reply whose code is not 200 starts no countdown and shows no message.
                        if (getCode.getCode() == 200) {
                            timerLess.startoK();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Request errors are only logged, so the user gets no on-screen feedback
                        // for this call.
                        Log.e("获取验证码", "onError======>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("获取验证码", "onFailure======>" + msg);
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void authPhoneCode() {
        // The code is wrapped in a fastjson object and sent as a raw JSON body through paramsJson
        // and postJson.
        JSONObject object = new JSONObject();
        object.put("code", codeEdit.getText().toString());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.healthapp.example/app/")
                .url("appUser/sms/valid")
                .bodyType(3, StringResponseBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<StringResponseBean>() {
                    @Override
                    public void onSuccess(StringResponseBean stringResponseBean) {
                        if (stringResponseBean.getCode() == 200) {
                            // This activity is not finished here; it stays in place until the next
                            // screen posts its success event.
                            ARouter.getInstance().build("/mine/setpaypass")
                                    .withString("validCacheId", stringResponseBean.getData()).navigation();
                        } else {
                            // Server-side rejections, such as a wrong code, are shown using the
                            // message the server returned.
                            showToast(stringResponseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settPayPass(SetPayPassSuccessEvent setPayPassSuccessEvent) {
        finish();
    }
}
