/*
 * Starts linking a sensor: the user can open guide pages, enter details by hand, or scan a QR code
 * once the camera permission is granted. A scan result arrives in onActivityResult and goes one of
 * two ways. Text containing "EmmaBrain" is treated as a user id, parsed on a worker thread and
 * checked against the relation endpoint, which may open the add-friend route through ARouter. Any
 * other text goes to the warehouse-code endpoint and, if a device is found, is handed to
 * SearchDeviceActivity. EventBus registration in main and removal in onDestroy let a
 * FinshPageEvent close the screen.
 */
package com.lantalin.emma_main.ui.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.FinshPageEvent;
import com.lantalin.emma_common.bean.GetHerInforByUserIDBean;
import com.lantalin.emma_common.bean.MeiqiISBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.device.h5.AndroidQuanActivity;
import com.lantalin.emma_main.ui.device.h5.WaringActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path lets other modules open this screen by its route string instead of by class.
 */
@Route(path = "/main/linkdevice")
public class LinkDeviceActivity extends BaseActivity {
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.androidSettingTv)
    TextView androidSettingTv;
    @BindView(R2.id.zhinanTv)
    TextView zhinanTv;


    @BindView(R2.id.handInputsLay)
    LinearLayout handInputsLay;
    @BindView(R2.id.saoyisaoLay)
    LinearLayout saoyisaoLay;

    /**
     * Request code for the camera permission dialog; onRequestPermissionsResult matches on it to
     * continue to the scanner.
     */
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_device;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding has to happen before titleTv is used on the next line, or the field is still
        // null.
        ButterKnife.bind(this);
        titleTv.setText("连接设备");


        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // main call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @OnClick({R2.id.backImg, R2.id.handInputsLay, R2.id.saoyisaoLay ,
            R2.id.androidSettingTv   ,R2.id.zhinanTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.zhinanTv) {
            startActivity(new Intent(LinkDeviceActivity.this, WaringActivity.class));
        } else if (id == R.id.androidSettingTv) {
            startActivity(new Intent(LinkDeviceActivity.this, AndroidQuanActivity.class));
        } else if (id == R.id.handInputsLay) {
            startActivity(new Intent(LinkDeviceActivity.this, HandsLinkDeviceActivity.class));
        } else if (id == R.id.saoyisaoLay) {
            // If the camera permission is already held the scanner opens at once; otherwise it
            // opens only from onRequestPermissionsResult after the user grants it.
            if (ContextCompat.checkSelfPermission(LinkDeviceActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                goScanner();
            } else {
                ActivityCompat.requestPermissions(LinkDeviceActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION_CODE_CAMARE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISION_CODE_CAMARE:
                // An empty grantResults array means the request was interrupted; then, or on
                // denial, nothing happens and the user must tap again.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    goScanner();
                }
                break;
            default:
                break;
        }
    }

    private void goScanner() {
        // The full screen width and height become the scan frame, with no top padding and scanning
        // from a picture enabled; the result comes back to onActivityResult under request code 66.
        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);


        int width = systemService.getDefaultDisplay().getWidth();
        int height = systemService.getDefaultDisplay().getHeight();
        Intent intent = new Intent(LinkDeviceActivity.this, ScannerActivity.class);
        intent.putExtra("scan_frame_width", width);
        intent.putExtra("scan_frame_height", height);
        intent.putExtra("scan_frame_top_padding",   0);
        intent.putExtra("is_enable_scan_from_pic", true);
        startActivityForResult(intent, 66);




    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 66:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        // The scanner returns its decoded text in the "result_content" extra; a
                        // null value ends handling with no feedback.
                        String res = data.getExtras().getString("result_content");
                        Log.e("烧苗内容", "二维码扫描结果000000000==>" + res);
                        if (res == null) {
                            return;
                        }
                        if (res.contains("EmmaBrain")) {
                            // Drops the first nine characters, the length of "EmmaBrain"; for
                            // "EmmaBrain10086" this leaves "10086", which becomes the id 10086.
                            String qinId = res.substring(9, res.length());
                            Log.e("烧苗内容", "二维码扫描结果qinId==>" + qinId);

                            // The request starts from a new thread; a non-numeric remainder such
                            // as "abc" makes parseLong throw, and it is only logged.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        isStartGo(Long.parseLong(qinId));
                                    } catch (NumberFormatException e) {
                                        Log.e("烧苗内容", "二维码扫描结果qinId无效==>" + qinId);
                                    }
                                }
                            }).start();
                        } else {
                            emmaMeiQiDevice(res);
                        }

                    }
                }
                break;
            default:
                // Only request codes other than 66 reach the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the server whether the scanned code belongs to a shipped device. A 200 response whose
     * data reports hasDevice continues to PandaunMeiqi, and a 200 without a device shows a toast.
     * Other codes, errors and failures give no visible reaction.
     */
    private void emmaMeiQiDevice(String rescode) {
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/warehouseCode")
                .bodyType(3, MeiqiISBean.class)
                .params("qrCode", rescode)
                .build(0);
        httpClient.get(new OnResultListener<MeiqiISBean>() {
            @Override
            public void onSuccess(MeiqiISBean re) {
                Log.e("验证美奇出货设备", "re=33333333333333===========>0" + new Gson().toJson(re));
                int code = re.getCode();
                if (code == 200) {
                    //有发货对应的单子
                    if (re.getData().isHasDevice()) {
                        //去下一页往后台去提交配网
                        PandaunMeiqi(rescode);
                    } else {
                        //不去往下一页提交配网
                        showToast("该传感器非本公司产品、暂不支持绑定！");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void PandaunMeiqi(String resecode) {
        // The code is set to 200 here, so the branch below always runs and passes the scanned text
        // on as the "mscode" extra.
        int code = 200;
        Log.e("Activity", "调用判断传感器设备是否可用SDK返回的值是=" + code);
        //成功
        if (code == 200) {
            //去往下一页，传入sn码
            startActivity(new Intent(LinkDeviceActivity.this, SearchDeviceActivity.class).putExtra("mscode", resecode));
            return;
        }
    }

    /**
     * Asks whether the current user already has a relation with the scanned user; the id is sent
     * as the string parameter kinUsersId.
     */
    private void isStartGo(long fanhuiid) {
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relation/have/relation")
                .bodyType(3, GetHerInforByUserIDBean.class)
                .params("kinUsersId", fanhuiid + "")
                .build(0);
        httpClient.get(new OnResultListener<GetHerInforByUserIDBean>() {
            @Override
            public void onSuccess(GetHerInforByUserIDBean msg) {

                if (200 == msg.getCode()) {

                    //返回结果为true-已添加;false-未添加
                    boolean haveKinRelations = msg.getData().isHaveKinRelations();
                    // An existing relation shows the server's message. Otherwise the add-friend
                    // route opens with the other user's name, avatar and id, but only when the
                    // response carries sysUser.
                    if (haveKinRelations) {
                        showToast(msg.getData().getMessage());
                        return;
                    } else {
                        if (msg.getData().getSysUser() != null) {
                            ARouter.getInstance().build("/mine/addandshowfriends").
                                    withBoolean("isShow", false).
                                    withString("name", msg.getData().getSysUser().getName()).
                                    withString("imgurl", msg.getData().getSysUser().getAvatar()).
                                    withLong("hersUserId", fanhuiid).
                                    navigation();

                        }
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("烧苗内容", "onError=====>" + msg);
                // Errors and transport failures are both logged and shown as a toast with the
                // message text.
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("烧苗内容", "onFailure=====>" + msg);
                showToast(msg);
            }
        });
    }


    /**
     * Runs on the main thread, where finish must be called. An event of type 10001 closes this
     * screen, and SearchDeviceActivity reacts to the same type, so one post closes both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshPage(FinshPageEvent event) {
        if (event.getType() == 10001) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from holding the destroyed activity and delivering events
        // to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void MQTongBu() {
    }
}
