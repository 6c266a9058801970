/*
 * Base for the app's screens: onCreate sets the subclass's layout, records the screen in a
 * process-wide list, starts listening for connectivity broadcasts and then hands over to the main
 * hooks. Network changes arrive through one receiver per instance, registered in onCreate and
 * unregistered in onDestroy, and become onNetConnected or onNetDisconnected calls. killAll
 * finishes every screen still held in the shared list.
 */
package com.lantalin.emma_common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lantalin.emma_common.wifi5g.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：设置布局后调用 main(Bundle)（默认转到 main()），
 * 记住打开的页面以便 killAll，网络连上/断开时回调。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all instances; an entry lives from onCreate until onDestroy or killAll.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network, or one that is not yet connected, counts as disconnected.
            if (info != null && info.isConnected()) {
                // Only TYPE_WIFI maps to NETWORK_WIFI; any other connected type, such as Ethernet,
                // is reported as NETWORK_MOBILE.
                onNetConnected(info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE);
            } else {
                onNetDisconnected();
            }
        }
    };

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        // The layout is set before main runs, so subclasses can look up views there.
        setContentView(getLayoutId());
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        main(savedInstanceState);
    }

    protected void main(Bundle savedInstanceState) {
        // A subclass that overrides main(Bundle) without calling super never reaches main().
        main();
    }

    protected void main() {
    }

    public void onNetConnected(NetworkType networkType) {
    }

    public void onNetDisconnected() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 关闭所有打开的页面 **/
    public void killAll() {
        // Loops over a copy so that a screen leaving the shared list during the loop cannot break
        // the iteration; a later onDestroy removing an already cleared entry is then a no-op.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(netReceiver);
        ACTIVITIES.remove(this);
    }
}
