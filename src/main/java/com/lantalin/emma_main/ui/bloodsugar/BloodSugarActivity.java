/*
 * Lets the user enter a meter reading on a ruler and submit it as a blood-glucose calibration.
 * Confirm only proceeds once isleing is true, set either from the launching intent or by a
 * ConnenLingbean event reporting a connection. Submission is two chained requests:
 * emmaBgCalibration creates the calibration record, and only on code 200 does meiqiDeviceupdate
 * mark the device with calibrationFlag "1". When that second call also returns 200, xiaozhunNumber
 * is stored as 1, the goal-range screen opens in its locked mode and this one closes. The activity
 * registers with EventBus in main and unregisters in onDestroy.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.device.h5.WaringActivity;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖校准
 */
public class BloodSugarActivity extends BaseActivity {

    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.rightiMg)
    ImageView rightiMg;
    @BindView(R2.id.xuezhiTv)
    TextView xuezhiTv;
    @BindView(R2.id.ceRule)
    RuleView ceRule;
    @BindView(R2.id.querenTv)
    TextView querenTv;
    @BindView(R2.id.dissTv)
    TextView dissTv;


    /**
     * Identifies the device in the flag update; getStringExtra returns null when the extra is
     * missing, replacing these empty defaults.
     */
    String qrCode = "";
    String bleId = "";
    /**
     * Connection state: starts from the intent, and LianjieLingShowDiag can only switch it to
     * true.
     */
    boolean isleing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets LianjieLingShowDiag receive connection events while the screen exists;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        getIntents();

        ceRule.setValue(1, 30, (float) 5.0, (float) 0.1, 10);
        // The value sent comes from ceRule.getCurrentValue(), not from xuezhiTv, which the
        // listener only updates after a change.
        ceRule.setCurrentValue((float) 4.6);

        ceRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            public void onValueChanged(float value) {
                xuezhiTv.setText("" + value);
            }
        });
    }

    private void getIntents() {
        Intent intent = getIntent();
        qrCode = intent.getStringExtra("qrCode");
        bleId = intent.getStringExtra("bleId");
        isleing = intent.getBooleanExtra("isleing", false);
    }

    @OnClick({R2.id.rightiMg, R2.id.backLay, R2.id.querenTv, R2.id.dissTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rightiMg) {
            startActivity(new Intent(BloodSugarActivity.this, WaringActivity.class));
        } else if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.querenTv) {
            // A false from ClickUtil.canClick() is reported to the user as a repeated tap.
            if (ClickUtil.canClick()) {
                // Without a reported connection the tap only shows the waiting message and no
                // request is made.
                if (isleing) {
                    try {
                        // Any exception thrown by this parse or while starting the request is
                        // caught and shown as the same waiting message.
                        Double.parseDouble("" + ceRule.getCurrentValue());
                        emmaBgCalibration();
                    } catch (Exception e) {
                        showToast("稍等，正在与血糖仪建立连接。。。");
                    }
                } else {
                    showToast("稍等，正在与血糖仪建立连接。。。");
                }
            } else {
                showToast("正在与血糖仪建立连接,不要重复点击！");
            }
        }
    }

    /**
     * Left empty, so the back key does nothing; backLay or a successful calibration are the ways
     * out.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Runs on the main thread; a false isClonneing() leaves isleing unchanged, so a reported
     * connection is never cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LianjieLingShowDiag(ConnenLingbean connenLingbean) {

        if (connenLingbean.isClonneing()) {
            isleing = true;
            showToast("血糖仪连接成功！");
        }

    }

    /**
     * 修改血糖仪校准标识
     */
    private void meiqiDeviceupdate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bleId", bleId);
        jsonObject.put("qrCode", qrCode);
        // The flag is sent as the string "1", together with the user id from
        // GetInfo.getDoctorId().
        jsonObject.put("calibrationFlag", "1");
        jsonObject.put("userId", GetInfo.getDoctorId());
        Log.e("修改美奇设备信息", "jsonObject===》" + jsonObject.toString());
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.sample-vendor.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/update")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject.toString())
                .build(0);

        httpClient.postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx result) {
                Log.e("血糖校准", "re===========血糖校准========>0" + new Gson().toJson(result));
                // Any code other than 200 is ignored: no message is shown and the screen stays.
                if (result.getCode() == 200) {
                    SPUtils.getInstance().put("xiaozhunNumber", 1);
                    // whownam 0 makes BloodRangeActivity hide its back control and ignore the back
                    // key.
                    startActivity(new Intent(BloodSugarActivity.this, BloodRangeActivity.class).putExtra("whownam", 0));
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors of this step and any failure of the calibration step are reported to the
                // user; a failure of this step ends silently.
                showToast("请稍后再试");
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 血糖校准
     */
    private void emmaBgCalibration() {
        JSONObject jsonObject = new JSONObject();
        // The ruler value is sent as a string, e.g. 4.6f becomes "4.6".
        jsonObject.put("bloodGlucose", "" + ceRule.getCurrentValue());
        // Time of the tap, formatted by TimeXutils.yMdHm from the current millis.
        String ctime = TimeXutils.yMdHm(System.currentTimeMillis());
        Log.e("时间time", "ctime====>" + ctime);
        jsonObject.put("calibrationTime", ctime);
        jsonObject.put("userId", GetInfo.getDoctorId());
        Log.e("血糖校准", "jsonObject===》" + jsonObject.toString());
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.sample-vendor.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/bgCalibration/create")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject.toString())
                .build(0);

        httpClient.postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx result) {
                Log.e("血糖校准", "re===========血糖校准========>0" + new Gson().toJson(result));
                // The device update runs only after the calibration record is accepted, so the
                // flag is never set after a failed create.
                if (result.getCode() == 200) {
                    meiqiDeviceupdate();
                } else {
                    showToast("请稍后再试");
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast("请稍后再试");
            }

            @Override
            public void onFailure(String msg) {
                showToast("请稍后再试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in main so the bus no longer holds this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
