/*
 * Shows a paged list of relation applications fetched for the current doctor id and lets the user
 * approve one from its row. main() builds the adapter over rowsList and requests page 1;
 * SmartRefreshLayout then drives onRefresh, which clears the list and restarts at page 1, and
 * onLoadMore, which asks for the page held in pageNum. Each successful list reply appends its
 * rows, decides whether more pages remain and only then advances pageNum. Approving a row posts to
 * the server and, on code 200, broadcasts a Shahth event and triggers a refresh.
 */
package com.lantalin.emma_mine.message;

import android.app.Dialog;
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
import com.lantalin.emma_common.bean.All200Bean;
import com.lantalin.emma_common.bean.DocMessageBean;
import com.lantalin.emma_common.bean.Shahth;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.adapter.messageadapter.FriendsDocListAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the screen with ARouter under this path, so other modules can open it by path without
 * a class reference.
 */
@Route(path = "/mine/message")
public class MessageListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.listRecyle)
    RecyclerView listRecyle;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R2.id.no_contentLay)
    LinearLayout noContentLay;

    /**
     * Next page to request; starts at 1 and is advanced only after a successful list reply, so a
     * failed request leaves it on the same page for the next load-more.
     */
    private int pageNum = 1;
    FriendsDocListAdapter friendsList03Adapter;
    /**
     * Same list instance the adapter renders; every change to it is followed by
     * notifyDataSetChanged().
     */
    List<DocMessageBean.RowsBean> rowsList;

    /**
     * Holds the dialog built for a 510 reply; once set, later 510 replies do not build another.
     */
    Dialog ada;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come first, since the next line already uses titleTv.
        ButterKnife.bind(this);
        titleTv.setText("消息中心");
        getIntents();
        rowsList = new ArrayList<>();
        smartLay.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(MessageListActivity.this, RecyclerView.VERTICAL, false);
        listRecyle.setLayoutManager(manager);
        friendsList03Adapter = new FriendsDocListAdapter(R.layout.friends_item, rowsList);
        listRecyle.setAdapter(friendsList03Adapter);

        friendsList03Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on showTv act, and only for rows whose status flag, parsed from text,
                // is 2; flags 0, 1 and any other number do nothing.
                if (view.getId() == R.id.showTv) {
                    int statusFlag = Integer.parseInt(rowsList.get(position).getEntity().getStatusFlag());
                    switch (statusFlag) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            // ClickUtil.canClick() gates repeated taps; when it returns false the
                            // tap is dropped before any request is sent.
                            if (!ClickUtil.canClick()) {
                                return;
                            }
                            relationApplyapprove(rowsList.get(position).getEntity().getApplyId(), rowsList.get(position).getEntity().getApplyUsersId(), rowsList.get(position).getEntity().getApproveUsersId());
                            break;
                    }
                }
            }

        });

        // Initial load of page 1 without going through the refresh indicator.
        relationApplyapprovedoctor();
    }

    private void getIntents() {

    }

    @OnClick(R2.id.backImgLay)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The indicator closes when the reply arrives, so no second request starts before it.
        relationApplyapprovedoctor();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing and notifying before the reset keeps the adapter from showing old rows while
        // the new first page is fetched.
        rowsList.clear();
        friendsList03Adapter.notifyDataSetChanged();
        pageNum = 1;
        relationApplyapprovedoctor();
        // The indicator is closed at once; it does not wait for the reply.
        refreshLayout.finishRefresh();
    }

    private void relationApplyapprove(String applyId, String applyUsersId, String approveUsersId) {
        Log.e("审批", "applyId=====>" + applyId);
        Log.e("审批", "statusFlag=====>" + "2");
        JSONObject json = new JSONObject();
        json.put("applyId", applyId);
        json.put("statusFlag", "1");
        // POSTs the JSON body with the token header and parses the reply as All200Bean; errors and
        // failures are only logged, so nothing changes on screen.
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relationApply/approve")
                .bodyType(3, All200Bean.class)
                .paramsJson(json.toString())
                .build(0)
                .postJson(new OnResultListener<All200Bean>() {
                    @Override
                    public void onSuccess(All200Bean result) {
                        Log.e("审批", "result=====>" + new Gson().toJson(result));
                        // On code 200 the Shahth event goes out on the default EventBus to any
                        // subscribers, and autoRefresh() makes SmartRefreshLayout call onRefresh,
                        // so the list restarts at page 1 and shows the updated status.
                        if (result.getCode() == 200) {
                            EventBus.getDefault().post(new Shahth());
                            smartLay.autoRefresh();
                        } else {
                            // Code 510 shows its message in a dialog; any other code shows it as a
                            // toast.
                            if (510 == result.getCode()) {
                                showDials(result.getMsg());
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }


                    @Override
                    public void onError(int code, String message) {
                        Log.e("审批", "onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("审批", "onFailure=====>" + message);
                    }
                });
    }

    private void showDials(String msg) {
        // The dialog is built only while ada is null, so at most one is built per activity
        // instance; its click callback does nothing.
        if (ada == null) {
            ada = DialogUitl.OnlyOnFirst(this, msg, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String num) {
                }
            });
        }
    }

    /**
     * GETs one page of 10 applications for the current doctor id, using the current pageNum.
     */
    private void relationApplyapprovedoctor() {
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relationApply/list/approve/doctor")
                .bodyType(3, DocMessageBean.class)
                .params("doctorId", GetInfo.getDoctorId())
                .params("pageNum", pageNum + "")
                .params("pageSize", "10")
                .build(0)
                .get(new OnResultListener<DocMessageBean>() {
                    @Override
                    public void onSuccess(DocMessageBean result) {
                        Log.e("xinxix", "12345=====>" + new Gson().toJson(result));
                        // The load-more indicator is closed before the code is checked, so it also
                        // closes on a non-200 reply.
                        smartLay.finishLoadMore();

                        if (result.getCode() == 200) {
                            rowsList.addAll(result.getRows());
                            friendsList03Adapter.notifyDataSetChanged();
                            // The empty view appears only when page 1 came back with nothing; any
                            // rows at all hide it.
                            if (pageNum == 1 && rowsList.size() == 0) {
                                noContentLay.setVisibility(View.VISIBLE);
                            } else {
                                noContentLay.setVisibility(View.GONE);
                            }
                            // Load-more stays enabled while fewer rows are held than the server's
                            // total. Example with total 23: pages of 10, 10 and 3 give sizes 10,
                            // 20 and 23; at 23 the sizes match, load-more is switched off and
                            // pageNum ends at 4.
                            smartLay.setEnableAutoLoadMore((rowsList.size() != result.getTotal()));
                            smartLay.setEnableLoadMore((rowsList.size() != result.getTotal()));
                            pageNum++;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("xinxix", "onError=====>" + message);
                        // Errors and failures log and close the indicator; pageNum is untouched,
                        // so the next load-more asks for the same page.
                        smartLay.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("xinxix", "onFailure=====>" + message);
                        smartLay.finishLoadMore();
                    }
                });
    }
}
