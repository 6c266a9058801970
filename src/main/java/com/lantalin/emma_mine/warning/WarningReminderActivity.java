/*
 * Lets the user set warning reminders: a main switch, a low and a high threshold picked on two
 * rulers, and a second switch for an emergency contact. main loads saved settings from SPUtils
 * under Constants.SetUserx, or uses defaults, and fills the rulers, labels and checkboxes.
 * onCheckedChanged enforces the rules between the two switches, using the phone that jingpeople
 * reads on each onResume while logged in. onStop sends the current widget values to the server
 * through ChangeUserInfo, and only a 200 reply writes them back to the local store.
 */
package com.lantalin.emma_mine.warning;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;

/**
 * Registered with ARouter under /mine/warning. The activity is itself the check listener, so both
 * checkboxes share onCheckedChanged.
 */
@Route(path = "/mine/warning")
public class WarningReminderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.xuetangCb)
    CheckBox xuetangCb;
    @BindView(R2.id.diRule)
    RuleView diRule;
    @BindView(R2.id.gaoRule)
    RuleView gaoRule;
    @BindView(R2.id.liaxirenCb)
    CheckBox liaxirenCb;
    /**
     * 1 means the main reminder is on and 0 means off; main uses it only to set the initial
     * checkbox states.
     */
    int remindBgNeed=0;
    /**
     * 1 or 0 for the emergency-contact switch; it only counts when remindBgNeed is nonzero.
     */
    int remindEmergency=0;
    @BindView(R2.id.zuidiTv)
    TextView zuidiTv;
    @BindView(R2.id.zuigaoTv)
    TextView zuigaoTv;
    /**
     * Defaults of 1.0 and 10.0, replaced in main by any saved non-empty value.
     */
    float remindBgLow=1.0f;
    float remindBgHigh=10.0f;
    @BindView(R2.id.qurenTv)
    LinearLayout qurenTv;
    /**
     * Filled by jingpeople on each onResume while logged in; when empty, checking liaxirenCb opens
     * a dialog instead of keeping the contact switch on without comment.
     */
    String emergencyPhone="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warning_reminder;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("设置预警提醒");
        // Starts from the saved settings (Constants.SetUserx), else from these defaults. The
        // checkbox states set further down come from them.
        UserSettingBean saved = new Gson().fromJson(SPUtils.getInstance().getString(Constants.SetUserx), UserSettingBean.class);
        // A missing or unparsable store leaves saved null, and each field then falls back to its
        // default.
        remindBgNeed = saved == null ? 0 : saved.getRemindBgNeed();
        remindEmergency = saved == null ? 0 : saved.getRemindEmergency();
        // Saved thresholds are strings, so "4.5" gives 4.5f, while an empty or missing value gives
        // 1.0f here and 10.0f for the high threshold.
        remindBgLow = saved == null || TextUtils.isEmpty(saved.getRemindBgLow()) ? 1.0f : Float.parseFloat(saved.getRemindBgLow());
        remindBgHigh = saved == null || TextUtils.isEmpty(saved.getRemindBgHigh()) ? 10.0f : Float.parseFloat(saved.getRemindBgHigh());
        // Float concatenation formats the value, so 1.0f shows as "1.0".
        zuidiTv.setText(remindBgLow + "");
        zuigaoTv.setText(remindBgHigh + "");
        Log.e("警容哈哈", "remindBgNeed====》" + remindBgNeed);
        Log.e("警容哈哈", "remindEmergency====》" + remindEmergency);
        Log.e("警容哈哈", "remindBgLow====》" + remindBgLow);
        Log.e("警容哈哈", "remindBgHigh====》" + remindBgHigh);
        // Listeners are attached before the setChecked calls below, but onCheckedChanged ignores
        // changes that don't come from a press, so this setup runs none of its rules.
        xuetangCb.setOnCheckedChangeListener(this);
        liaxirenCb.setOnCheckedChangeListener(this);

        //最低血糖区域
        diRule.setValue(0, 5, 2, (float) 0.1, 10);
        // Places the ruler at the saved low value; from then on each change is mirrored as text in
        // zuidiTv.
        diRule.setCurrentValue(remindBgLow);
        diRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float valuxe) {
                zuidiTv.setText(valuxe + "");
            }
        });
        //最高血糖区域
        gaoRule.setValue(5, 40, 10, (float) 0.1, 10);
        // Same for the high threshold, mirrored into zuigaoTv.
        gaoRule.setCurrentValue(remindBgHigh);
        gaoRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float valuxe) {
                zuigaoTv.setText(valuxe + "");
            }
        });
        // The contact box is checked only when both flags are nonzero; for example, need 0 with
        // emergency 1 leaves both boxes unchecked.
        if (remindBgNeed == 0) {
            xuetangCb.setChecked(false);
            liaxirenCb.setChecked(false);
        } else {
            xuetangCb.setChecked(true);
            if (remindEmergency == 0) {
                liaxirenCb.setChecked(false);
            } else {
                liaxirenCb.setChecked(true);
            }
        }

    }


    /**
     * Posts the JSON built in onStop. Only on code 200 is the local copy under Constants.SetUserx
     * overwritten, and it is read back from the widgets at response time rather than parsed from
     * s. On errors and failures a toast tells the user, and the local copy stays as it was.
     */
    private void ChangeUserInfo(String s) {
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/update")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(s)
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        if (result.getCode() == 200) {
                            // Reloads the stored bean so its other fields survive; only these four
                            // are overwritten, and a fresh bean is used if nothing is stored.
                            UserSettingBean data = new Gson().fromJson(SPUtils.getInstance().getString(Constants.SetUserx), UserSettingBean.class);
                            if (data == null) {
                                data = new UserSettingBean();
                            }
                            data.setRemindBgNeed(xuetangCb.isChecked() ? 1 : 0);
                            data.setRemindBgLow(String.valueOf(diRule.getCurrentValue()));
                            data.setRemindBgHigh(String.valueOf(gaoRule.getCurrentValue()));
                            data.setRemindEmergency(liaxirenCb.isChecked() ? 1 : 0);
                            // Stored under the same key that main reads on the next launch.
                            SPUtils.getInstance().put(Constants.SetUserx, new Gson().toJson(data));
                        }

                    }

                    @Override
                    public void onError(int code, String e) {
                        showToast("预警设置保存失败");
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast("预警设置保存失败");
                    }
                });

    }

    @OnClick({R2.id.backImg, R2.id.qurenTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.qurenTv) {
            // The confirm view only calls ClickUtil.canClick; the settings themselves are sent
            // from onStop.
            ClickUtil.canClick();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Log.e("dianjicehsi", "111111111111111======>" + compoundButton.isPressed());
        // Skips changes not made by touch, such as the setChecked calls in main and in this
        // method, so they don't re-enter these rules.
        if (!compoundButton.isPressed()) {
            return;
        }
        Log.e("dianjicehsi", "22222222222222222");
        int id = compoundButton.getId();
        if (id == R.id.xuetangCb) {
            // Turning the main switch off also turns the contact switch off; that call is not a
            // press, so it stops at the check above.
            if (!b) {
                liaxirenCb.setChecked(false);
            }
        } else if (id == R.id.liaxirenCb) {
            if (b) {
                // The contact switch needs the main switch on; otherwise it is set back with a
                // toast.
                if (!xuetangCb.isChecked()) {
                    showToast("请先开启血糖提醒");
                    liaxirenCb.setChecked(false);
                    return;
                }
                // With no phone, the box stays checked while the dialog is open; "66" opens
                // /mine/personaldata with person 77, and both "66" and "77" uncheck it.
                if (emergencyPhone == null || TextUtils.isEmpty(emergencyPhone)) {
                    DialogUitl.quedingma123(WarningReminderActivity.this, "请完善好紧急联系人信息再来开启", new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String position) {
                            if ("66".equals(position)) {
                                ARouter.getInstance().build("/mine/personaldata").withInt("person", 77).navigation();
                                //进入个人完善信息
                                liaxirenCb.setChecked(false);
                            } else if ("77".equals(position)) {
                                liaxirenCb.setChecked(false);
                            }
                        }
                    });
                }

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a phone added on the personal data page is seen on return.
        if (GetInfo.isLogin()) {
            jingpeople();

        }
    }

    public void jingpeople() {
        emergencyPhone = GetInfo.getInfoX().getPhone();
        Log.e("获取紧急联系人电弧", "电话===》" + emergencyPhone);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Built on every stop, changed or not: checked, 3.9 and 10.0 give remindBgNeed 1,
        // remindBgLow "3.9", remindBgHigh "10.0", plus the contact flag and userId.
        JSONObject data = new JSONObject();
        data.put("remindBgNeed", xuetangCb.isChecked() ? 1 : 0);
        data.put("remindBgLow", String.valueOf(diRule.getCurrentValue()));
        data.put("remindBgHigh", String.valueOf(gaoRule.getCurrentValue()));
        data.put("remindEmergency", liaxirenCb.isChecked() ? 1 : 0);
        data.put("userId", GetInfo.getDoctorId());
        ChangeUserInfo(data.toString());
    }
}
