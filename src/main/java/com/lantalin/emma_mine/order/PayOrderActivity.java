/*
 * Shows a created order's amount with a countdown to its payment deadline, lets the user choose
 * Alipay or WeChat, and runs the payment. Order data arrives in the launching intent and is read
 * once in main through getIntents. Confirming calls getShopOrderInfo, which fetches payment
 * parameters from the server and hands them to PayUtils; the result comes back through the
 * PayResultListener callbacks registered in main. On success payshopOrderResultx reports the
 * result with the order id saved in orderIdax, and a 200 reply opens PayOverActivity. payType is
 * shared by the selection, the fetch and the report.
 */
package com.lantalin.emma_mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.CreadeOrderBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.payutils.PayListenerUtils;
import com.lantalin.emma_common.payutils.PayResultListener;
import com.lantalin.emma_common.payutils.PayUtils;
import com.lantalin.emma_common.view.IsInstallWeChatOrAliPay;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;

import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.timeTv)
    CountdownView timeTv;
    @BindView(R.id.zhifubaiImg)
    ImageView zhifubaiImg;
    @BindView(R.id.zhifubaoLay)
    RelativeLayout zhifubaoLay;
    @BindView(R.id.wecatImg)
    ImageView wecatImg;
    @BindView(R.id.wecatLay)
    RelativeLayout wecatLay;
    @BindView(R.id.moneyPayTv)
    TextView moneyPayTv;
    @BindView(R.id.queLay)
    LinearLayout queLay;
    int payType = 1; //1支付宝 2微信

    int totalNum = 1;
    double totalPrice;

    double payPrice;
    String orderId;
    String productId;
    String productName;
    String productImage;
    CreadeOrderBean.DataBean data;
    /**
     * Payment window in minutes (1440 minutes, 24 hours); the countdown shows what is left of it
     * since the order's creation time.
     */
    long momn24 = 1440;

    /**
     * Read from the launching intent and only forwarded to PayOverActivity after a confirmed
     * payment.
     */
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must happen before any view field is touched, which is why it comes before
        // setText and getIntents.
        ButterKnife.bind(this);
        titleView.setText("支付订单");
        // Registers this activity to receive onPaySuccess, onPayError and onPayCancel, until it is destroyed.
        PayListenerUtils.getInstance(this).addListener(this);
        getIntents();
    }

    private void getIntents() {
        Intent it = getIntent();
        // The order object is read from the extra bundle "boundle" under key "serresot"; these
        // keys must match whatever screen starts this activity.
        Bundle bundle = it.getBundleExtra("boundle");
        data = (CreadeOrderBean.DataBean) bundle.getSerializable("serresot");

        url = it.getStringExtra("url");
        // Without an order object, no amount is shown and no countdown starts.
        if (data != null) {
            productId = data.getProductId();
            productName = data.getProductName();
            productImage = data.getProductImage();
            orderId = data.getOrderId();

            totalNum = data.getTotalNum();
            totalPrice = data.getTotalPrice();
            payPrice = data.getPayPrice();
            moneyTv.setText("" + payPrice);
            moneyPayTv.setText("" + payPrice);


            String createTime = data.getCreateTime();

            Log.e("tiemakxi", "getCreateTime=====>" + createTime);
            // The time elapsed since creation is requested in minutes and subtracted from the
            // 1440-minute window. For an order created 30 minutes ago, thistime is 1410, and the
            // view counts down from 1410 * 60 * 1000 = 84,600,000 ms.
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), createTime);
            Log.e("tiemakxi", "cretime=====>" + fenzhongNum);
            long thistime = momn24-fenzhongNum;
            Log.e("tiemakxi", "thistime=====>" + thistime);

            timeTv.start(thistime * 60 * 1000);

            timeTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {

                }
            });
            timeTv.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {

                }
            });


        }
    }
    /**
     * All four clicks arrive here through the binding. The two payment rows only switch payType
     * and swap the selected and unselected icons; nothing is paid until queLay is tapped.
     */
    @OnClick({R.id.btn_back, R.id.zhifubaoLay, R.id.wecatLay, R.id.queLay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.zhifubaoLay:
                payType = 1;
                zhifubaiImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                wecatImg.setImageResource(R.mipmap.xingbie_weixuan);
                break;
            case R.id.wecatLay:
                payType = 2;
                zhifubaiImg.setImageResource(R.mipmap.xingbie_weixuan);
                wecatImg.setImageResource(R.mipmap.xingbie_yes_xuanzhong);
                break;
            case R.id.queLay:

                // Both payment types go to the same server call. The WeChat path first checks for
                // an installed WeChat app and shows a toast instead when it is missing.
                if (ClickUtil.canClick()) {
                    if (payType == 1) {
                        getShopOrderInfo();
                    } else if (payType == 2) {
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
                            getShopOrderInfo();
                        }else {
                            showToast("未安装微信，请先安装微信！");
                        }
                    }
                }
                break;
        }
    }


    /**
     * Sends a GET with the chosen payType and the order id. On a 200 code it picks the payment
     * string that matches payType: "payInfo" for Alipay, "wxPayInfo" for WeChat. The orderId
     * returned in data, not the one from the intent, is what later gets reported after payment. A
     * missing field or a non-JSON body lands in the catch and shows a toast.
     */
    private void getShopOrderInfo() {
        new HttpClient.Builder()
                .loader(this) //loading
                .baseUrl("https://app.healthapp.example/app/")//baseUrl
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("pay/shopOrderInfo")//url
                .bodyType(1, String.class)//请求模式和请求数据返回格式类型
                .params("payType", payType + "")
                .params("shopOrderId", data.getOrderId())

                .build(0).get(new OnResultListener<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject json = new JSONObject(res);
                    Log.e("获取套餐第一步参数", "qqqq====>" + res);

                    int code = json.getInt("code");
                    if (200 == code) {
                        if (payType == 1) {
                            JSONObject datajson = json.getJSONObject("data");
                            String orderId = datajson.getString("orderId");
                            String payInfo = datajson.getString("payInfo");

                            alitoalibabapay(orderId,payInfo);
                        }else {
                            JSONObject datajson = json.getJSONObject("data");
                            String orderId = datajson.getString("orderId");
                            String payInfo = datajson.getString("wxPayInfo");

                            wecatPay(orderId,payInfo);

                        }
                    }
                } catch (Exception e) {
                    Log.e("新增商城订单", "parse error===>" + res, e);
                    showToast("获取支付信息失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only logs; the page stays open, so confirm can be tapped again.
                Log.e("新增商城订单", "onError===>" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("新增商城订单", "onFailure===>" + msg);
            }
        });

    }

    /**
     * Order id returned by the server for the current payment. It is set just before the pay call
     * and read by payshopOrderResultx when onPaySuccess arrives.
     */
    String orderIdax = "";
    /**
     * 微信支付
     */
    private void wecatPay(String orderId,String payInfo) {
        orderIdax = orderId;
        Log.e("shijiancc","payInfo====wecat===>"+payInfo);
        // The instance is set up with this activity before the static pay call is made;
        // alitoalibabapay keeps the same order.
        PayUtils.getInstance(PayOrderActivity.this);
        PayUtils.payWX(payInfo);
    }

    /**
     * 支付宝支付
     */
    private void alitoalibabapay(String orderId, String payInfo) {
        orderIdax = orderId;
        Log.e("shijiancc","payInfo====A级===>"+payInfo);
        PayUtils.getInstance(PayOrderActivity.this);
        PayUtils.payAli(payInfo);
    }

    /**
     * Called through PayListenerUtils when the payment reports success. The payment only counts as
     * finished once the server confirms it in payshopOrderResultx.
     */
    @Override
    public void onPaySuccess() {
        Log.e("shijiancc","payInfo====wecat===>"+"111111111");
        payshopOrderResultx();

    }


    /**
     * 支付反馈
     */
    private void payshopOrderResultx() {


        // Unlike the GET fetch, the result is posted as a JSON body, e.g.
        // {"orderId":"...","payType":2} after a WeChat payment.
        com.alibaba.fastjson.JSONObject parmas = new com.alibaba.fastjson.JSONObject();
        parmas.put("orderId", orderIdax);
        parmas.put("payType", payType);

        Log.e("shijiancc","payInfo====wecat===>"+"222222222"+"====>"+parmas.toString());

        new HttpClient.Builder()
                .loader(this) //loading
                .baseUrl("https://app.healthapp.example/app/")//baseUrl
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("pay/shopOrderResult")//url
                .bodyType(1, String.class)//请求模式和请求数据返回格式类型
                .paramsJson(parmas.toString())
                .build(0).postJson(new OnResultListener<String>() {
            @Override
            public void onSuccess(String res) {
                Log.e("shijiancc","payInfo====wecat===>"+"33333"+"====>"+res);
                if (res == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(res);
                    int code = json.getInt("code");
                    // A 200 code opens PayOverActivity with url and productId and closes this
                    // page, so going back does not return to a paid order. Any other code leaves
                    // the page as it is.
                    if (code == 200) {
                        startActivity(new Intent(PayOrderActivity.this,PayOverActivity.class).putExtra("url",url).putExtra("productId",productId));
                        finish();
                    }

                } catch (Exception e) {
                    Log.e("shijiancc", "parse error===>" + res, e);
                    showToast("支付结果确认失败");
                }

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("shijiancc", "onError===>" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("shijiancc", "onFailure===>" + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // a closed pay page must not report another order's payment as its own
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPayError() {
        // Stays on the page, so the user can pick another method and tap confirm again.
        showToast("支付失败");
    }

    @Override
    public void onPayCancel() {
        showToast("取消支付");
        // Cancelling leaves the payment flow for the order list and closes this page.
        startActivity(new Intent(this,MyOrderActivity.class));
        finish();
    }
}
