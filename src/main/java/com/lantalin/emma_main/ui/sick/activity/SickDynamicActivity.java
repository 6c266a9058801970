/*
 * Shows a user's personal activity feed in pages, using the id, name and avatar passed in the
 * intent. getIntents also builds the list, attaches the refresh and load-more listener, and starts
 * an automatic refresh. getListDatas shares pageNum with that listener: a refresh resets it to 1,
 * and a successful reply advances it. Tapping a feed entry of type 4 reads a productId from its
 * JSON extra, and getMessage opens the product page only when the product is shown.
 */
package com.lantalin.emma_main.ui.sick.activity;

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
import com.lantalin.emma_common.bean.OkOrderBean;
import com.lantalin.emma_common.bean.SickDynamicLitsBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.sick.adapter.SickDynamicAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/sick/dynamic")
public class SickDynamicActivity extends BaseActivity{

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.reclerView)
    RecyclerView reclerView;

    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;

    @BindView(R2.id.no_recordLay)
    LinearLayout noRecordLay;

    /**
     * Filled from the intent extras; avatar and userName are also handed to the adapter to draw
     * each entry's header.
     */
    private String userId, userName,avatar;

    /**
     * Page that the next request asks for. Unlike a counter raised before loading, it is advanced
     * after a successful reply, so load-more simply sends the current value.
     */
    private int pageNum=1;
    private List<SickDynamicLitsBean.RowsBean>  datass;
    private SickDynamicAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sick_dynamic;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();
        titleTv.setText(userName + "的动态");
    }

    public void getIntents() {
        Intent intent = getIntent();
        // All list setup below runs only when an intent is present.
        if (intent == null) return;
        userId = intent.getStringExtra("showUserId");
        userName = intent.getStringExtra("userName");
        avatar=intent.getStringExtra("avatar");

        datass = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        reclerView.setLayoutManager(manager);
        mAdapter = new SickDynamicAdapter(R.layout.sick_dynamic_item, datass);
        mAdapter.setAvatar(avatar);
        mAdapter.setName(userName);
        reclerView.setAdapter(mAdapter);

        // Automatic load-more is off at first; each reply switches it on or off from the server
        // total.
        smartLay.setEnableAutoLoadMore(false);

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here, because the previous successful reply has already moved
                // pageNum to the next page.
                getListDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getListDatas();
            }
        });

        // Triggers onRefresh, which sets page 1 and loads the first page without a user gesture.
        smartLay.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SickDynamicLitsBean.RowsBean  datasBean= datass.get(position);

                // Only type 4 entries respond to taps. Their extendInfo must be a JSON object
                // holding productId, and a parse failure is just printed.
                if (datasBean.getType()==4){
                    try {
                        JSONObject jsonObject=new JSONObject(datasBean.getExtendInfo());
                        getMessage(jsonObject.getString("productId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @OnClick({R2.id.backImg})
    public void onClick() {
        finish();
    }

    //获取个人动态
    private void getListDatas() {
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .url("emma/userDynamic/list/user")
                .bodyType(3, SickDynamicLitsBean.class)
                .params("pageSize", "10")
                .params("pageNum", pageNum + "")
                .params("userId", userId)
                .params("isAsc", "desc")
                .params("orderByColumn", "createTime")
                .build(0)
                .get(new OnResultListener<SickDynamicLitsBean>() {
                    @Override
                    public void onSuccess(SickDynamicLitsBean result) {
                        // Page 1 replaces the list and ends the refresh animation; any later page
                        // ends the load-more animation. This runs even when the code is not 200.
                        if (pageNum == 1) {
                            datass.clear();
                            smartLay.finishRefresh();
                        } else {
                            smartLay.finishLoadMore();
                        }

                        if (result.getCode() == 200) {
                            if (result.getRows() != null) {
                                if (result.getRows().size() > 0) {
                                    noRecordLay.setVisibility(View.GONE);
                                    datass.addAll(result.getRows());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (pageNum == 1) {
                                        noRecordLay.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                        // pageNum advances only when the code is 200, so the next load-more asks
                        // for the following page; otherwise it asks for the same page again.
                        if (result.getCode() == 200) {
                            pageNum++;
                        }
                        mAdapter.notifyDataSetChanged();
                        // Example: total 23 and 10 per page. After pages 1 and 2 the size is 20,
                        // so load-more stays on. After page 3 it is 23, which equals the total, so
                        // load-more is turned off.
                        smartLay.setEnableAutoLoadMore(!(mAdapter.getData().size() == result.getTotal()));
                        smartLay.setEnableLoadMore(!(mAdapter.getData().size() == result.getTotal()));
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failed request only stops the matching animation, and pageNum stays
                        // the same, so the next attempt asks for the same page.
                        if (pageNum == 1) {
                            smartLay.finishRefresh();
                        } else {
                            smartLay.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (pageNum == 1) {
                            smartLay.finishRefresh();
                        } else {
                            smartLay.finishLoadMore();
                        }
                    }
                });
    }



    //根据商品ID查询具体信息
    private void getMessage(String productId) {
        // Unlike the feed request, this one sends an authorization header built from the stored
        // token, and it shows a loader while running.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/product/one")
                .bodyType(3, OkOrderBean.class)
                .params("productId", productId)
                .build(0)
                .get(new OnResultListener<OkOrderBean>() {
                    @Override
                    public void onSuccess(OkOrderBean result) {
                        Log.e("获取商品详细信息", "result===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                // The product page opens only when isShow is "1". Null data or any
                                // other value shows a "product is off the shelf" toast, and a
                                // non-200 code shows nothing.
                                if ("1".equals(result.getData().getIsShow())) {
                                    ARouter.getInstance().build("/order/shopditales")
                                            .withString("productOne", "productOne")
                                            .withString("productId", productId).navigation();
                                } else {
                                    showToast("该商品已下架！");
                                }
                            } else {
                                showToast("该商品已下架！");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors and failures are only logged, so a failed lookup leaves the user
                        // on the feed with no message.
                        Log.e("获取商品详细信息", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取商品详细信息", "onFailure===>" + message);
                    }
                });
    }


}
