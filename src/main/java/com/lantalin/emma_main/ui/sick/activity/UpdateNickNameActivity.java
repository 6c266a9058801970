/*
 * Edits the userRemark of one relation record and hands the new text back to the caller. main
 * binds the views, then getIntents reads nickname, userId and doctorRelationId from the launching
 * Intent and pre-fills the field. Tapping tv_right rejects an empty field, then updateNickName
 * posts userId, doctorRelationId and the typed text as one JSON body. A reply code of 200 returns
 * the text through okChaneEnd; any other code, an error or a failure only shows a toast and keeps
 * the screen open.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

public class UpdateNickNameActivity extends BaseActivity {

    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.nickname_et)
    EditText nicknameEt;

    /**
     * Overwritten by the Intent extra in getIntents, so it can end up null when the launcher
     * passes no nickname.
     */
    String nickname ="";
    /**
     * Both ids come only from the Intent and go unchanged into the update request; they stay null
     * if the extras are absent.
     */
    String userId;
    String doctorRelationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come before getIntents, which writes into nicknameEt.
        ButterKnife.bind(this);
        getIntents();
    }

    private void getIntents() {
        Intent intent = this.getIntent();
        nickname = intent.getStringExtra("nickname");
        userId = intent.getStringExtra("userId");
        doctorRelationId = intent.getStringExtra("doctorRelationId");
        // Only a non-empty extra pre-fills the field; otherwise the layout's own initial text
        // stays.
        if(!TextUtils.isEmpty(nickname)&&null!=nickname){
            nicknameEt.setText(nickname);
        }
    }

    @OnClick({R2.id.btn_back, R2.id.tv_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_right) {//修改昵称
            // Checks the live field text rather than the nickname field, so a cleared field is
            // rejected even when a nickname was passed in.
            if (TextUtils.isEmpty(getNickname())){
                showToast("请输入备注昵称");
                return;
            }
            updateNickName();
        }
    }

    /**
     * 修改昵称
     */
    private void updateNickName() {
        JSONObject json = new JSONObject();
        // Captured once as final so the success callback returns exactly the text that was sent,
        // even if the field is edited while the request is in flight.
        final  String nickmaex = getNickname();
        json.put("userId",userId);
        json.put("doctorRelationId",doctorRelationId);
        json.put("userRemark",nickmaex);
        new HttpClient.Builder()
                .baseUrl("https://api.clinic-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relation/update")
                .bodyType(3,getCodeBeanx.class)
                .paramsJson(json.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx mData) {
                        Log.e("修改医患关系","onSuccess=========>"+ new Gson().toJson(mData));
                        // Only code 200 counts as success; for any other code the reply's msg is
                        // shown and the screen stays open.
                        if(200 == mData.getCode()){
                            okChaneEnd(nickmaex);
                        }else {
                            showToast(mData.getMsg());
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("修改医患关系","onError=========>"+ msg);
                        showToast(msg);
                    }
                    @Override
                    public void onFailure(String msg) {
                        Log.e("修改医患关系","onFailure=========>"+ msg);
                        showToast(msg);
                    }
                });
    }

    //修改成功，返回传参
    private void okChaneEnd(String nickmaex) {
        Intent intent = new Intent();
        intent.putExtra("nickname", nickmaex);
        // The caller reads the new text from the "nickname" extra under result code 77; finish
        // then closes the screen.
        setResult(77, intent);
        finish();
    }

    /**
     * Reads the EditText afresh on every call; an empty field gives an empty string.
     */
    private String getNickname() {
        return nicknameEt.getText().toString();
    }

}
