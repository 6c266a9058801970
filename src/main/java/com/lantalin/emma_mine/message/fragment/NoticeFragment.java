/*
 * Fetches paged notice rows with the stored token and shows them in a pull-to-refresh list.
 * onInitView binds the views, registers with EventBus and hooks the refresh layout. onInitData
 * then builds the list and adapter around the shared datas list and requests page 1. Refresh
 * resets pageNum and empties datas before fetching, while load-more raises pageNum and appends the
 * next answer. A failed request rolls pageNum back, and the empty-state layout appears when page 1
 * gives nothing.
 */
package com.lantalin.emma_mine.message.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.AllMessageReadBean;
import com.lantalin.emma_common.bean.classbean.NoticeListBean;
import com.lantalin.emma_common.bean.classbean.RowsListBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.adapter.messageadapter.NoticeNewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(6845)
    RecyclerView noticeRecyView;
    @BindView(7200)
    SmartRefreshLayout smartLay;
    @BindView(6838)
    LinearLayout no_newsLay;
    /**
     * Page to ask for next: starts at 1, onLoadMore raises it, onRefresh resets it, and a failed
     * request on a later page lowers it again.
     */
    int pageNum = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * This is the list passed to the adapter, so responses are appended here and onRefresh clears
     * it.
     */
    List<RowsListBean> datas;
    NoticeNewAdapter newAdapter;

    public NoticeFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle, which onCreate reads back, including when the
     * fragment is recreated.
     */
    public static NoticeFragment newInstance(String param1, String param2) {
        NoticeFragment fragment = new NoticeFragment();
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
    protected int getLayoutResource() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before the listener line, since smartLay stays null until the views are bound.
        ButterKnife.bind(this, mRootView);
        // Stays registered until onDestroyView, which is what lets onAddressEvent receive
        // AllMessageReadBean posts.
        EventBus.getDefault().register(NoticeFragment.this);
        smartLay.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(NoticeFragment.this);
    }

    @Override
    protected void onInitData() {
        //用户消息
        datas = new ArrayList<>();
        // Needs the views bound in onInitView, and creates the datas and newAdapter that onRefresh
        // and onLoadMore later use.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        noticeRecyView.setLayoutManager(manager);
        newAdapter = new NoticeNewAdapter(R.layout.notice_item_01, datas);
        noticeRecyView.setAdapter(newAdapter);
        NoticeListUser();
    }

    /*通知列表*/
    private void NoticeListUser() {
        // GET with the page values sent as strings, e.g. page 2 gives "2" and the size is always
        // "10"; the Authorization constant and current token are joined into one header string.
        new HttpClient.Builder().baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userMessage/list/user")
                .bodyType(3, NoticeListBean.class)
                .params("pageNum", pageNum + "")
                .params("pageSize", 10 + "")
                .build(0)
                .get(new OnResultListener<NoticeListBean>() {
                    @Override
                    public void onSuccess(NoticeListBean result) {
                        Log.e("huoquqinyouxinai", "通知liebao==》" + new Gson().toJson(result));
                        // Rows are appended only for code 200 with a non-empty page; at 10 per
                        // page, page 3 returning 4 rows puts them after the first 20.
                        if (result.getCode() == 200 && result.getRows() != null && result.getRows().size() > 0) {
                            no_newsLay.setVisibility(View.GONE);
                            datas.addAll(result.getRows());
                            newAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or non-200 answer shows the empty layout only on page 1; on
                            // a later page the rows already shown stay and pageNum is not rolled
                            // back.
                            if (pageNum == 1) {
                                no_newsLay.setVisibility(View.VISIBLE);
                            }
                            newAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Undo onLoadMore's increment: page 3 failing drops pageNum back to 2, so
                        // the next load-more asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            no_newsLay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            no_newsLay.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        NoticeListUser();
        // Called as soon as NoticeListUser returns, not from its result callbacks.
        refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AllMessageReadBean bean) {
        Log.e("标为已读", "ceshi===>" + bean.isReadshow());
        if (bean.isReadshow()) {

        } else {

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset and clear before fetching, so the answer replaces the old rows instead of
        // following them.
        pageNum = 1;
        datas.clear();
        newAdapter.notifyDataSetChanged();
        NoticeListUser();
        refreshLayout.finishRefresh();
    }
}
