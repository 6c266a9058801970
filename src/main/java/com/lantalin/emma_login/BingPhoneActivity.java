/*
 * Binds a phone number to a login with an SMS code, carrying a weixinId from the launching intent.
 * main binds the views, reads the extra, watches the phone field and sets up the countdown on the
 * get-code button. The get-code click posts the phone to the sms endpoint and starts the countdown
 * on code 200. The next click posts the code, phone and weixinId to the doctor phone login. A
 * successful login stores the token and the doctor JSON in SPUtils, then routes by the doctor's
 * authentication flag.
 */
package com.lantalin.emma_login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.LoginBeanX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.TimerLess;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;

/**
 * 功能描述： 绑定手机 输入验证码
 */
public class BingPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R2.id.closeImg)
    LinearLayout closeImg;

    @BindView(R2.id.inputPhoneEt)
    EditText inputPhoneEt;

    @BindView(R2.id.clearLay)
    LinearLayout clearLay;

    @BindView(R2.id.inputCodeEt)
    EditText inputCodeEt;

    @BindView(R2.id.getCodeTv)
    TextView getCodeTv;

    @BindView(R2.id.nextTv)
    TextView nextTv;

    /**
     * Built in main around getCodeTv; getCodeOkGo calls startoK on it only when the sms reply has
     * code 200.
     */
    TimerLess timerLess;
    /**
     * Null when the launching intent has no weixinId extra; it is read once in main through
     * getIntents.
     */
    String weixinId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_phone;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        getIntents();

        // ButterKnife.bind must run before this line, or inputPhoneEt would still be null.
        inputPhoneEt.addTextChangedListener(this);
        timerLess=new TimerLess(getCodeTv,this,60);

    }

    private void getIntents() {
        weixinId=getIntent().getStringExtra("weixinId");
    }

    /**
     * One handler serves all four clickable views and branches on the id of the view that was
     * clicked.
     */
    @OnClick({R2.id.closeImg, R2.id.clearLay, R2.id.getCodeTv,R2.id.nextTv})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.closeImg) {
            finish();
        } else if (i == R.id.clearLay) {
            inputPhoneEt.setText("");
        } else if (i == R.id.getCodeTv) {
            // Any non-empty text is sent, so "123" is posted as it is; the 11-character gate in
            // afterTextChanged affects only nextTv.
            if(!TextUtils.isEmpty(inputPhoneEt.getText().toString())){
                getCodeOkGo();
            }else{
                showToast("请输入手机号");
            }
        }else if (i == R.id.nextTv) {
            if(!TextUtils.isEmpty(inputPhoneEt.getText().toString())){
                dengluLogin();
            }else{
                showToast("请输入手机号");
            }
        }
    }
    /**
     * Posts {"phone": ...} as a JSON body to the sms endpoint. Only a reply with code 200 starts
     * the countdown, while other codes, errors and failures are only logged, with no toast.
     */
    private void getCodeOkGo() {
        JSONObject object = new JSONObject();
        object.put("phone",inputPhoneEt.getText().toString());

        Log.e("获取验证码","object======>0"+object.toString());

        new HttpClient.Builder()
                .baseUrl("https://api.healthapp.example/app/")
                .url("sms")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        if(result.getCode()==200){
                            timerLess.startoK();
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取验证码","onError======>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取验证码","onFailure======>"+message);
                    }
                });
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Turns on the next button and the clear icon once the phone text reaches 11 characters.
        // For example, 10 digits keeps them off, the 11th turns them on, and deleting back to 10
        // turns them off again.
        if(s.length()>0&&s.length()>10){
            nextTv.setBackground(getResources().getDrawable(R.drawable.logingetcode_yes));
            clearLay.setVisibility(View.VISIBLE);
            nextTv.setClickable(true);
        }else{
            nextTv.setBackground(getResources().getDrawable(R.drawable.logingetcode_no));
            clearLay.setVisibility(View.GONE);
            nextTv.setClickable(false);
        }

    }

    /**
     * Sends the code, phone and weixinId as one JSON body; the code field is not checked for
     * emptiness, so an empty string can be posted.
     */
    private void dengluLogin() {
        JSONObject object = new JSONObject();
        object.put("code",inputCodeEt.getText().toString());
        object.put("phone",inputPhoneEt.getText().toString());
        object.put("weixinId",weixinId);

        new HttpClient.Builder()
                .baseUrl("https://api.healthapp.example/app/")
                .url("appLogin/doctor/phone")
                .bodyType(3, LoginBeanX.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<LoginBeanX>() {
                    @Override
                    public void onSuccess(LoginBeanX result) {
                        // 响应中含有token，只记录返回码
                        Log.e("获取验证码","re=登录===========>0"+result.getCode());
                        if(result.getCode()==200){
                            // The token is stored before routing, so it is saved even when the
                            // flag matches none of the routes.
                            setTokenLogin(result);
                            // Serialised before the null check below, so a reply without a doctor
                            // still overwrites the stored DoctorInfo, because Gson writes a null
                            // object as "null".
                            String s=new Gson().toJson(result.getData().getDoctor());
                            SPUtils.getInstance().put(Constants.DoctorInfo,s);
                            if(result.getData().getDoctor()==null){
                                // Without a doctor object there is no flag to route on.
                            }else if("0".equals(result.getData().getDoctor().getAuthenticationFlag())){
                                // Flag "0" opens the doctor registration route and keeps the back
                                // stack.
                                ARouter.getInstance().build("/login/doctorreg").navigation();
                            }else if("1".equals(result.getData().getDoctor().getAuthenticationFlag())){
                                // Only the "1" branch calls killAll before navigating to
                                // /main/main.
                                killAll();
                                ARouter.getInstance().build("/main/main").navigation();
                            }else if("2".equals(result.getData().getDoctor().getAuthenticationFlag())){
                                // Flag "2" passes the doctor's type to the review route as the
                                // doctortype extra; any other flag value leaves the user on this
                                // screen.
                                ARouter.getInstance().build("/login/reviewdoctor").
                                        withInt("doctortype",result.getData().getDoctor().getDoctorType()).
                                        navigation();
                            }

                        }else{
                            // Replies other than 200 show the server's msg text.
                            showToast(result.getMsg());
                        }
                    }
                    // Errors and failures are logged and shown as a toast.
                    @Override
                    public void onError(int code, String message) {
                        Log.e("登录","onError======>"+message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("登录","onFailure======>"+message);
                        showToast(message);
                    }
                });
    }

    /**
     * Called only after a 200 reply. It reads data.token and stores it under Constants.tokenkey,
     * logging a fixed string instead of the value.
     */
    private void setTokenLogin(LoginBeanX result) {
        String token=result.getData().getToken();
        Log.e("存入的token数据","token==>saved");
        SPUtils.getInstance().put(Constants.tokenkey,token);
    }
}
