/*
 * Shows a past inquiry conversation as a vertical list and lets a tapped disease name open its
 * detail page. On start it binds views, reads problemId from the launching intent and builds the
 * adapter over the shared datas list. It then posts one request for that inquiry's records. The
 * reply rebuilds datas with a fixed greeting row first, adds the server rows on success, and
 * scrolls to the end. The adapter's item callback starts a name search: a found disease id
 * launches DiseaseTemperamentActivity, and otherwise a toast explains the result.
 */
package com.lantalin.emma_main.imAbout;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lantalin.emma_common.bean.InquriyHistoryRespBean;
import com.lantalin.emma_common.bean.SearchNameDiseaseBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.inquiry.InquiryHistoryAdapter;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable by this route path. It reads a "problemId" string extra in getIntents().
 */
@Route(path = "/main/inquiryhistory")
public class InquiryHistoryActivity extends BaseActivity {
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.wwwqTv)
    TextView wwwqTv;
    @BindView(R2.id.zdbgTv)
    TextView zdbgTv;
    @BindView(R2.id.inqRecyView)
    RecyclerView inqRecyView;
    LinearLayoutManager manager;
    /**
     * Taken from the "problemId" extra, and sent as the only parameter of problemone()'s request.
     */
    private String problemId;
    /**
     * The adapter holds this same list by reference. It must be changed in place and followed by
     * notifyDataSetChanged(), never replaced.
     */
    List<InquriyHistoryRespBean.RowsItemBean> datas;
    InquiryHistoryAdapter inquiryAdapter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_inquiry_history;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come before inqRecyView is used below.
        ButterKnife.bind(this);

        // Must run before problemone(), which sends problemId.
        getIntents();

        // The list and adapter exist before the request is sent, so the reply callback always
        // finds them ready.
        datas = new ArrayList<>();
        manager = new LinearLayoutManager(InquiryHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        inqRecyView.setLayoutManager(manager);
        inquiryAdapter = new InquiryHistoryAdapter(InquiryHistoryActivity.this, datas);
        inquiryAdapter.setOnItemClickListener(new InquiryHistoryAdapter.onItemClickListener() {
            @Override
            public void OnItem(String diseaseName) {
                searchDiseaseName(diseaseName);
            }
        });
        inqRecyView.setAdapter(inquiryAdapter);

        problemone();
    }

    private void getIntents() {
        problemId = getIntent().getStringExtra("problemId");
    }

    private void problemone() {
        // Posts problemId with the user's token in the authorization header. The reply is parsed
        // into InquriyHistoryRespBean.
        new HttpClient.Builder()
                .baseUrl("https://app.inquiry-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("inquiry/getInterrogationBySid")
                .bodyType(3, InquriyHistoryRespBean.class)
                .params("problemId", problemId)
                .build(0)
                .post(new OnResultListener<InquriyHistoryRespBean>() {
                    @Override
                    public void onSuccess(InquriyHistoryRespBean result) {
                        LogXutis.i2("shijianccaxsa", "=====>>" + new Gson().toJson(result));
                        Log.e("shijiancc", "result=========>" + new Gson().toJson(result));
                        // Clearing first means a repeat load replaces the conversation instead of
                        // appending a second copy.
                        datas.clear();
                        // Inside onSuccess the greeting row, typed "d", always goes in at position
                        // 0, even on a non-200 code, so the list has at least one row.
                        InquriyHistoryRespBean.RowsItemBean defaultDay = new InquriyHistoryRespBean.RowsItemBean();
                        defaultDay.setContent("您好，我是益宝，您的专属人工智能医生。您有哪里不舒服呢？请详细描述一下您的病情,提示：急重症患者不合适网上诊疗/咨询，请即刻前往当地医院急诊。");
                        defaultDay.setType("d");
                        datas.add(defaultDay);
                        //旧数据
                        if (result.getCode() == 200) {
                            datas.addAll(result.getData());
                        } else {
                            // On a non-200 code only the greeting is shown, plus the server
                            // message as a toast when it has text.
                            if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                showToast(result.getMsg());
                            }
                        }
                        inquiryAdapter.notifyDataSetChanged();
                        // For example, the greeting plus 4 server rows gives size 5, so the list
                        // scrolls to position 4, the latest message.
                        if (datas.size() > 0) {
                            inqRecyView.scrollToPosition(datas.size() - 1);
                        }
                    }

                    @Override
                    public void onError(int code, String e) {
                        Log.e("shijiancc", "onError==>" + code + " " + e);
                        // Transport and server errors leave the list as it was and only show a
                        // non-empty message.
                        if (!TextUtils.isEmpty(e)) {
                            showToast(e);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("shijiancc", "onFailure==>" + e);
                        if (!TextUtils.isEmpty(e)) {
                            showToast(e);
                        }
                    }
                });
    }

    @OnClick({R2.id.backLay})
    public void onClick(View v) {
        int id = v.getId();
        // backLay is the only id routed here, and a click on it closes the screen.
        if (id == R.id.backLay) {
            finish();
        }
    }

    /**
     * Called from the adapter with the tapped disease name. It queries the server by that name and
     * either opens the detail page or shows a toast.
     */
    private void searchDiseaseName(String diseaseName) {
        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + diseaseName);
        new HttpClient.Builder()
                .loader(InquiryHistoryActivity.this)
                .baseUrl("https://app.inquiry-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/nocode/disease/query/name")
                .bodyType(3, SearchNameDiseaseBean.class)
                .params("name", diseaseName)
                .build(0)
                .get(new OnResultListener<SearchNameDiseaseBean>() {
                    @Override
                    public void onSuccess(SearchNameDiseaseBean result) {
                        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + new Gson().toJson(result));
                        // Opens the detail page only when code is 200, data is present and
                        // disease_id is not empty. The id is passed as the "disease_id" extra.
                        if (200 == result.getCode() && result.getData() != null && !TextUtils.isEmpty(result.getData().getDisease_id())) {
                            Intent intent = new Intent(InquiryHistoryActivity.this, DiseaseTemperamentActivity.class);
                            intent.putExtra("disease_id", result.getData().getDisease_id());
                            startActivity(intent);
                        } else {
                            // A generic success message with no usable id means the condition is
                            // not recorded yet, so a fixed "not yet included" toast replaces it.
                            // Any other message is shown as it is.
                            if ("操作成功".equals(result.getMsg())) {
                                showToast("该病症信息暂未收录！");
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String e) {
                        // Search errors are only logged, and the user sees no toast.
                        Log.e("健康百科疾病搜索", "onError==>" + e);
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("健康百科疾病搜索", "onFailure==>" + e);
                    }
                });
    }
}
