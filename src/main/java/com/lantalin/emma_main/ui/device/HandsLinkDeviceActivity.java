/*
 * Lets the user link a device either by typing a code into the PhoneCode view or by scanning a QR
 * code. A typed code is upper-cased and checked with the server in emmaMeiQiDevice; only a 200
 * reply that reports a device leads on, through PandaunMeiqi, to SearchDeviceActivity. Scanning
 * first checks the camera permission, then opens ScannerActivity for a result. A scanned code
 * carrying the user-id prefix goes to the relation lookup in isStartGo; any other scanned code is
 * checked the same way as a typed one. A FinshPageEvent of type 10001 posted on EventBus closes
 * the screen; the activity registers in main and unregisters in onDestroy.
 */
package com.lantalin.emma_main.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.FinshPageEvent;
import com.lantalin.emma_common.bean.GetHerInforByUserIDBean;
import com.lantalin.emma_common.bean.MeiqiISBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.logincodeview.PhoneCode;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//手动连接设备
public class HandsLinkDeviceActivity extends BaseActivity  {
    /**
     * R2 ids give the annotations constant values; at runtime the binder and onClick compare
     * against R ids instead.
     */
    @BindView(R2.id.phoneCode)
    PhoneCode phoneCode;
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.saoTv)
    LinearLayout saoTv;

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches it so the
     * scan can go on after consent.
     */
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;
    /**
     * Request code for the scanner launch; onActivityResult matches it, and any other code is
     * passed to the superclass.
     */
    private static final int REQUEST_CODE_SCAN = 66;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hands_link_device;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding has to come before the titleTv and phoneCode calls below, because those fields
        // are null until it runs.
        ButterKnife.bind(this);
        titleTv.setText("连接设备");
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy does the same check before unregistering.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }


        phoneCode.setInputStyle(1);
        // Typed codes are upper-cased before validation, so "ab12cd" is sent as "AB12CD"; scanned
        // content is sent unchanged.
        phoneCode.getPhone6Code(new PhoneCode.get6CodeNum() {
            @Override public void getCode(String codeNum) {
                Log.e("showweiyima","唯一码==》"+codeNum);
                codeNum=codeNum.toUpperCase();
                emmaMeiQiDevice(codeNum);
            }
        });
        phoneCode.showSoftInput(this);

    }

    @OnClick({R2.id.backImg,R2.id.saoTv})
    public void onClick(View view){
        // backImg closes the screen. saoTv opens the scanner at once if the camera permission is
        // already granted; otherwise it asks for the permission and leaves the next step to
        // onRequestPermissionsResult.
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.saoTv) {
            if (ContextCompat.checkSelfPermission(HandsLinkDeviceActivity.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                goScanner();
            } else {
                ActivityCompat.requestPermissions(HandsLinkDeviceActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_PERMISION_CODE_CAMARE);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISION_CODE_CAMARE:
                // grantResults can be empty when the prompt is interrupted, so its length is
                // checked first; a denial just leaves the screen as it is, with no scanner.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScanner();
                }
                break;
            default:
                break;
        }
    }

    private void goScanner() {
        // The whole default display size is used as the scan frame, with zero top padding, and
        // scanning a code from a stored picture is switched on.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Intent intent = new Intent(HandsLinkDeviceActivity.this, ScannerActivity.class);
        intent.putExtra("scan_frame_width", width);
        intent.putExtra("scan_frame_height", height);
        intent.putExtra("scan_frame_top_padding", 0);
        intent.putExtra("is_enable_scan_from_pic",true);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // Cancelled scans and results without extras reach the break with nothing done.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    String content = data.getExtras().getString("result_content");
                    Log.e("烧苗内容","二维码扫描结果000000000==>"+content);
                    if(content==null)return;
                    // Content starting with "EmmaBrain" is treated as a user id. The first nine
                    // characters are dropped and the rest must parse as a long, e.g.
                    // "EmmaBrain12345" gives 12345. Otherwise the scan is ignored.
                    if(content.startsWith("EmmaBrain")){
                            final String qinId=content.substring(9, content.length());
                            Log.e("烧苗内容","二维码扫描结果qinId==>"+qinId);
                            final long qinUserId;
                            try {
                                qinUserId = Long.parseLong(qinId);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The relation lookup is started from a new thread, not from the main
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    isStartGo(qinUserId);
                                }
                            }).start();
                    }else{
                        // Any content without the prefix is validated like a typed code, but it is
                        // not upper-cased.
                        MQTongBu();
                        emmaMeiQiDevice(content);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void MQTongBu(){
    }

    private void emmaMeiQiDevice(final String rescode){
        // Sends the code as the qrCode parameter of a GET request. A 200 reply whose data reports
        // hasDevice opens the search screen, and a 200 reply without a device shows a toast. Other
        // codes, failures and errors get no handling here.
        new HttpClient.Builder().loader(HandsLinkDeviceActivity.this).baseUrl("https://app.device-service.example/app/")
                .addHeader(Constants.Authorization+ GetInfo.getToken())
                .url("emma/meiqiDevice/warehouseCode")
                .bodyType(3, MeiqiISBean.class)
                .params("qrCode",  rescode)
                .build(0).get(new OnResultListener<MeiqiISBean>() {
            @Override public void onSuccess(MeiqiISBean result){
                Log.e("验证美奇出货设备","re=33333333333333===========>0"+new Gson().toJson(result));
                if(result.getCode()==200) {
                    if (result.getData().isHasDevice()) {
                        PandaunMeiqi(rescode);
                    }else{
                        showToast("该传感器非本公司产品、暂不支持绑定！");
                    }
                }
            }
            @Override public void onFailure(String msg){ }
            @Override public void onError(int code, String msg){ }
        });
    }

    /**
     * Passes the validated code to SearchDeviceActivity under the extra key "mscode"; this screen
     * stays open beneath it.
     */
    private void PandaunMeiqi(String resecode){
        Log.e("将传感器唯一码传入搜索页面","调用判断传感器设备是否可用SDK返回的值是="+200);
        startActivity(new Intent(HandsLinkDeviceActivity.this, SearchDeviceActivity.class).putExtra("mscode", resecode));
    }


    /**
     * Called on the main thread. Only type 10001 closes this screen, so other code can close it by
     * posting that type; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshPage(FinshPageEvent events){
        if(events.getType()==10001){
            finish();
        }
    }
  // 查询扫码用户的亲友关系，未关联时进入添加页面
    private void isStartGo(final long fanhuiid) {

        // Sends the scanned id as the kinUsersId string parameter. If a relation already exists,
        // the server's message is shown. If not, and a system user came back, the add-friend route
        // opens with isShow set to false, plus that user's name, avatar and the id as hersUserId.
        // When there is no system user, nothing happens. Failures and errors are logged and shown
        // as toasts.
        new HttpClient.Builder().baseUrl("https://app.device-service.example/app/")
                .addHeader(Constants.Authorization+ GetInfo.getToken())
                .url("doctor/relation/have/relation")
                .bodyType(3, GetHerInforByUserIDBean.class)
                .params("kinUsersId", ""+fanhuiid)
                .build(0).get(new OnResultListener<GetHerInforByUserIDBean>() {
            @Override
            public void onSuccess(GetHerInforByUserIDBean result) {
                if(200== result.getCode()) {
                    if(result.getData().isHaveKinRelations()){
                        showToast(result.getData().getMessage());
                    }else{
                        if(result.getData().getSysUser()!=null){
                            ARouter.getInstance().build("/mine/addandshowfriends")
                                    .withBoolean("isShow", false)
                                    .withString("name",result.getData().getSysUser().getName())
                                    .withString("imgurl",result.getData().getSysUser().getAvatar())
                                    .withLong("hersUserId", fanhuiid).navigation();
                        }
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                Log.e("烧苗内容", "onFailure=====>" + msg);
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("烧苗内容", "onError=====>" + msg);
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding on to this activity once it is destroyed.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
