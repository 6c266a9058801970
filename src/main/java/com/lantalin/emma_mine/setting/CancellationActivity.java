/*
 * Shows the account cancellation screen, where a checkbox gates the confirm button, a linked
 * notice opens the cancellation reminder page, and confirming sends a delete request. main binds
 * the views through ButterKnife, wires the checkbox listener and builds the notice span, and
 * onClick then handles back and confirm taps. A confirm tap, when logged in, goes through a
 * confirmation dialog to systemuserdeletex. On a 200 code, systemuserdeletex posts a FishMain
 * event, removes the stored doctor info and token, logs out of TUILogin, and then calls killAll
 * and opens the login route whether that logout succeeds or fails.
 */
package com.lantalin.emma_mine.setting;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.lantalin.emma_common.bean.FishMain;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled by CancellationActivity_ViewBinding when ButterKnife.bind runs, so they stay
 * null until main binds them.
 */
public class CancellationActivity extends BaseActivity {
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.tongyiCb)
    CheckBox tongyiCb;
    @BindView(R2.id.tvxieyi)
    TextView tvxieyi;
    @BindView(R2.id.tongyizhuxiao)
    TextView tongyizhuxiao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding has to come first because every following statement reads the bound views.
        ButterKnife.bind(this);
        titleTv.setText("申请注销账号");
        // The confirm button follows the checkbox: checking enables it with the active background,
        // and unchecking disables it with the inactive one; its state before the first toggle
        // comes from the layout.
        tongyiCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tongyizhuxiao.setEnabled(true);
                    tongyizhuxiao.setBackground(getResources().getDrawable(R.drawable.baocunbottom));
                } else {
                    tongyizhuxiao.setEnabled(false);
                    tongyizhuxiao.setBackground(getResources().getDrawable(R.drawable.tcode_baocun_no));
                }
            }
        });
        setXieyi();
    }

    private void setXieyi() {
        // The prompt has 17 characters, and the range 7 to 17 covers the bracketed notice title
        // from the opening 《 through the closing 》, so only the title is coloured and clickable.
        SpannableString spannableString = new SpannableString("请先阅读并同意《账户注销重要提醒》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor)), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Opens the web agreement route, passing the reminder page address and its title
                // as extras.
                ARouter.getInstance()
                        .build("/login/webagrenmenst")
                        .withString("url", "https://app.clinic-portal.example/community/app/userRemoveRemind.html")
                        .withString("title", "账户注销重要提醒")
                        .navigation();
            }

            // Overriding the draw state keeps the link in the same colour as the foreground span
            // and removes the underline ClickableSpan draws by default.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.textmainselectcolor)); // 设置前景色
                ds.setUnderlineText(false); // 不显示下划线
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvxieyi.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // tapping the title would do nothing.
        tvxieyi.setMovementMethod(LinkMovementMethod.getInstance());//这行必须

    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R2.id.backImgLay, R2.id.tongyizhuxiao})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.tongyizhuxiao) {

            // A confirm tap must pass ClickUtil.canClick and then GetInfo.isLogin; if either
            // returns false the tap does nothing.
            if (ClickUtil.canClick()) {
                Log.e("oxxxx","1111111112222");

               if (GetInfo.isLogin()){
                   DialogUitl.quedingma(this, "您确认要注销账号吗？", new DialogUitl.ImagesShow() {
                       @Override
                       public void onItemClick(String str) {
                           // Only the string "66" from the dialog callback starts deletion; any
                           // other value leaves the account untouched.
                           if ("66".equals(str)) {
                              systemuserdeletex();
                           }
                       }
                   });
               }



            }

        }

    }

    /**
     * Posts the delete request; on a success code it clears local login state and leaves for the
     * login screen, and any other outcome only shows a toast.
     */
    public void systemuserdeletex() {

        Log.e("注销删除用户", "re=token===========>0"+Constants.Authorization);
        new HttpClient.Builder()
                .baseUrl("https://app.clinic-portal.example/app/")
                .url("doctor/user/delete")
                .bodyType(1, String.class)
                .build(0)
                .post(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String re) {
                        Log.e("注销删除用户", "result======>" + re);

                        try {
                            JSONObject object = new JSONObject(re);
                            // Only code 200 counts as success, and any other code shows the
                            // response's msg field. A body that is not JSON or lacks these fields
                            // lands in the catch and only prints a stack trace.
                            if (object.getInt("code") == 200) {
                                // Local state is cleared before the TUILogin logout, so the stored
                                // token and doctor info are gone even when that logout fails.
                                EventBus.getDefault().post(new FishMain(true));
                                SPUtils.getInstance().remove(Constants.DoctorInfo);
                                SPUtils.getInstance().remove(Constants.tokenkey);
                                // Both logout callbacks run the same exit, so a failed chat logout
                                // still ends the session locally and reaches the login screen.
                                TUILogin.logout(new TUICallback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("退出腾讯云", "onSuccess");
                                        killAll();
                                        ARouter.getInstance().build("/login/logingo").navigation();
                                    }
                                    @Override
                                    public void onError(int errorCode, String errorMessage) {

                                        Log.e("退出腾讯云", "onError");
                                        killAll();
                                        ARouter.getInstance().build("/login/logingo").navigation();
                                    }
                                });

                            } else {
                                String msg = object.getString("msg");
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // onError and onFailure both only toast the given message; nothing stored
                    // locally is cleared.
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("注销删除用户", "re=onError===========>0" + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                        Log.e("注销删除用户", "re=onFailure===========>0" + msg);
                        showToast(msg);
                    }
                });
    }
}
