/*
 * Replaces the user's bound phone number. main shows the current number masked and wires the code
 * button. sendCode checks the new number and posts it as JSON to the sms endpoint. A 200 answer
 * opens InputCodeActivity for a result. When that screen returns RESULT_OK for REQUEST_CODE this
 * screen closes, and any other result leaves it open.
 */
package com.lantalin.emma_mine.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.timetimer.PhoneInputOk;
import com.lantalin.emma_login.InputCodeActivity;
import com.lantalin.emma_mine.R;
import com.alibaba.fastjson.JSONObject;

/**
 * 更换绑定的手机号：显示当前号码，输入新号码后给它发验证码，再到输入验证码页完成更换。
 */
public class ChangeBindPhoneActivity extends BaseActivity {
    /** 输入验证码页的请求码；它以 RESULT_OK 返回表示已更换 */
    private static final int REQUEST_CODE = 66;

    TextView nowPhoneTv;
    EditText newPhoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        nowPhoneTv = findViewById(R.id.nowPhoneTv);
        newPhoneEt = findViewById(R.id.newPhoneEt);
        // The phone can be null, empty or short, so the next check guards substring. For example,
        // "13812345678" shows as "138****5678". A number of seven or fewer characters leaves the
        // text as the layout sets it.
        String phone = GetInfo.getInfoX() == null ? "" : GetInfo.getInfoX().getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            nowPhoneTv.setText("当前绑定手机号：" + phone.substring(0, 3) + "****" + phone.substring(7));
        }
        findViewById(R.id.backImgLay).setOnClickListener(v -> finish());
        findViewById(R.id.getCodeBtn).setOnClickListener(v -> {
            // A tap sends a code only when ClickUtil.canClick() returns true, and the input is
            // trimmed first.
            if (ClickUtil.canClick()) {
                sendCode(newPhoneEt.getText().toString().trim());
            }
        });
    }

    private void sendCode(String phone) {
        if (!PhoneInputOk.zlPhone(phone)) {
            showToast("请输入正确的手机号!");
            return;
        }
        // The trimmed input is compared exactly with the current phone, so the same number is
        // refused before any request is made.
        if (GetInfo.getInfoX() != null && phone.equals(GetInfo.getInfoX().getPhone())) {
            showToast("新手机号与当前手机号相同");
            return;
        }
        // The request body holds only the phone field. It is posted through postJson to the sms
        // path under the given base URL.
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .url("sms")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        if (result.getCode() == 200) {
                            // The new number travels as the "phone" extra. A non-200 answer only
                            // shows the server's message and stays on this screen.
                            startActivityForResult(new Intent(ChangeBindPhoneActivity.this, InputCodeActivity.class)
                                    .putExtra("phone", phone), REQUEST_CODE);
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
