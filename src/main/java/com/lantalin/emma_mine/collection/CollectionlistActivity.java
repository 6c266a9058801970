/*
 * Lists the user's favorites in pages of 10 and supports deleting several at once. onResume and
 * pull-to-refresh reset to page 1 and clear the list, and load-more bumps the page and appends.
 * isShow picks the mode. In browse mode a tap opens the item's detail route, and in edit mode a
 * tap toggles selection, with deleteid holding the selected favorite ids. isall records what the
 * select-all button will do next. Delete posts the ids as JSON, then calls autoRefresh, which
 * reloads through onRefresh.
 */
package com.lantalin.emma_mine.collection;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.adapter.CollectionListAdapter;
import com.lantalin.emma_common.bean.CollectionListBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionlistActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.topRight)
    TextView topRight;
    @BindView(R.id.backImg)
    LinearLayout backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. Every change here is followed by notifyDataSetChanged
     * so the rows match.
     */
    List<CollectionListBean.RowsBean> datas;
    CollectionListAdapter adapter;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.cbAll)
    ImageView cbAll;
    @BindView(R.id.deleteLay)
    LinearLayout deleteLay;
    @BindView(R.id.bottomLay)
    LinearLayout bottomLay;
    /**
     * True in browse mode and false in edit mode. rightLay flips it.
     */
    boolean isShow = true;
    @BindView(R.id.rightLay)
    LinearLayout rightLay;
    /**
     * True means the next select-all tap selects every row, and false means it clears them.
     */
    boolean isall = true;
    /**
     * Current page. Only onLoadMore raises it, and onResume and onRefresh set it back to 1.
     */
    int pageNum = 1;
    /**
     * Favorite ids sent on delete. Kept in step with each row's selected flag.
     */
    List<String> deleteid;
    @BindView(R.id.no_contentLay)
    LinearLayout no_contentLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collectionlist;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("收藏");
        datas = new ArrayList<>();
        deleteid = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CollectionListAdapter(R.layout.collectionlist_item, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positiones) {
                // Reset before every tap, so the scan below starts by assuming all rows are
                // selected.
                allNUm = true;
                // Taps the throttle rejects do nothing.
                if (ClickUtil.canClick800()) {
                    if (isShow) {
                        ARouter.getInstance().build("/main/zixundital")
                                .withString("informatId", datas.get(positiones).getContentId())
                                .navigation();
                    } else {
                        if (datas.get(positiones).isSelctCheck()) {
                            removenum(datas.get(positiones).getFavoriteId());
                            datas.get(positiones).setSelctCheck(false);
                        } else {
                            deleteid.add(datas.get(positiones).getFavoriteId());
                            datas.get(positiones).setSelctCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Any unselected row makes allNUm false. With 3 rows and 2 selected, the
                        // button shows unselected and isall becomes true.
                        for (int i = 0; i < datas.size(); i++) {
                            if (!datas.get(i).isSelctCheck()) {
                                allNUm = false;
                            }
                        }
                        if (allNUm) {
                            cbAll.setImageResource(R.mipmap.login_yixuan);
                            isall = false;
                            // When every row is selected, deleteid is rebuilt from all rows so it
                            // holds each id once, in list order.
                            deleteid.clear();
                            for (int j = 0; j < datas.size(); j++) {
                                deleteid.add(datas.get(j).getFavoriteId());
                            }
                        } else {
                            cbAll.setImageResource(R.mipmap.xingbie_weixuan);
                            isall = true;
                        }
                    }
                }

            }
        });
        smartLay.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Removes every copy of the id. After each removal, i steps back so the element shifted into
     * slot i is checked. For [a,b,b] and b, both b entries are removed, leaving [a].
     */
    private void removenum(String shnum) {
        for (int i = 0; i < deleteid.size(); i++) {
            if (deleteid.get(i).equals(shnum)) {
                deleteid.remove(i);
                i--;
            }
        }
    }

    /**
     * Shared with the item click listener, which sets it to true at the start of each tap.
     */
    boolean allNUm = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared and reloaded from the first page on every return to the screen.
        pageNum = 1;
        datas.clear();
        emmauserFavoritelistuserx();
    }

    /**
     * GET request for the current pageNum with pageSize 10. Results are appended to datas, so
     * callers must clear datas first when starting over at page 1.
     */
    private void emmauserFavoritelistuserx() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userFavorite/list/user")
                .bodyType(3, CollectionListBean.class)
                .params("userId", GetInfo.getDoctorId())
                .params("pageNum", "" + pageNum)
                .params("pageSize", "10")
                .build(0)
                .get(new OnResultListener<CollectionListBean>() {
                    @Override
                    public void onSuccess(CollectionListBean result) {
                        Log.e("新增用户收藏", "用户收藏列表=====>" + new Gson().toJson(result));

                        // Responses with a code other than 200 change nothing on screen.
                        if (result.getCode() == 200) {
                            if (result.getRows() != null && result.getRows().size() > 0) {
                                no_contentLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty result shows the empty view only on page 1. An empty
                                // later page just leaves the loaded rows in place.
                                if (result.getRows() == null || result.getRows().size() == 0) {
                                    adapter.notifyDataSetChanged();
                                    if (pageNum == 1) {
                                        no_contentLay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // If results arrive in edit mode, every row, new ones included, is put
                            // into edit display with nothing selected, and the selection state is
                            // reset to match.
                            if (!isShow) {
                                for (int i = 0; i < datas.size(); i++) {
                                    datas.get(i).setSHow(true);
                                    datas.get(i).setSelctCheck(false);
                                }
                                deleteid.clear();
                                cbAll.setImageResource(R.mipmap.xingbie_weixuan);
                                isall = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增用户收藏", "用户收藏列表onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增用户收藏", "用户收藏列表onFailure=====>" + message);
                    }
                });
    }

    @OnClick({R.id.backImg, R.id.deleteLay, R.id.rightLay, R.id.cbAll})
    public void onClick(View view) {
        switch (view.getId()) {
            // Select-all toggle. Selecting fills deleteid with every loaded row's id, and
            // unselecting empties it.
            case R.id.cbAll:
                if (ClickUtil.canClick800()) {
                    if (isall) {
                        deleteid.clear();
                        cbAll.setImageResource(R.mipmap.login_yixuan);
                        for (int i = 0; i < datas.size(); i++) {
                            deleteid.add(datas.get(i).getFavoriteId());
                            datas.get(i).setSelctCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        isall = false;
                    } else {
                        cbAll.setImageResource(R.mipmap.xingbie_weixuan);
                        deleteid.clear();
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelctCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        isall = true;
                    }
                }
                break;
            case R.id.deleteLay:
                Log.e("这时的isall", "isall===>" + isall);
                if (ClickUtil.canClick800()) {
                    // Delete is sent only when at least one id is selected. Otherwise a toast asks
                    // for a selection.
                    if (deleteid.size() > 0) {
                        selectOther();
                    } else {
                        showToast("请选择要删除的内容");
                    }
                }
                break;
            // Entering edit mode shows the bottom bar and sets every row to show its selection
            // control, unselected. Leaving it also clears deleteid and resets select-all.
            case R.id.rightLay:
                if (ClickUtil.canClick800()) {
                    if (isShow) {
                        topRight.setText("完成");
                        bottomLay.setVisibility(View.VISIBLE);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSHow(true);
                            datas.get(i).setSelctCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        isShow = false;
                    } else {
                        deleteid.clear();
                        cbAll.setImageResource(R.mipmap.xingbie_weixuan);
                        isall = true;
                        topRight.setText("编辑");
                        bottomLay.setVisibility(View.GONE);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSHow(false);
                            datas.get(i).setSelctCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        isShow = true;
                    }
                }
                break;
            // Back simply finishes the screen.
            case R.id.backImg:
                finish();
                break;

        }

    }

    /**
     * Builds a body of the form {"ids":["id1","id2"]} from deleteid, in selection order.
     */
    private void selectOther() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < deleteid.size(); i++) {
            jsonArray.add(deleteid.get(i));
        }
        jsonObject.put("ids", jsonArray);
        String asd = jsonObject.toString();
        emmauserFavoritedeletex(asd);
    }


    /**
     * POSTs the JSON body. On success it clears the selection and triggers autoRefresh, which
     * reaches onRefresh through the listener set in main. On error or failure only a log line is
     * written, and the selection stays.
     */
    private void emmauserFavoritedeletex(String dataId) {
        Log.e("新增用户收藏", "删除jsonObject=====>" + dataId);
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userFavorite/delete")
                .bodyType(1, String.class)
                .paramsJson(dataId)
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("新增用户收藏", "删除=====>" + result);
                        deleteid.clear();
                        cbAll.setImageResource(R.mipmap.xingbie_weixuan);
                        isall = true;
                        smartLay.autoRefresh();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增用户收藏", "删除onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增用户收藏", "删除onFailure=====>" + message);

                    }
                });
    }

    /**
     * Requests the next page, which is appended to the current rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum = pageNum + 1;
        emmauserFavoritelistuserx();
        refreshLayout.finishLoadMore();
    }

    /**
     * Starts over from page 1 with an empty list, the same way onResume does.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        datas.clear();
        emmauserFavoritelistuserx();

        refreshLayout.finishRefresh();
    }
}
