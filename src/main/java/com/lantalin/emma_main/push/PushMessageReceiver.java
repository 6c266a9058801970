package com.lantalin.emma_main.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lantalin.emma_common.bean.Docreply;
import com.lantalin.emma_main.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push receiver (JPush delivers its messages as broadcasts). The JSON extras of a push say
 * what it is:
 * - a doctor's reply to a paid consultation carries "other" (problemId, isClose, leftInteractions,
 *   doctor, content): it goes to the open consultation chat as a Docreply;
 * - an opened notification starts the app at the splash screen with "pushNum" (66 a notice for the
 *   main screen, 77 a patient's chat message) and "sendler" (the chat partner), and the notification's
 *   title and text as "title" and "content".
 */
public class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        JSONObject extras = extras(bundle.getString(JPushInterface.EXTRA_EXTRA));
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action) || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            if (extras.has("other")) {
                EventBus.getDefault().post(new Docreply(true, extras.toString()));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent open = new Intent(context, SplashActivity.class)
                    .putExtra("pushNum", extras.optInt("pushNum", 0))
                    .putExtra("sendler", extras.optString("sendler"))
                    .putExtra("title", bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE))
                    .putExtra("content", bundle.getString(JPushInterface.EXTRA_ALERT))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(open);
        }
    }

    private static JSONObject extras(String json) {
        if (TextUtils.isEmpty(json)) return new JSONObject();
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "extras are not JSON: " + json);
            return new JSONObject();
        }
    }
}
