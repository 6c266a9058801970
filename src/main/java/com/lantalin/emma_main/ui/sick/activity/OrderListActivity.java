/*
 * Shows one user's spending totals and a paged list of their orders, with the user id and name
 * taken from the launching intent. main binds the views and reads the extras, then sets up the
 * list and fires two independent requests: one fills the amount and cash labels, the other loads
 * the first page of orders. Pull-to-refresh and load-more share pageNum and refreshCount with
 * getUserInfo. Each order response is kept or dropped by comparing the refresh generation it was
 * started under with the current one. On a failed page, onPageFailed steps pageNum back.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.UserOrderCountBean;
import com.lantalin.emma_common.bean.dingListBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.sick.adapter.OrderListAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sick/orderlist")
public class OrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.xiaofeiTv)
    TextView xiaofeiTv;
    @BindView(R2.id.fanliTv)
    TextView fanliTv;
    @BindView(R2.id.reclerView)
    RecyclerView reclerView;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;

    @BindView(R2.id.no_recordLay)
    LinearLayout noRecordLay;


    @BindView(R2.id.titleTv)
    TextView titleTv;

    OrderListAdapter adapter;
    List<dingListBean.RowsBean> datas;
    String showUserId = "";

    String userName = "";

    /**
     * One-based page that the next getUserInfo call asks for. onLoadMore raises it, onRefresh
     * resets it to 1, and onPageFailed may lower it again.
     */
    int pageNum = 1;
    int pageSize = 10; // 默认每页条数
    /**
     * Generation counter raised on every pull-to-refresh. Each page request captures it, so a
     * response that arrives after a newer refresh can be recognised and ignored.
     */
    int refreshCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);

        ButterKnife.bind(this);
        // Must run before the title and the requests below, because both read showUserId and
        // userName from the extras.
        getIntents();

        smartLay.setOnRefreshLoadMoreListener(this);

        titleTv.setText(userName + "的下单记录");

        // The adapter holds this same list, so every later change is made in place and followed by
        // notifyDataSetChanged.
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        reclerView.setLayoutManager(manager);
        adapter = new OrderListAdapter(R.layout.order_list_item, datas);
        reclerView.setAdapter(adapter);

        doctorcashuserOrderCount();
        getUserInfo();
    }


    private void getIntents() {
        Intent intent = getIntent();
        showUserId = intent.getStringExtra("showUserId");
        userName = intent.getStringExtra("userName");
    }

    @OnClick({R2.id.backImg})
    public void onClick() {
        finish();
    }

    //根据用户Id获取消费数据
    private void doctorcashuserOrderCount() {
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .url("doctor/cash/userOrderCount")
                .bodyType(3, UserOrderCountBean.class)
                .params("userId", showUserId)
                .build(0)
                .get(new OnResultListener<UserOrderCountBean>() {
                    @Override
                    public void onSuccess(UserOrderCountBean result) {
                        Log.e("简单信息", "result222===>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {
                            xiaofeiTv.setText("" + result.getData().getAmount());
                            fanliTv.setText( "" + result.getData().getCash());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    //根据用户Id分页获取下单记录
    private void getUserInfo() {
        // Snapshot the generation and page at send time so the callbacks can tell whether this
        // request is still the current one.
        final int requestRefresh = refreshCount;
        final int requestPage = pageNum;
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .url("doctor/cash/userOrder")
                .bodyType(3, dingListBean.class)
                .params("userId", showUserId)
                .params("pageNum", pageNum + "")
                .params("pageSize", pageSize + "")
                .params("isAsc", "desc")
                .params("orderByColumn", "createTime")
                .build(0)
                .get(new OnResultListener<dingListBean>() {
                    @Override
                    public void onSuccess(dingListBean result) {
                        Log.e("简单信息", "result33333===>" + new Gson().toJson(result));
                        // Example: page 2 is pending when the user refreshes, so refreshCount goes
                        // 0→1; the page 2 reply carries 0 and is dropped instead of being appended
                        // to the cleared list.
                        if (requestRefresh != refreshCount) {
                            return;
                        }

                        if (200 == result.getCode()) {
                            // Rows are appended, so datas is the concatenation of every page
                            // loaded since the last refresh.
                            datas.addAll(result.getRows());
                            if (datas.size() == 0) {
                                noRecordLay.setVisibility(View.VISIBLE);
                            } else {
                                noRecordLay.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                            // Load-more stays on until the accumulated count equals the server
                            // total. With 25 orders and pageSize 10, it turns off once page 3
                            // brings the size to 25.
                            smartLay.setEnableLoadMore(datas.size() != result.getTotal());
                            smartLay.setEnableAutoLoadMore(datas.size() != result.getTotal());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        onPageFailed(requestRefresh, requestPage);
                    }

                    @Override
                    public void onFailure(String message) {
                        onPageFailed(requestRefresh, requestPage);
                    }
                });
    }

    private void onPageFailed(int requestRefresh, int requestPage) {
        // Roll back only if no refresh or further load-more has happened since, and never below
        // page 1. Example: page 3 fails, pageNum returns to 2, and the next load-more asks for
        // page 3 again.
        if (requestRefresh == refreshCount && requestPage == pageNum && pageNum > 1) {
            pageNum--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so getUserInfo sends the new number. The loading
        // indicator is closed right after sending, not when the reply arrives.
        pageNum++;
        getUserInfo();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: reset the page, bump the generation so older replies are ignored, and
        // clear the visible list before asking for page 1.
        pageNum = 1;
        refreshCount++;
        datas.clear();
        adapter.notifyDataSetChanged();
        getUserInfo();
        refreshLayout.finishRefresh();
    }
}
