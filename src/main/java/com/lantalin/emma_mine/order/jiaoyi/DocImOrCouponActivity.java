/*
 * Shows the details of one paid item, either a consultation question or a coupon order, depending
 * on the statusChunyu and orderId extras read in getIntents. getIntents sets the title and section
 * visibility for the status. It then calls chunyuproblemonesmall for "n", "s" or "c", and
 * getDicMessage for any other value, including a missing extra. Each request is an authorized GET
 * whose success callback fills the views through setDocImDatas or setDatas when the response code
 * is 200 and data is present; errors and failures are only logged. Taps on the detail row are
 * routed by the same status, using the problemId saved from the consultation response.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.lantalin.emma_common.bean.DocOrderDialBean;
import com.lantalin.emma_common.bean.OrderDaitlsBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.kefu.JXKeFu;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DocImOrCouponActivity extends BaseActivity {


    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.titeletvmain)
    TextView titeletvmain;
    @BindView(R2.id.zhuangttiTv)
    TextView zhuangttiTv;

    @BindView(R2.id.itemImg)
    RoundedImageView itemImg;
    @BindView(R2.id.titletv)
    TextView titletv;
    @BindView(R2.id.itemNum)
    TextView itemNum;
    @BindView(R2.id.moneyOldTv)
    TextView moneyOldTv;
    @BindView(R2.id.moneyShowTv)
    TextView moneyShowTv;
    @BindView(R2.id.datilLay)
    LinearLayout datilLay;


    @BindView(R2.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R2.id.copyOrderTv)
    TextView copyOrderTv;
    @BindView(R2.id.payTYpeTv)
    TextView payTYpeTv;
    @BindView(R2.id.PayMoneyTvTv)
    TextView PayMoneyTvTv;
    @BindView(R2.id.payTimeTv)
    TextView payTimeTv;

    @BindView(R2.id.ImTimeTv)
    TextView ImTimeTv;
    @BindView(R2.id.closeTimeTv)
    TextView closeTimeTv;
    @BindView(R2.id.timeshowLay)
    LinearLayout timeshowLay;


    @BindView(R2.id.orderLay)
    LinearLayout orderLay;
    @BindView(R2.id.lianxikefuLay)
    LinearLayout lianxikefuLay;

    /**
     * Status from the launching intent: "n", "s" and "c" select the consultation path and any
     * other value the order path. It becomes null when the extra is absent, and the
     * "x".equals(...) checks then treat it as the order case.
     */
    String statusChunyu="";
    /**
     * Sent as probId for consultations and as orderId for orders, so one extra serves both request
     * kinds; null when the extra is absent.
     */
    String orderId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_im_or_coupon;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding has to come before getIntents, because getIntents writes to the bound views at
        // once.
        ButterKnife.bind(this);
        getIntents();
    }



    //春雨-获取问题简单数据
    public void chunyuproblemonesmall() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/problem/one/small")
                .bodyType(3, DocOrderDialBean.class)
                .params("probId", orderId)
                .build(0).get(new OnResultListener<DocOrderDialBean>() {
            @Override
            public void onSuccess(DocOrderDialBean result) {
                Log.e("获取春雨问题简单信息", "result===>" + new Gson().toJson(result));
                // Anything other than code 200 with non-null data leaves the screen as getIntents
                // set it up.
                if(result.getCode()==200 && result.getData()!=null){
                    setDocImDatas(result.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("获取春雨问题简单信息", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("获取春雨问题简单信息", "onFailure===>" + message);
            }
        });
    }

    /**
     * Holds the latest consultation data; it is only assigned, in setDocImDatas.
     */
    DocOrderDialBean.DataBean thisdataBean;
    //显示春雨订单问题
    private void setDocImDatas(DocOrderDialBean.DataBean data) {
        thisdataBean=data;
        titeletvmain.setText("专家问诊");
        orderNumTv.setText(""+data.getProbId());
        payTYpeTv.setText(""+data.getPayType());
        PayMoneyTvTv.setText("￥"+data.getPayPrice());
        payTimeTv.setText(""+data.getPayTime());
        // Kept for the detail-row tap. This is a separate value from the probId shown in
        // orderNumTv.
        problemId=data.getProblemId();
        // Doctor photo, name, title, clinic and hospital appear only for "s" and "c"; a waiting
        // "n" question shows just the payment fields set above.
        if(!"n".equals(statusChunyu)){
            if("s".equals(statusChunyu) || "c".equals(statusChunyu)){
                if(data.getDoctor()!=null){
                    // The photo loads only for a non-empty URL; otherwise itemImg keeps whatever
                    // the layout gave it.
                    if(data.getDoctor().getImage()!=null && !TextUtils.isEmpty(data.getDoctor().getImage())){
                        ImgLoader.display(DocImOrCouponActivity.this,
                                data.getDoctor().getImage(),
                                itemImg);
                    }
                    titletv.setText(data.getDoctor().getName()+" "+data.getDoctor().getTitle());
                    itemNum.setText(data.getDoctor().getClinic()+"  "+data.getDoctor().getHospital());
                }
            }
        }
    }



    //获取订单详细信息
    public void getDicMessage() {
        // Runs only when the status is none of "n", "s" or "c", and fetches the order record
        // instead of the consultation.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/one")
                .bodyType(3, OrderDaitlsBean.class)
                .params("orderId",orderId)
                .build(0).get(new OnResultListener<OrderDaitlsBean>() {
            @Override
            public void onSuccess(OrderDaitlsBean result) {
                Log.e("获取订单详细信息", "result===>" + new Gson().toJson(result));
                if(result.getCode()==200 && result.getData()!=null){
                    setDatas(result.getData());
                }
            }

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
     * Fills the order layout. The price goes into moneyShowTv, which only this branch of
     * getIntents makes visible, and into PayMoneyTvTv; for example, a payPrice of 9.9 shows as
     * ￥9.9 in both.
     */
    private void setDatas(OrderInfoItemBean data) {
        titeletvmain.setText(""+data.getProductName());
        ImgLoader.display(DocImOrCouponActivity.this,data.getProductImage(),itemImg);
        orderNumTv.setText(data.getOrderId());
        titletv.setText("问诊卷");
        moneyShowTv.setText("￥"+data.getPayPrice());
        payTYpeTv.setText(""+data.getPayType());
        PayMoneyTvTv.setText("￥"+data.getPayPrice());
        payTimeTv.setText(""+data.getPayTime());
    }

    private void getIntents(){
        Intent intent=getIntent();
        statusChunyu=  intent.getStringExtra("statusChunyu");
        orderId=  intent.getStringExtra("orderId");

        Log.e("获取春雨问题简单信息", "statusChunyu====>" + statusChunyu);
        // The price and time rows start hidden and each branch re-shows what it needs: "c" shows
        // timeshowLay, the order case shows moneyShowTv, and only "n" leaves datilLay hidden.
        moneyOldTv.setVisibility(View.GONE);
        moneyShowTv.setVisibility(View.GONE);
        timeshowLay.setVisibility(View.GONE);
        if("n".equals(statusChunyu)){
            //等待接诊
            titleView.setText("待接诊");
            datilLay.setVisibility(View.GONE);
            chunyuproblemonesmall();
        }else{
            // Example: "s" sets both the title and the status label to accepted, shows datilLay
            // and requests the consultation summary.
            if("s".equals(statusChunyu)){
                //已接诊
                titleView.setText("已接诊");
                zhuangttiTv.setText("已接诊");
                datilLay.setVisibility(View.VISIBLE);
                chunyuproblemonesmall();
            }else{
                if("c".equals(statusChunyu)){
                    //取消关闭
                    titleView.setText("交易完成");
                    zhuangttiTv.setText("已关闭");
                    datilLay.setVisibility(View.VISIBLE);
                    timeshowLay.setVisibility(View.VISIBLE);
                    chunyuproblemonesmall();
                }else{
                    titleView.setText("交易完成");
                    zhuangttiTv.setText("");
                    datilLay.setVisibility(View.VISIBLE);
                    moneyShowTv.setVisibility(View.VISIBLE);
                    getDicMessage();
                }
            }
        }
    }

    /**
     * Empty until the consultation response arrives, so a detail tap before then navigates with an
     * empty problemId.
     */
    String problemId="";
    /**
     * The annotation uses R2 ids because ButterKnife needs constant ids in a library module; the
     * body compares against R.id values at runtime.
     */
    @OnClick({R2.id.btn_back,R2.id.lianxikefuLay,R2.id.datilLay,R2.id.copyOrderTv})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.copyOrderTv) {
            copymess(orderNumTv.getText().toString());
        } else if (i == R.id.datilLay) {
            if (ClickUtil.canClick800()) {
                // "n" and "s" open /main/wenzhen with yesok 66, "c" opens /main/historywenzhen,
                // and any other status opens the coupon manager without extras.
                if ("n".equals(statusChunyu)) {
                    ARouter.getInstance().build("/main/wenzhen")
                            .withString("problemId", problemId)
                            .withInt("yesok", 66)
                            .navigation();
                } else {
                    if ("s".equals(statusChunyu)) {
                        //已接诊
                        ARouter.getInstance().build("/main/wenzhen")
                                .withString("problemId", problemId)
                                .withInt("yesok", 66)
                                .navigation();
                    } else {
                        if ("c".equals(statusChunyu)) {
                            //取消关闭
                            ARouter.getInstance().build("/main/historywenzhen")
                                    .withString("problemId", problemId)
                                    .navigation();
                        } else {
                            //其它
                            ARouter.getInstance().build("/mine/couponmanamger").navigation();
                        }
                    }
                }
            }
        } else if (i == R.id.lianxikefuLay) {
            if (ClickUtil.canClick800()) {
                Log.e("liesyUitest", "zheis===33333==>JiaoYiLeidingActivity");
                // The message is registered before showKeFu opens the customer-service screen.
                JXKeFu.ShowMessage("又测试", "测试内容", "https://img.alicdn.com/tfs/TB1_uT8a5ERMeJjSspiXXbZLFXa-143-59.png", "https://www.baidu.com");
                JXKeFu.showKeFu(this);
            }
        }
    }


    //联系客服请求
    private void onWencatLay(){
        // 通过WXAPIFactory工厂获取IWXApI的示例
        IWXAPI api = WXAPIFactory.createWXAPI (this,  MyCommonAppliction.WECAT_APP_ID);
        // The request carries a corporate id and a service URL and is sent through an API instance
        // created with the app's WeChat app id.
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";//企业ID
        req.url="https://work.weixin.qq.com/kfid/YOUR_KFID";
        api.sendReq (req);
    }

    /**
     * Copies the text currently displayed, not orderId: for consultations that is probId, and for
     * orders it is the orderId returned by the server.
     */
    private void copymess(String content){

        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);

        showToast("已复制");
    }
}
