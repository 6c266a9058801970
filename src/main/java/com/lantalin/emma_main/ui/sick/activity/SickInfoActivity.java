/*
 * Shows one linked user's profile: it reads a user id from the launching intent, fetches that
 * user's relation info from the server, and fills the header, contact, basic-info and
 * health-history views. The last response is kept in mBean, and most click handlers read it and do
 * nothing until a response with a user has arrived. Editing the remark opens an editor for a
 * result; a successful save posts a ChangeNickName event and fetches the profile again. Deleting
 * goes through two dialogs, then posts the id as JSON, closes the screen and posts a
 * DeleteSickEvent. A stored "showFlag" preference picks the word used in the title and the delete
 * prompts.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.ChangeNickName;
import com.lantalin.emma_common.bean.DeleteSickEvent;
import com.lantalin.emma_common.bean.GetUserAllInfoBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter, so other modules open this screen by this path instead of by class.
 */
@Route(path = "/sick/sickinfo")
public class SickInfoActivity extends BaseActivity {


    /**
     * The annotated view fields stay null until ButterKnife.bind runs in main.
     */
    @BindView(R2.id.headerImg)
    RoundedImageView headerImg;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.phoneTv)
    TextView phoneTv;
    @BindView(R2.id.addressTv)
    TextView addressTv;
    @BindView(R2.id.sexIv)
    ImageView sexIv;
    @BindView(R2.id.infoTv)
    TextView infoTv;
    @BindView(R2.id.jwbsTv)
    TextView jwbsTv;
    @BindView(R2.id.gmsTv)
    TextView gmsTv;
    @BindView(R2.id.ycsTv)
    TextView ycsTv;
    @BindView(R2.id.yjsTv)
    TextView yjsTv;
    @BindView(R2.id.yjsLay)
    LinearLayout yjsLay;
    @BindView(R2.id.setNicknameLay)
    LinearLayout setNicknameLay;


    /**
     * Last profile response, stored even when its code is not 200; it is null until the first
     * response arrives, which is why the click handlers check it before use.
     */
    private GetUserAllInfoBean mBean;
    /**
     * Taken from the "userId" extra; it is the query parameter of the profile request, is passed
     * to every sub-screen and chat, and is the id sent for deletion.
     */
    String userId;
    /**
     * Holds the current remark, or "" when there is none; it is passed to the remark editor only
     * when it is non-empty.
     */
    String nickname = "";

    /**
     * Word placed before "资料" in the title and inside the delete confirmation, so both read the
     * same.
     */
    String nameshow = "好友";
    String doctorRelationId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sick_info;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come first: titleTv and every other bound view is null before it.
        ButterKnife.bind(this);
        // A true "showFlag" keeps "好友"; false or missing switches to "患者", giving the title "好友资料"
        // or "患者资料".
        if (SPUtils.getInstance().getBoolean("showFlag")) {
            nameshow = "好友";
            titleTv.setText(nameshow + "资料");
        } else {
            nameshow = "患者";
            titleTv.setText(nameshow + "资料");
        }
        // getIntents must run before getUserInfo, because the request sends userId as its
        // parameter.
        getIntents();
        getUserInfo();
    }

    public void getIntents() {
        Intent intent = getIntent();
        // With no intent, userId stays null and the request goes out with that null value.
        if (intent == null) return;
        userId = intent.getStringExtra("userId");
    }

    /**
     * Fetches the profile for userId and fills the views on success; it is called from main and
     * again after a remark is saved.
     */
    private void getUserInfo() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://clinic-service.example/app/")
                .url("doctor/relation/getInfoByDoctor")
                .bodyType(3, GetUserAllInfoBean.class)
                .params("userId", userId)
                .build(0)
                .get(new OnResultListener<GetUserAllInfoBean>() {
                    @Override
                    public void onSuccess(GetUserAllInfoBean result) {
                        Log.e("简单信息", "result===>" + new Gson().toJson(result));
                        mBean = result;
                        // Only code 200 updates the views; any other code leaves them as they are,
                        // although mBean was already replaced.
                        if (200 == result.getCode()) {
                            if (result.getData().getUser() != null) {
                                if (!TextUtils.isEmpty(result.getData().getUser().getAvatar())) {
                                    ImgLoader.display(SickInfoActivity.this, result.getData().getUser().getAvatar()
                                            , headerImg);
                                }
                                String name1 = result.getData().getUser().getName();
                                String remark = result.getData().getUserRemark();
                                // A remark, when present, becomes the main name and the real name
                                // moves to the nickname line; for example, remark "R" and name "N"
                                // show "R" in nameTv and "昵称:N" below it.
                                if (remark == null || TextUtils.isEmpty(remark)) {
                                    nickname = "";
                                    nameTv.setText(name1);
                                } else {
                                    nickname = remark;
                                    nameTv.setText(remark);
                                }
                                if (!TextUtils.isEmpty(name1))
                                    nickNameTv.setText("昵称:" + name1);
                                if (!TextUtils.isEmpty(result.getData().getUser().getPhone()))
                                    phoneTv.setText(result.getData().getUser().getPhone());
                            }
                            if (result.getData().getUserInfo() != null) {
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getRegion()))
                                    addressTv.setText(result.getData().getUserInfo().getRegion());
                                // Joins the parts with "  |  "; for example, sex "0", a birthday
                                // giving age 30, height "-1" and weight "60" give "男  |  30岁  |
                                // 身高:--厘米  |  体重:60kg".
                                String basicsInfo = "";
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getSex())) {
                                    // Sex "0" selects the nan icon and "男"; any other non-empty
                                    // value selects the nv icon and "女".
                                    sexIv.setImageResource("0".equals(result.getData().getUserInfo().getSex()) ? R.mipmap.common_sex_nan : R.mipmap.common_sex_nv);
                                    basicsInfo = "0".equals(result.getData().getUserInfo().getSex()) ? "男" : "女";
                                }
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getBirthday()))
                                    basicsInfo += "  |  " + TimeXutils.getAgeS(result.getData().getUserInfo().getBirthday()) + "岁";
                                // A height or weight of "-1" is shown as "--" rather than as a
                                // number.
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getHeight()))
                                    basicsInfo += "  |  身高:" + (result.getData().getUserInfo().getHeight().equals("-1") ? "--" : result.getData().getUserInfo().getHeight()) + "厘米";
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getWeight()))
                                    basicsInfo += "  |  体重:" + (result.getData().getUserInfo().getWeight().equals("-1") ? "--" : result.getData().getUserInfo().getWeight()) + "kg";
                                infoTv.setText(basicsInfo);
                                // Each history field falls back to "无" when it is empty, so old
                                // text never stays on screen.
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getAnamnesisName())) {
                                    jwbsTv.setText(result.getData().getUserInfo().getAnamnesisName());
                                } else {
                                    jwbsTv.setText("无");
                                }
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getAllergy())) {
                                    gmsTv.setText(result.getData().getUserInfo().getAllergy());
                                } else {
                                    gmsTv.setText("无");
                                }
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getGenetic())) {
                                    ycsTv.setText(result.getData().getUserInfo().getGenetic());
                                } else {
                                    ycsTv.setText("无");
                                }
                                if (!TextUtils.isEmpty(result.getData().getUserInfo().getChildbearing())) {
                                    yjsTv.setText(result.getData().getUserInfo().getChildbearing());
                                } else {
                                    yjsTv.setText("无");
                                }
                                // The yjs row is hidden only for sex "0"; it stays visible for any
                                // other value, including an empty one.
                                yjsLay.setVisibility("0".equals(result.getData().getUserInfo().getSex()) ? View.GONE : View.VISIBLE);
                            }
                        }
                    }

                    // Server errors and network failures are ignored here, so the views keep
                    // whatever they showed before.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * One handler serves all nine views; the binding class forwards each of their clicks here.
     */
    @OnClick({R2.id.backImg
            , R2.id.delBtn
            , R2.id.xuetangLay
            , R2.id.shoubiaoLay
            , R2.id.baogaoLay
            , R2.id.contactBtn
            , R2.id.dongtaiLay
            , R2.id.setNicknameLay
            , R2.id.xiadanLay
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.setNicknameLay) {
            // canClick filters rapid repeat taps so the editor is not opened twice.
            if (ClickUtil.canClick()) {
                if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null)
                    return;
                Intent intent = new Intent(SickInfoActivity.this, UpdateNickNameActivity.class);
                // The editor receives the current remark only if there is one, and always receives
                // userId and the relation id from the latest response.
                if (!TextUtils.isEmpty(nickname) && nickname != null) {
                    intent.putExtra("nickname", nickname);
                }
                intent.putExtra("userId", userId);
                intent.putExtra("doctorRelationId", mBean.getData().getDoctorRelationId());
                // Request code 66 is the one onActivityResult checks to reload after a save.
                startActivityForResult(intent, 66);
            }
        } else if (id == R.id.delBtn) {
            // Two dialogs stand between the tap and the request: delSick first, then a
            // confirmation; the string passed to either callback is not used.
            DialogUitl.delSick(SickInfoActivity.this,nameshow, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String str) {

                    DialogUitl.confirmDialog(SickInfoActivity.this, "", "确定要删除该" + nameshow + "吗？", "确定", "取消", new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String str) {
                            deleteFiends();
                        }
                    });

                }
            });
        } else if (id == R.id.xuetangLay) {
            if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null)
                return;
            // Default glucose goals are 3 and 9. When a health remind string is present, it is
            // split on commas and, if it has at least two items, its first two become low and high,
            // e.g. "4,10" gives 4 and 10.
            String dik[] = {"3", "9"};
            if (mBean.getData().getUserInfo() != null
                    && !TextUtils.isEmpty(mBean.getData().getUserInfo().getHealthRemind())) {
                String[] parts = mBean.getData().getUserInfo().getHealthRemind().split(",");
                if (parts.length >= 2) dik = parts;
            }
            // This route and the watch route use the key "showUsereId", while the others use
            // "showUserId"; each receiving screen must read its exact key.
            ARouter.getInstance().build("/sick/bloodglucose")
                    .withString("showUsereId", userId)
                    .withString("userName", mBean.getData().getUser().getName())
                    .withString("bgGoalLow", dik[0]).
                    withString("bgGoalHigh", dik[1]).navigation();
        } else if (id == R.id.shoubiaoLay) {
            // The watch screen also needs userInfo, because stepGoal is read from it.
            if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null ||
                    mBean.getData().getUserInfo() == null
            ) return;

            ARouter.getInstance().build("/sick/watchinfo")
                    .withString("showUsereId", userId)
                    .withString("userName", mBean.getData().getUser().getName())
                    .withString("stepGoal", mBean.getData().getUserInfo().getStepGoal()).navigation();
        } else if (id == R.id.xiadanLay) {
            if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null)
                return;
            ARouter.getInstance().build("/sick/orderlist")
                    .withString("showUserId", userId)
                    .withString("userName", mBean.getData().getUser().getName()).navigation();
        } else if (id == R.id.dongtaiLay) {
            if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null)
                return;
            ARouter.getInstance().build("/sick/dynamic")
                    .withString("showUserId", userId)
                    .withString("userName", mBean.getData().getUser().getName())
                    .withString("avatar", mBean.getData().getUser().getAvatar())
                    .navigation();

        } else if (id == R.id.baogaoLay) {
            if (mBean == null || mBean.getData() == null || mBean.getData().getUser() == null)
                return;
            ARouter.getInstance().build("/sick/jiankangbaogaolist")
                    .withString("showUserId", userId)
                    .withString("userName", mBean.getData().getUser().getName())
                    .navigation();
        } else if (id == R.id.contactBtn) {    // 点击联系某一个用户或者好友。
            if (ClickUtil.canClick()) {
                // Chat opens only after the profile has loaded, since the user's name is sent as
                // the chat title argument.
                if (mBean != null && mBean.getData() != null && mBean.getData().getUser() != null) {
                    Log.e("点击头部", "患者id====>" + userId);
                    ContactUtils.startChatActivity(userId, 1, mBean.getData().getUser().getName(), "");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 66 together with result 77 counts as a saved remark; other pairs are
        // ignored.
        if (requestCode == 66 && resultCode == 77) {
            showToast("保存成功");
            // Posting ChangeNickName lets other screens refresh the name, and the fetch that
            // follows updates this screen's name fields.
            EventBus.getDefault().post(new ChangeNickName());
            //数据更新
            getUserInfo();
        }
    }

    /**
     * Sends a delete request whose "ids" array holds only userId, with the authorization header
     * built from the stored token.
     */
    private void deleteFiends() {
        //{"ids":["11111"]}

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.add(userId);
        object.put("ids", array);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relation/delete/user")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("shenqingcheshi", "=========>" + new Gson().toJson(result));
                        // On code 200 the server message is shown, the screen closes, and
                        // DeleteSickEvent carries userId so listeners can remove that user; any
                        // other code does nothing.
                        if (result.getCode() == 200) {
                            showToast(result.getMsg());
                            finish();
                            EventBus.getDefault().post(new DeleteSickEvent(userId));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures are shown to the user as a toast with the message
                        // received.
                        Log.e("shenqingcheshi", "onError=========>" + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("shenqingcheshi", "onFailure=========>" + msg);
                        showToast(msg);
                    }
                });
    }
}
