/*
 * Shows the doctor's paged order and cash history, with the totals passed in by the caller in the
 * header. main binds the views, shows the intent totals, builds the list and fetches page one.
 * Pull-to-refresh and load-more move pageNum and call syncUserInfo, whose callbacks append rows,
 * toggle the empty view and enable or disable further loading. Tapping the image of a row with
 * cash type 1 asks the server whether the doctor and that user are related, and opens the patient
 * screen only if they are.
 */
package com.lantalin.emma_mine.cash.activity;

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
import com.lantalin.emma_common.bean.GetHerInforByUserIDBean;
import com.lantalin.emma_common.bean.OrderAndCashDetailBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.cash.activity.adapter.CashDetailListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/cashdetail")
public class CashDetailListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R2.id.allMoney_tv)
    TextView allMoneyTv;
    @BindView(R2.id.syTv)
    TextView syTv;
    @BindView(R2.id.tixianMoney_tv)
    TextView tixianMoneyTv;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(6839)
    LinearLayout noRecordLay;
    CashDetailListAdapter cashDetailListAdapter;
    List<OrderAndCashDetailBean.RowsBean> datas;
    /**
     * pageNum is 1-based and is moved by onRefresh, onLoadMore and the error callbacks. pageSize
     * is both the request size and the threshold for enabling load-more.
     */
    int pageNum = 1, pageSize = 10;
    /**
     * Defaults that getIntents overwrites with the caller's extras, null included when an extra is
     * missing.
     */
    String sumMy = "0";
    String waitMy = "0";
    String tixianMy = "";
    String noTixianMy = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_detail_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must happen before getIntents, which writes to the bound text views.
        ButterKnife.bind(this);
        getIntents();
        smartLay.setOnRefreshLoadMoreListener(this);

        // datas must exist before the adapter is built on it and before syncUserInfo appends to
        // it.
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        cashDetailListAdapter = new CashDetailListAdapter(R.layout.cashdetail_item, datas);
        recycler.setAdapter(cashDetailListAdapter);
        syncUserInfo();
        cashDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the item image react, and only rows whose cash type is 1 trigger
                // the relation check.
                if (view.getId() == R.id.imgitem) {
                    OrderAndCashDetailBean.RowsBean bean = datas.get(position);
                    if (bean != null) {
                        if (bean.getCashType() == 1) {
                            isStartGo(bean.getUserId());
                        }
                    }
                }
            }
        });
    }

    /**
     * WithdrawActivity passes its paid-out total under "tixianMy", so tixianMoneyTv shows that
     * value. waitMy goes to syTv.
     */
    private void getIntents() {
        Intent intent = getIntent();
        sumMy = intent.getStringExtra("sumMy");
        waitMy = intent.getStringExtra("waitMy");
        tixianMy = intent.getStringExtra("tixianMy");
        noTixianMy = intent.getStringExtra("noTixianMy");
        allMoneyTv.setText(sumMy);
        tixianMoneyTv.setText(tixianMy);
        syTv.setText(waitMy);
    }

    /**
     * Asks the server whether the current doctor has a relation with userId. Only a 200 code with
     * haveKinRelations true opens /sick/sickinfo for that user. Other 200 answers show a toast,
     * other codes do nothing, errors toast the message, and failures stay silent.
     */
    private void isStartGo(final String userId) {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relation/have/relation")
                .bodyType(3, GetHerInforByUserIDBean.class)
                .params("doctorId", GetInfo.getDoctorId())
                .params("userId", userId)
                .build(0)
                .get(new OnResultListener<GetHerInforByUserIDBean>() {
                    @Override
                    public void onSuccess(GetHerInforByUserIDBean result) {
                        if (200 == result.getCode()) {
                            if (result.getData().isHaveKinRelations()) {//是否是医患关系 true 是医患关系,false 非医患关系
                                ARouter.getInstance().build("/sick/sickinfo")
                                        .withString("userId", userId)
                                        .navigation();

                            } else
                                showToast("非医患关系，无法查看该患者信息!");


                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @OnClick(R2.id.backImg)
    public void onClick() {
        finish();
    }

    /**
     * Requests page pageNum with pageSize rows and appends the result to datas, so callers must
     * clear datas first when starting over.
     */
    private void syncUserInfo() {
        Log.e("获取用户数据", "Constants.Authorization========>" + Constants.Authorization);

        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/cash/orderAndCashDetail")
                .bodyType(3, OrderAndCashDetailBean.class)
                .params("pageNum", pageNum + "")
                .params("pageSize", pageSize + "")
                .build(0)
                .get(new OnResultListener<OrderAndCashDetailBean>() {
                    @Override
                    public void onSuccess(OrderAndCashDetailBean result) {
                        Log.e("获取用户数据", "re===========ooo========>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {
                            datas.addAll(result.getRows());
                            // Checks the whole list, not just this page, so an empty later page
                            // keeps earlier rows visible.
                            if (datas.size() == 0)
                                noRecordLay.setVisibility(View.VISIBLE);
                            else
                                noRecordLay.setVisibility(View.GONE);
                            cashDetailListAdapter.notifyDataSetChanged();

                            // A full page implies more may follow. With pageSize 10, a page of 10
                            // rows leaves load-more on, and a page of 7 turns it off.
                            smartLay.setEnableLoadMore(result.getRows().size() >= pageSize);
                            smartLay.setEnableAutoLoadMore(result.getRows().size() >= pageSize);
                        }


                    }

                    @Override
                    public void onError(int code, String message) {
                        // Steps back the page that failed so the next load-more asks for it again.
                        // The guard keeps the page from dropping below 1.
                        if (pageNum > 1) pageNum--;
                        cashDetailListAdapter.notifyDataSetChanged();
                        noRecordLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (pageNum > 1) pageNum--;
                        cashDetailListAdapter.notifyDataSetChanged();
                        noRecordLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                        showToast(message);
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If the request fails, the error callbacks undo
        // this.
        pageNum++;
        syncUserInfo();
        // finishLoadMore is called as soon as syncUserInfo returns, not from its result callbacks.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clearing before the fetch makes page one replace the list instead of being appended to
        // it. The adapter is only notified once a callback runs.
        datas.clear();
        syncUserInfo();
        refreshLayout.finishRefresh();
    }
}
