/*
 * Shows one shop order's details and lets the user act on it. The order status passed in the
 * launching Intent decides which panels and buttons are visible, then a GET to the order endpoint
 * fills the views from the returned OrderInfoItemBean. That bean is kept in thisbean and feeds the
 * later actions: copying the order number, tracking delivery, paying, confirming receipt,
 * cancelling, opening the product and applying for a refund. Confirming and cancelling both POST
 * the order id as dataId and close the screen on a 200 code. The activity also listens on EventBus
 * for a refund-apply event, which closes it, and unregisters in onDestroy.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.CreadeOrderBean;
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.OrderDaitlsBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.RefundStatusEvent;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.kefu.JXKeFu;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.PayOrderActivity;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.lantalin.emma_mine.order.wuliu.WuliuDitaeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout views are injected by ButterKnife through R2 ids, because R ids in a library module are
 * not compile-time constants. These fields stay null until ButterKnife.bind runs in main.
 */
public class JiaoYiLeidingActivity extends BaseActivity {
    @BindView(R2.id.titletv_main)
    TextView titeletvmain;
    @BindView(R2.id.titleTv)
    TextView titleTv ;
    @BindView(R2.id.titleView)
    TextView titleView ;
    @BindView(R2.id.daifuTimeLay)
    LinearLayout daifuTimeLay ;
    @BindView(R2.id.querenLay)
    LinearLayout querenLay ;
    @BindView(R2.id.quzhifuLay)
    LinearLayout quzhifuLay ;
    @BindView(R2.id.quzhifuLqay)
    LinearLayout quzhifuLqay ;
    @BindView(R2.id.lianxikefuLay)
    LinearLayout lianxikefuLay ;
    @BindView(R2.id.quxiaoOrderLay)
    LinearLayout quxiaoOrderLay ;
    @BindView(R2.id.moneyShowTv)
    TextView moneyShowTv ;
    @BindView(R2.id.chakanwuliuLay)
    LinearLayout chakanwuliuLay ;
    @BindView(R2.id.shouhuoNameTv)
    TextView shouhuoNameTv ;
    @BindView(R2.id.phoneTv)
    TextView phoneTv ;
    @BindView(R2.id.adressTv)
    TextView adressTv ;
    @BindView(R2.id.orderLay)
    LinearLayout orderLay ;
    @BindView(R2.id.bottomLay)
    LinearLayout bottomLay ;
    @BindView(R2.id.titletv)
    TextView titletv ;
    @BindView(R2.id.itemcolor)
    TextView itemcolor ;
    @BindView(R2.id.itemNum)
    TextView itemNum ;
    @BindView(R2.id.itemImg)
    RoundedImageView itemImg ;
    @BindView(R2.id.orderNumTv)
    TextView orderNumTv ;
    @BindView(R2.id.copyOrderTv)
    TextView copyOrderTv ;
    @BindView(R2.id.payTYpeTv)
    TextView payTYpeTv ;
    @BindView(R2.id.payTimeTv)
    TextView payTimeTv ;
    @BindView(R2.id.allMOney)
    TextView allMOney ;
    @BindView(R2.id.kuaidiMOney)
    TextView kuaidiMOney ;
    @BindView(R2.id.jianMOney)
    TextView jianMOney ;
    @BindView(R2.id.payMoneyTv)
    TextView payMoneyTv ;
    @BindView(R2.id.bottomPayTv)
    TextView bottomPayTv ;
    @BindView(R2.id.toppayTv)
    TextView toppayTv ;
    @BindView(R2.id.timeHisTv)
    CountdownView timeHisTv ;
    @BindView(R2.id.iv_right)
    ImageView ivRight ;
    @BindView(R2.id.tv_right)
    TextView tvRight ;
    @BindView(R2.id.itemPriceShow)
    TextView moneyshowTv ;
    @BindView(R2.id.datilLay)
    LinearLayout datilLay;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    /**
     * Order status from the Intent extra "status". It is 0 when the extra is absent, so a missing
     * extra shows the pending-payment layout. It is read twice: in getIntents to set visibility,
     * and in setOkMessage to choose how the views are filled.
     */
    int farNum =0 ;
    @BindView(R2.id.apply_refund_btn)
    TextView applyRefundBtn;

