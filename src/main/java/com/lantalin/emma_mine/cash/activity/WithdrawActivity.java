/*
 * Withdrawal to WeChat. main takes the balances from the intent, derives the allowed range for the
 * amount, and attaches a watcher that keeps the typed amount within that range and at most two
 * decimals. The withdraw button requires a bound WeChat account and a valid amount. If no pay
 * password is set, a dialog offers to set one or to withdraw directly. Otherwise the password goes
 * through a lockout check, then server verification, and only then is the withdrawal posted. Wrong
 * entries are counted per instance, and a lock time is stored in SPUtils so it lasts beyond this
 * activity.
 */
package com.lantalin.emma_mine.cash.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.BaseResponseBean;
import com.lantalin.emma_common.bean.SetPayPassSuccessEvent;
import com.lantalin.emma_common.bean.UserWithDrawApplyEvent;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 提现到微信
 */
@Route(path = "/mine/withdraw")
public class WithdrawActivity extends BaseActivity {

    @BindView(R2.id.cash_money_edit)
    EditText cashMoneyEdit;
    @BindView(R2.id.tixinMoney)
    TextView tixinMoney;

    // 最小提现金额
    private double minMoney = 1;
    // 最大提现金额
    private double maxMoney = 0;
    private static final double WITHD_MAX_MONEY = 500;
    String sumMy = "0";
    String waitMy = "0";
    String tixianMy = "";
    String noTixianMy = "0";
    String tixianSuccessMy = "0";
    /**
     * Wrong pay-password answers from the server. It is reset by a successful verification, by the
     * lockout itself, and by a new password event.
     */
    private int payPassErrNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // a new pay password (SetPayPassSuccessEvent) starts the count of wrong entries again
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            sumMy = getIntent().getStringExtra("sumMy");
            waitMy = getIntent().getStringExtra("waitMy");
            tixianMy = getIntent().getStringExtra("tixianMy");
            noTixianMy = getIntent().getStringExtra("noTixianMy");
            // Double.parseDouble throws on non-numeric text, so only the empty case is turned into
            // "0".
            maxMoney = Double.parseDouble(TextUtils.isEmpty(tixianMy) ? "0" : tixianMy);
            tixianSuccessMy = getIntent().getStringExtra("tixianSuccessMy");
            if (maxMoney > WITHD_MAX_MONEY)
                maxMoney = WITHD_MAX_MONEY;
            if (maxMoney < minMoney)
                maxMoney = 0;

        }
        // Shows the full balance before the 500 cap, trimmed to two decimals and followed by a
        // comma.
        tixinMoney.setText(formatDouble(Double.parseDouble(TextUtils.isEmpty(tixianMy) ? "0" : tixianMy)) + ",");


        cashMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // 对输入的小数位数进行控制，让其小数点后面保留两位小数，
            @Override
            public void afterTextChanged(Editable s) {
                // Each setText below runs this watcher again with the new text. Every rewrite
                // produces a value already in range, so the second pass changes nothing.
                String editable = s.toString();
                if (!TextUtils.isEmpty(editable)) {
                    if (!(editable.indexOf(".") == -1)) {
                        // A trailing dot such as "12." splits into one part and is left as typed,
                        // and parseDouble still reads it as 12.
                        if (editable.split("[.]").length > 1) {
                            String itemPart[] = editable.split("[.]");
                            // For example, "12.345" becomes "12.34" and the cursor moves to the
                            // end.
                            if (itemPart[1].length() > 2) {
                                itemPart[1] = itemPart[1].substring(0, 2);
                                editable = itemPart[0] + "." + itemPart[1];
                                cashMoneyEdit.setText(editable);
                                cashMoneyEdit.setSelection(cashMoneyEdit.getText().length());
                            }
                        }
                    }
                    // A lone dot, or a value below the minimum, becomes "1", but only when the
                    // range is usable. With maxMoney 0, the next check turns any positive value
                    // into "0" instead.
                    if (editable.equals(".") || (Double.parseDouble(editable) < minMoney && maxMoney >= minMoney)) {
                        cashMoneyEdit.setText(formatDouble(minMoney));
                        cashMoneyEdit.setSelection(cashMoneyEdit.getText().length());
                        // Uses the corrected value, "1.0", so the maximum check below compares the
                        // new amount.
                        editable = String.valueOf(minMoney);
                    }
                    // For example, with maxMoney 500, typing "600" is replaced by "500".
                    if (Double.parseDouble(editable) > maxMoney) {
                        cashMoneyEdit.setText(formatDouble(maxMoney));
                        cashMoneyEdit.setSelection(cashMoneyEdit.getText().length());
                    }
                }
            }
        });
    }


    @OnClick({R2.id.detailTv, R2.id.tixianBtn, R2.id.allWithBtn, R2.id.backImg, R2.id.tixianExplainBtn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.detailTv) {
            // The detail screen's "tixianMy" receives tixianSuccessMy, not this screen's tixianMy.
            if (GetInfo.isLogin()) {
                ARouter.getInstance().build("/mine/cashdetail")
                        .withString("sumMy", sumMy)
                        .withString("waitMy", waitMy)
                        .withString("tixianMy", tixianSuccessMy)
                        .withString("noTixianMy", noTixianMy)
                        .navigation();
            } else {
                GetInfo.goLogin();
            }

        } else if (id == R.id.tixianBtn) {
            if (TextUtils.isEmpty(GetInfo.getInfoX().getWeixinId())) {
                showToast("您还没有绑定微信，请先绑定！");
                return;
            }
            // The watcher already blocks values under the minimum when a range exists, so this
            // mainly catches an empty field or an amount when maxMoney is 0.
            if (TextUtils.isEmpty(cashMoneyEdit.getText().toString()) ||
                    (Double.parseDouble(cashMoneyEdit.getText().toString())) < minMoney) {
                showToast("提现金额输入有误");
                return;
            }
            if (TextUtils.isEmpty(GetInfo.getInfoX().getPayPassword())) {
                DialogUitl.confirmDialogCallBack(this, "",
                        "为了您的账户资金安全，您可以设置提现安全密码", "去设置", "暂不设置", new DialogUitl.ImagesShow() {
                            @Override
                            public void onItemClick(String num) {
                                // "ok" opens password setup. Any other choice withdraws without a
                                // password check.
                                if ("ok".equals(num)) {
                                    ARouter.getInstance().build("/mine/authusercode").navigation();
                                } else {
                                    toWithDraw();
                                }
                            }
                        });
                return;
            }
            inputPayPass();
        } else if (id == R.id.allWithBtn) {
            // Fills in the clamped maximum, which is 0 when the balance is under the minimum.
            cashMoneyEdit.setText(formatDouble(maxMoney) + "");
            cashMoneyEdit.setSelection(cashMoneyEdit.getText().length());
        } else if (id == R.id.tixianExplainBtn) {
            ARouter.getInstance().build("/login/webagrenmenst")
                    .withString("url", "https://app.service.example/community/help/withdrawProblem.html")
                    .withString("title", "提现相关问题")
                    .navigation();
        }
    }

    /**
     * The dialog returns "77" for the password setup link and otherwise the entered password. A
     * lock time stored within the last 600000 ms (10 minutes) blocks the entry without asking the
     * server. With no stored time the default 0 makes the gap huge, so nothing is blocked. After
     * five rejections, the sixth entry stores the current time as the lock time, resets the count
     * and shows the tip, so the next 10 minutes are blocked even in a new instance.
     */
    public void inputPayPass() {
        DialogUitl.PayPassDialog(this, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {
                if ("77".equals(num)) {
                    ARouter.getInstance().build("/mine/authusercode").navigation();
                } else {
                    long ltime = SPUtils.getInstance().getLong(Constants.PayPassErrTime, 0L);
                    if (System.currentTimeMillis() - ltime < 10 * 60 * 1000L)//10分钟没过
                    {
                        DialogUitl.showPayPassFailTip(WithdrawActivity.this);
                    } else {
                        if (payPassErrNum >= 5) {
                            SPUtils.getInstance().put(Constants.PayPassErrTime, System.currentTimeMillis());
                            payPassErrNum = 0;
                            DialogUitl.showPayPassFailTip(WithdrawActivity.this);
                        } else {
                            authPayPass(num);
                            // Clears the stored lock time once its 10 minutes have passed and the
                            // entry is allowed through.
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                        }
                    }

                }

            }
        });
    }

    private void toWithDraw() {
        // The amount is sent through formatDouble, so it has at most two decimals and no grouping.
        // withdrawType is always "2".
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("cash", formatDouble(Double.parseDouble(cashMoneyEdit.getText().toString())));
        jsonobject.put("withdrawType", "2");

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .url("doctor/withdraw/create/v2")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonobject.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        // On success, opens the waiting screen, tells subscribers through
                        // UserWithDrawApplyEvent, and closes this screen.
                        if (result.getCode() == 200) {
                            ARouter.getInstance().build("/mine/withdrawwait").navigation();
                            EventBus.getDefault().post(new UserWithDrawApplyEvent());
                            finish();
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


    /**
     * 验证支付密码
     */
    private void authPayPass(String paypass) {
        // A 200 answer resets the count and lock time, then withdraws. Any other code counts one
        // wrong entry and reopens the dialog. onError reopens the dialog without counting, and
        // onFailure only shows a toast.
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("doctorId", GetInfo.getDoctorId());
        jsonobject.put("payPassword", paypass);
        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .url("doctor/user/valid/payPassword")
                .bodyType(3, BaseResponseBean.class)
                .paramsJson(jsonobject.toString())
                .build(0)
                .postJson(new OnResultListener<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean result) {
                        if (result.getCode() == 200) {
                            payPassErrNum=0;
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                            toWithDraw();
                        } else {
                            payPassErrNum++;
                            inputPayPass();
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        inputPayPass();
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }


    /**
     * Locale.US keeps '.' as the decimal separator that the watcher splits on and parseDouble
     * reads. Up to two fraction digits are kept with no trailing zeros, so 1.0 gives "1" and 12.30
     * gives "12.3".
     */
    public String formatDouble(double d) {
        DecimalFormat df = new DecimalFormat("###############.##", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(d);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in main, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settPayPass(SetPayPassSuccessEvent event) {
        payPassErrNum=0;
    }
}
