/*
 * Searches the user's orders by product name, lists the results, and lets each row open a detail
 * screen or run an order action. A search starts from the Enter key or the search button; it sends
 * the text to shop/order/search and refills the shared datas list that SearchOrderAdapter renders.
 * Row taps are routed by type, refund status and status to a detail activity. Buttons inside a row
 * cancel, pay, track or confirm receipt; cancel and confirm re-run the current search on success
 * to refresh the rows. main() must call ButterKnife.bind before any bound view is touched.
 */
package com.lantalin.emma_mine.order.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.CreadeOrderBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.OrderSearchListBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.PayOrderActivity;
import com.lantalin.emma_mine.order.jiaoyi.DocImOrCouponActivity;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiLeidingActivity;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiOkActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundFinshActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundProgressActivity;
import com.lantalin.emma_mine.order.wuliu.WuliuDitaeActivity;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registers this screen under the ARouter path /mine/searchOrder so it can be opened by path.
 */
@Route(path = "/mine/searchOrder")
public class SearchOrderListActivity extends BaseActivity {


    /**
     * Annotations use R2 ids because R ids in a library module are not compile-time constants. For
     * the same reason, the runtime id checks below use if/else chains against R.id rather than a
     * switch.
     */
    @BindView(R2.id.inputEt)
    EditText inputEt;
    @BindView(R2.id.no_contentLay)
    LinearLayout noContentLay;
    @BindView(R2.id.reclerView)
    RecyclerView reclerView;

    /**
     * Built over datas itself, so the list must be refilled in place and never replaced by a new
     * list.
     */
    SearchOrderAdapter allOrder0Adapter;
    /**
     * Click callbacks index into this list by adapter position, so its order must match what the
     * adapter shows.
     */
    List<OrderInfoItemBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order_list;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before the RecyclerView setup below, which reads the bound reclerView
        // field.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        reclerView.setLayoutManager(manager);
        datas = new ArrayList<>();
        allOrder0Adapter = new SearchOrderAdapter(R.layout.all_0_item, datas);
        reclerView.setAdapter(allOrder0Adapter);

