/*
 * Shows a finished refund for one order item. main reads an OrderInfoItemBean from the intent
 * extra "orderInfo" and fills the product fields in setView. loadRefund then fetches the refund
 * record by refundId, and setRefundView fills the refund fields from it. A progress HUD stays up
 * during that request and is closed in the success, error and failure callbacks alike. onClick
 * handles back, copying the order id, opening customer service, and a product lookup that opens
 * the detail screen only for a product marked shown; all of these read the shared orderBean.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.classbean.GetRefundInfoBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.kefu.JXKeFu;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundFinshActivity extends BaseActivity {

    @BindView(7338)
    TextView titleView;
    @BindView(7016)
    TextView refundTimeText;
    @BindView(7330)
    TextView titeletvmain;
    @BindView(6524)
    RoundedImageView itemImg;
    @BindView(7342)
    TextView titletv;
    @BindView(6543)
    TextView itemcolor;
    @BindView(6531)
    TextView itemNum;
    @BindView(6742)
    TextView moneyShowTv;
    @BindView(6876)
    TextView orderNumTv;
    @BindView(5915)
    TextView afterSaleType;
    @BindView(7012)
    TextView refundCauseText;
    @BindView(7015)
    TextView refundMoneyText;
    @BindView(7013)
    TextView refundMoney2Text;
    /**
     * Created on the first loadRefund call and reused after that; dismiss checks it for null.
     */
    private SVProgressHUD svProgressHUD;
    /**
     * Assigned once in main from the intent; later methods dereference it without a check, relying
     * on main finishing the activity when it is null.
     */
    OrderInfoItemBean orderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_finsh;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            orderBean = (OrderInfoItemBean) getIntent().getSerializableExtra("orderInfo");
        }
        // Finishing and returning here keeps setView and loadRefund from dereferencing a null
        // orderBean.
        if (orderBean == null) {
            showToast("数据异常！");
            finish();
            return;
        }
        titleView.setText("已退款");
        setView();
        loadRefund();
    }

    /**
     * Fills only the product part from orderBean; the refund part waits for the network reply. A
     * null or empty image URL falls back to the app icon. A quantity of 3 shows as "X3", and the
     * total price gets a ￥ prefix.
     */
    public void setView() {
        if (!TextUtils.isEmpty(orderBean.getProductImage())) {
            ImgLoader.display(this, orderBean.getProductImage(), itemImg);
        } else {
            itemImg.setImageResource(R.mipmap.app_icon);
        }
        titletv.setText(orderBean.getProductName());
        itemNum.setText("X" + orderBean.getTotalNum());
        moneyShowTv.setText("￥" + orderBean.getTotalPrice());
        orderNumTv.setText(orderBean.getOrderId());
    }

    /**
     * Sends the refundId with the user's token header. Only a non-null result whose code is 200
     * updates the screen; any other code, an error or a failure is just logged, and the refund
     * fields keep their layout text.
     */
    public void loadRefund() {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/refund/one")
                .bodyType(3, GetRefundInfoBean.class)
                .params("refundId", orderBean.getRefundId())
                .build(0)
                .get(new OnResultListener<GetRefundInfoBean>() {
                    @Override
                    public void onSuccess(GetRefundInfoBean result) {
                        // Closing the HUD first in each callback means it never stays on screen,
                        // whatever the outcome.
                        dismiss();
                        if (result != null) {
                            Log.e("退款信息","jibingx===>"+new Gson().toJson(result));
                            if (200 == result.getCode()) {
                                setRefundView(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismiss();
                        Log.e("退款信息", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismiss();
                        Log.e("退款信息", "onFailure===>" + message);
                    }
                });
    }

    /**
     * A null data block leaves the refund fields untouched. The same refundPrice goes into both
     * money fields. applyType "1" selects the return-and-refund label, and any other value,
     * including null, selects the refund-only label. The raw applyType is stored as the view's
     * tag.
     */
    public void setRefundView(GetRefundInfoBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        refundMoneyText.setText("￥" + dataBean.getRefundPrice());
        afterSaleType.setText( "1".equals(dataBean.getApplyType()) ? "退货退款" : "退款");
        afterSaleType.setTag(dataBean.getApplyType());
        refundMoney2Text.setText("￥" + dataBean.getRefundPrice());
        refundCauseText.setText(dataBean.getApplyReasonText());
        refundTimeText.setText(dataBean.getCreateTime());
    }

    /**
     * Does nothing when the HUD was never created or is already hidden, so every callback can call
     * it.
     */
    private void dismiss() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * Dispatches on the clicked view's R.id. An id that matches no branch is ignored. Customer
     * service opens only when ClickUtil.canClick800 returns true.
     */
    @OnClick({6000,6141,6018,6177})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.copyOrderTv) {
            copymess(orderBean.getOrderId());
        } else if (id == R.id.call_service_lay) {
            if (ClickUtil.canClick800()) {
                JXKeFu.getIns().showKeFu(this);
            }
        } else if (id == R.id.detailLay) {
            gotoDetailInfo();
        }
    }

    /**
     * Replaces the clipboard contents with the plain-text order id, then confirms with a toast.
     */
    private void copymess(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        cmb.setText(content);
        showToast("已复制");
    }

    /**
     * Checks that the product is still listed before navigating, with no progress HUD. Only code
     * 200 with non-null data and isShow "1" opens ShopDitalesActivity, passing productId plus a
     * "productOne" marker extra. Code 200 with null data, or any other isShow, shows the delisted
     * toast. Other codes, errors and failures are only logged.
     */
    private void gotoDetailInfo(){
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)
                .params("productId", orderBean.getProductId())
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        Log.e("获取商品详细信息","result===>"+new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            if(result.getData()!=null){
                                if("1".equals(result.getData().getIsShow())) {
                                    startActivity(new Intent(RefundFinshActivity.this, ShopDitalesActivity.class)
                                            .putExtra("productOne", "productOne")
                                            .putExtra("productId", orderBean.getProductId()));
                                }else{
                                    showToast("该商品已下架！");
                                }
                            }else{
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
