/*
 * Runs the checkout screen for a consultation. On start it reads the patient details from the
 * launching Intent, asks the server for the user's unused coupons and their price setting, and
 * selects either a coupon (payMoney 0), Alipay (1) or WeChat (2). The choice lives in payMoney,
 * userCouponId and showMoney. The click handler, the network callbacks and the coupon dialog all
 * rewrite these fields, so the latest writer wins. The pay button either requests an order and
 * hands the returned pay info to PayUtils, or, with a coupon, opens WenZhenActivity directly.
 * After a successful payment, onPaySuccess opens WenZhenActivity with the stored orderId; the
 * activity is registered as a pay listener in main and removed in onDestroy.
 */
package com.lantalin.emma_main.uiconsultation;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.CouponBean;
import com.lantalin.emma_common.bean.MyODiealBean;
import com.lantalin.emma_common.bean.UserSettingBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.payutils.PayListenerUtils;
import com.lantalin.emma_common.payutils.PayResultListener;
import com.lantalin.emma_common.payutils.PayUtils;
import com.lantalin.emma_common.view.IsInstallWeChatOrAliPay;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayMoneyActivity extends BaseActivity implements PayResultListener {
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.zhiqiangtV)
    TextView zhiqiangtV;
    @BindView(R2.id.youjuanTv)
    TextView youjuanTv;
    @BindView(R2.id.youhujaunLay)
    RelativeLayout youhujaunLay;
    @BindView(R2.id.monetTv)
    TextView monetTv;
    @BindView(R2.id.zhifubaoTv01)
    TextView zhifubaoTv01;
    @BindView(R2.id.weixintvtiet)
    TextView weixintvtiet;

    @BindView(R2.id.zhifubaiImg)
    ImageView zhifubaiImg;
    @BindView(R2.id.wenzhenImg)
    ImageView wenzhenImg;

    @BindView(R2.id.zhifubaoLay)
    RelativeLayout zhifubaoLay;
    @BindView(R2.id.wecatImg)
    ImageView wecatImg;
    @BindView(R2.id.wecatLay)
    RelativeLayout wecatLay;
    @BindView(R2.id.wenZhenLay)
    RelativeLayout wenZhenLay;
    @BindView(R2.id.quzhifuTv)
    TextView quzhifuTv;
    @BindView(R2.id.payShowLay)
    LinearLayout payShowLay;


    // 0: consultation coupon, 1: Alipay, 2: WeChat
    int payMoney = 1;
    /**
     * Patient details come from the launching Intent and are forwarded unchanged to
     * WenZhenActivity; getStringExtra replaces these "" defaults with null when an extra is
     * absent.
     */
    String patient_id = "";
    String name = "";
    String herSex = "";
    String age = "";
    /**
     * Falls back to 1 when the Intent has no problemType extra.
     */
    int problemType = 1;
    private String  clinicNo;
    /**
     * Price text shown until systemuserSetone's reply replaces it; it is kept as a string and
     * displayed as-is, never parsed.
     */
    private String showMoney="9.9";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("收银台");
        // Both network calls below are asynchronous, so their replies can arrive in either order;
        // setPeopMessage checks payMoney so that a coupon reply arriving first keeps its 0.0
        // amount.
        setXieyi();
        getIntents();
        youhuijuan(0);
        systemuserSetone();
        // Registers this screen for the onPaySuccess, onPayCancel and onPayError callbacks, until
        // onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    private void getIntents() {
        Intent intent = getIntent();
        patient_id = intent.getStringExtra("patient_id");
        Log.e("patient_id", "patient_id====>" + patient_id);
        name = intent.getStringExtra("name");
        herSex = intent.getStringExtra("herSex");
        age = intent.getStringExtra("age");
        problemType =intent.getIntExtra("problemType",1);
        clinicNo =intent.getStringExtra("clinicNo");
    }

    private void setXieyi() {
        String xieyi = "请仔细阅读《知情同意书》，如非复诊，我们仅提供医疗咨询服务。继续操作表示您知悉并同意上述告知内容。";
        SpannableString spannableString = new SpannableString(xieyi);
        // Indexes 5 to 12 (end exclusive) cover the seven characters of the bracketed document
        // title, and the same range is made clickable below.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor)), 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                ARouter.getInstance().build("/main/zhiqingtongyishu")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // ClickableSpan's default drawing underlines the link; this override keeps the
                // highlight colour and drops the underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.textmainselectcolor));
                ds.setUnderlineText(false);
            }
        }, 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        zhiqiangtV.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        zhiqiangtV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The three selection branches each rewrite payMoney, the amount, the radio images and the
     * button label, so the screen and payMoney change together.
     */
    @OnClick({R2.id.backImgLay, R2.id.youhujaunLay, R2.id.zhifubaoLay, R2.id.wecatLay, R2.id.quzhifuTv, R2.id.wenZhenLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.youhujaunLay) {
            // Fetches the coupon list again and, with whnum 1, shows the picker dialog instead of
            // auto-applying.
            youhuijuan(1);
        } else if (id == R.id.zhifubaoLay) {
            youjuanTv.setText("未使用");
            monetTv.setText(""+showMoney);
            payMoney=1;
            zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
            quzhifuTv.setText("去支付");
        } else if (id == R.id.wecatLay) {
            youjuanTv.setText("未使用");
            monetTv.setText(""+showMoney);
            payMoney=2;
            zhifubaiImg.setImageResource(R.mipmap.xingbie_weixuan);
            wecatImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
            wenzhenImg.setImageResource(R.mipmap.xingbie_weixuan);
            quzhifuTv.setText("去支付");
        } else if (id == R.id.wenZhenLay) {
            payMoney=0;
            youjuanTv.setText("问诊券");
            monetTv.setText("0.0");
            zhifubaiImg.setImageResource(R.mipmap.xingbie_weixuan);
            wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
            quzhifuTv.setText("去问诊");
        } else if (id == R.id.quzhifuTv) {
            // Proceeds only when ClickUtil.canClick() returns true.
            if (ClickUtil.canClick()) {
                // A payMoney of 1 or 2 means a paid route, and 0 means a coupon is applied.
                if (payMoney>0){
                    if (payMoney==1){
                        payMoey();

                    }else if (payMoney==2){
                        // Only WeChat is checked for installation before requesting an order;
                        // Alipay goes straight to payMoey.
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(PayMoneyActivity.this)) {
                          payMoey();
                        }else {
                            showToast("未安装微信，请先安装微信！");
                        }
                    }
                }else {
                    // This branch runs only when payMoney is 0, so neither test below matches and
                    // payType is sent as an empty string.
                    String  paytype="";
                    if (payMoney==1){
                        paytype="1";
                    }else if (payMoney==2){
                        paytype="2";
                    }
                    // The orderId forwarded here is whatever the last successful order request
                    // stored, and "" if none was made.
                    startActivity(new Intent(PayMoneyActivity.this, WenZhenActivity.class)
                            .putExtra("patient_id", patient_id)
                            .putExtra("name", name)
                            .putExtra("herSex", herSex)
                            .putExtra("age", age)
                            .putExtra("orderId",orderId)
                            .putExtra("payType", paytype)
                            .putExtra("userCouponId",userCouponId)
                            .putExtra("problemType", problemType)
                            .putExtra("clinicNo", clinicNo)
                    );
                     finish();
                }
            }
        }
    }

    /**
     * Requests an order with GET pay/chunYuOrderInfo, sending payType as "1" or "2". A reply with
     * code 200 carries data.orderId plus payInfo for Alipay or wxPayInfo for WeChat. Other codes,
     * JSON errors, onError and onFailure leave the screen unchanged.
     */
    private void payMoey() {
        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("pay/chunYuOrderInfo")
                .bodyType(1, String.class)
                .params("payType",""+payMoney)
                .build(0).get(new OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("shijiancc", "result=========>" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (200 == obj.getInt("code")) {
                        Log.e("shijiancc", "payMoney===22222222222======>" +payMoney);
                        // The branch uses payMoney as it is when the reply arrives, not as it was
                        // when the request was sent.
                        if (payMoney==1){
                            Log.e("shijiancc", "payMoney===333333333333======>" +payMoney);
                            JSONObject data = obj.getJSONObject("data");
                            // This local orderId shadows the field; the pay helpers copy it into
                            // the field.
                            String orderId = data.getString("orderId");
                            String payInfo = data.getString("payInfo");
                            alitoalibabapay(orderId, payInfo);
                        }else if (payMoney==2){
                            JSONObject data = obj.getJSONObject("data");
                            String orderId = data.getString("orderId");
                            String wxPayInfo = data.getString("wxPayInfo");
                            wecatpay(orderId, wxPayInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Set by the pay helpers before payment starts, and read by onPaySuccess and the coupon path
     * of onClick.
     */
    private   String orderId="";

    // Starts WeChat payment with the pay info returned by the server
    private void wecatpay(String ordeid,String codes) {
        // Stored before launching payment so the later onPaySuccess callback can forward the order
        // to WenZhenActivity.
        orderId=ordeid;
        Log.e("shijiancc", "payInfo====A级===>" + codes);
        // PayUtils.getInstance is called with this activity before the static pay call; its return
        // value is not kept.
        PayUtils.getInstance(PayMoneyActivity.this);
        PayUtils.payWX(codes);
    }

    // Starts Alipay payment with the pay info returned by the server
    private void alitoalibabapay(String ordeid,String codes) {
        orderId=ordeid;
        Log.e("shijiancc", "payInfo====A级===>" + codes);
        PayUtils.getInstance(PayMoneyActivity.this);
        PayUtils.payAli(codes);
    }
    /**
     * Loads the user's settings with GET system/userSet/one, sending GetInfo.getDoctorId() as
     * userId. A reply with code 200 goes to setPeopMessage, and errors are only logged.
     */
    private void systemuserSetone() {
        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/one")
                .bodyType(3, MyODiealBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0).get(new OnResultListener<MyODiealBean>() {
            @Override
            public void onSuccess(MyODiealBean result) {
                Log.e("获取用户设置详细信息", "re============>0" + new Gson().toJson(result));
                if (200 == result.getCode()) {
                    setPeopMessage(result.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Log.e("获取用户设置详细信息", "re=======onError=====>0" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("获取用户设置详细信息", "re======onFailure======>0" + msg);
            }
        });


    }

    /**
     * Replaces showMoney with the server price and refreshes the amount unless a coupon is applied.
     */
    private void setPeopMessage(UserSettingBean data) {
        showMoney= data.getPayChunyuPrice();
        // With a coupon applied (payMoney 0) the displayed 0.0 is kept, and only showMoney is
        // updated for later use.
        if (payMoney!=0){
            monetTv.setText(""+showMoney);
        }

        String firstPayChunyu = data.getFirstPayChunyu();
        // A firstPayChunyu of "0" hides the Alipay note, and "1" shows the price on both lines,
        // e.g. a price of "1.0" gives "新用户首次问诊只需￥1.0"; any other value leaves both texts as they
        // were.
        if ("0".equals(firstPayChunyu)){
            zhifubaoTv01.setVisibility(View.INVISIBLE);
            weixintvtiet.setText("推荐安装微信5.0以上版本的用户使用");
        }else  if ("1".equals(firstPayChunyu)){
            zhifubaoTv01.setVisibility(View.VISIBLE);
            zhifubaoTv01.setText("新用户首次问诊只需￥"+showMoney);
            weixintvtiet.setText("新用户首次问诊只需￥"+showMoney);
            weixintvtiet.setTextColor(getResources().getColor(R.color.textff2f25));
        }
    }
    /**
     * Id of the applied coupon. It is set by auto-apply or the dialog and sent to WenZhenActivity
     * only on the coupon path; onPaySuccess always sends "".
     */
    String userCouponId="";
    /**
     * Fetches unused coupons (statusFlag "0"), requested in ascending end_time order. With whnum 0
     * it auto-applies the first row, or falls back to Alipay when the list is empty. With any
     * other whnum it opens the picker dialog with the whole list.
     */
    private void youhuijuan(int whnum) {
        // A fresh list is built for each call and captured by the callback, so rows from earlier
        // fetches never accumulate.
        List<CouponBean.RowsBean> datas = new ArrayList<>();
        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userCoupon/list/user")
                .bodyType(3, CouponBean.class)
                .params("statusFlag", "0")
                .params("isAsc", "asc")
                .params("orderByColumn", "end_time")
                .build(0).get(new OnResultListener<CouponBean>() {
            @Override
            public void onSuccess(CouponBean result) {
                Log.e("获取用户数据", "re===========88888========>0" + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    datas.addAll(result.getRows());
                    if (whnum==0){
                        if (datas.size()>0){
                            // Takes the first row, which under the requested ordering is the
                            // coupon with the earliest end_time.
                            userCouponId=datas.get(0).getUserCouponId();
                            payMoney=0;
                            youjuanTv.setText("问诊券");
                            monetTv.setText("0.0");
                            // Hides payShowLay while a coupon is applied, and the Alipay fallback
                            // shows it again.
                            payShowLay.setVisibility(View.GONE);
                            quzhifuTv.setText("去问诊");
                        }else {
                            payShowLay.setVisibility(View.VISIBLE);
                            youjuanTv.setText("未使用");
                            monetTv.setText(""+showMoney);
                            payMoney=1;
                            zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                            wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
                            quzhifuTv.setText("去支付");
                        }
                    }else {
                        new DialogUitl();
                        // The dialog reports the chosen row and a message. The message "不使用" means
                        // no coupon and restores the Alipay defaults; any other message applies
                        // the row through selectWzj.
                        DialogUitl.youhuijuanDang(PayMoneyActivity.this,datas, new DialogUitl.YOuhuijuanShowTwo() {

                            @Override
                            public void onItemClick(CouponBean.RowsBean num, String messgae) {
                                if (messgae.equals("不使用")) {
                                    payShowLay.setVisibility(View.VISIBLE);
                                    youjuanTv.setText("未使用");
                                    monetTv.setText(""+showMoney);
                                    payMoney=1;
                                    zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                                    wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
                                    quzhifuTv.setText("去支付");
                                }else {
                                    selectWzj(num);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Applies a coupon chosen in the dialog, setting the same state as auto-apply in youhuijuan.
     */
    private void selectWzj(CouponBean.RowsBean num) {
        userCouponId=num.getUserCouponId();
        payMoney=0;
        youjuanTv.setText("问诊券");
        monetTv.setText("0.0");
        payShowLay.setVisibility(View.GONE);
        quzhifuTv.setText("去问诊");
    }

    @Override
    public void onPaySuccess() {
        try {
            startActivity(new Intent(PayMoneyActivity.this, WenZhenActivity.class)
                    .putExtra("patient_id", patient_id)
                    .putExtra("name", name)
                    .putExtra("herSex", herSex)
                    .putExtra("age", age)
                    .putExtra("orderId",orderId)
                    .putExtra("problemType", problemType)
                    .putExtra("payType", ""+payMoney)
                    .putExtra("userCouponId","")
                    .putExtra("clinicNo", clinicNo));
            finish();
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener call in main, so a finished activity stops receiving pay
        // results.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayError() {
    }



}
