/*
 * Fetches paged order message rows, sending GetInfo.getDoctorId() as userId, and shows them in a
 * pull-to-refresh list. onInitView binds the views and hooks the refresh layout. onInitData builds
 * the list and adapter around datas and requests page 1. The refresh and load-more callbacks rerun
 * the same request with pageNum reset to 1 or raised by one. Failed requests only roll pageNum
 * back and leave the empty layout as it is.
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
import com.lantalin.emma_common.adapter.OrderImfrmaionAdapter;
import com.lantalin.emma_common.bean.orderMessageBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderInfrometionFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(6877)
    RecyclerView orderRecyView;
    @BindView(6836)
    LinearLayout no_contentLay;
    @BindView(7200)
    SmartRefreshLayout smartLay;
    /**
     * Page to ask for next; onRefresh resets it to 1, onLoadMore raises it, and a failed later
     * page lowers it.
     */
    int pageNum = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    List<orderMessageBean.RowsBean> datas;
    OrderImfrmaionAdapter adapter;
    public OrderInfrometionFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments placed in the Bundle are read back in onCreate; when there are none, mParam1 and
     * mParam2 stay null.
     */
    public static OrderInfrometionFragment newInstance(String param1, String param2) {
        OrderInfrometionFragment fragment = new OrderInfrometionFragment();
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
        return R.layout.fragment_order_infrometion;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        // Needs the bind call above first, or smartLay is still null.
        smartLay.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onInitData() {
        //用户消息
        datas = new ArrayList<>();
        // Relies on onInitView having bound orderRecyView, and creates the datas and adapter that
        // the refresh callbacks use later.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        orderRecyView.setLayoutManager(manager);
        adapter = new OrderImfrmaionAdapter(R.layout.order_ingodfe_item, datas);
        orderRecyView.setAdapter(adapter);
        orderListUser();
    }

    /*用户订单列表*/
    private void orderListUser() {
        // Page values go as strings (page 2 gives "2", size always "10"), together with userId and
        // a header made by joining the Authorization constant and the token.
        new HttpClient.Builder().baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/message/list/user")
                .bodyType(3, orderMessageBean.class)
                .params("pageNum", pageNum + "")
                .params("pageSize", 10 + "")
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<orderMessageBean>() {
                    @Override
                    public void onSuccess(orderMessageBean result) {

                        Log.e("用户订单列表", "sssssss==》" + new Gson().toJson(result));
                        // Any code other than 200 leaves both the rows and the empty layout
                        // untouched.
                        if (result.getCode() == 200) {
                            if (result.getRows()!=null&&result.getRows().size() > 0) {
                                no_contentLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page shows the empty layout only when it is page 1; an
                                // empty page 4 keeps the earlier rows and leaves pageNum at 4.
                                if (pageNum == 1) {
                                    no_contentLay.setVisibility(View.VISIBLE);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Undo onLoadMore's increment: page 3 failing sets pageNum back to 2, so
                        // the next load-more asks for 3 again; page 1 stays 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (pageNum > 1) {
                            pageNum--;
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
        orderListUser();
        // Runs right after orderListUser returns, not from its callbacks.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset and clear before fetching, so the answer replaces the old rows instead of being
        // appended.
        pageNum = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        orderListUser();
        refreshLayout.finishRefresh();
    }
}
