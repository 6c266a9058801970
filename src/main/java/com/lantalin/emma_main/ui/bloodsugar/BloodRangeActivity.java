/*
 * Lets the user set low and high blood-glucose goals on two ruler widgets and saves them to the
 * server. Each ruler's listener writes its value into MinTv or MaxTv, and the confirm tap parses
 * those two labels, so the labels decide what is sent. An update that returns code 200 also
 * rewrites the two goal fields in the settings cached under Constants.SetUserx, then opens
 * MainActivity and closes this screen. The whownam extra, read before any tap, decides whether
 * leaving is allowed: 0 hides the back control and makes the back key do nothing.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.UserSettingBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;

/**
 * 控糖范围
 */
public class BloodRangeActivity extends BaseActivity {


    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.MinTv)
    TextView MinTv;
    @BindView(R2.id.minceRule)
    RuleView minceRule;
    @BindView(R2.id.MaxTv)
    TextView MaxTv;
    @BindView(R2.id.maxceRule)
    RuleView maxceRule;
    @BindView(R2.id.querenTv)
    TextView querenTv;


    /**
     * Starting position of the low ruler; manshow plays the same role for the high ruler.
     */
    float minshow = (float) 2.0;
    float manshow = (float) 10.0;
    /**
     * Set from the whownam intent extra in getIntents; 0 is also the default when the extra is
     * absent, and 0 locks the screen.
     */
    int whownam = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_range;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("控糖范围");

        // Must follow ButterKnife.bind, because it changes backImgLay's visibility and that field
        // is only assigned by the binding.
        getIntents();
        minceRule.setValue(0, 5, minshow, (float) 0.1, 10);
        // The listener below copies each change into MinTv as float text, so a value of 4.5f shows
        // as "4.5".
        minceRule.setCurrentValue(minshow);
        minceRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            public void onValueChanged(float value) {
                MinTv.setText("" + value);
            }
        });

        maxceRule.setValue(5, 40, manshow, (float) 0.1, 10);
        // Same scheme as the low ruler: changes land in MaxTv, which the confirm tap later parses.
        maxceRule.setCurrentValue(manshow);
        maxceRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            public void onValueChanged(float value) {
                MaxTv.setText("" + value);
            }
        });

    }

    private void getIntents() {
        whownam = getIntent().getIntExtra("whownam", 0);
        // Only the exact value 0 hides the back control; any other value, negatives included,
        // shows it.
        if (whownam == 0) {
            backImgLay.setVisibility(View.GONE);
        } else {
            backImgLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With whownam 0 the back key is swallowed and the back control is hidden, so a successful
        // save is the only way on from this screen.
        if (whownam == 0) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R2.id.backImgLay, R2.id.querenTv})
    public void onClick(View view) {
        int id = view.getId();
        // Reachable only when the back control is visible, that is when whownam is not 0.
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.querenTv) {
            // When ClickUtil.canClick() returns false the tap is dropped with no feedback.
            if (ClickUtil.canClick()) {

                // Joined as "low,high", for example "4.4,10.0", for the log and for
                // ChangeUserInfo.
                String healthRemind = MinTv.getText().toString() + "," + MaxTv.getText().toString();

                Log.e("健康提醒", "健康====>" + healthRemind);
                JSONObject jsonObject = new JSONObject();
                // Parses the label text, so the number sent matches what the user sees, e.g. "4.4"
                // becomes 4.4; the user id comes from GetInfo.getDoctorId().
                jsonObject.put("bgGoalLow", Double.parseDouble(MinTv.getText().toString()));
                jsonObject.put("bgGoalHigh", Double.parseDouble(MaxTv.getText().toString()));
                jsonObject.put("userId", GetInfo.getDoctorId());

                ChangeUserInfo(jsonObject.toString(), healthRemind);
            }
        }
    }

    /**
     * 修改个人信息
     */
    private void ChangeUserInfo(String username, String healthRemind) {
        Log.e("健康提醒", "健康=json===>" + username);
        // Posts the JSON string as the request body to system/userSet/update, with an
        // Authorization header made from Constants.Authorization followed by the stored token, and
        // reads the reply as getCodeBeanx.
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.sample-vendor.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/update")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(username)
                .build(0);

        httpClient.postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx result) {
                // Only code 200 saves locally and navigates. Other codes, errors and failures
                // leave the screen as it is and show the returned message.
                if (result.getCode() == 200) {
                    // Gson returns null when no JSON is stored under the key, so the check below
                    // starts from a new bean instead of failing.
                    UserSettingBean userSettingBean = new Gson().fromJson(SPUtils.getInstance().getString(Constants.SetUserx), UserSettingBean.class);
                    if (userSettingBean == null) {
                        userSettingBean = new UserSettingBean();
                    }
                    // Caches the label text, so the stored strings match what was sent to the
                    // server.
                    userSettingBean.setBgGoalLow(MinTv.getText().toString());
                    userSettingBean.setBgGoalHigh(MaxTv.getText().toString());
                    // Only the two goal strings change in the cached settings; the other fields
                    // stored under this key are kept.
                    SPUtils.getInstance().remove(Constants.SetUserx);
                    SPUtils.getInstance().put(Constants.SetUserx, new Gson().toJson(userSettingBean));
                    showToast(result.getMsg());
                    // MainActivity is started first and then this screen is finished, so it does
                    // not stay on the back stack.
                    startActivity(new Intent(BloodRangeActivity.this, MainActivity.class));
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Error and failure only show the message; the chosen values stay on screen so the
                // user can confirm again.
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }
}
