/*
 * Searches the current doctor's patients or friends by keyword and lists the matches. The intent's
 * type decides what tapping a result does. A stored showFlag preference only changes the title.
 * The search runs from the search button or from releasing Enter in the keyword field, and both
 * paths go through getSickList. Each response replaces the whole list.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.PatientlisBean;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.sick.adapter.SearchSickAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sick/searchsick")
public class SearchSickActivity extends BaseActivity {
    @BindView(R2.id.no_contentLay)
    LinearLayout noContentLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.recycler)
    RecyclerView recycler;

    @BindView(R2.id.searchKeyEd)
    EditText searchKeyEd;

    SearchSickAdapter mAdapter;

    List<PatientlisBean.RowsBean> datas;

    /**
     * Read from the intent, defaulting to 0. Tapping an item opens a chat when this is 1 and the
     * patient info screen when it is 2; any other value makes taps do nothing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sick;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);

        ButterKnife.bind(this);
        getIntents();

        // The title reads "search friends" when the flag is true and "search patients" otherwise,
        // defaulting to patients when the flag is absent.
        if (SPUtils.getInstance().getBoolean("showFlag", false)) {
            titleTv.setText("搜索好友");
        } else {
            titleTv.setText("搜索患者");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);

        datas = new ArrayList<>();

        mAdapter = new SearchSickAdapter(R.layout.item_letter_index, datas);
        recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("搜索显示", "type===》" + type);
                // Every branch reads the tapped row's sysUser, so each row is expected to carry
                // one.
                Log.e("搜索显示", "getUserId===》" + datas.get(position).getSysUser().getUserId());
                Log.e("搜索显示", "getName===》" + datas.get(position).getSysUser().getName());
                if (type == 1) {
                    ContactUtils.startChatActivity(datas.get(position).getSysUser().getUserId(), 1, datas.get(position).getSysUser().getName(), "");
                } else if (type == 2) {
                    ARouter.getInstance()
                            .build("/sick/sickinfo")
                            .withString("userId", datas.get(position).getSysUser().getUserId())
                            .navigation();

                }

            }
        });

        //设置回车键监听
        searchKeyEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“enter”键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    getSickList();
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });

    }

    public void getIntents() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
    }

    @OnClick({R2.id.backImg, R2.id.searchBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.backImg) {
            finish();
        } else if (view.getId() == R.id.searchBtn) {
            getSickList();
        }
    }

    //按关键词搜索患者
    private void getSickList() {

        String keyword = searchKeyEd.getText().toString();
        // An empty field shows a prompt and sends nothing.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入关键词！");
            return;
        }

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.example/app/")
                .url("doctor/relation/list/doctor")
                .bodyType(3, PatientlisBean.class)
                .params("doctorId", GetInfo.getDoctorId())
                .params("searchKey", keyword)
                .build(0)
                .get(new OnResultListener<PatientlisBean>() {
                    @Override
                    public void onSuccess(PatientlisBean result) {
                        // The list is cleared before the code is checked. A non-200 reply
                        // therefore empties the results without changing the no-content view.
                        datas.clear();
                        if (result.getCode() == 200) {
                            // Both a null and an empty rows list count as no results and show the
                            // no-content view.
                            if (result.getRows() != null && result.getRows().size() > 0) {
                                noContentLay.setVisibility(View.GONE);
                                datas.addAll(result.getRows());
                            } else {
                                noContentLay.setVisibility(View.VISIBLE);
                            }
                        }
                        // Refresh the adapter on every success, including the cleared cases, so
                        // stale rows never stay on screen.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }


}
