/*
 * Shows the courier, waybill number, delivery status, send and sign times, receiver and address of
 * one order. main finds the views, shows the "deliveryId" extra at once and calls getOrder, which
 * fetches the order by the "orderId" extra. A reply with code 200 and data fills the views through
 * setDelivery. The copy button copies whatever the waybill view shows at that moment.
 */
package com.lantalin.emma_mine.order.wuliu;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.OrderDaitlsBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;

/**
 * 物流详情：the courier and waybill of a shipped order ("deliveryId", "orderId" extras), with its
 * delivery state and times from the order.
 */
public class WuliuDitaeActivity extends BaseActivity {
    /**
     * Found by id in main; none of them is usable before main runs.
     */
    TextView deliveryNameTv, deliveryIdTv, deliveryStatusTv, sendTimeTv, signTimeTv, receiverTv, addressTv;
    String deliveryId = "";
    String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu_ditae;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        deliveryNameTv = findViewById(R.id.deliveryNameTv);
        deliveryIdTv = findViewById(R.id.deliveryIdTv);
        deliveryStatusTv = findViewById(R.id.deliveryStatusTv);
        sendTimeTv = findViewById(R.id.sendTimeTv);
        signTimeTv = findViewById(R.id.signTimeTv);
        receiverTv = findViewById(R.id.receiverTv);
        addressTv = findViewById(R.id.addressTv);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Reads the view's text, not the deliveryId field, so it copies the server's number once
        // setDelivery has replaced it.
        findViewById(R.id.copyDeliveryTv).setOnClickListener(v -> copymess(deliveryIdTv.getText().toString()));

        // Either extra is null if absent, and nothing here checks for that.
        deliveryId = getIntent().getStringExtra("deliveryId");
        orderId = getIntent().getStringExtra("orderId");
        // Shown before the request, so the number can be copied even if the order never loads.
        deliveryIdTv.setText(deliveryId);
        getOrder();
    }

    private void getOrder() {
        // GET shop/order/one with orderId as the only parameter, against an explicit base URL; the
        // reply is parsed as OrderDaitlsBean.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/one")
                .bodyType(3, OrderDaitlsBean.class)
                .params("orderId", orderId)
                .build(0)
                .get(new OnResultListener<OrderDaitlsBean>() {
                    @Override
                    public void onSuccess(OrderDaitlsBean result) {
                        // Both a 200 code and non-null data are required. Otherwise only the
                        // server's msg is toasted, and the views keep their layout text plus the
                        // extra.
                        if (result.getCode() == 200 && result.getData() != null) {
                            setDelivery(result.getData());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    // Errors and failures are logged and toasted; the screen stays open showing
                    // only the waybill number.
                    @Override
                    public void onError(int code, String message) {
                        Log.e("物流详情", "onError===>" + message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("物流详情", "onFailure===>" + message);
                        showToast(message);
                    }
                });
    }

    private void setDelivery(OrderInfoItemBean data) {
        deliveryNameTv.setText(data.getDeliveryName());
        // When the server gives no waybill number, the extra shown in main stays, so copy still
        // has text.
        if (data.getDeliveryId() != null) {
            deliveryIdTv.setText(data.getDeliveryId());
        }
        // TextView shows null as empty text, so an absent status or time is simply blank.
        deliveryStatusTv.setText(data.getDeliveryStatus());
        sendTimeTv.setText(data.getDeliverySendTime());
        signTimeTv.setText(data.getDeliverySignTime());
        // Concatenation turns a null name or phone into "null"; for example, name A and phone 123
        // give "A  123".
        receiverTv.setText(data.getRealName() + "  " + data.getUserPhone());
        addressTv.setText(data.getUserAddress());
    }

    private void copymess(String content) {
        // Writing to the clipboard replaces whatever it held, and the toast follows every copy.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        showToast("已复制");
    }
}