    /**
     * Order id sent to the detail endpoint. It comes from the Intent and is null if that extra is
     * missing.
     */
    String orderId="" ;
    /**
     * Set from the loaded order. The empty default makes the product-detail click do nothing until
     * the order has loaded.
     */
    String productId ="";
    /**
     * This is null until the detail request succeeds. Handlers that read it check for null before
     * using it.
     */
    OrderInfoItemBean thisbean ;
    /**
     * Built in goPayActiv and passed on to PayOrderActivity; nothing else in this class reads it.
     */
    String url ="";
    /**
     * Shop type: "1" selects the cash shop branches and "2" the points shop branches. It starts as
     * "1" and is replaced by the loaded order's type, which may match neither branch.
     */
    String type="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiao_yi_leding;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntents() ;
        getOkbu() ;
    }
    private void getIntents(){
        Intent in = getIntent() ;
        farNum = in.getIntExtra("status",0) ;
        orderId= in.getStringExtra("orderId");
        Log.e("获取订单详细信息","orderId===>"+orderId);
        // Status mapping from the title texts: -2 cancelled, -1 refunded, 0 awaiting payment, 1
        // awaiting shipment, 2 awaiting receipt. Any other value leaves the layout's default
        // visibility untouched.
        switch (farNum){
            case -2:
                titleView.setText("已取消");
                titleTv.setText("您的订单金额已退回");
                daifuTimeLay.setVisibility(View.GONE);
                // Cancelled orders hide the order-number block and the whole bottom button bar, so
                // no action buttons can be reached in this state.
                orderLay.setVisibility(View.GONE);
                bottomLay.setVisibility(View.GONE);
                break;
            case -1:
                titleView.setText("退款");
                titleTv.setText("您的订单金额已退回");
                daifuTimeLay.setVisibility(View.GONE);
                quzhifuLqay.setVisibility(View.GONE);
                querenLay.setVisibility(View.GONE);
                lianxikefuLay.setVisibility(View.VISIBLE);
                chakanwuliuLay.setVisibility(View.GONE);
                break;
            case 0:
                titleView.setText("待付款");
                // Only status 0 shows the countdown row and the cancel button. The countdown
                // itself is started later by daizhifu, once the creation time is known.
                titleTv.setVisibility(View.GONE);
                daifuTimeLay.setVisibility(View.VISIBLE);
                quzhifuLay.setVisibility(View.VISIBLE);
                querenLay.setVisibility(View.GONE);
                lianxikefuLay.setVisibility(View.VISIBLE);
                quxiaoOrderLay.setVisibility(View.VISIBLE) ;
                chakanwuliuLay.setVisibility(View.GONE);


                break;
            case 1:
                titleView.setText("待发货");
                titleTv.setText("待发货");
                daifuTimeLay.setVisibility(View.GONE);
                quzhifuLqay.setVisibility(View.GONE);
                querenLay.setVisibility(View.GONE);
                lianxikefuLay.setVisibility(View.VISIBLE);
                chakanwuliuLay.setVisibility(View.GONE);
                quxiaoOrderLay.setVisibility(View.GONE) ;
                break;
            case 2:
                titleView.setText("待收货");
                titleTv.setText("快件已发车");
                daifuTimeLay.setVisibility(View.GONE);
                quzhifuLqay.setVisibility(View.GONE);
                querenLay.setVisibility(View.VISIBLE);
                lianxikefuLay.setVisibility(View.VISIBLE);
                chakanwuliuLay.setVisibility(View.VISIBLE);
                quxiaoOrderLay.setVisibility(View.GONE) ;
                break;
        }
    }

    /**
     * Fetches the order by orderId. Only a 200 code with non-null data fills the screen. Errors
     * and failures are only logged, so the user then sees the status layout with empty fields, and
     * thisbean stays null.
     */
    private void getOkbu() {
        new HttpClient.Builder().loader(this)
                .baseUrl("https://api.shop-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())//添加header：token
                .url("shop/order/one")
                .bodyType(3, OrderDaitlsBean.class)//下面是参数
                .params("orderId", orderId)
                .build(0)
                .get(new OnResultListener<OrderDaitlsBean>() {
                    @Override
                    public void onSuccess(OrderDaitlsBean result) {
                        Log.e("获取订单详细信息","result===>"+new Gson().toJson(result));
                        if (result.getCode()==200){
                            if (result.getData()!=null)
                            setOkMessage(result.getData()) ;
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取订单详细信息","onError===>"+message);
                    }
                    @Override
                    public void onFailure(String message) {
                        Log.e("获取订单详细信息","onFailure===>"+message);

                    }
                });
    }
    /**
     * Stores the order for the click handlers, sets the shop title and headline amount from the
     * shop type, then fills the rest according to farNum. Example: type "1" with totalPrice 59.9
     * shows "￥59.9", while type "2" with usePoint 300 shows "300" followed by the points unit.
     */
    private void setOkMessage(OrderInfoItemBean data) {
        thisbean = data ;
        //商品id
         productId  = data.getProductId() ;
        String payType  = data.getPayType() ;
         type  = data.getType() ;
        // Any type other than "1" or "2" leaves the shop title and headline amount as they were in
        // the layout.
        if ("1".equals(type)){
            titeletvmain.setText("益宝商城");
            moneyShowTv.setText("￥"+data.getTotalPrice());
        }else if ("2".equals(type)){
            titeletvmain.setText("积分商城");
            moneyShowTv.setText(data.getUsePoint()+"豆");
        }
        switch (farNum){
            case -2:
                quxiaoDiss(data) ;
                break;
            case -1:
                // Replaces the headline set in getIntents with the refund-returned wording before
                // the shared fill.
                titleTv.setText("您的订单金额已原路退回");
                daishouhuo(data) ;
                break;
            case 0:
                daizhifu(data) ;
                break;
            case 1:
            // Statuses 1 and 2 share one path. The headline becomes the delivery name and delivery
            // status joined by a space; for example, name "SF" and status "in transit" give "SF in
            // transit".
            case 2:
                // 展示物流信息
                String deliveryName = data.getDeliveryName();
                String deliveryStatus = data.getDeliveryStatus();
                titleTv.setText(deliveryName+" "+deliveryStatus);
                daishouhuo(data) ;
                break;
        }

        // Refund button visibility depends only on the server flag, not on farNum, so any status
        // can show it.
        applyRefundBtn.setVisibility(data.isRefundCan()?View.VISIBLE:View.GONE);
    }

    /**
     * Fill for cancelled orders: address, product and amounts, but not the order number, payment
     * type or creation time. Those belong to the orderLay block that getIntents hides for status
     * -2.
     */
    private void quxiaoDiss(OrderInfoItemBean data) {
        shouhuoNameTv.setText(data.getRealName());
        phoneTv.setText(data.getUserPhone());
        adressTv.setText(data.getUserAddress());

        titletv.setText(data.getProductName());
        String productImage = data.getProductImage();



        // A null or empty image URL falls back to the app icon.
        if (productImage!=null&&!TextUtils.isEmpty(productImage))
            ImgLoader.display(this,productImage,itemImg);
        else
            itemImg.setImageResource(R.mipmap.app_icon);

        // Quantity is shown with an "X" prefix; for example, totalNum 2 shows "X2".
        itemNum.setText("X"+data.getTotalNum());

        allMOney.setText("￥"+data.getTotalPrice());
        kuaidiMOney.setText("￥"+data.getTotalPostage());
        jianMOney.setText("￥"+data.getUsePointPrice());
        payMoneyTv.setText("￥"+data.getPayPrice());





    }

    /**
     * Used for statuses -1, 1 and 2; it only delegates to the shared fill.
     */
    private void daishouhuo(OrderInfoItemBean data) {
        tongMessage(data);
    }
    /**
     * Shared fill for every handled status except -2: contact, product, order details and the four
     * amount rows. Each amount is the raw value after a ￥ sign, with no formatting or rounding
     * here.
     */
    private void tongMessage(OrderInfoItemBean data) {
        //下面公用
        shouhuoNameTv.setText(data.getRealName());
        phoneTv.setText(data.getUserPhone());
        adressTv.setText(data.getUserAddress());

        titletv.setText(data.getProductName());
        String productImage = data.getProductImage();
        if (productImage!=null&&!TextUtils.isEmpty(productImage))
            ImgLoader.display(this,productImage,itemImg);
        else
            itemImg.setImageResource(R.mipmap.app_icon);

        itemNum.setText("X"+data.getTotalNum());
        orderNumTv.setText(data.getOrderId());
        Log.e("支付方式显示","支付方式显示===》"+data.getPayType()+"");
        payTYpeTv.setText(data.getPayType());
        payTimeTv.setText(data.getCreateTime());

        allMOney.setText("￥"+data.getTotalPrice());
        kuaidiMOney.setText("￥"+data.getTotalPostage());
        jianMOney.setText("￥"+data.getUsePointPrice());
        payMoneyTv.setText("￥"+data.getPayPrice());
    }

    /**
     * Awaiting payment: shows the price, starts the payment countdown, then runs the shared fill.
     */
    private void daizhifu(OrderInfoItemBean data) {
        // 当类型为“待支付”时,展示吧余额字段，同时进行倒计时操作
        moneyshowTv.setText("￥"+data.getTotalPrice());
        String virlTime = data.getCreateTime() ;//获取时间戳
        // The next line reads dayNum as minutes since createTime and allows 1440 minutes (24
        // hours) in total. Example: dayNum 40 gives (1440 - 40) * 60 * 1000 = 84,000,000 ms, a 23
        // h 20 min countdown.
        long dayNum = TimeXutils.getFenzhongNum("minute",System.currentTimeMillis(),virlTime) ;
        timeHisTv.start((1440-dayNum)*60*1000);
        // The 1000 ms interval listener does nothing.
        timeHisTv.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                //刷新回调，remainTime是剩余时间，单位是毫秒
            }
        });
        timeHisTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            // When the countdown ends, both pay buttons are disabled and their labels switch to
            // the cancelled text. Nothing is sent to the server here.
            @Override
            public void onEnd(CountdownView cv) {
                //倒计时结束回调
                quzhifuLqay.setEnabled(false);
                quzhifuLay.setEnabled(false);
                toppayTv.setText("已取消");
                bottomPayTv.setText("已取消");
            }
        });
        tongMessage(data);
    }


    /**
     * The annotation lists R2 ids, while the body compares against R ids. In a library module
     * those are not constants, which is why an if-else chain is used instead of a switch.
     */
    @OnClick({R2.id.btn_back,R2.id.copyOrderTv ,R2.id.datilLay,R2.id.chakanwuliuLay,R2.id.quxiaoOrderLay,R2.id.lianxikefuLay,
    R2.id.quzhifuLqay,R2.id.querenLay,R2.id.quzhifuLay, R2.id.apply_refund_btn})
    public  void onClick(View v){
        int vId = v.getId();
        if (vId == R.id.btn_back) {
            finish();
        } else if (vId == R.id.copyOrderTv) {
            // Copying needs the loaded order, so the tap is ignored until the detail request
            // succeeds.
            if (thisbean != null)
                copymess(thisbean.getOrderId());
        } else if (vId == R.id.chakanwuliuLay) {
            if (ClickUtil.canClick() && thisbean != null) {
                // Delivery tracking gets both deliveryId and orderId from the loaded order.
                startActivity(new Intent(this, WuliuDitaeActivity.class).putExtra("deliveryId",thisbean.getDeliveryId()).putExtra("orderId",thisbean.getOrderId()));
            }
        } else if (vId == R.id.quxiaoOrderLay) {
            //取消订单
            if (ClickUtil.canClick()) {
                // dissOrder checks thisbean itself, so this branch needs no check.
                dissOrder();
            }
        } else if (vId == R.id.lianxikefuLay) {
            //联系客服
            if (ClickUtil.canClick()) {
                Log.e("liesyUitest", "zheis===2222==>JiaoYiLeidingActivity");
                // The current shop title text is passed as both of the first two arguments before
                // the customer service screen opens.
                JXKeFu.ShowMessage(titeletvmain.getText().toString(), titeletvmain.getText().toString(), "https://img.alicdn.com/tfs/TB1_uT8a5ERMeJjSspiXXbZLFXa-143-59.png", "https://www.baidu.com");
                JXKeFu.showKeFu(this);
            }
        } else if (vId == R.id.quzhifuLqay) {
            //去支付
            if (ClickUtil.canClick()) {
                // Both pay buttons go to goPayActiv, which dereferences thisbean, hence the null
                // check.
                if (thisbean != null)
                    goPayActiv();
            }
        } else if (vId == R.id.querenLay) {
            //确认收货
            if (ClickUtil.canClick()) {
                if (thisbean != null) {
                    // Receipt is confirmed only after the user accepts the dialog; the callback's
                    // string argument is ignored.
                    DialogUitl.quedingma(JiaoYiLeidingActivity.this, "是否确认收货", new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String num) {
                            shouhuoOkOrder();
                        }
                    });
                }
            }
        } else if (vId == R.id.quzhifuLay) {
            //去支付
            if (ClickUtil.canClick()) {
                if (thisbean != null)
                    goPayActiv();
            }
        } else if (vId == R.id.datilLay) {
            // Opens the product. Cash shop items go through getMessage, which checks the shelf
            // status first; points items open the exchange-detail route directly with productId.
            if (!"".equals(productId)){
                if ("1".equals(type)){
                    //商品
                    getMessage() ;
                } else if ("2".equals(type)){
                    //兑换
                    ARouter.getInstance().build("/mine/duihuandital")
                            .withString("productId",productId)
                            .navigation();
                }
            }
        } else if (vId == R.id.apply_refund_btn) {
            // The loaded order is handed to OrderRefundActivity under the key "orderInfo".
            if (ClickUtil.canClick())
            startActivity(new Intent(this, OrderRefundActivity.class).putExtra("orderInfo",thisbean));
        }
    }
    /**
     * Checks the product before opening it. With code 200, isShow "1" opens ShopDitalesActivity
     * for productId, while null data or any other isShow shows the off-shelf toast. Non-200 codes,
     * errors and failures do nothing visible.
     */
    private void getMessage(){
        new HttpClient.Builder()
                .baseUrl("https://api.shop-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())//添加header：token
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)//下面是参数
                .params("productId",productId)
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        Log.e("获取商品详细信息","result===>"+new Gson().toJson(result));
                        if (result.getCode()==200){
                            if (result.getData()!=null){
                                //商品下架
                                if ("1".equals(result.getData().getIsShow())){
                                    startActivity(new Intent(JiaoYiLeidingActivity.this,ShopDitalesActivity.class)
                                            .putExtra("productOne","productOne")
                                            .putExtra("productId",productId)
                                    );
                                }else {
                                    showToast("该商品已下架！");
                                }
                            }else {
                                showToast("该商品已下架！");
                            }
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取商品详细信息","onError===>"+message);
                    }
                    @Override
                    public void onFailure(String message) {
                        Log.e("获取商品详细信息","onFailure===>"+message);
                    }
                });
    }

    /**
     * Confirms receipt by POSTing {"dataId": orderId} to shop/order/finally. It is reached only
     * from the confirm dialog after the null check, and thisbean is never set back to null, so it
     * is non-null here. On 200 the server message is shown and the screen closes; other outcomes
     * are only logged.
     */
    private void shouhuoOkOrder() {
        JSONObject obj = new JSONObject();
        obj.put("dataId",thisbean.getOrderId());
        new HttpClient.Builder().loader(this)
                .baseUrl("https://api.shop-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())//添加header：token
                .url("shop/order/finally")
                .bodyType(3, getCodeBeanx.class)//下面是参数
                .paramsJson(obj.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("确认收货","onError===>"+new Gson().toJson(result));
                        if (result.getCode()==200){
                            showToast(result.getMsg());
                            finish();
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("确认收货","onError===>"+message);
                    }
                    @Override
                    public void onFailure(String message) {
                        Log.e("确认收货","onFailure===>"+message);
                    }
                });
    }

    /**
     * Cancels the order by sending the same {"dataId": orderId} JSON body to shop/order/cancel. On
     * 200 it closes the screen without a message; otherwise it only logs.
     */
    private void dissOrder() {
        if (thisbean == null) return;
        JSONObject obj = new JSONObject();
        obj.put("dataId",thisbean.getOrderId());
        new HttpClient.Builder().loader(this)
                .baseUrl("https://api.shop-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())//添加header：token
                .url("shop/order/cancel")
                .bodyType(3, getCodeBeanx.class)//下面是参数
                .paramsJson(obj.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("取消订单","onError===>"+new Gson().toJson(result));
                        if (result.getCode()==200){
                            finish();
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("取消订单","onError===>"+message);
                    }
                    @Override
                    public void onFailure(String message) {
                        Log.e("取消订单","onFailure===>"+message);
                    }
                });
    }
    /**
     * Reopens payment for this order. It copies the order fields into a CreadeOrderBean.DataBean,
     * stores it as a Serializable under "serresot" inside a Bundle sent as the "boundle" extra,
     * and passes a product page url built from productId. These keys must match what
     * PayOrderActivity reads.
     */
    private void goPayActiv(){
        url = "https://api.shop-service.example/app/h5/shop/product/one?productId="+thisbean.getProductId() ;
        CreadeOrderBean.DataBean cars = new CreadeOrderBean.DataBean() ;
        cars.setProductId(thisbean.getProductId());
        cars.setProductName(thisbean.getProductName());
        cars.setProductImage(thisbean.getProductImage());
        cars.setOrderId(thisbean.getOrderId());
        cars.setTotalNum(thisbean.getTotalNum());
        cars.setTotalPrice(thisbean.getTotalPrice());
        cars.setPayPrice(thisbean.getPayPrice());
        cars.setCreateTime(thisbean.getCreateTime());
        // 封装数据
        Bundle bt = new Bundle() ;
        bt.putSerializable("serresot",cars);
        startActivity(new Intent(this,PayOrderActivity.class)
                .putExtra("url",url)
                .putExtra("boundle",bt)
        );
    }
    /**
     * Puts the order id on the system clipboard and confirms with a toast.
     */
    private void copymess(String orderId) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(orderId);
        showToast("已复制");
    }
    /**
     * Opens a WeChat customer service chat through the WeChat open SDK, using the app id from
     * MyCommonAppliction and a request that carries corpId and the service url.
     */
    private void onWencatLay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        // 企业ID
        req.corpId = "YOUR_CORP_ID";
        // 企业客服的欢迎语URL，可以通过 openApi 获取，或者在客服管理后台获取
        //聊天界面中打发送消息菜单，更多链接，可以获取到
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in main, so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Only TYPE_APPLY closes this screen; other refund event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refund(RefundStatusEvent refundStatusEvent) {
        if (refundStatusEvent.getType() == RefundStatusEvent.TYPE_APPLY) finish();
    }
}
