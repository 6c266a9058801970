/*
 * Shows the user's records from chunyu/problem/list/user/v2 as a paged list with pull-to-refresh
 * and load-more, ten rows per page. Each onResume starts a refresh: onRefresh resets to page 1,
 * advances refreshGen, clears datas and requests again, while onLoadMore moves to the next page
 * first. getListDatas appends rows to datas, which the adapter shares, drops replies from an older
 * refresh, and takes back a failed load-more's page. Tapping a row opens a detail route chosen by
 * the row's problemSource, refund and status.
 */
package com.lantalin.emma_mine.wenzhen;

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
import com.lantalin.emma_common.adapter.wenzhenhistory.WenZenHistoryAdapter;
import com.lantalin.emma_common.bean.wzHistoryBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WenZenHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.hosRecyView)
    RecyclerView hosRecyView;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R2.id.no_recordLay)
    LinearLayout no_recordLay;
    WenZenHistoryAdapter adapter;
    /**
     * The same list the adapter shows, so adding to it and calling notifyDataSetChanged updates
     * the view.
     */
    List<wzHistoryBean.RowsBean> datas;
    /**
     * The page number of the latest request; it starts at 1.
     */
    int pageNum=1;
    // Advanced on each refresh so replies to requests sent before it are ignored.
    int refreshGen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wen_zen_history;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("问诊记录");
        datas = new ArrayList<>();
        smartLay.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //设置RecyclerView 布局
        hosRecyView.setLayoutManager(linearLayoutManager);
        // Gets datas itself, so later addAll and clear calls change what the adapter draws.
        adapter = new WenZenHistoryAdapter(R.layout.wenze_histry, datas);
        hosRecyView.setAdapter(adapter);
        try {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //problemSource--2 问诊记录过来的跳转问诊记录详情
                    if (datas.get(position).getProblemSource() == 2) {
                        ARouter.getInstance().build("/main/inquiryhistory").withString("problemId", datas.get(position).getProblemId()).navigation();
                        return;
                    }
                    String status = datas.get(position).getStatus();
                    if (datas.get(position).getRefund() == 1) {
                        ARouter.getInstance().build("/main/historywenzhen").withString("problemId", datas.get(position).getProblemId()).navigation();
                        return;
                    }
                    if ("n".equals(status) || "a".equals(status) || "s".equals(status)) {
                        ARouter.getInstance().build("/main/wenzhen").withString("problemId", datas.get(position).getProblemId()).withInt("yesok", 66).navigation();
                        return;
                    }
                    if (

                            "c".equals(status)
                                    ||
                                    "c1".equals(status) ||
                                    "c2".equals(status)
                                    ||
                                    "c3".equals(status) ||
                                    "c4".equals(status)
                                    ||
                                    "c5".equals(status)
                                    ||
                                    "p".equals(status)) {
                        ARouter.getInstance().build("/main/historywenzhen").withString("problemId", datas.get(position).getProblemId()).navigation();
                        return;
                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Requests page pageNum, pageSize 10, for the current user and appends the rows to datas. On
     * error or failure a load-more's page number is taken back.
     */
    private void getListDatas() {
        // Captures the page and generation at send time so the callbacks can tell whether this
        // reply is still current.
        final int page = pageNum;
        final int gen = refreshGen;
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/problem/list/user/v2")
                .bodyType(3, wzHistoryBean.class)
                .params("pageSize", "10")
                .params("pageNum", pageNum+"")
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<wzHistoryBean>() {
                    @Override
                    public void onSuccess(wzHistoryBean result) {
                        // Stops the load-more footer before the generation check, so a dropped
                        // reply still ends it.
                        smartLay.finishLoadMore();
                        if (gen != refreshGen) {
                            return;
                        }
                        Log.e("shijiancc", "result=========>" + new Gson().toJson(result));
                        LogXutis.i2("分段显示", "================》" + new Gson().toJson(result));
                        // A non-200 code, null rows or an empty page show no_recordLay only when
                        // pageNum is 1 and nothing has been loaded.
                        if (result.getCode()==200&&result.getRows()!=null){
                            if (result.getRows().size()>0){
                                no_recordLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            }else {
                                adapter.notifyDataSetChanged();
                                if (pageNum==1&&datas.size()==0){
                                    no_recordLay.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            adapter.notifyDataSetChanged();
                            if (pageNum==1&&datas.size()==0){
                                no_recordLay.setVisibility(View.VISIBLE);
                            }
                        }

                       }
                    @Override
                    public void onError(int code, String e) {
                        smartLay.finishLoadMore();
                        // Takes the page back only if no refresh or later load-more has happened
                        // since, and never below 1: a failed page 3 returns pageNum to 2, so the
                        // next load-more asks for 3 again.
                        if (gen == refreshGen && page == pageNum && page > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        smartLay.finishLoadMore();
                        if (gen == refreshGen && page == pageNum && page > 1) {
                            pageNum--;
                        }
                    }
                });
    }


    @OnClick({R2.id.backImgLay})
    public void onClick() {
        finish();
    }

    /**
     * 回到页面时刷新列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh starts a refresh, so the list reloads from page 1 whenever the screen comes
        // back, such as after a detail page.
        smartLay.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum advances before the request. finishLoadMore runs when its response arrives.
        pageNum++;
        getListDatas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clearing before the request keeps page 1 rows from being added after the old rows.
        refreshGen++;
        datas.clear();
        adapter.notifyDataSetChanged();
        getListDatas();
        // The refresh indicator ends as soon as the request is sent, not when its reply arrives.
        refreshLayout.finishRefresh();
    }
}
