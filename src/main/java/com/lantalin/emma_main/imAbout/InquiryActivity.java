/*
 * Runs a chat-style symptom inquiry. The user's typed complaint, or a tapped second-level item, is
 * shown as a right-side bubble and posted to the first-step endpoint. Its reply either offers
 * multi-select symptom labels or adds a result card. Confirmed labels, or "no symptoms above", go
 * to the second-step endpoint with the session id that firstMessage saved. That reply can start
 * another label round or end with results. Every bubble lives in datas, which the adapter
 * displays, so each change is followed by notifyDataSetChanged.
 */
package com.lantalin.emma_main.imAbout;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.ImFirstSecond;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.inquiry.InquiryAdapter;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问诊
 */
public class InquiryActivity extends BaseActivity {
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.wwwqTv)
    TextView wwwqTv;
    @BindView(R2.id.zdbgTv)
    TextView zdbgTv;
    @BindView(R2.id.showNeCroll)
    NestedScrollView showNeCroll;
    @BindView(R2.id.inqRecyView)
    RecyclerView inqRecyView;
    @BindView(R2.id.labelLay)
    LinearLayout labelLay;
    @BindView(R2.id.labelsBs)
    LabelsView labelsBs;
    @BindView(R2.id.inputeT)
    EditText inputeT;
    @BindView(R2.id.sendLay)
    LinearLayout sendLay;
    @BindView(R2.id.allNoLay)
    LinearLayout allNoLay;
    @BindView(R2.id.querenLay)
    LinearLayout querenLay;
    @BindView(R2.id.inputLay)
    LinearLayout inputLay;
    //RecyclerView
    InquiryAdapter inquiryAdapter;
    /**
     * Backing list shared with inquiryAdapter. Messages are appended here and the adapter is then
     * notified. isComMeg marks the kind: 0 is a left-side message, 1 is the user, 2 is the
     * placeholder added in main() and 3 is a result card.
     */
    List<ChatMsgEntity> datas;
    LinearLayoutManager manager;
    ImFirstSecond imFirstSecond;
    boolean bing_yn = false;
    String bbb = "";
    String bfIds = "";
    boolean move = true;

    /**
     * Comma-separated ids of the confirmed labels, built by sendSecond and sent as bfIds. It stays
     * empty when the user picks none of the symptoms.
     */
    String yesids = "";
    /**
     * Comma-separated label text shown as the user's bubble. It must be empty when sendSecond
     * starts, because that method appends to it without resetting first.
     */
    String sysptem = "";//拼接string
    List<String> latList = new ArrayList<>();
    /**
     * Maps each label word from the latest 200 reply to its numeric id. A repeated word keeps the
     * id of its last occurrence in the list.
     */
    Map<String, Integer> latmap = new HashMap<>();//存放进来的Map
    private String sid = "";
    /**
     * True while the isComMeg 2 entry added in main() is still at position 1.
     */
    private boolean placeholderShown = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry;
    }


    @Override
    protected void main(Bundle savedInstanceState) {
        // The adapter wraps datas before the two opening entries are added. This puts the greeting
        // at position 0 and the placeholder at position 1, where setRightUi removes it.
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        imFirstSecond = new ImFirstSecond(this);
        datas = new ArrayList<>();

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        inqRecyView.setLayoutManager(manager);
        inquiryAdapter = new InquiryAdapter(datas);
        inqRecyView.setAdapter(inquiryAdapter);

        //先设置左边的文字
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setText("您好，我是益宝，您的专属人工智能医生。您有哪里不舒服呢？请详细描述一下您的病情");
        chatMsgEntity.setIsComMeg(0);
        datas.add(chatMsgEntity);

        ChatMsgEntity msgEntity1 = new ChatMsgEntity();//存储多标签数据
        msgEntity1.setIsComMeg(2);
        datas.add(msgEntity1);
        inquiryAdapter.notifyDataSetChanged();

        //点击二级选项
        inquiryAdapter.OnItemSecond(new InquiryAdapter.onSecondItem() {
            @Override
            public void oItem(String items) {
                // A tapped second-level item is handled like typed text: shown as the user's
                // bubble (dropping the placeholder the first time) and sent to the first-step
                // endpoint.
                Log.e("二级点解", "items===》" + items);
                if (items != null) {
                    setRightUi(items, true);
                    inputLay.setVisibility(View.GONE);
                    // The input bar is hidden until the first-step reply; the 404 and 10001
                    // branches, an unreadable reply or a failed request show it again.
                    firstInqu(items);
                }
            }
        });
    }

    //添加左边的消息并滚动到底部
    private void setUiLeftMess(String string) {
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setText(string);
        chatMsgEntity.setIsComMeg(0);
        datas.add(chatMsgEntity);
        inquiryAdapter.notifyDataSetChanged();
        // Scrolls the outer NestedScrollView to the RecyclerView's bottom edge so the newest
        // message is in view.
        showNeCroll.scrollTo(0, inqRecyView.getBottom());
    }

    /**
     * Appends the user's text as a right-side (isComMeg 1) bubble. With remove404 true it first
     * drops the entry at position 1, which after main() is the isComMeg 2 placeholder; later
     * calls with true leave the list as it is.
     */
    private void setRightUi(String bfIds, boolean remove404) {
        if (remove404 && placeholderShown) {
            inquiryAdapter.remove(1);
            inquiryAdapter.notifyDataSetChanged();
            placeholderShown = false;
        }

        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setText(bfIds);
        chatMsgEntity.setIsComMeg(1);
        datas.add(chatMsgEntity);
        inquiryAdapter.notifyDataSetChanged();
    }


    @OnClick({R2.id.backLay, R2.id.sendLay, R2.id.allNoLay, R2.id.querenLay})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backLay) {//关闭
            this.finish();
        } else if (i == R.id.sendLay) {//发送显示的
            // TextUtils.isEmpty refuses only null or zero-length text, so whitespace-only input is
            // still sent.
            if (TextUtils.isEmpty(getInput())) {
                showToast("输入不能为空");
            } else {
                setRightUi(getInput(), true);
                inputLay.setVisibility(View.GONE);
                firstInqu(getInput());
            }
        } else if (i == R.id.allNoLay) {//暂无以上症状
            // "None of the above" sends the second step with an empty bfIds. Its bubble uses
            // remove404 false, so the placeholder check is skipped.
            labelsBs.clearAllSelect();
            setRightUi("暂无以上症状", false);
            // Both strings are cleared before sendServerSecond, because it reads yesids as bfIds
            // while building the request.
            yesids = "";
            sysptem = "";
            sendServerSecond();
            bs.clear();

        } else if (i == R.id.querenLay) {//确定选中的症状
            // qudingOnClick reads bs before the selection is cleared on the next line.
            qudingOnClick();
            labelsBs.clearAllSelect();

        }
    }

    //确定的发送临时数据
    private void qudingOnClick() {
        // An empty bs stops here, so sendSecond's substring(1) calls only run on strings that
        // start with a comma.
        if (bs.size() == 0) {
            showToast("请选择症状");
            LogXutis.i("没有进入");
        } else {
            LogXutis.i("进入开始");
            sendSecond();
        }
    }

    /**
     * Joins the selected labels and their ids, putting a comma before each, then drops the first
     * character. Example: bs = [A, B] with latmap ids 3 and 7 gives sysptem ",A,B" → "A,B" and
     * yesids ",3,7" → "3,7". Each entry in bs must be a key in latmap, which firstMessage fills
     * from the same label words.
     */
    private void sendSecond() {
        yesids = "";
        for (int i = 0; i < bs.size(); i++) {
            String items = bs.get(i);
            sysptem = sysptem + "," + items;
            int ints = latmap.get(items);
            yesids = yesids + "," + ints;
        }
        sysptem = sysptem.substring(1, sysptem.length());
        setRightUi(sysptem, false);
        //截取第一个字符
        yesids = yesids.substring(1, yesids.length());
        // sendServerSecond copies yesids into the request parameters while building it. That is
        // why yesids, sysptem and bs can be reset right after this call.
        sendServerSecond();
        bs.clear();
        sysptem = "";
        if (yesids.length() > 0) {
            yesids = "";
        }
        bfIds = "";
    }

    /**
     * Posts the confirmed ids together with the sid stored under "imsid". On 200 it starts another
     * label round. On 205 it swaps the two header colours, hides the label bar and adds a result
     * card. On 206 it shows the server message. On 10001 or an unreadable reply it shows an error
     * toast. Other codes and transport errors are only logged, so the screen is left as it is.
     */
    private void sendServerSecond() {

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://inquiry-service.example/")
                .url("inquiry/second")
                .bodyType(1, String.class)
                .params("sid", SPUtils.getInstance().getString("imsid"))
                .params("requestType", "1")
                .params("userId", GetInfo.getDoctorId())
                .params("bfIds", yesids)
                .params("machineNo", "test1")
                .build(1)
                .post(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("问诊测试", "问诊测试22==》" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int codes = jsonObject.getInt("code");
                            if (codes == 200) {
                                setUiLeftMess("请点出下方的症状");
                                firstMessage(jsonObject);
                            } else if (codes == 205) {
                                wwwqTv.setTextColor(getResources().getColor(R.color.text666));
                                zdbgTv.setTextColor(getResources().getColor(R.color.textmainselectcolor));
                                labelLay.setVisibility(View.GONE);
                                SendTwo205(jsonObject);
                            } else if (codes == 206) {
                                String msg = jsonObject.getString("msg");
                                showToast(msg);
                            } else if (codes == 10001) {
                                showToast("返回数据出错");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("返回数据出错");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("问诊测试", "onError==》" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("问诊测试", "onFailure==》" + msg);
                    }
                });
    }

    //第一次问诊接口
    private void firstInqu(String inputText) {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://inquiry-service.example/")
                .url("inquiry/first")
                .bodyType(1, String.class)
                .params("userId", GetInfo.getDoctorId())
                .params("requestType", "1")
                .params("sex", true)
                .params("symptom", inputText)//底部输入框
                .params("machineNo", "test1")
                .build(1)
                .post(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("问诊测试", "问诊测试==》" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int codes = jsonObject.getInt("code");
                            if (codes == 200) {
                                setUiLeftMess("请点出下方的症状");
                                labelLay.setVisibility(View.VISIBLE);
                                firstMessage(jsonObject);
                            } else if (codes == 205) {
                                SendTwo205(jsonObject);
                            } else if (codes == 206) {
                                String msg = jsonObject.getString("msg");
                                showToast(msg);
                            } else if (codes == 404) {
                                String msg = jsonObject.getString("msg");
                                String current = jsonObject.getString("current");
                                setUiLeftMess(msg + current);
                                inputLay.setVisibility(View.VISIBLE);
                                labelLay.setVisibility(View.GONE);
                                inputeT.setText("");
                            } else if (codes == 10001) {
                                showToast("返回数据出错");
                                inputLay.setVisibility(View.VISIBLE);
                                labelLay.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("返回数据出错");
                            inputLay.setVisibility(View.VISIBLE);
                            labelLay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("问诊测试", "onError==》" + msg);
                        inputLay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("问诊测试", "onFailure==》" + msg);
                        inputLay.setVisibility(View.VISIBLE);
                    }
                });
    }

    //发送完成之后返回的数据
    private void SendTwo205(JSONObject jsonObject) {

        // Reads list.symptomList into one Syptem per element. If any element lacks name, channel,
        // suggest or an integer probability, the exception skips the whole card and no isComMeg 3
        // entry is added.
        try {
            List<ChatMsgEntity.Syptem> lastStr = new ArrayList<>();
            JSONObject list = jsonObject.getJSONObject("list");
            JSONArray jsonArray = list.getJSONArray("symptomList");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                ChatMsgEntity.Syptem syptem = new ChatMsgEntity.Syptem();
                JSONObject jsonObjects = jsonArray.getJSONObject(i);
                syptem.setS_name(jsonObjects.getString("name"));
                syptem.setS_channelName(jsonObjects.getString("channel"));
                syptem.setS_suggest(jsonObjects.getString("suggest"));
                syptem.setS_probability(jsonObjects.getInt("probability"));
                lastStr.add(syptem);
            }
            ChatMsgEntity msgEntity1 = new ChatMsgEntity();//存储多标签数据
            msgEntity1.setIsComMeg(3);
            msgEntity1.setLastStr(lastStr);
            datas.add(msgEntity1);
            inquiryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //处理问诊返回的标签数据
    private void firstMessage(JSONObject jsonObject) {
        try {
            // The previous round's word-to-id mapping is dropped, so a confirm only resolves
            // labels from the latest reply.
            latmap.clear();
            latList.clear();

            String sid = jsonObject.getString("sid");
            // sendServerSecond sends this stored value, so every 200 reply sets the session used
            // by the next confirm.
            SPUtils.getInstance().put("imsid", sid);
            JSONArray jsonArray = jsonObject.getJSONArray("list");

            labelsBs.setSelectType(LabelsView.SelectType.MULTI);


            List<String> latlebs = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObjects = jsonArray.getJSONObject(i);
                String lb = jsonObjects.getString("word");
                int id = jsonObjects.getInt("id");
                latlebs.add(lb);
                latmap.put(lb, id);
            }
            // The shown labels are replaced with this round's words, in reply order. The listener
            // set next keeps bs in step with later taps.
            labelsBs.setLabels(latlebs);
            setLatbleselect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //标签选择的结果
    List<String> bs = new ArrayList<>();

    private void setLatbleselect() {
        labelsBs.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The selected label's text is appended, so bs keeps the order in which labels
                // were picked. That order also sets the order of ids in yesids.
                if (isSelect) {
                    bing_yn = false;
                    bs.add(data.toString());
                } else {
                    removebs(data.toString());
                }

            }
        });
    }

    //移除更新bs里面的数据
    public void removebs(String ss) {
        // Removes every entry equal to ss. i-- re-checks the same index after the list shifts
        // left, so adjacent duplicates are not skipped.
        for (int i = 0; i < bs.size(); i++) {
            if (ss.equals(bs.get(i))) {
                bs.remove(i);
                i--;
            }
        }
        int size = bs.size();
    }


    private String getInput() {
        // Returns the field's raw text, untrimmed, and is read separately each time it is called.
        return inputeT.getText().toString();
    }
}