        allOrder0Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Returns early when ClickUtil.canClick() reports false, so rapid repeat taps do
                // not fire duplicate requests or screens.
                if (!ClickUtil.canClick()) return;
                int id = view.getId();
                // These ids are the ones SearchOrderAdapter.convert registers with
                // addOnClickListener.
                if (id == R.id.quxiaoDdLay) {//取消订单
                    dissOrder(datas.get(position));
                } else if (id == R.id.quzhifuLay) {//去支付
                    goPayActiv(datas.get(position));
                } else if (id == R.id.wuliuLay) {//物流
                    startActivity(new Intent(SearchOrderListActivity.this, WuliuDitaeActivity.class).putExtra("deliveryId", datas.get(position).getDeliveryId()).putExtra("orderId", datas.get(position).getOrderId()));
                } else if (id == R.id.querenshouhuoLay) {//确认收货
                    // The receipt request is sent only after the user confirms in the dialog; the
                    // string the dialog passes back is not used.
                    DialogUitl.quedingma(SearchOrderListActivity.this, "是否确认收货", new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String num) {
                            shouhuoOkOrder(datas.get(position));
                        }
                    });
                }
            }
        });
        allOrder0Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.canClick()) return;
                // Taps are routed with the same precedence the adapter uses for labels: type
                // first, then refundStatus, then status.
                String type = datas.get(position).getType();
                if ("1".equals(type) || "2".equals(type)) {
                    if (datas.get(position).getRefundStatus() == 0) {
                        // Status -1 has no case here, so tapping such a row opens nothing.
                        switch (datas.get(position).getStatus()) {
                            case 0://待付款
                            case 1://待发货
                            case 2://待收货
                            case -2://已取消
                                startActivity(new Intent(SearchOrderListActivity.this, JiaoYiLeidingActivity.class).putExtra("status", datas.get(position).getStatus()).putExtra("orderId", datas.get(position).getOrderId()));
                                break;
                            case 3://已完成
                                startActivity(new Intent(SearchOrderListActivity.this, JiaoYiOkActivity.class).putExtra("orderId", datas.get(position).getOrderId()));
                                break;

                        }
                    } else if (datas.get(position).getRefundStatus() == 1) {
                        // The whole bean is put into the Intent, which compiles only because
                        // OrderInfoItemBean is Serializable or Parcelable.
                        startActivity(new Intent(SearchOrderListActivity.this, RefundProgressActivity.class).putExtra("orderInfo", datas.get(position)));

                    } else if (datas.get(position).getRefundStatus() == 2) {
                        startActivity(new Intent(SearchOrderListActivity.this, RefundFinshActivity.class).putExtra("orderInfo", datas.get(position)));
                    }
                } else if ("3".equals(type)) {
                    startActivity(new Intent(SearchOrderListActivity.this, DocImOrCouponActivity.class).putExtra("statusChunyu", datas.get(position).getStatusChunyu()).putExtra("orderId", datas.get(position).getOrderId()));
                } else if ("4".equals(type)) {
                    // Type 4 rows reuse the type 3 detail screen but pass a fixed statusChunyu
                    // value instead of the item's own.
                    startActivity(new Intent(SearchOrderListActivity.this, DocImOrCouponActivity.class).putExtra("statusChunyu", "6677").putExtra("orderId", datas.get(position).getOrderId()));
                }

            }
        });

        inputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers a search, so one press sends one request.
                // Returning false lets the EditText still handle the key normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    searchData();
                }
                return false;
            }
        });
    }

    /*
 确认收货
 shop/order/finally
  */
    private void shouhuoOkOrder(OrderInfoItemBean rowsBean) {
        // The request body is {"dataId": orderId}; dissOrder below sends the same shape to the
        // cancel endpoint.
        JSONObject json = new JSONObject();
        json.put("dataId", rowsBean.getOrderId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/finally")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(json.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("确认收货", "onError===>" + new Gson().toJson(result));
                        // Only code 200 refreshes the list. Other codes and transport failures are
                        // just logged, so the row keeps its old state.
                        if (result.getCode() == 200) {
                            showToast(result.getMsg());
                            // searchData reads the input box again; if it has been emptied since,
                            // it shows a toast and the list is not refreshed.
                            searchData();
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("确认收货", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("确认收货", "onFailure===>" + message);
                    }
                });

    }

    /*
 取消订单
 shop/order/cancel
  */
    private void dissOrder(OrderInfoItemBean rowsBean) {
        // Same flow as shouhuoOkOrder: on code 200 it re-runs the search so the cancelled order
        // shows its new label.
        JSONObject json = new JSONObject();
        json.put("dataId", rowsBean.getOrderId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/cancel")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(json.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("取消订单", "onError===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            searchData();
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("取消订单", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("取消订单", "onFailure===>" + message);
                    }
                });

    }

    /*
     去支付
     CreadeOrderBean
     */
    private void goPayActiv(OrderInfoItemBean rowsBean) {
        // Builds the product page URL from productId; for example, productId 42 gives
        // .../h5/shop/product/one?productId=42.
        String host = "https://api.shop.example/app/" + "h5/shop/product/one?productId=" + rowsBean.getProductId();
        CreadeOrderBean.DataBean dataBean = new CreadeOrderBean.DataBean();//详情
        dataBean.setProductId(rowsBean.getProductId());
        dataBean.setProductName(rowsBean.getProductName());//名字
        dataBean.setProductImage(rowsBean.getProductImage());//图片
        dataBean.setOrderId(rowsBean.getOrderId());
        dataBean.setTotalNum(rowsBean.getTotalNum());
        dataBean.setTotalPrice(rowsBean.getTotalPrice());//价格
        dataBean.setPayPrice(rowsBean.getPayPrice());//价格
        dataBean.setCreateTime(rowsBean.getCreateTime());
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean back with these exact keys: the url and boundle
        // extras, and serresot inside the bundle.
        bundle.putSerializable("serresot", dataBean);
        startActivity(new Intent(SearchOrderListActivity.this, PayOrderActivity.class)
                .putExtra("url", host)//h5-商品
                .putExtra("boundle", bundle));
    }

    private void searchData() {
        String content = inputEt.getText().toString();
        // Empty input shows a toast and sends no request, leaving the current list untouched.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入关键词");
            return;
        }
        hideInput();
        // Unlike the order actions above, this request sets no loader.
        new HttpClient.Builder()
                .baseUrl("https://api.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/search")
                .bodyType(3, OrderSearchListBean.class)
                .params("productName", content)

                .build(0)
                .get(new OnResultListener<OrderSearchListBean>() {
                    @Override
                    public void onSuccess(OrderSearchListBean result) {
                        Log.e("查询订单列表", "onSuccess===>" + result);
                        if (result.getCode() == 200) {
                            // The list is cleared only on code 200, so a failed search keeps the
                            // previous results on screen.
                            datas.clear();
                            // A null or empty result shows no_contentLay; the notify below then
                            // redraws the now-empty list.
                            if (result.getData() != null && result.getData().size() > 0) {
                                noContentLay.setVisibility(View.GONE);
                                datas.addAll(result.getData());
                                allOrder0Adapter.notifyDataSetChanged();
                            } else {
                                noContentLay.setVisibility(View.VISIBLE);
                            }
                            allOrder0Adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("查询订单列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("查询订单列表", "onFailure===>" + message);
                    }
                });
    }




    //隐藏键盘
    public void hideInput() {
        // getCurrentFocus() can return null when no view holds focus; the resulting exception is
        // caught, so hiding the keyboard is simply skipped.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

    }


    /**
     * These two ids are wired by SearchOrderListActivity_ViewBinding, which wraps each click in a
     * debouncing listener.
     */
    @OnClick({R2.id.backLay, R2.id.searchBtnLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.searchBtnLay) {
            String trim = inputEt.getText().toString();
            searchData();
        }
    }
}
