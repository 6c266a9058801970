/*
 * Wraps the default Bluetooth adapter to read, switch on and switch off the radio, and listens for
 * adapter and connection broadcasts through an inner receiver. registerBluetoothReceiver must be
 * called with a Context before any broadcast reaches BluetoothStateBroadcastReceive, and
 * unregisterBluetoothReceiver with the same Context releases it. When the adapter turns on or off,
 * the receiver shows a toast and posts a LanyaShowBean on the default EventBus, true for on and
 * false for off, so other screens learn the switch state without holding this object.
 */
package com.lantalin.emma_common.xutils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.LanyaShowBean;

import org.greenrobot.eventbus.EventBus;

public class BluetoothUtil {
    private static final String TAG = "Main";

    private BluetoothAdapter bluetoothAdapter = null;          //定义蓝牙适配器
    private BluetoothStateBroadcastReceive mReceive;

    public BluetoothUtil() {
        // Fetched once here; every state query and switch call below goes through this same
        // adapter.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ;//实例化
    }

    public boolean getBlueToothState() {                  //判断蓝牙状态
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Returns true at once when the radio is already on; otherwise returns what enable() reports,
     * which only says whether the switch-on request was accepted, so the final state arrives later
     * as a STATE_ON broadcast.
     */
    public boolean openBlueTooth() {                       //打开蓝牙
        if(getBlueToothState()){
            return true;
        }
        return bluetoothAdapter.enable();
    }

    /**
     * Mirrors openBlueTooth: already off counts as success, otherwise the result of disable() is
     * returned and STATE_OFF follows as a broadcast.
     */
    public boolean colseBlueTooth(){                        //关闭蓝牙
        if(!getBlueToothState()){
            return true;
        }
        return bluetoothAdapter.disable();
    }

    public void gotoSystem(Context mainActivity) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mainActivity.startActivity(intent);
    }

    /**
     * Inner, non-static class so it can call the outer getBlueToothState() when logging the
     * switch-on.
     */
    public class BluetoothStateBroadcastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch(action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:     //蓝牙开关状态改变
                    // A missing extra yields 0, which matches no case and ends in the default
                    // branch; the two transitional states are deliberately left without action.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            MyCommonAppliction.conmmsInstance.showToast("蓝牙已开启");
                            Log.i(TAG, "onReceive: 蓝牙已开启:");
                            Log.i("MainActivity", "蓝牙已开启 : "+getBlueToothState());
                            EventBus.getDefault().post(new LanyaShowBean(true));
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            MyCommonAppliction.conmmsInstance.showToast("蓝牙已关闭");
                            Log.i(TAG, "onReceive: 蓝牙已关闭:");
                            EventBus.getDefault().post(new LanyaShowBean(false));
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:        //蓝牙设备已连接
                    Log.i(TAG, "onReceive: 蓝牙设备:"+device.getName()+"已连接");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:     //蓝牙设备已断开
                    Log.i(TAG, "onReceive: 蓝牙设备:"+device.getName()+"已断开");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 动态注册Receiver
     */
    public void registerBluetoothReceiver(Context mainActivity) {
        // The receiver instance is kept between calls and only created when absent; unregistering
        // clears it so a later register builds a new one.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter intent = new IntentFilter(); //实例化意图过滤器
        intent.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intent.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intent.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        mainActivity.registerReceiver(mReceive, intent);
    }

    /**
     * 取消注册Receiver
     */
    public void unregisterBluetoothReceiver(Context mainActivity) {
        // The null check lets this be called when nothing is registered, or twice in a row,
        // without reaching unregisterReceiver.
        if(mReceive!=null){
            mainActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }
}
