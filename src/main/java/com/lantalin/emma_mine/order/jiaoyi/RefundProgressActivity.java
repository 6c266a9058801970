/*
 * Shows the refund progress of one order. The order item passed in the launching intent fills the
 * product card at once; the refund record is then fetched by its refund id and sets the step
 * indicator, the refund texts and which action views appear. orderBean, refundBean and bottomDatas
 * are shared between the network callbacks and the click handler. Cancelling and uploading
 * delivery details read refundBean, which only a successful refund load sets, and a successful
 * delivery upload reloads the record so the page follows the new status.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.classbean.GetRefundInfoBean;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.NodeProgressView;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.kefu.JXKeFu;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * description：  退款进度
 */
public class RefundProgressActivity extends BaseActivity {
    @BindView(R2.id.progress)
    NodeProgressView progress;
    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.refund_money_text)
    TextView refundMoneyText;
    @BindView(R2.id.shouhuoNameTv)
    TextView shouhuoNameTv;
    @BindView(R2.id.phoneTv)
    TextView phoneTv;
    @BindView(R2.id.adressTv)
    TextView adressTv;
    @BindView(R2.id.titeletvmain)
    TextView titeletvmain;
    @BindView(R2.id.cancel_refund_btn)
    TextView cancelRefundBtn;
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
    @BindView(R2.id.after_sale_type)
    TextView afterSaleType;
    @BindView(R2.id.refund_money2_text)
    TextView refundMoney2Text;
    @BindView(R2.id.refund_cause_text)
    TextView refundCauseText;
    @BindView(R2.id.refund_time_text)
    TextView refundTimeText;
    @BindView(R2.id.refund_wl_num_lay)
    LinearLayout refundWlNumLay;

    /**
     * Order item received through the "orderInfo" intent extra. main finishes the activity before
     * any use when it is absent, so the other methods treat it as non-null.
     */
    OrderInfoItemBean orderBean;
    /**
     * Refund record from the most recent successful load, and null until then. The cancel button
     * and delivery row only become visible after it is set, which keeps cancelRefund and
     * uploadWuliu from reading it while null.
     */
    GetRefundInfoBean.DataBean refundBean;

    /**
     * Loading indicator, created on the first loadRefund call and reused after that. cancelRefund
     * calls it directly and relies on loadRefund having already run from main.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_progress;
    }

    /**
     * Binds the views before any of them is touched, then checks the intent payload and fills the
     * product card from the order item. Last, it starts the refund request whose response
     * completes the page.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);

        if(getIntent() != null){
            orderBean = (OrderInfoItemBean) getIntent().getSerializableExtra("orderInfo");
        }

        // A missing extra, or one of another type, leaves orderBean null. Returning here keeps
        // setView and loadRefund from dereferencing it.
        if(orderBean == null){
            showToast("数据异常！");
            finish();
            return;
        }

        titleView.setText("退款中");
        setView();

        loadRefund();
    }

    /**
     * Fills the product card only from the intent's order item, so it needs no network. An empty
     * image path falls back to the app icon resource. The quantity is prefixed with "X", so a
     * total of 2 shows "X2".
     */
    public void setView(){
        if(!TextUtils.isEmpty(orderBean.getProductImage())){
            ImgLoader.display(this,orderBean.getProductImage(),itemImg);
        }else{
            itemImg.setImageResource(R.mipmap.app_icon);
        }
        titletv.setText(orderBean.getProductName());
        itemNum.setText("X"+orderBean.getTotalNum());
        moneyShowTv.setText("￥"+orderBean.getTotalPrice());
        orderNumTv.setText(orderBean.getOrderId());

    }
    /**
     * Fetches the refund record by the order's refund id and passes it to setRefundView only when
     * the response code is 200; a null result or any other code leaves the page unchanged. The
     * indicator is dismissed on success, error and failure alike. This method also runs again
     * after a successful delivery upload to refresh the status.
     */
    public void loadRefund(){
        if(svProgressHUD == null){
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        new HttpClient.Builder().baseUrl("https://shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/refund/one")
                .bodyType(3, GetRefundInfoBean.class)
                .params("refundId", orderBean.getRefundId())
                .build(0)
                .get(new OnResultListener<GetRefundInfoBean>() {
                    @Override
                    public void onSuccess(GetRefundInfoBean result) {
                        dismiss();
                        if (null != result) {
                            Log.e("退款信息","jibingx===>"+new Gson().toJson(result));
                            if (200 == result.getCode()){
                                setRefundView(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismiss();
                        Log.e("退款信息","onError===>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismiss();
                        Log.e("退款信息","onFailure===>"+message);
                    }
                });
    }

    /**
     * Renders a refund record and stores it for the actions that need it. A null record is
     * ignored, and refundBean then keeps its previous value.
     */
    public void setRefundView(GetRefundInfoBean.DataBean bean){
        if(bean == null) return;
        refundBean = bean;
        refundMoneyText.setText("￥"+bean.getRefundPrice());
        // The node index is refundStatus minus one. Status 1 selects index 0, the first of the
        // five labelled nodes numbered 0 to 4, and status 5 selects index 4, the last. The second
        // argument, 4, equals the highest node index.
        progress.initProgress(bean.getRefundStatus()-1,4,new Integer[]{0,1,2,3,4},new String[]{"提交申请","益宝审核","用户退货","收货核验","完成"});
        // An applyType of "1" picks the return-and-refund label; any other value, null included,
        // picks the refund-only label. The raw type is kept as the view's tag.
        afterSaleType.setText("1".equals(bean.getApplyType()) ? "退货退款":"退款");
        afterSaleType.setTag(bean.getApplyType());
        refundMoney2Text.setText("￥"+bean.getRefundPrice());
        refundCauseText.setText(bean.getApplyReasonText());
        refundTimeText.setText(bean.getCreateTime());

        // Cancelling is offered only while refundStatus is 1 or 2, the first two nodes of the
        // indicator.
        if(bean.getRefundStatus() == 1 || bean.getRefundStatus() == 2){
            cancelRefundBtn.setVisibility(View.VISIBLE);
        }else{
            cancelRefundBtn.setVisibility(View.GONE);
        }

        // Status 2 is the only state that shows the delivery row. Only then is the delivery
        // company list fetched for the dialog that the row opens.
        if(bean.getRefundStatus() == 2){
            refundWlNumLay.setVisibility(View.VISIBLE);
            loadData();
        }else{
            refundWlNumLay.setVisibility(View.GONE);
        }

    }

    /**
     * Delivery company labels for the logistics dialog. The list is null until loadData first runs
     * and is filled after its response arrives.
     */
    List<String> bottomDatas;
    /**
     * Replaces bottomDatas with a new empty list before the request, so each call starts from
     * nothing. Labels from the dictionary response are appended in response order. Errors and
     * failures only log, which leaves the list empty.
     */
    private void loadData() {
        bottomDatas = new ArrayList<>();
        new HttpClient.Builder().baseUrl("https://shop-api.example/app/")
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "shop_delivery")
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {
                        if (null != result && result.getData() != null && result.getData().size() > 0) {
                            for (ListTYpeBean.DataBean mBean : result.getData()) {
                                bottomDatas.add(mBean.getDictLabel());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("字典列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("字典列表", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Hides the indicator only if it exists and is showing. Callbacks can therefore call it
     * unconditionally, even when the indicator was never created.
     */
    private void dismiss() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * One handler serves all bound clickable views. Each branch compares the clicked view's id, so
     * only the action for the clicked view runs.
     */
    @OnClick({R2.id.btn_back, R2.id.cancel_refund_btn, R2.id.copyOrderTv, R2.id.refund_wl_num_lay,
            R2.id.call_service_lay, R2.id.copyAddressTv, R2.id.detailLay})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
        if (v.getId() == R.id.cancel_refund_btn) {
            cancelRefund();
        }
        if (v.getId() == R.id.copyOrderTv) {
            copymess(orderBean.getOrderId());
        }
        if (v.getId() == R.id.refund_wl_num_lay) {
            // Hands the dialog the current bottomDatas, which holds only labels whose response had
            // arrived by the time of the tap. The chosen company name and tracking number go to
            // uploadWuliu.
            DialogUitl.refundWuLiuDialog(this,bottomDatas, new DialogUitl.RefundShow() {
                @Override
                public void onItemClick(String deliveryName, String deliveryNum) {
                    uploadWuliu(deliveryName,deliveryNum);
                }
            });
        }
        if (v.getId() == R.id.call_service_lay) {
            // The customer service screen opens only when ClickUtil.canClick800 returns true.
            if (ClickUtil.canClick800()) {
                JXKeFu.getIns().showKeFu(RefundProgressActivity.this);
            }
        }
        if (v.getId() == R.id.copyAddressTv) {
            // Copies the return recipient's name, phone and address from string resources, one per
            // line, not from the refund record.
            String s = getString(R.string.refund_name)+"\n"+getString(R.string.refund_phone)+"\n"+getString(R.string.refund_address);
            copymess(s);
        }
        if (v.getId() == R.id.detailLay) {
            gotoDetailInfo();
        }
    }

    /**
     * Posts the refund id as dataId to the cancel endpoint. A 200 code closes the page, any other
     * code shows the server's msg, and errors or failures show the callback message. A response
     * that cannot be parsed as JSON, or that lacks code, is dropped without feedback.
     */
    public void cancelRefund() {
        svProgressHUD.showWithStatus("取消中...");
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("dataId", refundBean.getRefundId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/refund/cancel")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                        dismiss();
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                        dismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("问诊测试", "问诊测试22==》" + result);
                        dismiss();
                        try {
                            org.json.JSONObject json = new org.json.JSONObject(result);
                            int code = json.getInt("code");
                            if (code == 200) {
                                finish();
                            } else {
                                String msg = json.getString("msg");
                                showToast(msg);
                            }
                        } catch (Exception exception) {
                        }
                    }
                });
    }

    /**
     * Sends the chosen delivery company name and tracking code with fields copied from the loaded
     * refund record and from the order. A 200 code reloads the refund so the status and visible
     * actions update. Other codes show the server's msg, and JSON errors are only printed.
     */
    public void uploadWuliu(String name ,String num) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("applyReason", refundBean.getApplyReason());
        jsonObject.put("applyType", refundBean.getApplyType());
        jsonObject.put("deliveryType", refundBean.getDeliveryType());
        jsonObject.put("orderId", orderBean.getOrderId());
        jsonObject.put("refundId", orderBean.getRefundId());
        jsonObject.put("refundPhone", refundBean.getRefundPhone());
        // Converted with Double.valueOf so the JSON carries the price as a number.
        jsonObject.put("refundPrice", Double.valueOf(refundBean.getRefundPrice()));

        jsonObject.put("deliveryName", name);
        jsonObject.put("deliveryCode", num);
        new HttpClient.Builder()
                .baseUrl("https://shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/refund/update/delivery")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismiss();
                        if(result != null){
                            try {
                                org.json.JSONObject json = new org.json.JSONObject(result);
                                int code = json.getInt("code");
                                if (code == 200) {
                                    loadRefund();
                                } else {
                                    String msg = json.getString("msg");
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismiss();
                        Log.e("事件记录字典列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismiss();
                        Log.e("事件记录字典列表", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Puts the text on the system clipboard and confirms with a toast.
     */
    private void copymess(String mess) {
        ClipboardManager c = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        c.setText(mess);
        showToast("已复制");
    }

    /**
     * 前往商品详细信息
     */
    private void gotoDetailInfo() {
        // Fetches the product by id before navigating. An isShow of "1" opens the detail screen
        // with the product id. Another isShow value, or null data, shows the off-shelf toast
        // instead. A non-200 code, an error or a failure only logs.
        new HttpClient.Builder().baseUrl("https://shop-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)
                .params("productId", orderBean.getProductId())
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        Log.e("获取商品详细信息", "result===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                if ("1".equals(result.getData().getIsShow())) {
                                    startActivity(new Intent(RefundProgressActivity.this, ShopDitalesActivity.class)
                                            .putExtra("productOne", "productOne")
                                            .putExtra("productId", orderBean.getProductId()));
                                } else {
                                    showToast("该商品已下架！");
                                }
                            } else {
                                showToast("该商品已下架！");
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
}
