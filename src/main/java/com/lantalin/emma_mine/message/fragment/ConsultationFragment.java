/*
 * Loads consultation records 10 per page into a RecyclerView and opens a routed detail screen
 * chosen by each record's status. Every onResume calls autoRefresh(), which reaches onRefresh;
 * both onRefresh and onLoadMore act one second after being triggered. Each request captures
 * requestSeq and pageNum, and its callbacks compare them with the fields, so replies that land
 * after a newer refresh are ignored and failed pages can be requested again through onListFailed.
 */
package com.lantalin.emma_mine.message.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.adapter.wenzhenhistory.WenZenHistoryAdapter;
import com.lantalin.emma_common.bean.wzHistoryBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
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

public class ConsultationFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R2.id.wenzhenRecyView)
    RecyclerView wenzhenRecyView;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    WenZenHistoryAdapter adapter;
    List<wzHistoryBean.RowsBean> datas;
    @BindView(R2.id.no_recordLay)
    LinearLayout no_recordLay;

    public ConsultationFragment() {
        // Required empty public constructor
    }

    /**
     * Reset to 1 by a refresh and raised before each load-more request. It is rolled back when a
     * load-more request fails.
     */
    int pageNum = 1;

    /** Raised by each refresh so that replies to earlier requests are dropped. */
    int requestSeq = 0;


    /**
     * Stores both strings in the arguments Bundle, which survives fragment recreation; onCreate
     * reads them back.
     */
    public static ConsultationFragment newInstance(String param1, String param2) {
        ConsultationFragment fragment = new ConsultationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consultation;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binds the annotated fields against mRootView; the listener below needs smartLay bound.
        ButterKnife.bind(this, mRootView);

        smartLay.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onInitData() {
        // datas is the list the adapter renders; it is only mutated in place after this, never
        // replaced, so the adapter keeps seeing it.
        datas=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        wenzhenRecyView.setLayoutManager(manager);
        adapter = new WenZenHistoryAdapter(R.layout.wenze_histry, datas);
        wenzhenRecyView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Equality is tested on the literal, so a null status matches nothing and the tap
                // does nothing. Statuses n, a and s open /main/wenzhen with the problem id and
                // yesok 66; c, c1 to c5 and p open /main/historywenzhen; any other value is
                // ignored.
                String status = datas.get(position).getStatus();
                if ("n".equals(status) || "a".equals(status) || "s".equals(status)) {
                    ARouter.getInstance()
                            .build("/main/wenzhen")
                            .withString("problemId", datas.get(position).getProblemId())
                            .withInt("yesok", 66)
                            .navigation();//进入
                } else if ("c".equals(status) || "c1".equals(status) || "c2".equals(status) || "c3".equals(status) || "c4".equals(status) || "c5".equals(status)|| "p".equals(status)) {
                    ARouter.getInstance()
                            .build("/main/historywenzhen")
                            .withString("problemId", datas.get(position).getProblemId())
                            .navigation();//进入
                }
            }
        });
    }
    private void getListDatas() {
        // Both values are copied before the call so the callbacks see what held when this request
        // was made, not later field values.
        final int seq = requestSeq;
        final int page = pageNum;
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/problem/list/user/v2")
                .bodyType(3, wzHistoryBean.class)
                .params("pageSize", "10")
                .params("pageNum", pageNum + "")
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<wzHistoryBean>() {
                    @Override
                    public void onSuccess(wzHistoryBean result) {
                        // A refresh since this request raised requestSeq, so this reply belongs to
                        // a cleared list and is dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.e("shijiancc", "result=========>" + new Gson().toJson(result));
                        // Non-empty rows are appended and hide the empty view. Empty rows show it
                        // only on page 1, so running past the last page leaves earlier rows on
                        // screen. A non-200 code or null rows changes nothing but the notify.
                        if (result.getCode() == 200) {
                            if (result.getRows() != null) {
                                if (result.getRows().size() > 0) {
                                    no_recordLay.setVisibility(View.GONE);
                                    datas.addAll(result.getRows());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageNum == 1) {
                                        no_recordLay.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Errors and failures roll pageNum back, so the next load-more retries the
                    // failed page, and show the empty view when the list is empty.
                    @Override
                    public void onError(int code, String message) {
                        onListFailed(seq, page);
                    }

                    @Override
                    public void onFailure(String message) {
                        onListFailed(seq, page);
                    }
                });
    }

    private void onListFailed(int seq, int page) {
        if (seq != requestSeq) {
            return;
        }
        // Rollback needs page > 1 and pageNum still on the failed page. Example: a load-more
        // raises pageNum to 3 and that request fails, so pageNum returns to 2 and the next
        // load-more asks for 3 again; had another load-more already raised it to 4, it is left
        // alone. Page 1 is never rolled back.
        if (page > 1 && pageNum == page) {
            pageNum--;
        }
        if (datas.isEmpty()) {
            no_recordLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment reloads the list from page 1.
        smartLay.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a one-second delay the page is raised, the request sent and the indicator closed
        // without waiting for the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum++;
                getListDatas();
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // requestSeq is raised before getListDatas so the new request captures the new
                // value while any request still in flight keeps the old one.
                pageNum = 1;
                requestSeq++;
                // The list is emptied and the adapter told before the first page is fetched, so
                // stale rows are not shown beside new ones.
                datas.clear();
                adapter.notifyDataSetChanged();
                getListDatas();
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }
}
