/*
 * Shows one paged, pull-to-refresh list of the user's shop orders, filtered by a status picked
 * from the fragment's integer argument, and sends taps on rows to detail, payment, logistics and
 * refund screens. newInstance stores the arguments, onCreate reads them, onInitView binds the
 * views and registers the fragment for refresh and load-more, and onInitData turns the integer
 * into a status string and gives the adapter the shared datas list. Each onResume calls
 * autoRefresh, and onRefresh resets pageNum to 1 and clears datas before shoporderlistusertypex
 * fetches ten rows per page and appends them. A successful cancel or confirm-receipt request
 * resets the same state and refreshes again.
 */
package com.lantalin.emma_mine.order.myorderfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.CreadeOrderBean;
import com.lantalin.emma_common.bean.MyOrderListBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.order.PayOrderActivity;
import com.lantalin.emma_mine.order.adapter.AllOrder0Adapter;
import com.lantalin.emma_mine.order.jiaoyi.DocImOrCouponActivity;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiLeidingActivity;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiOkActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundFinshActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundProgressActivity;
import com.lantalin.emma_mine.order.wuliu.WuliuDitaeActivity;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Read in onCreate with a default of 0 and used only by onInitData to choose status.
     */
    private int mParam2;//0=全部订单，1=待支付，2=待收货，3=已完成，4=已取消
    @BindView(R.id.all0Recy)
    RecyclerView all0Recy;
    @BindView(R.id.no_recordLay)
    LinearLayout no_recordLay;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * The adapter is given this same list instance, so rows show up only after code changes this
     * list and calls notifyDataSetChanged; the click handlers index it by adapter position.
     */
    List<OrderInfoItemBean> datas;
    AllOrder0Adapter allOrder0Adapter;
    /**
     * One-based page number: onLoadMore raises it, while onRefresh and a successful cancel or
     * confirm reset it to 1.
     */
    int pageNum=1;
    /**
     * Sent as the status query parameter on every list request; it stays "" when mParam2 is 0 or
     * outside 0..4, because the switch has no default.
     */
    String status="";
    /**
     * Only goPayActiv writes and reads this.
     */
    String url="";

    public MyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the argument Bundle rather than fields, so onCreate can read them back
     * when the fragment is recreated.
     */
    public static MyOrderFragment newInstance(String param1,int param2) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and mParam2 stays 0, so status stays "".
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2,0);

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order;
    }

    /**
     * Left empty; loading is started from onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        // Pulling down calls onRefresh and scrolling past the end calls onLoadMore on this
        // fragment.
        smartLay.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onInitData() {
        // The tab index and the server status differ: for example mParam2 1 sends "0", 2 sends
        // "2", and 4 sends "-1".
        switch (mParam2){
            case 0:
                status="";
                break;
            case 1:
                status="0";
                break;
            case 2:
                status="2";
                break;
            case 3:
                status="3";
                break;
            case 4:
                status="-1";
                break;
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        all0Recy.setLayoutManager(mLayoutManager);
        datas=new ArrayList();
        allOrder0Adapter = new AllOrder0Adapter(R.layout.all_0_item, datas);
        all0Recy.setAdapter(allOrder0Adapter);
        allOrder0Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are handled only while ClickUtil.canClick() returns true.
                if (ClickUtil.canClick()) {
                    int viewId = view.getId();
                    if (viewId == R.id.quxiaoDdLay) {//取消订单

                        // Sends the cancel request at once, with no confirmation dialog, unlike
                        // confirm-receipt.
                        dissOrder(datas.get(position));

                    } else if (viewId == R.id.quzhifuLay) {//取支付订单
                        goPayActiv(datas.get(position));
                    } else if (viewId == R.id.wuliuLay) {//物流信息

                        // The logistics screen gets both the delivery id and the order id of the
                        // tapped row.
                        startActivity(new Intent(getContext(), WuliuDitaeActivity.class)
                                .putExtra("deliveryId", datas.get(position).getDeliveryId())
                                .putExtra("orderId", datas.get(position).getOrderId()));

                    } else if (viewId == R.id.querenshouhuoLay) {//确定收货
                        final OrderInfoItemBean confirmOrder = datas.get(position);
                        DialogUitl.quedingma(getContext(), "是否确认收货", new DialogUitl.ImagesShow() {
                            @Override
                            public void onItemClick(String num) {
                                // The order is taken when the dialog opens, not looked up by
                                // position when the user confirms.
                                shouhuoOkOrder(confirmOrder);
                            }
                        });
                    }
                }
            }
        });
        allOrder0Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.canClick()) {
                    // The row's type picks the screen: "1" and "2" branch on refund status and
                    // then order status, "3" and "4" open DocImOrCouponActivity, and any other
                    // type opens nothing.
                    String type = datas.get(position).getType();
                    if ("1".equals(type) || "2".equals(type)) {

                        // Refund status 0 goes on to the order status, 1 and 2 open the refund
                        // screens with the whole row, and any other value opens nothing.
                        if (datas.get(position).getRefundStatus() == 0) {
                            // Statuses -2, 0, 1 and 2 all open the same screen, with the status
                            // passed along; 3 opens the success screen, and any other status opens
                            // nothing.
                            switch (datas.get(position).getStatus()) {
                                case -2:
                                case 0:
                                case 1:
                                case 2:
                                    startActivity(new Intent(getContext(), JiaoYiLeidingActivity.class)
                                            .putExtra("status", datas.get(position).getStatus())
                                            .putExtra("orderId", datas.get(position).getOrderId()));
                                    break;
                                case 3:
                                    //成功
                                    startActivity(new Intent(getContext(), JiaoYiOkActivity.class)
                                            .putExtra("orderId", datas.get(position).getOrderId()));
                                    break;

                            }
                        } else if (datas.get(position).getRefundStatus() == 1) {
                            //退款中
                            startActivity(new Intent(getContext(), RefundProgressActivity.class)
                                    .putExtra("orderInfo", datas.get(position)));
                        } else if (datas.get(position).getRefundStatus() == 2) {
                            //已完成
                            startActivity(new Intent(getContext(), RefundFinshActivity.class)
                                    .putExtra("orderInfo", datas.get(position)));
                        }
                    } else if ("3".equals(type)) {
                        //DocImOrCouponActivity
                        startActivity(new Intent(getContext(), DocImOrCouponActivity.class)
                                .putExtra("statusChunyu", datas.get(position).getStatusChunyu())
                                .putExtra("orderId", datas.get(position).getOrderId()));
                    } else if ("4".equals(type)) {
                        //DocImOrCouponActivity

                        startActivity(new Intent(getContext(), DocImOrCouponActivity.class)
                                .putExtra("statusChunyu", "6677")
                                .putExtra("orderId", datas.get(position).getOrderId()));
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; nothing is loaded here.
        if (getUserVisibleHint()) {
            //可见
            Log.e("是否可见","11111111111111");
        } else {
            //不可见
            Log.e("是否可见","22222222222222");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("是否可见","33333333333333");

      // Reloads from page 1 each time the fragment resumes, for example after coming back from the
      // payment or detail screen, so status changes made there show in the list.
      smartLay.autoRefresh();
    }




    /**
     * 物流完成订单
     */
    private void shouhuoOkOrder(OrderInfoItemBean rowsBean) {
        // The request body is {"dataId": orderId}, the same shape dissOrder sends.
        JSONObject object = new JSONObject();
        object.put("dataId", rowsBean.getOrderId());
        new HttpClient.Builder()
                .loader(getContext())
                .baseUrl("https://app.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/finally")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("确认收货", "onError===>" + new Gson().toJson(result));

                        // Only code 200 resets paging and refreshes, and only this path shows the
                        // server's message as a toast; other codes are just logged above.
                        if (result.getCode() == 200) {
                            pageNum = 1;
                            datas.clear();
                            showToast(result.getMsg());
                            smartLay.autoRefresh();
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

    /**
     * 取消订单
     */
    private void dissOrder(OrderInfoItemBean rowsBean) {
        JSONObject object = new JSONObject();
        object.put("dataId", rowsBean.getOrderId());
        new HttpClient.Builder()
                .loader(getContext())
                .baseUrl("https://app.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/cancel")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("取消订单", "onError===>" + new Gson().toJson(result));
                        // Same reset-and-refresh as confirm-receipt, but without a toast.
                        if (result.getCode() == 200) {
                            pageNum = 1;
                            datas.clear();
                            smartLay.autoRefresh();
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


    private void goPayActiv(OrderInfoItemBean rowsBean) {
        // The product page URL is built from the row's productId and passed as the "url" extra.
        url = "https://app.shop.example/app/h5/shop/product/one?productId="+rowsBean.getProductId();
        // Copies eight fields of the order row into a CreadeOrderBean.DataBean, which goes into a
        // Bundle under "serresot"; that Bundle is then sent as the "boundle" extra.
        CreadeOrderBean.DataBean orderss = new CreadeOrderBean.DataBean();
        orderss.setProductId(rowsBean.getProductId());
        orderss.setProductName(rowsBean.getProductName());
        orderss.setProductImage(rowsBean.getProductImage());
        orderss.setOrderId(rowsBean.getOrderId());
        orderss.setTotalNum(rowsBean.getTotalNum());
        orderss.setTotalPrice(rowsBean.getTotalPrice());
        orderss.setPayPrice(rowsBean.getPayPrice());
        orderss.setCreateTime(rowsBean.getCreateTime());
        Bundle bundle = new Bundle();
        bundle.putSerializable("serresot", orderss);
        startActivity(new Intent(getContext(), PayOrderActivity.class)
                .putExtra("url", url)
                .putExtra("boundle", bundle));
    }


    private void shoporderlistusertypex() {
        // Unlike cancel and confirm, this GET sets no loader. It asks for page pageNum with 10
        // rows at the current status and appends the rows to datas, so callers must clear datas
        // themselves before loading page 1.
        new HttpClient.Builder()
                .baseUrl("https://app.shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/order/list/user/type/v2")
                .bodyType(3, MyOrderListBean.class)
                .params("pageNum", pageNum + "")
                .params("pageSize", "10")
                .params("status", status)
                .build(0)
                .get(new OnResultListener<MyOrderListBean>() {
                    @Override
                    public void onSuccess(MyOrderListBean result) {
                        Log.e("查询订单列表", "onSuccess===>" + result);
                        if (result.getCode() == 200) {
                            // A non-empty page hides the empty view and appends its rows; an empty
                            // or null page adds nothing and only notifies the adapter.
                            if (result.getRows() != null && result.getRows().size() > 0) {
                                no_recordLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                                allOrder0Adapter.notifyDataSetChanged();
                            } else {
                                if (result.getRows() == null || result.getRows().size() == 0) {
                                    allOrder0Adapter.notifyDataSetChanged();
                                }
                            }
                            // The empty view appears only when page 1 leaves the list empty; for
                            // example, an empty page 3 keeps the rows already shown and does not
                            // show it.
                            if (pageNum == 1 && datas.size() == 0) {
                                no_recordLay.setVisibility(View.VISIBLE);
                            }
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum goes up before the request and is not lowered if the request errors or fails.
        pageNum++;
        shoporderlistusertypex();

        // The load-more spinner is stopped right away, not when the async response comes back.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clearing and notifying first empties the list on screen until the response for page 1
        // arrives.
        datas.clear();
        allOrder0Adapter.notifyDataSetChanged();
        shoporderlistusertypex();
        // As in onLoadMore, the refresh indicator is stopped before the request finishes.
        refreshLayout.finishRefresh();
    }
}
