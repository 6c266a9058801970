/*
 * Shows a user's profile from the extras it was opened with and lets the doctor send a request to
 * add that user. The main method binds the views, and then getIntents fills the fields and views
 * from the extras. The send button posts the current doctor's id and the target userId as JSON,
 * and closes the screen on a 200 reply. getOnSmall can fetch the profile from the server by userId
 * and overwrite the views where the reply has values.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BaseResponseBean;
import com.lantalin.emma_common.bean.GetUserAllInfoBean;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描    述：申请添加好友
 */
@Route(path = "/mine/addandshowfriends")
public class FriendSshenqingActivity extends BaseActivity {

    RoundedImageView headFrImg;

    TextView iteNameTv, addressTv, ageTv, titleTv;
    ImageView sexImg;
    LinearLayout backImgLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_shenqing_data;
    }

    /**
     * These fields start empty, but getStringExtra returns null for a missing extra, so they may
     * hold null later; every use goes through TextUtils.isEmpty, which treats null and "" alike.
     */
    String userId = "";            //好友id
    String avatar = "";    //头像
    String name = "";      //姓名
    String sex = "";
    String age = "";
    String address = "";

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // The bind call wires the @OnClick handler below, while the views themselves are looked up
        // by hand with findViewById.
        ButterKnife.bind(this);
        headFrImg = findViewById(R.id.headFrImg);      //头像
        iteNameTv = findViewById(R.id.iteNameTv);      //姓名
        sexImg = findViewById(R.id.sexImg);           //性别图片
        ageTv = findViewById(R.id.ageTv);           //年龄
        addressTv = findViewById(R.id.addressTv);           //地址
        backImgLay = findViewById(R.id.backImgLay);           //返回
        titleTv = findViewById(R.id.titleTv);

        // Must run after the findViewById calls, because it writes straight into those views.
        getIntents();
    }

    //获取数据，带数据进入申请好友
    private void getIntents() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        avatar = intent.getStringExtra("avatar");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        age = intent.getStringExtra("age");
        address = intent.getStringExtra("address");
        // The message list and the main screen's scan send the user as "hersUserId" (String or long)
        // and the avatar as "imgurl".
        if (TextUtils.isEmpty(userId) && intent.hasExtra("hersUserId")) userId = String.valueOf(intent.getExtras().get("hersUserId"));
        // Like the userId fallback above, where String.valueOf turns a long 1024 into "1024", the
        // avatar falls back to imgurl only when the avatar extra is null or empty.
        if (TextUtils.isEmpty(avatar)) avatar = intent.getStringExtra("imgurl");


        titleTv.setText("申请添加患者");
        if (!TextUtils.isEmpty(avatar)) {
            ImgLoader.display(this, avatar, headFrImg);
        }
        if (!TextUtils.isEmpty(name)) {
            iteNameTv.setText(name);
        }
        if (!TextUtils.isEmpty(sex)) {
            // "0" selects the male icon, and any other non-empty value, such as "1", selects the
            // female icon.
            sexImg.setImageResource("0".equals(sex) ? R.mipmap.common_sex_nan : R.mipmap.common_sex_nv);
        }
        if (!TextUtils.isEmpty(age)) {
            // The age extra goes through TimeXutils.getAgeS, the same call getOnSmall applies to
            // the server's birthday, and the result is shown followed by 岁.
            ageTv.setText(TimeXutils.getAgeS(age) + "岁");
        }
        if (!TextUtils.isEmpty(address)) {
            addressTv.setText(address);
        }
    }

    /**
     * Fetches the profile with a GET keyed by userId while showing this activity's loader. On code
     * 200 it overwrites a view only where the reply has a non-empty value, so intent values stay
     * for missing fields. Errors and network failures are ignored, leaving the views as they were.
     */
    private void getOnSmall() {
        new HttpClient.Builder().loader(this).baseUrl("https://api.service.example/app/")
                .url("doctor/relation/getInfoByDoctor")
                .bodyType(3, GetUserAllInfoBean.class)
                .params("userId", userId)
                .build(0)
                .get(new OnResultListener<GetUserAllInfoBean>() {
                    @Override
                    public void onSuccess(GetUserAllInfoBean result) {

                        Log.e("简单信息", "result===>" + result);
                        // Any code other than 200 leaves every view untouched.
                        if (200 == result.getCode()) {

                            if (result.getData().getUser() != null && !TextUtils.isEmpty(result.getData().getUser().getAvatar())) {
                                ImgLoader.display(FriendSshenqingActivity.this, result.getData().getUser().getAvatar(), headFrImg);
                            }
                            if (result.getData().getUser() != null && !TextUtils.isEmpty(result.getData().getUser().getName())) {
                                iteNameTv.setText(result.getData().getUser().getName());
                            }
                            if (result.getData().getUserInfo() != null && !TextUtils.isEmpty(result.getData().getUserInfo().getSex())) {
                                sexImg.setImageResource("0".equals(result.getData().getUserInfo().getSex()) ? R.mipmap.common_sex_nan : R.mipmap.common_sex_nv);
                            }
                            if (result.getData().getUserInfo() != null && !TextUtils.isEmpty(result.getData().getUserInfo().getBirthday())) {
                                ageTv.setText(TimeXutils.getAgeS(result.getData().getUserInfo().getBirthday()) + "岁");
                            }
                            if (result.getData().getUserInfo() != null && !TextUtils.isEmpty(result.getData().getUserInfo().getRegion())) {
                                addressTv.setText(result.getData().getUserInfo().getRegion());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        //异常
                    }

                    @Override
                    public void onFailure(String message) {
                        //联网失败
                    }
                });
    }

    /**
     * Back closes the screen without sending anything, and send starts the request in addFriends.
     */
    @OnClick({R.id.backImgLay, R.id.sendBtn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.sendBtn) {
            addFriends();
        }
    }

    //申请加好友
    private void addFriends() {
        // The applicant is the logged-in doctor from GetInfo, and the approver is the userId taken
        // from the extras.
        JSONObject object = new JSONObject();
        object.put("applyUsersId", GetInfo.getDoctorId());
        object.put("approveUsersId", userId);
        new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .url("doctor/relationApply/create/doctor")
                .bodyType(3, BaseResponseBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean result) {
                        Log.e("shenqingcheshi", "=========>" + result.getMsg());
                        // Only code 200 counts as success: it shows a toast and closes the screen.
                        // Otherwise the server's message is shown if it is non-empty, and nothing
                        // happens if it is empty.
                        if (result != null && result.getCode() == 200) {
                            showToast("申请发送成功!");
                            finish();
                        } else if (!TextUtils.isEmpty(result.getMsg())) {

                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server errors and network failures both show their message text as a
                        // toast, and the screen stays open so the user can retry.
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }
}
