/*
 * Sends the broadcast a JPush notification tap produces and checks that the app starts
 * SplashActivity. The notification's title and alert arrive as title and content, and each key of
 * its JSON extra becomes an extra of its own.
 */
package com.lantalin.emma_main.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lantalin.emma_main.SplashActivity;
import com.lantalin.support.AppTest;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** An opened notification starts the app at the splash screen with what the push says to open. */
public class PushMessageReceiverTest extends AppTest {

    @Test
    public void anOpenedChatNotificationStartsTheSplashWithItsPushExtras() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "张晓红")
                .putExtra(JPushInterface.EXTRA_ALERT, "医生您好，我想问一下用药的事")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushNum\":77,\"sendler\":\"u3001\"}"));
        Intent splash = waitForStart(SplashActivity.class.getName());
        // pushNum comes back as an int and sendler as a string, matching their types in the JSON
        // extra.
        assertEquals(77, splash.getIntExtra("pushNum", 0));
        assertEquals("u3001", splash.getStringExtra("sendler"));
        assertEquals("张晓红", splash.getStringExtra("title"));
        assertEquals("医生您好，我想问一下用药的事", splash.getStringExtra("content"));
    }
}
