/*
 * Offers three ways to reach another user: opening the own QR code, scanning a code with the
 * camera, and typing a phone number. Scanning runs through xiangji, which shows a camera notice,
 * asks for the camera permission and then launches the scanner with request code 66, and
 * onActivityResult sorts the returned text by its content. A search entry longer than ten
 * characters triggers oneSmall, whose returned user id feeds isStartGo, the same relation check
 * that a scanned user code reaches. A sticky ScanQrCodeEvent also starts the scan, so the activity
 * stays registered on the event bus from main until onDestroy.
 */
package com.lantalin.emma_mine.myQRcode;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.GetHerInforByUserIDBean;
import com.lantalin.emma_common.bean.ScanQrCodeEvent;
import com.lantalin.emma_common.bean.SmallOnBean;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友/患者的方式：我的二维码、扫一扫、按手机号搜索
 */

@Route(path = "/mine/addfriendsstyle")
public class AddFriendsStyleActivity extends BaseActivity implements TextWatcher {




    /**
     * These fields are filled by ButterKnife.bind in main, so they are null before it runs. The
     * generated binding class assigns them directly, so they must not be private.
     */
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.edsearchEt)
    EditText edsearchEt;

    @BindView(R2.id.seadchLay)
    RelativeLayout seadchLay;

    @BindView(R2.id.erweLay)
    RelativeLayout erweLay;


    @BindView(R2.id.saoLay)
    RelativeLayout saoLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friends_style;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // The base setup runs first, and binding follows it; titleTv and edsearchEt below are only
        // usable after bind.
        super.main(savedInstanceState);

        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        // Registering also delivers any stored sticky ScanQrCodeEvent at once, which can open the
        // scanner straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The flag comes from shared preferences and defaults to false when it was never stored.
        // True gives the friend title, and false gives the patient title.
        boolean showFlag= SPUtils.getInstance().getBoolean("showFlag",false);
        Log.e("我的缓存这", "showFlag===>" + showFlag);
        if(showFlag){
            titleTv.setText("添加好友");
        }else{
            titleTv.setText("添加患者");
        }


        // The activity itself is the watcher, and only afterTextChanged does anything.
        edsearchEt.addTextChangedListener(this);

    }

    @OnClick({R2.id.backImgLay,R2.id.seadchLay,R2.id.erweLay,R2.id.saoLay})
    public void onClick(View view){
        // R.id values in a library module are not compile-time constants, so an if chain is used
        // instead of a switch. R2 ids serve only the annotations.
        int viewId = view.getId();
        if (viewId == R.id.backImgLay) {


            finish();




        }  else if (viewId == R.id.seadchLay) {







        } else if (viewId == R.id.erweLay) {


            // Both code options need a login. A user who is not logged in is sent to the login
            // flow and nothing else happens.
            if (GetInfo.isLogin()) {
                ARouter.getInstance().build("/mine/myqrcode").navigation();
            } else {
                GetInfo.goLogin();
            }

        } else if (viewId == R.id.saoLay) {


            if (GetInfo.isLogin()) {

              xiangji();
            } else {
                GetInfo.goLogin();
            }








        }
    }




    /**
     * The notice dialog is shown before the request, so dissDiao is already set when either
     * permission callback dismisses it.
     */
    public  void xiangji(){
        showTi();
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. With
                        // CAMERA as the only request, the scanner opens only once the camera is
                        // allowed.
                        dissDiao.dismiss();
                        if (all) {
                            requestQrCodeScan(AddFriendsStyleActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        dissDiao.dismiss();
                        // never means the permission was denied permanently, and the user must
                        // grant it in system settings.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授权限");
                        } else {
                            showToast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Shared between showTi and the permission callbacks, and replaced on each call to xiangji.
     */
    Dialog dissDiao = null;
    private void showTi() {
        // The item-click callback does nothing. The code closes this dialog from the permission
        // callbacks instead.
        dissDiao = DialogUitl.TiShi(AddFriendsStyleActivity.this, "相机权限使用说明：\n用于拍照、扫一扫、上传头像、录制视频等场景", new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String str) {

            }
        });
    }



    /**
     * Static and takes any Activity, but the result returns to that activity's onActivityResult.
     * Only this class handles request code 66.
     */
    public static void requestQrCodeScan(Activity ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        // The scan frame is sized to the whole default display with no top padding. For example, a
        // 1080 by 2340 screen gives a 1080 by 2340 frame.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Intent intent = new Intent(ctx, ScannerActivity.class);
        intent.putExtra("scan_frame_width", width);
        intent.putExtra("scan_frame_height", height);
        intent.putExtra("scan_frame_top_padding", 0);
        intent.putExtra("is_enable_scan_from_pic", true);
        // Request code 66 must match the case in onActivityResult, or the scan result is never
        // read.
        ctx.startActivityForResult(intent, 66);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 66 is acted on. Code 1024 is taken without any action, and every other code
        // goes to the base class.
        switch (requestCode) {
            case 66:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null) {

                        // The scanner returns the decoded text under result_content.
                        String info = data.getExtras().getString("result_content");
                        Log.e("烧苗内容", "二维码扫描结果000000000==>" + info);

                        // A result with no text ends quietly.
                        if (null==info){
                            return;
                        }else if (info.contains("EmmaBrain")){


                            // The id is everything after the first nine characters, which is the
                            // length of the marker. For example, the marker followed by 1234
                            // yields 1234.
                            String qinId = info.substring(9, info.length());
                            Log.e("烧苗内容", "二维码扫描结果qinId==>" + qinId);


                            // The relation lookup is started from a new thread, so this callback
                            // returns at once.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    isStartGo(qinId);

                                }
                            }).start();




                        }else if (info.startsWith("https://api.health-app.example") && info.contains("doctorId")){


                            // A result that starts with the service address and contains doctorId
                            // is refused with a toast instead of being looked up.
                            showToast("医生间不可互相添加");

                            return;
                        } else if (info.startsWith("EmmaHeXiao")) {

                            // A result with this prefix is passed whole, as userCouponId, to the
                            // verification screen. Text that matches no branch is ignored.
                            ARouter.getInstance().build("/main/verifyqrcode").withString("userCouponId", info).navigation();





                        }


                    }
                }
                break;

            case 1024:
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);


        }
    }


    /**
     * Asks the server whether fanhuiid already has a relation with the current doctor id. Only a
     * 200 reply with no relation and a non-null sysUser opens the add screen. Non-200 codes do
     * nothing.
     */
    private void isStartGo (String fanhuiid){

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.health-app.example/app/")
                .url("doctor/relation/have/relation")
                .bodyType(3, GetHerInforByUserIDBean.class)
                .params("userId", fanhuiid)
                .params("doctorId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<GetHerInforByUserIDBean>() {
                    @Override
                    public void onSuccess(GetHerInforByUserIDBean data) {


                        Log.e("烧苗内容", "查询是否是亲友关系==>" + new Gson().toJson(data));

                        if (200 == data.getCode()) {

                            // For an existing relation, only the server message is shown and no
                            // screen opens.
                            if (data.getData().isHaveKinRelations()) {

                                showToast(data.getData().getMessage());


                            } else {

                                if (null != data.getData().getSysUser()) {

                                    // The age extra receives the birthday string exactly as
                                    // returned; no age is computed here.
                                    ARouter.getInstance().build("/mine/addandshowfriends")
                                            .withString("userId", fanhuiid)
                                            .withString("avatar", data.getData().getSysUser().getAvatar())
                                            .withString("name", data.getData().getSysUser().getName())
                                            .withString("sex", data.getData().getUserInfo().getSex())
                                            .withString("age", data.getData().getUserInfo().getBirthday())
                                            .withString("address", data.getData().getUserInfo().getRegion())
                                            .navigation();
                                }

                            }

                        }
                    }

                    // Server errors and transport failures show their message only when it is
                    // non-empty.
                    @Override
                    public void onError(int code, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }
                });

    }

    /**
     * The phone comes from the search box. Unlike isStartGo, no loader is attached. The client is
     * kept in a final local so the error and failure callbacks can call dismiss on it.
     */
    private void oneSmall(String phone) {

        Log.e("获取用户的简单 扫描信息", "phone==>" + phone);

        final HttpClient client = new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .url("system/user/one/small")
                .bodyType(3, SmallOnBean.class)
                .params("phone", phone)
                .build(0);


        client.get(new OnResultListener<SmallOnBean>() {
            @Override
            public void onSuccess(SmallOnBean data) {

                Log.e("获取用户的简单 扫描信息", "获取用户的简单 扫描信息==>" + new Gson().toJson(data));
                // A 200 reply chains into isStartGo with the returned user id. A 500 reply and any
                // other code both just show msg.
                if (200 == data.getCode()) {
                    isStartGo(data.getData().getUserId());
                } else if (500 == data.getCode()) {
                    showToast(data.getMsg());
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                Log.e("获取用户的简单 扫描信息", "onFailure==>" + message);
                client.dismiss();
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }


            @Override
            public void onError(int code, String msg) {
                Log.e("获取用户的简单 扫描信息", "onError==>" + msg);
                client.dismiss();
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The search box is cleared on each return to this screen. The resulting change has length
        // 0, so no lookup fires.
        edsearchEt.setText("");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lookup needs at least eleven characters. Typing an 11-digit number sends one request
        // at the eleventh digit, and every further edit while the text stays over ten characters
        // sends another.
        if (s.length() > 10) {
            oneSmall(s.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in main.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * Because the subscription is sticky, an event posted before this activity existed still
     * arrives when main registers. MAIN delivery lets xiangji show its dialog on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrCodeEvent data) {

        xiangji();
    }





}
