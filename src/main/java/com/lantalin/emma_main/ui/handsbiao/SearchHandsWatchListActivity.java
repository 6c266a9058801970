/*
 * Lists nearby watches found by a scan and binds the tapped one to the signed-in user. main wires
 * the back and search-again buttons and the list, then starts the first scan. search empties the
 * shared list and refills it from the scan callback. A tap posts the watch's MAC address and name
 * to the bind endpoint, and on success tells listeners through EventBus and closes the screen.
 */
package com.lantalin.emma_main.ui.handsbiao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ConnectEvent;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.watch.WatchStandIn;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索附近的手表（设备管理的"添加手表"和"重新连接"在取得定位权限后打开）：列出搜到的手表，
 * 点一块就把它绑定到当前用户，通知首页手表卡片已连接，然后关闭。
 */
@Route(path = "/main/searchhandswatchlisy")
public class SearchHandsWatchListActivity extends BaseActivity {

    private TextView searchStateTv;
    private TextView againSearchTv;
    private WatchListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so changing the list and then calling
     * notifyDataSetChanged is how the rows update.
     */
    private final List<WatchStandIn.Found> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hands_watch_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        searchStateTv = findViewById(R.id.searchStateTv);
        againSearchTv = findViewById(R.id.againSearchTv);
        findViewById(R.id.backImgLay).setOnClickListener(v -> finish());
        // Tapping it reruns the whole search, which first clears the old results.
        againSearchTv.setOnClickListener(v -> search());

        RecyclerView recyclerView = findViewById(R.id.watchRecyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WatchListAdapter(datas);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.canClick()) {
                    bindWatch(datas.get(position));
                }
            }
        });
        search();
    }

    private void search() {
        searchStateTv.setText("正在搜索附近的手表…");
        againSearchTv.setVisibility(View.GONE);
        // Clearing before the scan keeps an earlier scan's rows from mixing with the new ones, and
        // notifyDataSetChanged empties the list on screen at once.
        datas.clear();
        mAdapter.notifyDataSetChanged();
        WatchStandIn.scan(new WatchStandIn.ScanCallback() {
            @Override
            public void onFound(List<WatchStandIn.Found> watches) {
                // The result can arrive after the user has left, so writing to the views of a
                // finishing activity is skipped.
                if (isFinishing()) {
                    return;
                }
                datas.addAll(watches);
                mAdapter.notifyDataSetChanged();
                // The count is the size of this callback's list: for example, two watches gives
                // 找到2块手表，点击连接, and an empty list gives the not-found hint.
                searchStateTv.setText(watches.isEmpty() ? "附近没有找到手表，请确认手表已开机并靠近手机" : "找到" + watches.size() + "块手表，点击连接");
                againSearchTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the watch to the signed-in user; the device screen shows it when it comes back.
     */
    private void bindWatch(WatchStandIn.Found watch) {
        JSONObject param = new JSONObject();
        param.put("deviceMac", watch.mac);
        param.put("deviceName", watch.name);
        // The user id is read through GetInfo.getDoctorId and sent in the JSON body along with the
        // watch's MAC address and name.
        param.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .loader(this)
                .url("emma/watchDevice/bind")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(param.toString())
                .build(0).postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx result) {
                Log.e("绑定手表设备", "===>" + new Gson().toJson(result));
                // Only code 200 counts as bound. In that case a ConnectEvent is posted for
                // EventBus listeners and the screen closes. Any other code shows the server's
                // message and keeps the list open so another watch can be chosen.
                if (result.getCode() == 200) {
                    showToast("手表已连接");
                    EventBus.getDefault().post(new ConnectEvent());
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Error and failure both only show the message, and the list stays so the tap can
                // be tried again.
                showToast(message);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Each row shows the name and MAC address of one scan result.
     */
    private static class WatchListAdapter extends BaseQuickAdapter<WatchStandIn.Found, BaseViewHolder> {

        WatchListAdapter(List<WatchStandIn.Found> data) {
            super(R.layout.search_hands_watch_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WatchStandIn.Found item) {
            helper.setText(R.id.watchNameTv, item.name);
            helper.setText(R.id.watchMacTv, item.mac);
        }
    }
}
