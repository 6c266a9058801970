/*
 * Lists one user's health reports in pages, using the user id and name taken from the intent.
 * SmartRefreshLayout drives loading: a refresh resets to page 1 and clears the rows, while
 * load-more moves to the next page. Both call loadData, which appends the returned rows to the
 * list shared with the adapter. finshLoadDataView uses pagenum to stop the matching animation, and
 * a failed request rolls pagenum back. Tapping a row opens JiangKangBaoGaoActivity with that row's
 * report URL.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lantalin.emma_common.bean.JianKangBaoGaoListBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.adapter.JIanKangBaoGaoListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sick/jiankangbaogaolist")
public class JianKangBaoGaoListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.jkbgRecyView)
    RecyclerView jkbgRecyView;
    @BindView(R2.id.no_recordLay)
    LinearLayout no_recordLay;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Sent as the userId request parameter and passed on to the detail screen.
     */
    String userId;
    /**
     * 1-based page to request. It also tells finshLoadDataView whether a refresh or a load-more is
     * running.
     */
    int pagenum = 1;

    /**
     * The same list object backs the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<JianKangBaoGaoListBean.RowsBean> datas;
    JIanKangBaoGaoListAdapter mAdapter;
    /**
     * Overwritten by the intent extra, which may be null; TextUtils.isEmpty treats null as empty,
     * so the plain title is used.
     */
    private String myTitle="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jian_kang_bao_gao_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before autoRefresh, because loadData sends userId.
        getIntents();
        if (!TextUtils.isEmpty(myTitle)){
            titleTv.setText(myTitle+"的健康报告");
        }else {
            titleTv.setText("健康报告");
        }
        // Creates datas and mAdapter, which onRefresh needs as soon as autoRefresh below fires it.
        initView();
        smartLay.setOnRefreshLoadMoreListener(this);
        // Starts the first load through onRefresh, which resets to page 1.
        smartLay.autoRefresh();

    }

    private void getIntents() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("showUserId");
        myTitle = intent.getStringExtra("userName");
    }

    private void initView() {
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        jkbgRecyView.setLayoutManager(manager);
        mAdapter = new JIanKangBaoGaoListAdapter(R.layout.jiankangbaogao_list_item, datas);
        jkbgRecyView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, because the adapter shows that same list.
                startActivity(new Intent(JianKangBaoGaoListActivity.this, JiangKangBaoGaoActivity.class)
                .putExtra("showUsereId",userId)
                .putExtra("url",datas.get(position).getReportUrl()));
            }
        });

    }

    @OnClick(R2.id.backImgLay)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the error callbacks can undo it.
        pagenum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pagenum = 1;
        // Clears the old rows before loading, so they never mix with page 1.
        datas.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    public void loadData() {
        // Requests pages of 60 in descending order for userId, with the stored token sent as the
        // authorization header.
        new HttpClient.Builder()
                .baseUrl("https://app.healthreports.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/healthReport/list/user")
                .bodyType(3, JianKangBaoGaoListBean.class)
                .params("pageNum", "" + pagenum)
                .params("pageSize", "60")
                .params("isAsc","desc")
                .params("userId",userId)
                .build(0).get(new OnResultListener<JianKangBaoGaoListBean>() {
            @Override
            public void onSuccess(JianKangBaoGaoListBean result) {
                // Stops the animation first, whatever the result holds.
                finshLoadDataView();
                if (result != null) {
                    Log.e("查询健康报告列表", "result=====>result=>" + new Gson().toJson(result));
                    if (result.getCode() == 200) {
                        // Rows are appended only when the code is 200 and the total is positive. A
                        // total of 0 shows the empty-state layout instead.
                        if (result.getTotal() > 0) {
                            no_recordLay.setVisibility(View.GONE);
                            datas.addAll(result.getRows());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            no_recordLay.setVisibility(View.VISIBLE);
                        }
                    }
                    // Load-more stays on until the shown count equals the total. For example, with
                    // a total of 130 it is on after 60 and after 120 rows, and off at 130.
                    smartLay.setEnableLoadMore(mAdapter.getItemCount() != result.getTotal());
                    smartLay.setEnableAutoLoadMore(mAdapter.getItemCount() != result.getTotal());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("查询健康报告列表", "day=====>onError");
                // Called before pagenum is rolled back, so it still sees the page that failed.
                finshLoadDataView();
                // Rolls back so the next load-more asks for the same page again; page 1 is never
                // decremented.
                if (pagenum > 1) pagenum--;
            }

            @Override
            public void onFailure(String e) {
                finshLoadDataView();
                if (pagenum > 1) pagenum--;
                Log.e("查询健康报告列表", "day=====>onFailure");
            }
        });
    }

    /**
     * Page 1 means a refresh was in progress; any higher page means a load-more.
     */
    public void finshLoadDataView() {
        if (pagenum == 1) {
            smartLay.finishRefresh();
        } else {
            smartLay.finishLoadMore();
        }
    }
}
