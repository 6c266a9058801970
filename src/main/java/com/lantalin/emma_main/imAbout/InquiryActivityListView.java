/*
 * Runs a chat-style symptom inquiry: the user's typed complaint is posted to inquiry/first, the
 * symptom words that come back are shown as multi-select labels, and the ticked ones (or none) are
 * posted to inquiry/second, round after round, until a result list is returned. Each message is
 * appended to datas, the list the RecyclerView adapter was built from, followed by
 * notifyDataSetChanged and a scroll to the last row. problemId is empty until a response supplies
 * one and is then sent with later requests. latmap and selectedSymptoms carry the current label
 * round from firstMessage to sendSecond. Tapping a disease name inside a result row looks that
 * disease up and opens its detail screen.
 */
package com.lantalin.emma_main.imAbout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseSelectTextActivity;
import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.lantalin.emma_common.bean.SearchNameDiseaseBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.ImFirstSecond;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.inquiry.InquiryListViewAdapter;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类[聊天]
 *
 */
public class InquiryActivityListView extends BaseSelectTextActivity {
    @BindView(R2.id.listview)
    RecyclerView listview;
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.wwwqTv)
    TextView wwwqTv;
    @BindView(R2.id.zdbgTv)
    TextView zdbgTv;
    @BindView(R2.id.inputLay)
    LinearLayout inputLay;
    @BindView(R2.id.inputeT)
    EditText inputeT;
    @BindView(R2.id.sendLay)
    LinearLayout sendLay;
    @BindView(R2.id.allNoLay)
    LinearLayout allNoLay;
    @BindView(R2.id.querenLay)
    LinearLayout querenLay;//确定
    @BindView(R2.id.labels_bs)
    LabelsView labelsBs;
    @BindView(R2.id.labelLay)
    LinearLayout labelLay;
    InquiryListViewAdapter inquiryAdapter;
    /**
     * Rows are only ever appended here, and each append is followed by notifyDataSetChanged on the
     * adapter built from this list.
     */
    List<ChatMsgEntity> datas;
    LinearLayoutManager manager;
    ImFirstSecond imFirstSecond;

    boolean bing_yn = false;
    String bbb = "";
    String bfIds = "";
    /**
     * Empty until the first handled response that carries one; every handler fills it only while
     * it is still empty, so the first value received is kept for the rest of the screen's life.
     */
    private String problemId;//问题id

    boolean move = true;

    /**
     * Comma-joined server ids of the ticked labels, built by sendSecond and posted as bfIds; empty
     * means the user reported none of the listed symptoms.
     */
    String yesids = "";
    /**
     * Comma-joined words of the ticked labels, echoed as the user's reply and reset to empty after
     * each send.
     */
    String sysptem = "";

    List<String> latList = new ArrayList<>();
    /**
     * Maps each label word of the current round to its server id; firstMessage rebuilds it and
     * sendSecond reads it.
     */
    Map<String, Integer> latmap = new HashMap<>();

    /**
     * Words ticked in the current label round, in tick order; the label listener fills it and it
     * is cleared after each send.
     */
    List<String> selectedSymptoms = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_listview;
    }

    /**
     * Seeds the chat with the assistant's greeting as a left row (type 0) plus a second row of
     * type 2 with no text, then wires the adapter's row callbacks.
     */
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        imFirstSecond = new ImFirstSecond(this);
        datas = new ArrayList<>();
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listview.setLayoutManager(manager);
        inquiryAdapter = new InquiryListViewAdapter(getApplicationContext(), datas);
        listview.setAdapter(inquiryAdapter);

        ChatMsgEntity messageEntiy = new ChatMsgEntity();
        messageEntiy.setText("您好，我是益宝，您的专属人工智能医生。您有哪里不舒服呢？请详细描述一下您的病情,提示：急重症患者不合适网上诊疗/咨询，请即刻前往当地医院急诊。");
        messageEntiy.setIsComMeg(0);
        datas.add(messageEntiy);

        if (inquiryAdapter.getItemCount() > 0) {
            listview.scrollToPosition(inquiryAdapter.getItemCount() - 1);
        }
         ChatMsgEntity messageEntiy1 = new ChatMsgEntity();
        messageEntiy1.setIsComMeg(2);
        datas.add(messageEntiy1);
        inquiryAdapter.notifyDataSetChanged();

        //列表二级点击事件
        inquiryAdapter.OnItemSecond(new InquiryListViewAdapter.onSecondItem() {
            // Disease names tapped inside a row go to the encyclopedia lookup instead of the chat
            // flow.
            @Override
            public void onSkipBaiKe(String disease_name) {
                searchDiseaseName(disease_name);
            }

            // A tapped item is handled like typed input: it is echoed as the user's message, the
            // input bar is hidden and the item is posted as a new complaint.
            @Override
            public void oItem(String items) {
                Log.e("二级点解", "items===》" + items);
                if (items != null) {
                    hintKeyBoard();
                    setRightUi(items, true);
                    inputLay.setVisibility(View.GONE);
                    firstInqu(items);
                }
            }
        });
    }

    /**
     * 接收到消息，展示在UI。
     *
     * @param left
     */
    private void setUiLeftMess(String left) {
        ChatMsgEntity mesg0 = new ChatMsgEntity();
        mesg0.setText(left);
        mesg0.setIsComMeg(0);//左侧
        datas.add(mesg0);
        inquiryAdapter.notifyDataSetChanged();
        if (inquiryAdapter.getItemCount() > 0) {
            listview.scrollToPosition(inquiryAdapter.getItemCount() - 1);
        }
    }

    /**
     * 展示在UI，是右侧消息
     *
     * @param items
     */
    private void setRightUi(String items, boolean isde404) {
        // With the flag set the adapter is refreshed once before the new row is added as well as
        // after; the label-reply paths pass false, the typed and tapped input paths pass true.
        if(isde404){
            inquiryAdapter.notifyDataSetChanged();
        }
        ChatMsgEntity messageEntiy = new ChatMsgEntity();
        messageEntiy.setText(items);
        messageEntiy.setIsComMeg(1);
        datas.add(messageEntiy);
        inquiryAdapter.notifyDataSetChanged();

        if (inquiryAdapter.getItemCount() > 0) {
            listview.scrollToPosition(inquiryAdapter.getItemCount() - 1);
        }
    }

    /**
     * Send ignores empty text; otherwise it echoes the text, hides the input bar and posts it to
     * inquiry/first. Confirm sends the ticked labels, and the none button answers without any.
     */
    @OnClick({R2.id.backLay, R2.id.sendLay, R2.id.allNoLay, R2.id.querenLay})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backLay) {
            finish();
        } else if (i == R.id.sendLay) {
            if (TextUtils.isEmpty(getInput())) {
                showToast("输入不能为空");
            } else {
                hintKeyBoard();
                setRightUi(getInput(), true);
                inputLay.setVisibility(View.GONE);
                firstInqu(getInput());
            }
        } else if (i == R.id.allNoLay) {
            labelsBs.clearAllSelect();
            setRightUi("暂无以上症状", false);
            // Emptying both strings makes sendServerSecond post an empty bfIds, meaning no symptom
            // applies.
            yesids = "";
            sysptem = "";
            sendServerSecond();
            selectedSymptoms.clear();
        } else if (i == R.id.querenLay) {
            qudingOnClick();
            // Labels are unticked after sending; selectedSymptoms was already cleared inside
            // sendSecond, or is still empty when nothing had been ticked.
            labelsBs.clearAllSelect();
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Refuses to send with nothing ticked, because sendSecond needs at least one selected word.
     */
    private void qudingOnClick() {
        if (selectedSymptoms.size() == 0) {
            showToast("请选择症状");
            LogXutis.i("没有进入");
        } else {
            LogXutis.i("进入开始");
            sendSecond();
        }
    }

    /**
     * 把选中的问题 在UI列表显示出来
     */
    private void sendSecond() {
        yesids = "";
        int listt = selectedSymptoms.size();
        // Each item is added with a leading comma, e.g. ticks a and b with ids 12 and 30 give
        // ",a,b" and ",12,30".
        for (int i = 0; i < listt; i++) {
            String s = selectedSymptoms.get(i);
            sysptem = sysptem + "," + s;
            // Each ticked word has to be a key of latmap from the current round, since the Integer
            // result is unboxed to int here.
            int id = latmap.get(s);
            yesids = yesids + "," + id;
        }
        // Drops the leading comma, turning ",a,b" into "a,b"; this needs at least one ticked word,
        // which qudingOnClick ensures.
        sysptem = sysptem.substring(1, sysptem.length());
        setRightUi(sysptem, false);
        yesids = yesids.substring(1, yesids.length());
        // The request reads yesids while its builder chain runs inside this call, so the reset
        // below does not change what is sent.
        sendServerSecond();
        selectedSymptoms.clear();
        // Resets state so the next label round starts from empty strings and no ticks.
        sysptem = "";
        if (yesids.length() > 0) {
            yesids = "";
        }
        bfIds = "";
    }

    /**
     * 后端请求，返回第二次的 症状列表
     */
    private void sendServerSecond() {
        // Posts the chosen ids under the current problemId. Code 200 starts another label round,
        // 205 appends the result list and hides the labels, 206 shows the server message, 10001 or
        // unparsable JSON show an error toast, 404 only stores problemId, and other codes are
        // ignored.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("inquiry/second")
                .bodyType(1, String.class)
                .params("problemId", problemId)
                .params("requestType", "1")
                .params("userId", GetInfo.getDoctorId())
                .params("bfIds", yesids)
                .params("machineNo", "test1")
                .build(0)
                .post(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("问诊测试", "问诊测试22==》" + result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("code");
                            if (code == 200) {
                                setUiLeftMess(obj.getString("showContent"));
                                firstMessage(obj);
                            } else if (code == 205) {
                                // When results arrive, wwwqTv is dimmed and zdbgTv takes the
                                // selected colour.
                                wwwqTv.setTextColor(getResources().getColor(R.color.text666));
                                zdbgTv.setTextColor(getResources().getColor(R.color.textmainselectcolor));
                                labelLay.setVisibility(View.GONE);
                                SendTwo205(obj);
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                            }else if(code==206){
                                String msg = obj.getString("msg");
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                                showToast(msg);
                            } else if (code == 10001) {
                                showToast("返回数据出错");
                            } else if (code == 404) {
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("返回数据出错");
                        }
                    }

                    // Errors and failures are only logged; no view state is changed here.
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("问诊测试", "onError==》" + msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("问诊测试", "onFailure==》" + error);
                    }
                });
    }

    /**
     * 请求后台第一个页面问题
     *
     * @param input
     */
    private void firstInqu(String input) {
        // problemId is added only once known, so the first complaint is sent without it and the id
        // comes from the reply.
        HttpClient.Builder build = new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("inquiry/first")
                .bodyType(1, String.class)
                .params("userId", GetInfo.getDoctorId())
                .params("requestType", "1")
                .params("sex", true)
                .params("symptom", input)
                .params("machineNo", "test1");
        if (!TextUtils.isEmpty(problemId)) {
            build.params("problemId", problemId);
        }
        build.build(0)
                .post(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("问诊测试", "问诊测试==》" + result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("code");
                            // On 200 the reply text is shown, the label bar is revealed and the
                            // labels are loaded; on 205 the result list is appended directly with
                            // no label round.
                            if (code == 200) {
                                int num = new Random().nextInt(6);
                                setUiLeftMess(obj.getString("showContent"));
                                labelLay.setVisibility(View.VISIBLE);
                                firstMessage(obj);
                            } else if (code == 205) {
                                SendTwo205(obj);
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                            }else if(code==206){
                                String msg = obj.getString("msg");
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                                showToast(msg);
                            } else if (code == 404) {
                                String msg = obj.getString("msg");
                                String current = obj.getString("current");
                                setUiLeftMess(msg + current);
                                inputLay.setVisibility(View.VISIBLE);
                                labelLay.setVisibility(View.GONE);
                                inputeT.setText("");
                                if (TextUtils.isEmpty(problemId)) {
                                    problemId = obj.getString("problemId");
                                }
                            } else if (code == 10001) {
                                showToast("返回数据出错");
                                inputLay.setVisibility(View.VISIBLE);
                                labelLay.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A malformed reply restores the input bar that sending had hidden, so
                            // the user can still type.
                            e.printStackTrace();
                            showToast("返回数据出错");
                            inputLay.setVisibility(View.VISIBLE);
                            labelLay.setVisibility(View.GONE);
                        }

                    }

                    // On errors and failures the input bar is brought back so another attempt can
                    // be typed.
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("问诊测试", "onError==》" + msg);
                        inputLay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("问诊测试", "onFailure==》" + error);
                        inputLay.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 返回205数据。
     *
     * @param jsonO
     */
    private void SendTwo205(JSONObject jsonO) {
        // Expects list.symptomList as an array of objects with name, channel, suggest and an
        // integer probability; any missing key throws before datas.add, so no row is added at all.
        try {
            List<ChatMsgEntity.Syptem> synlist = new ArrayList<>();
            JSONObject jsonObj = jsonO.getJSONObject("list");
            JSONArray arr = jsonObj.getJSONArray("symptomList");
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                ChatMsgEntity.Syptem syp = new ChatMsgEntity.Syptem();
                JSONObject json = arr.getJSONObject(i);
                syp.setS_name(json.getString("name"));
                syp.setS_channelName(json.getString("channel"));
                syp.setS_suggest(json.getString("suggest"));
                syp.setS_probability(json.getInt("probability"));
                synlist.add(syp);
            }
            ChatMsgEntity mesg0 = new ChatMsgEntity();
            // Type 3 rows carry the parsed result list instead of text.
            mesg0.setIsComMeg(3);
            mesg0.setLastStr(synlist);
            datas.add(mesg0);
            inquiryAdapter.notifyDataSetChanged();
            if (inquiryAdapter.getItemCount() > 0) {
                listview.scrollToPosition(inquiryAdapter.getItemCount() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求成功，返回第一组疾病问题
     *
     * @param jsonO
     */
    private void firstMessage(JSONObject jsonO) {
        // Both lookup structures are emptied first so words from an earlier round cannot keep
        // their old ids.
        try {
            latmap.clear();
            latList.clear();
            if (TextUtils.isEmpty(problemId)) {
                problemId = jsonO.getString("problemId");
            }
            // Every entry needs word and id; if two entries share a word both labels are shown,
            // but latmap keeps only the later id.
            JSONArray arr = jsonO.getJSONArray("list");
            labelsBs.setSelectType(LabelsView.SelectType.MULTI);
            List<String> vis = new ArrayList<>();
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject json = arr.getJSONObject(i);
                String str = json.getString("word");
                int id = json.getInt("id");
                vis.add(str);
                latmap.put(str, id);
            }
            labelsBs.setLabels(vis);
            // The select listener is registered again after each new label set.
            setLatbleselect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示病症标签点击。
     */
    private void setLatbleselect() {
        // data.toString() is what sendSecond later looks up in latmap, so it has to equal a word
        // passed to setLabels in firstMessage.
        labelsBs.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    bing_yn = false;
                    selectedSymptoms.add(data.toString());
                } else {
                    removebs(data.toString());
                }
            }
        });
    }

    /**
     * Removes every copy of the word; stepping i back after a removal rechecks the element that
     * shifted into that slot, e.g. removing a from [a, a, b] leaves [b].
     */
    public void removebs(String ss) {
        for (int i = 0; i < selectedSymptoms.size(); i++) {
            if (ss.equals(selectedSymptoms.get(i))) {
                selectedSymptoms.remove(i);
                i--;
            }
        }
        int sysSize = selectedSymptoms.size();
    }

    private String getInput() {
        return inputeT.getText().toString();
    }

    /**
     * 搜索疾病名称
     *
     * @param disease_name 疾病名称
     */
    private void searchDiseaseName(String disease_name) {
        // Queries by name and opens the detail screen only when code is 200 and data holds a
        // non-empty disease_id; otherwise the server message is shown, except the generic success
        // text, which is replaced by a not-recorded notice.
        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + disease_name);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/nocode/disease/query/name")
                .bodyType(3, SearchNameDiseaseBean.class)
                .params("name", disease_name)
                .build(0)
                .get(new OnResultListener<SearchNameDiseaseBean>() {
                    @Override
                    public void onSuccess(SearchNameDiseaseBean result) {
                        Log.e("健康百科疾病搜索", "健康百科疾病搜索==>" + new Gson().toJson(result));
                        if (200 == result.getCode() && result.getData() != null && !TextUtils.isEmpty(result.getData().getDisease_id())) {
                            startActivity(new Intent(InquiryActivityListView.this, DiseaseTemperamentActivity.class)
                                    .putExtra("disease_id", result.getData().getDisease_id())
                            );
                        } else {
                            if ("操作成功".equals(result.getMsg())) {
                                showToast("该病症信息暂未收录！");
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("健康百科疾病搜索", "onError==>" + s);
                    }

                    @Override
                    public void onFailure(String s) {
                        Log.e("健康百科疾病搜索", "onFailure==>" + s);
                    }
                });
    }
}
