/*
 * Shows the signed-in user's relation list in a pull-to-refresh list, opens a detail screen for a
 * tapped row and routes to an add screen. Each onResume calls smartLay.autoRefresh, which fires
 * onRefresh; after a one-second delay that calls getlistUser, which clears datas, requests the
 * list with the stored token and, on code 200 with rows, refills datas and notifies the adapter.
 * Otherwise it shows no_contentLay. datas is the one list shared by the adapter and the item click
 * handler, so a clicked position indexes straight into it. Load-more has no paging and only closes
 * its indicator.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.adapter.AddFriendsAdapter;
import com.lantalin.emma_common.bean.classbean.ListUserBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/mine/friendfamily")
public class QFriendsManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.friendRecyview)
    RecyclerView friendRecyview;
    @BindView(R2.id.addFriedsLay)
    LinearLayout addFriedsLay;
    @BindView(R2.id.no_contentLay)
    LinearLayout no_contentLay;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Handed to the adapter by reference, so the screen changes by editing this list and then
     * calling notifyDataSetChanged.
     */
    List<ListUserBean.DataBean> datas;
    AddFriendsAdapter friendsAdapter;
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_friends_management;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before smartLay and friendRecyview are touched, because
        // those fields stay null until binding.
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        smartLay.setOnRefreshLoadMoreListener(this);

        datas = new ArrayList<>();
        LinearLayoutManager ms = new LinearLayoutManager(QFriendsManagementActivity.this,
                LinearLayoutManager.VERTICAL, false);
        friendRecyview.setLayoutManager(ms);

        friendsAdapter = new AddFriendsAdapter(R.layout.friendsframly_item, datas);
        friendRecyview.setAdapter(friendsAdapter);
        // The position indexes datas directly, which holds only while the adapter is built on this
        // same list.
        friendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(QFriendsManagementActivity.this, FriendsDataActivity.class)
                        .putExtra("hername", datas.get(position).getKinUser().getName())
                        .putExtra("herImg", datas.get(position).getKinUser().getAvatar())
                        .putExtra("id", datas.get(position).getId()));
            }
        });
    }

    private void getlistUser(){
        // Clearing before the request means old rows disappear even when the call fails; on error
        // or failure nothing refills the list and no_contentLay keeps whatever visibility it had.
        datas.clear();
        friendsAdapter.notifyDataSetChanged();
        Log.e("获取亲友列表","");
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.sample.example/app/")
                .addHeader(Constants.Authorization+ GetInfo.getToken())
                .url("system/kinRelations/list/user")
                .bodyType(3, ListUserBean.class)
                .build(0)
                .get ( new OnResultListener<ListUserBean>() {
                    @Override
                    public void onSuccess(ListUserBean result) {
                        Log.e("获取亲友列表","result===>"+result);
                        // Any other code shows the empty layout, as does a 200 reply with zero
                        // rows.
                        if (result.getCode()==200){
                            if (result.getRows().size()>0){
                                // The empty layout is hidden before the rows are added, so a
                                // reload that follows an empty result switches back to the list.
                                no_contentLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                                friendsAdapter.notifyDataSetChanged();
                            }else {
                                no_contentLay.setVisibility(View.VISIBLE);
                            }
                        }else {
                            no_contentLay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {


                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
    @OnClick({R2.id.backImg, R2.id.addFriedsLay})
    public void onClick(View v) {
        int id = v.getId();
        // Both bound views share this handler, so the view id decides between leaving the screen
        // and opening the add route.
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.addFriedsLay) {
            // Navigation only happens when ClickUtil.canClick800() allows it; otherwise the tap is
            // dropped.
            if (ClickUtil.canClick800()) {
                ARouter.getInstance().build("/mine/addfriendsstyle").navigation();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the add or detail
        // screens, so the list is reloaded each time.
        smartLay.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No further page is requested; after 1000 ms the load-more indicator is simply closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After a 1000 ms delay the request is started; finishRefresh follows at once, so the
        // spinner closes before the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getlistUser();
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

}
