/*
 * Lists application rows from the server, 50 per page, and opens FriendSshenqingActivity for a
 * tapped row whose status is 2. Every onResume calls autoRefresh(), which reaches onRefresh: the
 * list is cleared, requestSeq raised, pagenum reset and page 1 requested. onLoadMore raises
 * pagenum and requests the next page. Callbacks compare the requestSeq captured at request time
 * with the field, so replies from before the latest refresh change nothing.
 */
package com.lantalin.emma_mine.message.fragment;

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
import com.lantalin.emma_common.bean.classbean.AppRoveeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.adapter.messageadapter.FriendsList03Adapter;
import com.lantalin.emma_mine.bean.Friends03Bean;
import com.lantalin.emma_mine.friendsmanagement.FriendSshenqingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R2.id.fragRecyView)
    RecyclerView fragRecyView;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    List<Friends03Bean> datas;
    FriendsList03Adapter friendsList03Adapter;
    @BindView(R2.id.no_newsLay)
    LinearLayout no_newsLay;
    /**
     * Raised before each load-more request and reset to 1 on refresh. A failed load-more request
     * rolls it back.
     */
    int pagenum = 1;
    /**
     * Raised by each refresh; a reply whose captured value differs is ignored.
     */
    int requestSeq;


    public FriendsListFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings in the arguments Bundle; onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static FriendsListFragment newInstance(String param1, String param2) {
        FriendsListFragment fragment = new FriendsListFragment();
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

    /**
     * The list the adapter renders; created in onInitData and afterwards only changed in place.
     */
    List<AppRoveeBean.RowsBean> rowsList;
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_friends_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fields must be bound before smartLay is used on the next line.
        ButterKnife.bind(this, mRootView);
        smartLay.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onInitData() {
        rowsList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        fragRecyView.setLayoutManager(manager);
        friendsList03Adapter = new FriendsList03Adapter(R.layout.friends_item, rowsList);
        fragRecyView.setAdapter(friendsList03Adapter);

        friendsList03Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on showTv act, and only for rows with status flag 2; 0, 1 and other
                // values fall through the switch.
                if (view.getId() == R.id.showTv) {
                    int statusFlag = rowsList.get(position).getStatusFlag();
                    switch (statusFlag) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            // Passes the application id and the applicant's user id, name and
                            // avatar, with isShow set to true, to the next screen.
                            startActivity(new Intent(getContext(), FriendSshenqingActivity.class)
                                    .putExtra("id", rowsList.get(position).getId())
                                    .putExtra("hersUserId", rowsList.get(position).getApplyUser().getUserId())
                                    .putExtra("name", rowsList.get(position).getApplyUser().getName())
                                    .putExtra("imgurl", rowsList.get(position).getApplyUser().getAvatar())
                                    .putExtra("isShow", true)
                            );
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes.
        smartLay.autoRefresh();
    }

    private void getAppRoveUser() {
        // Only the refresh counter is captured; the page sent is read from pagenum when the
        // request is built.
        final int seq = requestSeq;
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/kinApply/list/approveUser")
                .bodyType(3, AppRoveeBean.class)
                .params("pageNum", pagenum + "")
                .params("pageSize", "50")
                .build(0)
                .get(new OnResultListener<AppRoveeBean>() {
                    @Override
                    public void onSuccess(AppRoveeBean result) {
                        if (seq != requestSeq) return;
                        Log.e("xinxix", "12345=====>" + new Gson().toJson(result));
                        // Needs both code 200 and non-null rows; otherwise the screen is left
                        // unchanged. Empty rows show the empty view only on page 1.
                        if (result.getRows() != null && result.getCode() == 200) {
                            if (result.getRows().size() > 0) {
                                no_newsLay.setVisibility(View.GONE);
                                rowsList.addAll(result.getRows());
                                friendsList03Adapter.notifyDataSetChanged();
                            } else {
                                if (pagenum == 1) {
                                    no_newsLay.setVisibility(View.VISIBLE);
                                }
                                friendsList03Adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // While no refresh has happened since, an error or failure with pagenum past 1
                    // lowers it by one. Example: a load-more raises it to 2 and fails, so it
                    // returns to 1 and the next load-more asks for 2 again.
                    @Override
                    public void onError(int code, String message) {
                        if (seq == requestSeq && pagenum > 1) pagenum--;
                    }

                    @Override
                    public void onFailure(String message) {
                        if (seq == requestSeq && pagenum > 1) pagenum--;
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the request asks for the next page; the indicator closes
        // at once instead of after the reply.
        pagenum++;
        getAppRoveUser();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first keeps old rows from being shown beside new ones; raising requestSeq
        // before getAppRoveUser lets the new request capture the new value while older replies are
        // ignored.
        rowsList.clear();
        friendsList03Adapter.notifyDataSetChanged();
        requestSeq++;
        pagenum = 1;
        getAppRoveUser();
        refreshLayout.finishRefresh();
    }
}
