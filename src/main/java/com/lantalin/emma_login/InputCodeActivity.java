/*
 * Screen where the user enters the SMS code sent to a number passed in as the "phone" extra, to
 * change the doctor's phone. On start it binds the views, shows the masked number, starts a
 * countdown of 60 on the resend text and opens the keyboard; when the PhoneCode view reports a
 * code, ChangePhone posts it with the number. A resend tap builds a fresh timer and requests a new
 * SMS, starting that countdown only when the server answers 200. A long-press menu on the code
 * view pastes clipboard text into it, and onDestroy clears the current timer's handler.
 */
package com.lantalin.emma_login;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.TimerLess;
import com.lantalin.emma_common.view.logincodeview.PhoneCode;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;

public class InputCodeActivity extends BaseActivity {


    @BindView(R2.id.closeImg)
    LinearLayout closeImg;
    @BindView(R2.id.faphoneTv)
    TextView faphoneTv;
    @BindView(R2.id.againCodeTv)
    TextView againCodeTv;
    @BindView(R2.id.phoneCode)
    PhoneCode phoneCode;


    /**
     * Number the code was sent to; read once in getIntents, sent in both requests and written into
     * the stored profile on success. It holds whatever getStringExtra returned.
     */
    String phone = "";

    /**
     * Countdown on againCodeTv; replaced on each resend tap, so onDestroy only reaches the latest
     * one.
     */
    TimerLess timerLess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);

        // Views must be bound before getIntents, which writes to faphoneTv, and before the timer
        // and PhoneCode callbacks use them.
        ButterKnife.bind(this);
        getIntents();

        timerLess = new TimerLess(againCodeTv, this, 60);
        timerLess.startoK();

        // The callback hands the collected code straight to ChangePhone, so no submit button is
        // involved.
        phoneCode.getPhone6Code(new PhoneCode.get6CodeNum() {
            @Override
            public void getCode(String code) {
                ChangePhone(code);
            }
        });

        //开启软键盘
        phoneCode.showSoftInput(this);

        // Makes a long press on the code view call onCreateContextMenu below.
        registerForContextMenu(phoneCode);
    }
    /**
     * A final int with a constant initializer is a compile-time constant, which is what lets it
     * serve as a case label in onContextItemSelected.
     */
    final int pasteMenuId = Menu.FIRST;
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only one item is added: the paste entry with id pasteMenuId.
        super.onCreateContextMenu(menu, v, menuInfo);
        //参数依次为：组ID、项ID、排序、标题
        menu.add(Menu.NONE, pasteMenuId, 0, "粘贴");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Paste consumes the event by returning true; ids 2 and 3 show a toast and then, like any
        // other id, go on to the superclass handler.
        switch (item.getItemId()) {
            case pasteMenuId:
                phoneCode.setCopy(getClipboardContent(this));
                return true;
            case 2:
                showToast("复制文字");
                break;
            case 3:
                showToast("全选文字");
                break;
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Returns the first clip item as text, using coerceToText so non-text items such as URIs still
     * give a string; returns null when there is no clipboard service, no clip, an empty clip or no
     * text.
     */
    public static String getClipboardContent(Context mcontext) {
        //获取剪切板的content
        ClipboardManager clipboard = (ClipboardManager) mcontext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.coerceToText(mcontext);
                    if (text != null) {
                        return text.toString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyBoard(Activity mActivity) {
        // peekDecorView does not create the decor view, so on a window without one nothing is
        // hidden.
        View v = mActivity.getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘的显示状态
     */
    public static void openSoftKeyBoard(Activity mActivity) {
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is shown hides it.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * On code 200 the stored doctor info gets the new phone and the caller receives RESULT_OK. Any
     * other code only shows the server message, and onError and onFailure show the error text.
     */
    private void ChangePhone(String code) {

        // The request body is a JSON object carrying the entered code and the phone field.
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("phone", phone);

        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .url("doctor/user/update/phone")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        if (result.getCode() == 200) {
                            showToast(result.getMsg());
                            // The stored profile is rewritten only when cached info exists and
                            // already has a phone; the old entry is removed and the updated object
                            // saved as Gson JSON under Constants.DoctorInfo.
                            if (GetInfo.getInfoX() != null) {
                                AppGetInfoX infoX = GetInfo.getInfoX();
                                if (!TextUtils.isEmpty(infoX.getPhone())) {
                                    infoX.setPhone(phone);
                                    SPUtils.getInstance().remove(Constants.DoctorInfo);
                                    SPUtils.getInstance().put(Constants.DoctorInfo, new Gson().toJson(infoX));
                                }
                            }
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int responseCode, String ex) {
                        showToast(ex);
                    }

                    @Override
                    public void onFailure(String errorinfo) {
                        showToast(errorinfo);
                    }

                });
    }

    private void getIntents() {
        // getStringExtra gives null when the extra is missing; TextUtils.isEmpty treats that like
        // an empty string and leaves the prompt text unchanged.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            String starPhone = getStarString2(phone, 3, 4);
            faphoneTv.setText("验证码已发送至" + starPhone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on main having set timerLess; after resends this is the most recent timer.
        timerLess.removeHandlerWhat();
    }

    /**
     * 隐藏字符串中的某些字符
     *
     * @param content 原始str
     * @param begin   隐藏的初始位置（起始位置）
     * @param end     隐藏结束位置
     */
    private static String getStarString(String content, int begin, int end) {
        // Example: "abcdef" with 1 and 4 gives "a***ef". end is exclusive and must be below the
        // length, so the last character is never replaced; out-of-range or empty ranges return the
        // input unchanged.
        if (begin >= content.length() || begin < 0) {
            return content;
        }
        if (end >= content.length() || end < 0) {
            return content;
        }
        if (begin >= end) {
            return content;
        }
        String starStr = "";
        for (int i = begin; i < end; i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, begin) + starStr
                + content.substring(end, content.length());
    }

    /**
     * 　　* 隐藏手机号码，保留前frontNum位和后endNum位
     * 　　* @param content 原始号码
     * 　　* @return 隐藏后的号码
     */
    private static String getStarString2(String content, int frontNum, int endNum) {
        // Example: "12345678901" with 3 and 4 keeps "123" and "8901" and stars the 11 - 3 - 4 = 4
        // characters between, giving "123****8901". The input comes back as is when either count
        // is out of range or the two counts leave nothing to hide.
        if (frontNum >= content.length() || frontNum < 0) {
            return content;
        }
        if (endNum >= content.length() || endNum < 0) {
            return content;
        }
        if (frontNum + endNum >= content.length()) {
            return content;
        }
        String starStr = "";
        for (int i = 0; i < (content.length() - frontNum - endNum); i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, frontNum) + starStr
                + content.substring(content.length() - endNum, content.length());
    }

    @OnClick({R2.id.closeImg, R2.id.againCodeTv})
    public void onClick(View view) {
        // The ids are compared against R values, which are the ones getId returns at run time.
        int id = view.getId();
        if (id == R.id.closeImg) {
            finish();
        } else if (id == R.id.againCodeTv) {
            // A new timer of 60 replaces the old one before the request; getCodeOkGo starts it
            // only after a 200 answer.
            timerLess = new TimerLess(againCodeTv, this, 60);
            getCodeOkGo();
        }
    }

    /**
     * Posts the phone as JSON to the sms path. Unlike ChangePhone, onError and onFailure only log,
     * so the user sees no message and the countdown does not start.
     */
    private void getCodeOkGo() {

        JSONObject object = new JSONObject();
        object.put("phone", phone);

        Log.e("获取验证码", "object======>0" + object.toString());

        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .url("sms")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("获取验证码", "re=0000000===========>0" + result.getCode());
                        Log.e("获取验证码", "re=1111111===========>0" + result.getMsg());
                        Log.e("获取验证码", "re=2222222===========>0" + result.getData());

                        // startoK runs on whatever timerLess holds when the answer arrives, which
                        // is the timer from the tap that sent this request unless a later tap
                        // replaced it.
                        if (result.getCode() == 200) {

                            timerLess.startoK();


                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int responseCode, String ex) {
                        Log.e("获取验证码", "onError======>" + ex);
                    }

                    @Override
                    public void onFailure(String errorinfo) {
                        Log.e("获取验证码", "onFailure======>" + errorinfo);
                    }

                });


    }


}
