/*
 * Lets the user record one food, sport or drug event at a chosen time and post it to the server.
 * On start it reads a date string from the intent, shows the current time, and fetches seven
 * dictionary lists in one request; when they arrive the sport tab is selected and its label sets
 * are filled. The three select methods share index and the three EditTexts: each resets every tab
 * through hideView, then styles its own tab and loads the matching labels. Tapping a label copies
 * its text into the paired field, and the add button checks those fields and posts them with index
 * as recordType.
 */
package com.lantalin.emma_main.ui.event;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.classbean.DictListTypeBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.mypicker.TimePickerDialog;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

public class AddEventActivity extends BaseActivity {
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.addLay)
    RelativeLayout addLay;
    @BindView(R2.id.chifanLay)
    LinearLayout chifanLay;
    @BindView(R2.id.chifanTv)
    TextView chifanTv;
    @BindView(R2.id.yundongLay)
    LinearLayout yundongLay;
    @BindView(R2.id.yundongTv)
    TextView yundongTv;
    @BindView(R2.id.yongyaoLay)
    LinearLayout yongyaoLay;
    @BindView(R2.id.yongyaoTv)
    TextView yongyaoTv;
    @BindView(R2.id.timeTv)
    TextView timeTv;
    @BindView(R2.id.selectTimeLay)
    RelativeLayout selectTimeLay;
    @BindView(R2.id.name_title_tv)
    TextView nameTitleTv;
    @BindView(R2.id.name_input_Et)
    EditText nameInputEt;
    @BindView(R2.id.name_label_lbv)
    LabelsView nameLabelLbv;
    @BindView(R2.id.num_title_tv)
    TextView numTitleTv;
    @BindView(R2.id.num_name_Et)
    EditText numNameEt;
    @BindView(R2.id.num_label_lbv)
    LabelsView numLabelLbv;
    @BindView(R2.id.unit_title_tv)
    TextView unitTitleTv;
    @BindView(R2.id.unit_input_Et)
    EditText unitInputEt;
    @BindView(R2.id.unit_label_lbv)
    LabelsView unitLabelLbv;
    @BindView(R2.id.unit_lay)
    LinearLayout unitLay;

    /**
     * Renders every label in the three LabelsViews from the dictLabel of a
     * DictListTypeBean.DataTypeItem; built in initListener and passed to each setLabels call.
     */
    private LabelsView.LabelTextProvider provider;
     /**
      * Dictionary groups from the list request, null until it succeeds with code 200 and non-empty
      * data; the select methods skip label loading while it is null.
      */
     private List<DictListTypeBean.DataBean>mEventBeans;
    /**
     * Time picker from the latest showTime call; a new one is built on each tap.
     */
    Dialog chooseDialog;
    /**
     * Created lazily in loadData, hence the null check in dismiss.
     */
    private SVProgressHUD svProgressHUD;
    // selected event type: 1 food, 2 sport, 3 drug
    private int index=-1;

    /**
     * Date part of recordTime, taken from the addtime intent extra; addevent puts it in front of
     * thistime.
     */
    String addtime="";
    /**
     * Time part of recordTime with a leading space, for example " 09:05", so that addtime +
     * thistime reads as date, space, time.
     */
    String thistime="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_event;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();
        initListener();
        loadData();
    }

    /**
     * Shows the current time and sets thistime before the request, so a record saved without
     * opening the picker uses the time the screen opened. TimeXutils.Hm must return text
     * containing a colon, since both halves of the split are read.
     */
    private void loadData() {
        String times = TimeXutils.Hm(System.currentTimeMillis());
        String[] timex = times.split(":");
        timeTv.setText(timex[0]+":"+timex[1]);
        thistime=" "+timex[0]+":"+timex[1];

        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        // One GET fetches all seven dictionary types, named comma-separated in dictTypeList; the
        // select methods later pick groups out of the reply by these same type keys.
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .url("system/dict/data/list/type/list")//地址
                .bodyType(3, DictListTypeBean.class)
                .params("dictTypeList","event_sport_strength,event_sport_duration,event_food_type,event_food_weight,event_drug_name,event_drug_num,event_drug_unit")
                .build(0).get(new OnResultListener<DictListTypeBean>() {
            @Override
            public void onSuccess(DictListTypeBean result) {
                // Each of the three callbacks hides the progress HUD first, so it closes whatever
                // the outcome.
                dismiss();
                if (result != null) {
                    Log.e("事件记录字典列表", "jibingx===>" + new Gson().toJson(result));
                    if (200 == result.getCode()) {
                        if (result.getData() != null&&result.getData().size()>0) {
                            mEventBeans = result.getData();

                            // Makes sport the default tab once labels exist; a code other than
                            // 200, or null or empty data, leaves mEventBeans null, so no tab gets
                            // labels.
                            selectYunDong();

                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                dismiss();
                Log.e("事件记录字典列表", "onError===>" + message);

            }

            @Override
            public void onFailure(String message) {
                dismiss();
                Log.e("事件记录字典列表", "onFailure===>" + message);

            }
        });
    }

    private void dismiss() {
        if (svProgressHUD != null) {
            svProgressHUD.dismiss();
        }
    }

    private void getIntents() {
        // Stores the extra as given; addevent uses it unchanged as the date prefix.
        addtime=getIntent().getStringExtra("addtime");
    }

    private void initListener() {
        provider = new LabelsView.LabelTextProvider<DictListTypeBean.DataTypeItem>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, DictListTypeBean.DataTypeItem data) {
                return data.getDictLabel();
            }
        };

        // The three listeners follow one pattern: selecting a label copies its dictLabel into the
        // paired field with the cursor at the end, and deselecting clears that field, typed text
        // included. The cast holds because every label set comes from getDicDataList with the
        // shared provider.
        nameLabelLbv.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                DictListTypeBean.DataTypeItem dataTypeItem=(DictListTypeBean.DataTypeItem) data;

                if (isSelect) {
                    nameInputEt.setText(dataTypeItem.getDictLabel());
                    nameInputEt.setSelection(nameInputEt.getText().length());

                }else {
                    nameInputEt.setText("");
                }

            }
        });

        numLabelLbv.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                DictListTypeBean.DataTypeItem dataTypeItem=(DictListTypeBean.DataTypeItem) data;

                if (isSelect) {
                    numNameEt.setText(dataTypeItem.getDictLabel());
                    numNameEt.setSelection(numNameEt.getText().length());

                }else {
                    numNameEt.setText("");
                }

            }
        });

        // Same pattern for the unit field, which is visible only on the drug tab.
        unitLabelLbv.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                DictListTypeBean.DataTypeItem dataTypeItem=(DictListTypeBean.DataTypeItem) data;

                if (isSelect) {
                    unitInputEt.setText(dataTypeItem.getDictLabel());
                    unitInputEt.setSelection(unitInputEt.getText().length());

                }else {
                    unitInputEt.setText("");
                }

            }
        });




    }

    @OnClick({R2.id.backLay, R2.id.addLay,R2.id.chifanLay,R2.id.yundongLay,R2.id.yongyaoLay,R2.id.selectTimeLay})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backLay) {
            finish();

        } else if (i == R.id.addLay) {
            if (ClickUtil.canClick()) {
                addevent();
            }

        } else if (i == R.id.chifanLay) {
            selectChifan();

        } else if (i == R.id.yundongLay) {
            selectYunDong();

        } else if (i == R.id.yongyaoLay) {
            selectYongYao();

        } else if (i == R.id.selectTimeLay) {
            if (ClickUtil.canClick()) {
                showTime();
            }

        }
    }

    /**
     * The picker always starts at the current hour and minute, not at a time picked earlier. The
     * chosen time updates both the label and thistime, which addevent reads.
     */
    private void showTime() {
        String times = TimeXutils.Hm(System.currentTimeMillis());
        Log.e("时间测试时间显示","=====》"+times);
        String[] timex = times.split(":");
        Log.e("时间测试时间显示","showtime=====》"+timex.length);
        Log.e("时间测试时间显示","showtime==00===》"+timex[0]);
        Log.e("时间测试时间显示","showtime==11===》"+timex[1]);

        chooseDialog = new TimePickerDialog.Builder(this)
                .setHours(timex[0])
                .setMouse(timex[1]).setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        // Hour and minute are padded to two digits: 9 and 5 give "09:05".
                        String picked = String.format(Locale.US, "%02d:%02d", time[0], time[1]);
                        timeTv.setText(picked);
                        thistime=" "+picked;

                    }
                }).create();

        chooseDialog.show();
    }

    private void addevent() {
        // The check asks for at least one filled field, not all of them: for any index other than
        // 3 the name or amount field is enough, for drug any of the three. Example: food with a
        // type but an empty weight passes and posts an empty foodWeight.
        if(index!=3){
            if(TextUtils.isEmpty(nameInputEt.getText().toString())&&TextUtils.isEmpty(numNameEt.getText().toString())){
                showToast("请填写或者选择事件内容");
                return;

            }

        }else {
            if(TextUtils.isEmpty(nameInputEt.getText().toString())&&TextUtils.isEmpty(numNameEt.getText().toString())&&TextUtils.isEmpty(unitInputEt.getText().toString())){
                showToast("请填写或者选择事件内容");
                return;

            }

        }

        // If addtime is "D" and the picker chose 9 and 5, recordTime becomes "D 09:05".
        String times = addtime+ thistime;


        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("recordTime", times);
        // recordType carries index as it is: 1 food, 2 sport, 3 drug; any other value gets none of
        // the type fields below.
        jsonObject2.put("recordType", index);
        jsonObject2.put("userId", GetInfo.getDoctorId());


        if(index==1){
            jsonObject2.put("foodType", nameInputEt.getText().toString());
            jsonObject2.put("foodWeight", numNameEt.getText().toString());

        }else if(index==2){
            jsonObject2.put("sportStrength", nameInputEt.getText().toString());
            jsonObject2.put("sportDuration", numNameEt.getText().toString());

        }else if(index==3){
            jsonObject2.put("drugName", nameInputEt.getText().toString());
            jsonObject2.put("drugNum", numNameEt.getText().toString());
            jsonObject2.put("drugUnit", unitInputEt.getText().toString());

        }


        Log.e("adddevent","jsonObject2====>"+new Gson().toJson(jsonObject2));

        // Posts the JSON body with the token header; only a code of 200 closes the screen.
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/evenRecord/create")//地址
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject2.toString())
                .build(0).postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx result) {
                Log.e("adddevent","2222====>"+new Gson().toJson(result));
               // A non-200 answer keeps the screen open and shows the server message when there is
               // one. Errors and failures below show a toast.
               if(result.getCode()==200){
                   finish();

               }else if(!TextUtils.isEmpty(result.getMsg())){
                   showToast(result.getMsg());

               }
            }

            @Override
            public void onError(int code, String message) {
                showToast("保存失败，请稍后重试");
            }

            @Override
            public void onFailure(String message) {
                showToast("保存失败，请稍后重试");
            }
        });

    }

    private void selectChifan() {
        // Returning early when the tab is already selected keeps text already typed, since
        // hideView clears all three fields. After the reset it styles this tab, retitles the two
        // visible fields, and loads the food type and food weight label groups if the dictionary
        // has arrived; the unit row stays hidden.
        if(index==1){
           return;
        }
       index=1;
        hideView();
        chifanLay.setBackground(getResources().getDrawable(R.drawable.addevent24_yestop));
        chifanTv.setTextColor(getResources().getColor(R.color.text333));

        nameTitleTv.setText(getResources().getString(R.string.leixing));
        numTitleTv.setText(getResources().getString(R.string.shuliang));
        nameInputEt.setHint("记录一下食物类型");
        numNameEt.setHint("记录一下饮食数量");

        if(mEventBeans==null){
            return;
        }
        for(DictListTypeBean.DataBean bean:mEventBeans){
            if(bean.getType().equals("event_food_type")){
                nameLabelLbv.setLabels(bean.getDicDataList(),provider);
            }
            if(bean.getType().equals("event_food_weight")){
                numLabelLbv.setLabels(bean.getDicDataList(),provider);
            }

        }
    }

    /**
     * Works like selectChifan with the sport strength and duration groups; loadData calls it to
     * make sport the default tab.
     */
    private void selectYunDong() {
        if(index==2){
            return;
        }
        index=2;
        hideView();
        yundongLay.setBackground(getResources().getDrawable(R.drawable.addevent24_yestop));
        yundongTv.setTextColor(getResources().getColor(R.color.text333));

        nameTitleTv.setText(getResources().getString(R.string.qiangdu));
        numTitleTv.setText(getResources().getString(R.string.shichang));
        nameInputEt.setHint("记录一下运动强度");
        numNameEt.setHint("记录一下运动时长");

        if(mEventBeans==null){
            return;
        }
        for(DictListTypeBean.DataBean bean:mEventBeans){
            if(bean.getType().equals("event_sport_strength")){
                nameLabelLbv.setLabels(bean.getDicDataList(),provider);
            }
            if(bean.getType().equals("event_sport_duration")){
                numLabelLbv.setLabels(bean.getDicDataList(),provider);
            }

        }

    }

    /**
     * The only tab that shows the unit row, and it has to do so after hideView, which hides it; it
     * fills three label groups: drug name, amount and unit.
     */
    private void selectYongYao() {
        if(index==3){
            return;
        }

        index=3;

        hideView();
        unitLay.setVisibility(View.VISIBLE);
        yongyaoLay.setBackground(getResources().getDrawable(R.drawable.addevent24_yestop));
        yongyaoTv.setTextColor(getResources().getColor(R.color.text333));


        nameTitleTv.setText(getResources().getString(R.string.yaopinmingcheng));
        numTitleTv.setText(getResources().getString(R.string.shuliang));
        unitTitleTv.setText(getResources().getString(R.string.danwei));
        nameInputEt.setHint("记录一下药品名称");
        numNameEt.setHint("记录一下药品用量");
        unitInputEt.setHint("记录一下用量单位");

        if(mEventBeans==null){
            return;
        }
        for(DictListTypeBean.DataBean bean:mEventBeans){
            if(bean.getType().equals("event_drug_name")){
                nameLabelLbv.setLabels(bean.getDicDataList(),provider);
            }
            if(bean.getType().equals("event_drug_num")){
                numLabelLbv.setLabels(bean.getDicDataList(),provider);
            }
            if(bean.getType().equals("event_drug_unit")){
                unitLabelLbv.setLabels(bean.getDicDataList(),provider);
            }

        }

    }

    /**
     * Resets shared state before a tab is applied: clears all three inputs, marks every tab
     * unselected in background and text color, and hides the unit row. Label sets stay as they
     * were, so the next select method replaces them only when mEventBeans is loaded.
     */
    private void hideView() {
        nameInputEt.setText("");
        numNameEt.setText("");
        unitInputEt.setText("");

        chifanLay.setBackground(getResources().getDrawable(R.drawable.addevent24_notop));
        yundongLay.setBackground(getResources().getDrawable(R.drawable.addevent24_notop));
        yongyaoLay.setBackground(getResources().getDrawable(R.drawable.addevent24_notop));

        chifanTv.setTextColor(getResources().getColor(R.color.text999));
        yundongTv.setTextColor(getResources().getColor(R.color.text999));
        yongyaoTv.setTextColor(getResources().getColor(R.color.text999));
        unitLay.setVisibility(View.GONE);
    }
}
