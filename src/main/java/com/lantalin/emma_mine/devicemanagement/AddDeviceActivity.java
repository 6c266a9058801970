/*
 * Lists nearby Bluetooth devices that discovery finds, connects the one the user taps through
 * MeiQiSensor, and registers it to the user on the server. main creates the row list and gives
 * that same list to the adapter, then registers the found-device receiver and starts discovery.
 * The receiver appends rows, a row tap calls connect, and the connected callback calls bindDevice.
 * A bind reply with code 200 saves the ids to preferences, closes the earlier screens through
 * EventBus, opens the warm-up route and finishes. onDestroy unregisters the receiver and stops
 * discovery.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.adapter.AddDeviceAdapter;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.bean.FinshPageEvent;
import com.lantalin.emma_common.bean.MeiQiSaoBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.luck.picture.lib.tools.SPUtils;
import com.meiqi.cgm.MeiQiSensor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备：searches the sensor's transmitter over Bluetooth for the sensor code (mscode) the link
 * screens checked, connects the one the user picks, binds it to the user on the server and goes on
 * to the warm-up.
 */
@Route(path = "/mine/adddevice")
public class AddDeviceActivity extends BaseActivity {
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.imTv)
    TextView imTv;
    @BindView(R2.id.fangqiDissTv)
    LinearLayout fangqiDissTv;
    @BindView(R2.id.miaoImg)
    ImageView miaoImg;
    @BindView(R2.id.shebeiRecyView)
    RecyclerView shebeiRecyView;

    /**
     * Sensor code from the "mscode" extra, read in main. It appears in the status text and is sent
     * as qrCode. If the extra is absent it is null, and the status text then shows the word
     * "null".
     */
    String mscode = "";
    /**
     * Rows shown by addDeviceAdapter. The adapter holds this same list, so a new device appears by
     * being added here and then notifyDataSetChanged being called.
     */
    List<MeiQiSaoBean.ResultBean> datas;
    AddDeviceAdapter addDeviceAdapter;
    /**
     * Null on a device without Bluetooth, which is why onDestroy checks it before cancelling
     * discovery.
     */
    private BluetoothAdapter bluetoothAdapter;

    /** Each transmitter the discovery finds becomes one row, by its name (the transmitter id). */
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Devices that report no name are skipped. The name is the only key a row keeps, and
            // it is the id later passed to connect.
            if (device == null || TextUtils.isEmpty(device.getName())) {
                return;
            }
            // A linear scan, so a device reported several times during one discovery is listed
            // once. Rows are matched by name only, and no row is compared with mscode.
            for (MeiQiSaoBean.ResultBean row : datas) {
                if (device.getName().equals(row.getBleId())) {
                    return;
                }
            }
            MeiQiSaoBean.ResultBean row = new MeiQiSaoBean.ResultBean();
            row.setBleId(device.getName());
            datas.add(row);
            // Refreshes the whole list; the new row is always the last entry in datas.
            addDeviceAdapter.notifyDataSetChanged();
            imTv.setText("发现传感器，请点击连接");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Must run before any view field is used, because the @BindView fields stay null until
        // then.
        ButterKnife.bind(this);
        mscode = getIntent().getStringExtra("mscode");
        imTv.setText("正在搜索传感器 " + mscode + " …");

        // Created before the adapter and before the receiver is registered, so onReceive never
        // sees a null list.
        datas = new ArrayList<>();
        shebeiRecyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addDeviceAdapter = new AddDeviceAdapter(R.layout.add_device_item, datas);
        shebeiRecyView.setAdapter(addDeviceAdapter);
        addDeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When ClickUtil.canClick() returns false the tap does nothing and no connection
                // starts.
                if (ClickUtil.canClick()) {
                    // position indexes datas directly, which works because the adapter shows this
                    // same list in order.
                    connect(datas.get(position).getBleId());
                }
            }
        });

        // Registered unconditionally and before startDiscovery, so no found broadcast is missed.
        // It also means the unregister in onDestroy always has a matching register, even when
        // Bluetooth is off.
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, no scan runs and the list stays empty; nothing
        // here retries once Bluetooth is turned on.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.startDiscovery();
        } else {
            imTv.setText("蓝牙未打开");
        }
    }

    private void connect(final String bleId) {
        imTv.setText("正在连接 " + bleId + " …");
        // Only onConnected is overridden, so the status text keeps the connecting message until
        // that callback arrives.
        MeiQiSensor.getInstance().connect(bleId, new MeiQiSensor.ConnectListener() {
            @Override
            public void onConnected(String id) {
                // the meter is connected: the calibration screens wait for this
                EventBus.getDefault().post(new ConnenLingbean(true));
                // bindDevice receives the id the sensor callback reports, not the bleId of the
                // tapped row.
                bindDevice(id);
            }
        });
    }

    /**
     * 绑定传感器：stores the transmitter and the sensor code for the user; the warm-up counts from
     * the server's bind time.
     */
    private void bindDevice(final String bleId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bleId", bleId);
        jsonObject.put("qrCode", mscode);
        jsonObject.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/update")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("绑定美奇设备", "re===>" + new Gson().toJson(result));
                        // Only code 200 counts as bound. Any other code leaves the screen open
                        // with the server's msg in the status line, so the user can tap a row
                        // again.
                        if (result.getCode() == 200) {
                            // Both ids are saved under "bingbleid" and "onlycodema" before the
                            // close event is posted and before navigation runs.
                            SPUtils.getInstance().put("bingbleid", bleId);
                            SPUtils.getInstance().put("onlycodema", mscode);
                            showToast("传感器连接成功！");
                            // closes the link screens behind this one
                            EventBus.getDefault().post(new FinshPageEvent(10001));
                            // Opens the /main/lesstimedevice route; finish then removes this
                            // screen from the back stack.
                            ARouter.getInstance().build("/main/lesstimedevice").navigation();
                            finish();
                        } else {
                            imTv.setText(result.getMsg());
                        }
                    }

                    // Transport and HTTP errors only show a toast. The ConnenLingbean(true)
                    // already posted in connect is not withdrawn.
                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    @OnClick({R2.id.backImg, R2.id.fangqiDissTv})
    public void onClick(View view) {
        int id = view.getId();
        // The back button and fangqiDissTv both just finish the screen; onDestroy then stops the
        // scan.
        if (id == R.id.backImg || id == R.id.fangqiDissTv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the unconditional register in main; without it the receiver would outlive
        // this screen.
        unregisterReceiver(foundReceiver);
        if (bluetoothAdapter != null) {
            // Stops a discovery started in main that may still be running when the screen closes.
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
