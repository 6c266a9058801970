/*
 * Runs a phone login screen with an SMS code, plus a WeChat sign-in, behind an agreement dialog
 * and a consent checkbox. On first use, while the preference "isdialog" is still true, main()
 * shows a dialog that cannot be cancelled. Agreeing clears that preference and sets up the WeChat
 * API and JPush, and declining ends the process. SMS and phone login are JSON posts through
 * HttpClient. WeChat login sends an auth request, then waits for a SendWxCodeEvent on EventBus and
 * posts the code it carries to the server. A successful login stores the token and the doctor JSON
 * in SPUtils, registers the JPush device with the server, and routes on the doctor's
 * authentication flag.
 */
package com.lantalin.emma_login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.WearhterOkbean;
import com.lantalin.emma_common.bean.classbean.LoginBeanX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.event.SendWxCodeEvent;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.TimerLess;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter opens this screen through this path. The agreement links below route to a separate web
 * page path and pass url and title extras.
 */
@Route(path = "/login/logingo")
public class LoginActivity extends BaseActivity implements TextWatcher {
    /**
     * ButterKnife.bind in main() injects these views, and they stay null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R2.id.closeImg)
    LinearLayout closeImg;
    @BindView(R2.id.inputPhoneEt)
    EditText inputPhoneEt;
    @BindView(R2.id.clearLay)
    LinearLayout clearLay;
    @BindView(R2.id.getCodeTv)
    TextView getCodeTv;
    @BindView(R2.id.inputCodeEt)
    EditText inputCodeEt;
    @BindView(R2.id.xieyiCb)
    CheckBox xieyiCb;
    /**
     * A tap on this overlay is what onClick uses to toggle xieyiCb. The login and WeChat branches
     * read the checkbox state itself.
     */
    @BindView(R2.id.cbView)
    View cbView;
    @BindView(R2.id.loginBtn)
    TextView loginBtn;
    @BindView(R2.id.wecatLayout)
    LinearLayout wecatLayout;
    @BindView(R2.id.xieyiTv)
    TextView xieyiTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Countdown helper built on getCodeTv with 60 passed in. main() creates it as its last step,
     * it starts only after an SMS request returns code 200, and onDestroy() stops it.
     */
    TimerLess timerLess;

