/*
 * Shows a paged list of information articles in a pull-to-refresh recycler view, fetched from a
 * remote list endpoint ten at a time with the newest published first. Each page is appended to
 * datas. When the fragment's int argument is 0, the first non-empty page also adds a header grid
 * of four random rows, chosen by the indexes numGHn picks during view setup. Refresh resets to
 * page one and advances refreshGen so late replies are dropped; load-more advances the page and
 * rolls it back if the request fails. Tapping a list or header row opens ZixunDitaleActivity with
 * that row's information id.
 */
package com.lantalin.emma_main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.infomationBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.healthencycloped.Health2Adapter;
import com.lantalin.emma_main.adapter.healthencycloped.TopAdapterHealth;
import com.lantalin.emma_main.mainh5.ZixunDitaleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Health2Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Read from the arguments with default 0; only the value 0 makes setHeadMessad build the
     * header grid.
     */
    private int mParam2;
    @BindView(R.id.health2RecyView)
    RecyclerView health2RecyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page number sent in the next request, starting at 1; onLoadMore raises it before requesting,
     * and a failed request undoes that step.
     */
    int pagenum=1;
    // Advanced on each refresh so responses to requests sent before it are ignored.
    int refreshGen;
    List<infomationBean.RowsBean> datas;
    List<infomationBean.RowsBean> datops;

    /**
     * True until setHeadMessad first runs and never set back, so the header is built at most once
     * per fragment instance, even across refreshes.
     */
    boolean max=true;
    Health2Adapter health2Adapter;
    public Health2Fragment() {
    }

    /**
     * Stores both values in the argument Bundle that onCreate reads back, so mParam2 is set only
     * for instances made here.
     */
    public static Health2Fragment newInstance(String param1, int param2) {
        Health2Fragment fragment = new Health2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2,0);
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health2;
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fields marked with BindView stay null until this call, and onInitData uses smartLay and
        // health2RecyView.
        ButterKnife.bind(this, mRootView);
        numGHn();
    }

    int []topNUm;
    // Picks four distinct random indexes in the range 0..8
    public void numGHn(){
        Random random=new Random();
        topNUm=new int[4];
        topNUm[0]= random.nextInt(9);
        // i advances only when a draw is new, so duplicates are redrawn; with nine possible values
        // and at most three taken, an unused value always exists.
        for (int i = 1;i <= 3;){
            int nextRandom=random.nextInt(9);
            int j=0;
            for (j = 0;j <= i-1;j++){
                if (topNUm[j] == nextRandom){
                    break;
                }
            }
            // j equals i only when the inner loop checked every earlier pick without a break; for
            // example, with picks 4 and 7 at i 2, drawing 7 breaks at j 1 and is retried.
            if (j == i){
                topNUm[i]=nextRandom;
                i++;
            }
        }

    }

    @Override
    protected void onInitData() {
        smartLay.setOnRefreshLoadMoreListener(this);
        Log.e("健康百科","获取测试==》"+mParam2);
        datas=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        health2RecyView.setLayoutManager(layoutManager);
        health2Adapter=new Health2Adapter(R.layout.health2_3item,datas);
        health2RecyView.setAdapter(health2Adapter);
        health2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail activity with the tapped row's information id under the
                // informatId extra.
                startActivity(new Intent(getContext(), ZixunDitaleActivity.class).putExtra("informatId",datas.get(position).getInformationId()));
            }
        });
        getInformationList();
    }
    public void getInformationList(){
        // Captures the page and refresh generation at send time so the callbacks can tell whether
        // this reply is still current.
        final int page = pagenum;
        final int gen = refreshGen;
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .url("emma/information/list")
                .bodyType(3, infomationBean.class)
                .params("pageNum", ""+pagenum)
                .params("pageSize", "10")
                .params("orderByColumn", "publishedTime")
                .params("isAsc", "desc")
                .build(0).get(new OnResultListener<infomationBean>() {
            @Override
            public void onSuccess(infomationBean result) {
                // Load-more is finished before the generation check, so the footer stops spinning
                // even when a stale reply is discarded.
                smartLay.finishLoadMore();
                // A refresh after this request was sent has already cleared datas, so appending
                // these rows would mix old results into the new list.
                if (gen != refreshGen) {
                    return;
                }

                if (result != null) {
                    Log.e("查询资讯列表", "result=====>result=>" + new Gson().toJson(result));
                    if (result.getCode() == 200) {
                        // An empty result leaves datas and the header untouched, so setHeadMessad
                        // runs only after rows have been appended.
                        if (result.getTotal() > 0) {
                            datas.addAll(result.getRows());
                            health2Adapter.notifyDataSetChanged();
                            setHeadMessad();
                        }
                    }
                }

            }
            @Override
            public void onError(int code, String msg) {
                Log.e("查询资讯列表", "day=====>onError");
                smartLay.finishLoadMore();
                // Undoes onLoadMore's increment only if no refresh or later load-more has moved
                // pagenum since sending; for example, page 3 fails with pagenum still 3, pagenum
                // drops to 2 and the next load-more asks for page 3 again. Page 1 is never rolled
                // back.
                if (gen == refreshGen && page == pagenum && page > 1) {
                    pagenum--;
                }
            }
            @Override
            public void onFailure(String message) {
                Log.e("查询资讯列表", "day=====>onFailure");
                smartLay.finishLoadMore();
                // Same rollback rule as onError.
                if (gen == refreshGen && page == pagenum && page > 1) {
                    pagenum--;
                }
            }
        });
    }
    /**
     * Badge images for the header, one per picked row; its four entries line up with the four
     * indexes in topNUm.
     */
    int[] topHeads={R.mipmap.lingjie_1, R.mipmap.lianjie_2, R.mipmap.lianjie_3, R.mipmap.lianjie_4};
    private void setHeadMessad() {
        if (max) {
            if (mParam2 == 0) {
                // Inflated without a parent; the view is handed to the list adapter as its header
                // below.
                View topHead = LayoutInflater.from(getContext()).inflate(R.layout.health2_itemrecyview, null, false);
                RecyclerView headRecyView = topHead.findViewById(R.id.headRecyView);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
                headRecyView.setLayoutManager(layoutManager);
                datops = new ArrayList<>();
                datops.clear();
                // The indexes in topNUm go up to 8, so the header is built empty unless the first
                // page holds at least nine rows.
                if (datas.size() > 8) {
                    for (int i = 0; i < topHeads.length; i++) {
                        // Header item i is the first-page row at the i-th random index, tagged
                        // with the i-th badge; these are the same objects held in datas, so the
                        // list rows carry the badge too.
                        infomationBean.RowsBean bean = datas.get(topNUm[i]);
                        bean.setTopHead(topHeads[i]);
                        datops.add(bean);
                    }
                }

                TopAdapterHealth topAdapterHealth = new TopAdapterHealth(R.layout.helthtop_head_item, datops);
                headRecyView.setAdapter(topAdapterHealth);
                topAdapterHealth.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startActivity(new Intent(getContext(), ZixunDitaleActivity.class).putExtra("informatId", datops.get(position).getInformationId()));
                    }
                });
                topAdapterHealth.notifyDataSetChanged();
                // Added only when mParam2 is 0 and only once, since max is cleared right after.
                health2Adapter.addHeaderView(topHead);
            }
            health2Adapter.notifyDataSetChanged();
            max=false;
        }
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before sending; the error callbacks lower it again if this request fails.
        pagenum++;
        getInformationList();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pagenum=1;
        // Advancing the generation makes any reply still in flight from before this refresh get
        // ignored in onSuccess and skip the rollback in the error callbacks.
        refreshGen++;
        datas.clear();
        health2Adapter.notifyDataSetChanged();
        getInformationList();
        // Ends the refresh animation right after sending, not when the reply arrives.
        refreshLayout.finishRefresh();
    }
}
