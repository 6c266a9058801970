/*
 * Shows a completed order and offers actions on it: copy the order or tracking number, view
 * shipping, contact support, open the product and apply for a refund. On start, main() binds the
 * views, registers for EventBus events, reads "orderId" from the intent and requests the order
 * details. A successful reply fills the views through setOkMessage and stores the order in
 * thisBean, productId and type. Later clicks read those fields. When a refund application event
 * arrives the screen closes, and onDestroy unregisters from EventBus.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.OrderDaitlsBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.RefundStatusEvent;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.kefu.JXKeFu;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.lantalin.emma_mine.order.wuliu.WuliuDitaeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiaoYiOkActivity extends BaseActivity {


    /**
     * Binding annotations use R2 ids because they need compile-time constants, while onClick
     * compares against R ids at runtime.
     */
    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.itemImg)
    RoundedImageView itemImg;
    @BindView(R2.id.titletv)
    TextView titletv;
    @BindView(R2.id.itemcolor)
    TextView itemcolor;
    @BindView(R2.id.itemNum)
    TextView itemNum;
    @BindView(R2.id.moneyShowTv)
    TextView moneyShowTv;

    @BindView(R2.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R2.id.copyOrderTv)
    TextView copyOrderTv;
    /**
     * Bound here and handled in onClick to copy the tracking number.
     */
    @BindView(R2.id.copyWuliuTv)
    TextView copyWuliuTv;

    @BindView(R2.id.payTYpeTv)
    TextView payTYpeTv;
    @BindView(R2.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R2.id.shouhuoNameTv)
    TextView shouhuoNameTv;
    @BindView(R2.id.phoneTv)
    TextView phoneTv;

    @BindView(R2.id.allMOney)
    TextView allMOney;
    @BindView(R2.id.kuaidiMOney)
    TextView kuaidiMOney;
    @BindView(R2.id.jianMOney)
    TextView jianMOney;
    @BindView(R2.id.payMoneyTv)
    TextView payMoneyTv;
    @BindView(R2.id.chakanwuliuLay)
    LinearLayout chakanwuliuLay;
    @BindView(R2.id.lianxikefuLay)
    LinearLayout lianxikefuLay;
    @BindView(R2.id.datilLay)
    LinearLayout datilLay;


    @BindView(R2.id.wuliuTv)
    TextView wuliuTv;
    @BindView(R2.id.wuliuOrderTv)
    TextView wuliuOrderTv;
    @BindView(R2.id.fahuoTimeTv)
    TextView fahuoTimeTv;
    @BindView(R2.id.qianshouTimeTv)
    TextView qianshouTimeTv;
    @BindView(R2.id.adress)
    TextView adress;


    /**
     * Both start as empty strings; productId stays "" until an order is loaded, and onClick uses
     * that empty value to ignore taps on the product row before then.
     */
    String orderId = "", productId = "";
    @BindView(R2.id.titeletvmain)
    TextView titeletvmain;
    /**
     * Order kind: "1" and "2" are the two values the code handles; it defaults to "1" until data
     * arrives.
     */
    String type = "1";
    /**
     * Null until the order request succeeds; the shipping click checks for this, so taps before
     * loading do nothing.
     */
    OrderInfoItemBean thisBean;
    @BindView(R2.id.apply_refund_btn)
    TextView applyRefundBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiao_yi_ok;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // Binding must happen before setText and before the request, because the request callback
        // writes into the bound views.
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleView.setText("交易完成");
        // The isRegistered check keeps a repeated main() from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntents();
        getOkbu();
    }

    private void getIntents() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default and
        // is sent as the orderId parameter.
        orderId = getIntent().getStringExtra("orderId");
    }


    /**
     * Requests the order by orderId with the user's token in the Authorization header;
     * .loader(this) ties the request to this activity.
     */
    private void getOkbu() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.shop-backend.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/one")
                .bodyType(3, OrderDaitlsBean.class)
                .params("orderId", orderId)
                .build(0)
                .get(new OnResultListener<OrderDaitlsBean>() {
                    @Override
                    public void onSuccess(OrderDaitlsBean result) {
                        Log.e("获取订单详细信息", "result===>" + new Gson().toJson(result));
                        // Views are filled only for code 200 with non-null data; any other result
                        // leaves the layout's initial contents.
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                setOkMessage(result.getData());
                            }
                        }
                    }

                    // Server errors and transport failures are only logged, with no message to the
                    // user.
                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取订单详细信息", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取订单详细信息", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Copies the fields of the loaded order into the views and keeps the order, its productId and
     * type for the click handlers.
     */
    private void setOkMessage(OrderInfoItemBean data) {
        thisBean = data;
        productId = data.getProductId();
        type = data.getType();
        // For example, type "1" with totalPrice 99 shows "￥99", and type "2" with usePoint 500
        // shows "500豆"; any other type leaves the header and amount unchanged.
        if ("1".equals(type)) {
            titeletvmain.setText("益宝商城");
            moneyShowTv.setText("￥" + data.getTotalPrice());
        } else if ("2".equals(type)) {
            titeletvmain.setText("积分商城");
            moneyShowTv.setText(data.getUsePoint() + "豆");
        }
        titletv.setText(data.getProductName());
        String header_urlString = data.getProductImage();
        // With no image URL the app icon is shown, so the row never keeps an old image.
        if (header_urlString != null &&
                !TextUtils.isEmpty(header_urlString)) {
            ImgLoader.display(JiaoYiOkActivity.this, header_urlString, itemImg);
        } else {
            itemImg.setImageResource(R.mipmap.app_icon);
        }
        itemNum.setText("X" + data.getTotalNum());
        allMOney.setText("￥" + data.getTotalPrice());
        payMoneyTv.setText("￥" + data.getPayPrice());
        jianMOney.setText("￥" + data.getUsePointPrice());
        kuaidiMOney.setText("￥" + data.getTotalPostage());

        orderNumTv.setText(data.getOrderId());
        // Concatenating with "" turns payType into a String whatever its type, and setText gets a
        // CharSequence.
        payTYpeTv.setText("" + data.getPayType());
        payTimeTv.setText(data.getCreateTime());
        wuliuTv.setText(data.getDeliveryName());
        wuliuOrderTv.setText(data.getDeliveryId());
        fahuoTimeTv.setText(data.getDeliverySendTime());
        qianshouTimeTv.setText(data.getDeliverySignTime());

        shouhuoNameTv.setText(data.getRealName());
        phoneTv.setText(data.getUserPhone());
        adress.setText(data.getUserAddress());
        // The refund button is shown only when the order reports that a refund is allowed, and
        // hidden with GONE so it takes no space.
        applyRefundBtn.setVisibility(data.isRefundCan() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.btn_back, R2.id.copyOrderTv, R2.id.copyWuliuTv,
            R2.id.chakanwuliuLay, R2.id.lianxikefuLay,
            R2.id.datilLay, R2.id.apply_refund_btn})
    public void onClick(View view) {
        // A single handler serves all seven bound ids; the branch is chosen by the clicked view's
        // id.
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.copyOrderTv) {
            copymess(orderNumTv.getText().toString());
        } else if (i == R.id.copyWuliuTv) {
            copymess(wuliuOrderTv.getText().toString());
        } else if (i == R.id.chakanwuliuLay) {
            // Needs the loaded order, because the shipping screen is given its delivery and order
            // ids.
            if (thisBean != null && ClickUtil.canClick()) {
                startActivity(new Intent(JiaoYiOkActivity.this, WuliuDitaeActivity.class)
                        .putExtra("deliveryId", thisBean.getDeliveryId())
                        .putExtra("orderId", thisBean.getOrderId()));
            }
        } else if (i == R.id.lianxikefuLay) {
            if (ClickUtil.canClick()) {
                Log.e("liesyUitest", "zheis==111111===>" + "JiaoYiLeidingActivity");
                JXKeFu.ShowMessage(titeletvmain.getText().toString(), titeletvmain.getText().toString(), "https://img.alicdn.com/tfs/TB1_uT8a5ERMeJjSspiXXbZLFXa-143-59.png", "https://www.baidu.com");
                JXKeFu.showKeFu(this);
            }
        } else if (i == R.id.datilLay) {
            // On type "1" the product is checked with the server first, while type "2" opens the
            // route "/mine/duihuandital" directly with productId.
            if (!"".equals(productId)) {
                if (ClickUtil.canClick()) {
                    if ("1".equals(type)) {
                        getMessage();
                    } else if ("2".equals(type)) {
                        ARouter.getInstance().build("/mine/duihuandital").withString("productId", productId).navigation();
                    }
                }
            }
        } else if (i == R.id.apply_refund_btn) {
            if (ClickUtil.canClick()) {
                // Passes the whole order to the refund screen as "orderInfo"; when that screen
                // posts TYPE_APPLY, refund() below closes this activity.
                startActivity(new Intent(this, OrderRefundActivity.class).putExtra("orderInfo", thisBean));
            }
        }
    }

    /**
     * Looks up the product and opens its detail screen only if it is still listed; unlike getOkbu
     * it does not call .loader(this).
     */
    private void getMessage() {
        new HttpClient.Builder()
                .baseUrl("https://api.shop-backend.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)
                .params("productId", productId)
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        Log.e("获取商品详细信息", "result===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                // An isShow value of "1" means the product is listed; any other
                                // value, null included, shows the "removed from sale" toast
                                // instead.
                                if ("1".equals(result.getData().getIsShow())) {
                                    startActivity(new Intent(JiaoYiOkActivity.this, ShopDitalesActivity.class).putExtra("productOne", "productOne").putExtra("productId", productId));
                                } else {
                                    showToast("该商品已下架！");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取商品详细信息", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取商品详细信息", "onFailure===>" + message);
                    }
                });
    }


    /**
     * Replaces the clipboard text with the given string and confirms with a toast; it is used for
     * both the order number and the tracking number.
     */
    private void copymess(String orderNum) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(orderNum);
        showToast("已复制");
    }


    private void onWencatLay() {
        final IWXAPI api = WXAPIFactory.createWXAPI(JiaoYiOkActivity.this, MyCommonAppliction.WECAT_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in main().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread; other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refund(RefundStatusEvent refundStatusEvent) {
        if (refundStatusEvent.getType() == RefundStatusEvent.TYPE_APPLY) {
            finish();
        }
    }
}