    /**
     * Views are bound before anything else because every later step uses them, including the
     * agreement text, the phone watcher and the timer.
     */
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call from throwing if main() runs again
        // on the same instance. onDestroy() makes the same check before it unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The default of true means a fresh install shows the agreement dialog. Only the dialog's
        // agree button stores false.
        boolean isdialogshow = SPUtils.getInstance().getBoolean("isdialog", true);
        if (isdialogshow) {
            initAgreementDialog();
        }
        getIntents();
        setXieyi();
        // The activity is its own watcher, so afterTextChanged sets the login button and the clear
        // icon from the phone field.
        inputPhoneEt.addTextChangedListener(this);
        timerLess = new TimerLess(getCodeTv, this, 60);
    }

    // 用户协议
    private void initAgreementDialog() {
        // Builds the agreement dialog with NiceDialog. The body is made of several
        // SpannableStrings appended in a fixed order, and the two agreement titles are clickable
        // links.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_agreement_user)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView contentTv = holder.getView(R.id.tv_content);
                        SpannableString spannableStrAgree = new SpannableString("感谢您对益宝健康社区的支持和信任。根据最新的监管政策要求，为了便于您更详细了解您的权利和义务，请您务必审慎阅读、充分理解");
                        SpannableString spannableStrService = new SpannableString("《用户协议》");

                        TextView agreeTv = holder.getView(R.id.agree);
                        TextView disagreeTv = holder.getView(R.id.disagree);

                        // On first use, accepting is where push and WeChat get set up. It posts
                        // WearhterOkbean(true) on EventBus, creates the WeChat API, reads the
                        // JPush registration id and initializes JPush. Then it saves
                        // isdialog=false, so later starts and login taps skip the dialog.
                        agreeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new WearhterOkbean(true));
                                api = WXAPIFactory.createWXAPI(LoginActivity.this, MyCommonAppliction.WECAT_APP_ID, false);
                                registrationID = JPushInterface.getRegistrationID(getApplicationContext());
                                jiguangSHow();
                                SPUtils.getInstance().put("isdialog", false);
                                dialog.dismiss();
                            }
                        });
                        // Declining keeps isdialog true, so the dialog comes back on the next
                        // start. It then ends the whole process with System.exit(0) instead of
                        // only finishing this activity.
                        disagreeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUtils.getInstance().put("isdialog", true);
                                dialog.dismiss();
                                System.exit(0);
                            }
                        });
                        // The span runs from 0 to the title's length, so every character of the
                        // title is a link. updateDrawState draws it blue on a white background
                        // with no underline.
                        spannableStrService.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#2891F7"));
                                ds.bgColor = getResources().getColor(R.color.white);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance().build("/login/webagrenmenst")
                                        .withString("url", "https://app.login-demo.example/community/app/userAgreement.html")
                                        .withString("title", "用户协议")
                                        .navigation();
                            }
                        }, 0, spannableStrService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spanAnd = new SpannableString("与");
                        SpannableString spanPlService = new SpannableString("《隐私协议》");
                        // Styled the same way as the user agreement link. Only the routed url and
                        // title differ.
                        spanPlService.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#2891F7"));
                                ds.bgColor = getResources().getColor(R.color.white);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance().build("/login/webagrenmenst")
                                        .withString("url", "https://app.login-demo.example/community/app/privacyPolicy.html")
                                        .withString("title", "隐私协议")
                                        .navigation();
                            }
                        }, 0, spanPlService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The leading newline puts the clause block on its own line under the link
                        // sentence.
                        SpannableString itemsStr = new SpannableString("\n" + "各条款、包括但不限于：" + "\n" +
                                "为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。" + "\n" +
                                "2.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");
                        // This span only changes how the text is drawn: black, bold and not
                        // underlined across the whole clause block. Its onClick does nothing.
                        itemsStr.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#000000"));   //设置文字颜色
                                ds.bgColor = getResources().getColor(R.color.white);
                                ds.setUnderlineText(false);      //去掉下划线
                                ds.setFakeBoldText(true);
                            }

                            @Override
                            public void onClick(View view) {
                            }
                        }, 0, itemsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString noticeStr = new SpannableString("\n" + "请您审慎阅读并选择接受或不接受本协议。" + "\n" +
                                "（以下简称“协议”），确保您充分理解本协议中各条款。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。");
                        // The order of the appends sets the reading order: intro, user agreement
                        // link, joining word, privacy link, clauses, notice. noticeStr has no
                        // span, so it uses the TextView's default look.
                        contentTv.append(spannableStrAgree);
                        contentTv.append(spannableStrService);
                        contentTv.append(spanAnd);
                        contentTv.append(spanPlService);
                        contentTv.append(itemsStr);
                        contentTv.append(noticeStr);
                        // Without LinkMovementMethod the ClickableSpans still draw, but taps on
                        // them are never sent to their onClick.
                        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    private void getIntents() {
        getIntent();
    }

    //存token
    private void setTokenLogin(LoginBeanX string) {
        // Assumes getData() is not null, and both callers reach this only on code 200. The token
        // is stored under Constants.tokenkey, and in both login paths this runs before
        // setAppUser() builds its header.
        String token = string.getData().getToken();
        SPUtils.getInstance().put(Constants.tokenkey, token);
    }

    private void setXieyi() {
        // The span indices below count characters in this fixed string, so any change to the
        // wording means working them out again.
        SpannableString spannableString = new SpannableString("我已阅读并同意用户协议、隐私政策，未注册用户将自动完成账户注册");
        ForegroundColorSpan spanOne = new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor));
        // The range 7 to 11, end exclusive, is the four characters of the user agreement title.
        // The colour span and the link share this range.
        spannableString.setSpan(spanOne, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//设置超链接事件
                ARouter.getInstance().build("/login/webagrenmenst")
                        .withString("url", "https://app.login-demo.example/community/app/userAgreement.html")
                        .withString("title", "用户协议")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.textmainselectcolor));
                ds.setUnderlineText(false);  //是否显示下划线（true：显示，false:不显示）
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置超链接范围（开始位置，结束位置）

        ForegroundColorSpan spanTwo = new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor));
        // The range 11 to 16 covers the separator comma at index 11 and the four-character privacy
        // title at 12 to 15, so the comma is coloured and clickable too.
        spannableString.setSpan(spanTwo, 11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//设置超链接事件
                ARouter.getInstance().build("/login/webagrenmenst")
                        .withString("url", "https://app.login-demo.example/community/app/privacyPolicy.html")
                        .withString("title", "隐私协议")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.textmainselectcolor));
                ds.setUnderlineText(false);  //是否显示下划线（true：显示，false:不显示）
            }
        }, 11, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置超链接范围（开始位置，结束位置）
        xieyiTv.setText(spannableString);
        // Required here for the same reason as in the dialog, or the two links in xieyiTv would
        // not react to taps.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler serves all six bound views and branches on the view id. The annotation lists R2
     * ids as ButterKnife needs in a library module, while the branches compare against R ids at
     * runtime.
     */
    @OnClick({
            R2.id.closeImg, R2.id.clearLay, R2.id.getCodeTv, R2.id.wecatLayout, R2.id.cbView,
            R2.id.loginBtn
    })
    public void onClick(View view) {

        if (view.getId() == R.id.closeImg) {
            finish();
        } else if (view.getId() == R.id.cbView) {
            // xieyiCbshow starts false. Taps on the cbView overlay flip the checkbox from its own
            // state and set the flag to match, and only this branch writes the flag.
            if (xieyiCb.isChecked()) {
                xieyiCb.setChecked(false);
                xieyiCbshow = false;
            } else {
                xieyiCb.setChecked(true);
                xieyiCbshow = true;
            }
        } else if (view.getId() == R.id.clearLay) {
            // Clearing the text also fires afterTextChanged with length 0, which hides clearLay
            // and disables the login button on its own. The line after this one repeats only the
            // hiding.
            inputPhoneEt.setText("");
            clearLay.setVisibility(View.GONE);
        } else if (view.getId() == R.id.getCodeTv) {// 获取验证码
            // Only emptiness is checked here. Length and format are left to the server, and a
            // reply with any code other than 200 shows the server's message.
            if (TextUtils.isEmpty(getPhoneNum())) {
                showToast("请输入手机号");
            } else {
                // The SMS request goes out only when ClickUtil.canClick() returns true. Otherwise
                // the tap is ignored.
                if (ClickUtil.canClick()) {
                    getCodeOkGo();
                }
            }
        } else if (view.getId() == R.id.loginBtn) {  // 登录
            Log.e("登录显示show", "000000");
            // Reads the preference again instead of relying on main(). If the user has not yet
            // agreed, this tap shows the dialog again and does not log in.
            boolean isdialogshow = SPUtils.getInstance().getBoolean("isdialog", true);
            Log.e("登录显示show", "111111111111==》" + isdialogshow);
            if (isdialogshow) {
                initAgreementDialog();
            } else {
                Log.e("登录显示show", "22222==》" + xieyiCb.isChecked());
                if (xieyiCb.isChecked()) {
                    dengluLogin();
                } else {
                    // With the box unchecked, the Xieyizhece prompt comes first. Its callback
                    // ticks the box and then logs in, and its num argument is not used.
                    DialogUitl.Xieyizhece(LoginActivity.this, new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String num) {
                            xieyiCb.setChecked(true);
                            dengluLogin();
                        }
                    });
                }
            }
        } else if (view.getId() == R.id.wecatLayout) {  // 微信登录
            // WeChat login checks only the checkbox, not the isdialog preference.
            // ClickUtil.canClick() gates both branches.
            if (ClickUtil.canClick()) {
                if (xieyiCb.isChecked()) {
                    // This value is stored before the auth request is sent, here and in the prompt
                    // callback below.
                    SPUtils.getInstance().put("yangstyle", "login");
                    wecatLogin();
                } else {
                    DialogUitl.Xieyizhece(LoginActivity.this, new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String num) {
                            xieyiCb.setChecked(true);
                            SPUtils.getInstance().put("yangstyle", "login");
                            wecatLogin();
                        }
                    });
                }
            }
        }
    }

    //微信登录
    private void wecatLogin() {
        // Sends an authorization request through the WeChat SDK. The answer arrives later, and
        // this screen sees it only as a SendWxCodeEvent in getWxCode().
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // api is still null when the agreement was accepted in an earlier session, because apart
        // from here only the dialog's agree button creates it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(LoginActivity.this, MyCommonAppliction.WECAT_APP_ID, false);
        }
        api.sendReq(req);
    }


    //获取手机号
    public String getPhoneNum() {
        // Returns the raw text with no trimming, so a field that holds only spaces counts as
        // non-empty.
        String phonestr = inputPhoneEt.getText().toString();
        return phonestr;
    }

    /**
     * Holds the latest code set by getWxCode(). appWwixinLogin() sends it.
     */
    String wecatcode = "";
    boolean xieyiCbshow = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Login is enabled from the 11th character on. When an 11-digit number is typed, the last
        // digit brings the length to 11, which is more than 10, so the button gets the yes
        // background, becomes clickable and the clear icon appears. Deleting back to 10 disables
        // the button again, but clearLay keeps its visibility until the field is empty.
        if (s.length() > 0) {
            if (s.length() > 10) {
                loginBtn.setBackground(getResources().getDrawable(R.drawable.logingetcode_yes));
                loginBtn.setClickable(true);
                clearLay.setVisibility(View.VISIBLE);
            } else {
                loginBtn.setBackground(getResources().getDrawable(R.drawable.logingetcode_no));
                loginBtn.setClickable(false);
            }
        } else {
            clearLay.setVisibility(View.GONE);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.logingetcode_no));
            loginBtn.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown through removeHandlerWhat(). timerLess is set at the end of main(),
        // and EventBus is released right after so no more WeChat code events reach this instance.
        timerLess.removeHandlerWhat();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Posts {"phone": number} as JSON to the sms path, with the reply read as getCodeBeanx through
     * bodyType 3. No loader is passed, so nothing shows progress while it runs.
     */
    private void getCodeOkGo() {
        //phone : 手机号
        JSONObject object = new JSONObject();
        object.put("phone", getPhoneNum());
        Log.e("获取验证码", "object======>" + "0" + object.toString());
        new HttpClient.Builder()
                .baseUrl("https://app.login-demo.example/app/")
                .url("sms")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("获取验证码", "onError======>" + new Gson().toJson(result));
                        // Only code 200 starts the countdown on getCodeTv. Any other code shows
                        // the server message. onError and onFailure show the error message, and
                        // the button stays usable.
                        if (result.getCode() == 200) {
                            timerLess.startoK();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取验证码", "onError======>" + message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取验证码", "onFailure======>" + message);
                        showToast(message);
                    }
                });
    }

    //登录
    private void dengluLogin() {
        //code : string 验证码
        //phone : string 手机号
        JSONObject object = new JSONObject();
        // The code is sent exactly as typed, with no local check that it is non-empty, next to the
        // same phone text getPhoneNum() returns.
        object.put("code", inputCodeEt.getText().toString());
        object.put("phone", getPhoneNum());
        new HttpClient.Builder()
                .baseUrl("https://app.login-demo.example/app/")
                .url("appLogin/doctor/phone")
                .bodyType(3, LoginBeanX.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<LoginBeanX>() {
                    @Override
                    public void onSuccess(LoginBeanX result) {
                        Log.e("登录显示show", "3333333==》" + result.getCode());
                        // Only code 200 counts as a login. Anything else shows the server message
                        // and leaves the fields as they are.
                        if (result.getCode() == 200) {
                            setTokenLogin(result);
                            String doctormsg = new Gson().toJson(result.getData().getDoctor());
                            SPUtils.getInstance().put(Constants.DoctorInfo, doctormsg);
                            // The registration id is read again here because the field is set only
                            // on the agree path. The device is registered with the server only
                            // when the id is non-empty and a doctor object came back.
                            registrationID = JPushInterface.getRegistrationID(getApplicationContext());
                            Log.e("微信登录", "登录registrationID====>" + registrationID + "<=======");
                            if (!TextUtils.isEmpty(registrationID) && result.getData().getDoctor() != null) {
                                setAppUser(result.getData().getDoctor().getDoctorId());
                            }
                            // doctorType stays 0 when no doctor object is present. Otherwise it is
                            // read from the doctor and passed on to the review page.
                            int doctorType = 0;
                            if (result.getData().getDoctor() != null) {
                                doctorType = result.getData().getDoctor().getDoctorType();
                            }

                            // Routes on authenticationFlag. "0" opens identity selection, "1"
                            // calls killAll() and then opens main, and "2" opens the review page
                            // with doctortype, so flag "2" with type 3 sends doctortype=3. A
                            // missing doctor or any other flag leaves the user here with no
                            // message.
                            if (result.getData().getDoctor() == null) {
                                // Without a doctor object there is no flag to route on.
                            } else if ("0".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                ARouter.getInstance().build("/login/selectidentity").navigation();
                            } else if ("1".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                killAll();
                                ARouter.getInstance().build("/main/main").navigation();
                            } else if ("2".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                ARouter.getInstance().build("/login/reviewdoctor")
                                        .withInt("doctortype", doctorType)
                                        .navigation();
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("登录显示show", "44444444==》" + message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("登录显示show", "555555555==》" + message);
                        showToast(message);
                    }
                });
    }

    //微信登录
    private void appWwixinLogin() {
        // Exchanges the stored WeChat code for a login by posting {"code": wecatcode} to the
        // weixin path.
        JSONObject object = new JSONObject();
        object.put("code", wecatcode);
        // This is the only request here that passes a loader, so only WeChat login shows one. A
        // non-200 code and errors are shown as a message.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.login-demo.example/app/")
                .url("appLogin/doctor/weixin")
                .bodyType(3, LoginBeanX.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<LoginBeanX>() {
                    @Override
                    public void onSuccess(LoginBeanX result) {
                        Log.e("微信登录", "re=33333333333333===========>0" + result.getCode());
                        if (result.getCode() == 200) {
                            // An empty weixinId in the reply is handled like phone login. A
                            // non-empty one opens BingPhoneActivity with that id as the weixinId
                            // extra, and no token is stored on that branch.
                            if (TextUtils.isEmpty(result.getData().getWeixinId())) {
                                setTokenLogin(result);
                                String str = new Gson().toJson(result.getData().getDoctor());
                                Log.e("微信登录", "re=5555555555555555===========>0" + str);
                                SPUtils.getInstance().put(Constants.DoctorInfo, str);
                                registrationID = JPushInterface.getRegistrationID(getApplicationContext());
                                Log.e("微信登录", "登录registrationID====>" + registrationID + "<=======");
                                if (!TextUtils.isEmpty(registrationID)) {
                                    setAppUser(result.getData().getDoctor().getDoctorId());
                                }

                                // The same flag routing as phone login, with doctorType read
                                // straight from the doctor object for the review page.
                                if ("0".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                    ARouter.getInstance().build("/login/selectidentity").navigation();
                                } else if ("1".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                    killAll();
                                    ARouter.getInstance().build("/main/main").navigation();
                                } else if ("2".equals(result.getData().getDoctor().getAuthenticationFlag())) {
                                    ARouter.getInstance().build("/login/reviewdoctor")
                                            .withInt("doctortype", result.getData().getDoctor().getDoctorType())
                                            .navigation();
                                }
                            } else {
                                //跳转去绑定手机号页面
                                startActivity(new Intent(LoginActivity.this, BingPhoneActivity.class)
                                        .putExtra("weixinId", result.getData().getWeixinId()));
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("微信登录", "re=onError===========>0");
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("微信登录", "re=onFailure===========>0");
                        showToast(message);
                    }
                });
    }


    /**
     * Registers this device with the server. It sends the JPush registration id as clientId, the
     * fixed type Android, the device model and OS release, and the doctor id as userId.
     */
    private void setAppUser(String doctorId) {
        Log.e("极光推送", "登录registrationID====>" + registrationID + "<=======");
        Log.e("极光推送", "登录userId====>" + doctorId + "<=======");
        //clientId : string 设备id
        //deviceType : string 移动设备类型
        JSONObject object = new JSONObject();
        object.put("clientId", registrationID);
        object.put("deviceType", "Android");
        // String concatenation turns a null value into the text null, so these fields are always
        // sent as strings.
        object.put("phoneModel", "" + Build.MODEL);
        object.put("systemVersion", "" + Build.VERSION.RELEASE);
        object.put("userId", doctorId);
        // The Authorization header is Constants.Authorization joined with GetInfo.getToken(), so
        // it relies on setTokenLogin() having run first. Failures are dropped: onError and
        // onFailure do nothing, and there is no retry.
        new HttpClient.Builder()
                .baseUrl("https://app.login-demo.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userApp/create")
                .bodyType(1, String.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取验证码", "re=33333333333333===========>0" + result);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * 微信登录，wx code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxCode(SendWxCodeEvent event) {
        // Delivered on the main thread, so showToast and navigation in the login callbacks run
        // there. Events of any type other than 1 are ignored here. The code is stored before the
        // empty check, and an empty code sends no request.
        if (event.getType() == 1) {
            wecatcode = event.getCode();
            Log.e("微信获取===》", "微信获取===》wecatcode==》" + wecatcode);
            if (!TextUtils.isEmpty(wecatcode)) {
                appWwixinLogin();
            }
        }
    }

    /**
     * WeChat auth requests go through this. Either the agree button or wecatLogin() creates it,
     * whichever runs first.
     */
    private IWXAPI api;
    /**
     * JPush registration id. It is refreshed on agree and after each successful login, and
     * setAppUser() sends it as clientId.
     */
    String registrationID;

    /**
     * Turns on JPush debug mode and initializes it. Only the agreement dialog's agree button calls
     * this.
     */
    private void jiguangSHow() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
