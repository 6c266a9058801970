/*
 * Takes the scanned sensor code from the "mscode" extra and, once Bluetooth is on, passes it to
 * the add-device route. On opening it checks the coarse location permission. A tap on the start
 * button either repeats that check with a toast when Bluetooth is off, or navigates on. Like
 * LinkDeviceActivity, it closes itself on FinshPageEvent type 10001.
 */
package com.lantalin.emma_main.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.FinshPageEvent;
import com.lantalin.emma_common.bean.MeiQiSaoBean;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.device.h5.WaringActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDeviceActivity extends BaseActivity {
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.startSscherhTv)
    TextView startSscherhTv;
    @BindView(R2.id.zhinanTv)
    LinearLayout zhinanTv;


    List<MeiQiSaoBean.ResultBean> datass;
    /**
     * Used as the request code for the location permission dialog and matched in
     * onRequestPermissionsResult.
     */
    public static int REQUEST_ENABLE_BT = 56;

    String mscode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_device;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("连接设备");

        // Passing false means no Bluetooth toast at startup; at most the permission is requested.
        checkBluetoothPermission(false);


        datass = new ArrayList<>();

        getIntentS();


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getIntentS() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        mscode = intent.getStringExtra("mscode");

    }

    Thread myThread;

    @OnClick({R2.id.backImg, R2.id.startSscherhTv, R2.id.zhinanTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.zhinanTv) {
            startActivity(new Intent(SearchDeviceActivity.this, WaringActivity.class));
        } else if (id == R.id.startSscherhTv) {
            // With Bluetooth off the user gets the permission request or a toast, and navigation
            // waits for another tap after Bluetooth is on.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                checkBluetoothPermission(true);
            } else {
                ARouter.getInstance().build("/mine/adddevice").withString("mscode", mscode)
                        .navigation();
            }
        }
    }

    private void checkBluetoothPermission(boolean isrequestReconnect) {
        // Below Android 6.0 runtime permissions do not apply, and the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有模糊定位权限
            if (ContextCompat.checkSelfPermission(SearchDeviceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SearchDeviceActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_ENABLE_BT);
            } else {
                //是否强制要求打开蓝牙
                if (isrequestReconnect && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    showToast("蓝牙未打开 ");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows a toast; an empty result array, as after a cancelled request, does not.
        if (requestCode == REQUEST_ENABLE_BT && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("蓝牙权限未开启,请设置");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshPage(FinshPageEvent event) {
        if (event.getType() == 10001) {
            finish();
        }
    }
}
