/*
 * Robolectric test of the doctor's invitation page: it loads a fixed activity page, fetches the
 * share card in the background, and when the page calls inviteShare on the bridge it offers share
 * choices, the Moments choice sending the card to WeChat.
 */
package com.lantalin.emma_main.ui.mineinvitationuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.lang.reflect.Method;

/** The doctor's invitation page: its page, and the page's share call to WeChat. */
public class InvitationUserActivityTest extends AppTest {

    @Test
    public void thePageLoadsAndItsShareCallSendsTheDoctorsCard() throws Exception {
        signedIn("13800000001");
        InvitationUserActivity page = launch(InvitationUserActivity.class);
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals(System.getProperty("emma.server") + "/app/h5/activity?activityId=1537732531951185921",
                shadowOf(web).getLastLoadedUrl());
        // The share only carries a title once shartitle is filled, so the bridge is not called
        // before that.
        waitFor("the share card", () -> !page.shartitle.isEmpty());

        // the page's invite button calls the bridge
        Object bridge = shadowOf(web).getJavascriptInterface("h5ViewFun");
        Method inviteShare = bridge.getClass().getMethod("inviteShare");
        inviteShare.setAccessible(true);
        // Called by reflection, as the page's invite button would call it through the bridge.
        inviteShare.invoke(bridge);
        waitFor("the share choices", () -> dialogView(R.id.weixnpengiLay) != null);

        // WeChat Moments: the card goes to WeChat (not on this host) as on a phone
        click(dialogView(R.id.weixnpengiLay));
        Intent toWeChat = waitForStart("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        SendMessageToWX.Req card = new SendMessageToWX.Req();
        card.fromBundle(toWeChat.getExtras());
        // The Moments choice maps to WXSceneTimeline, not the chat scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, card.scene);
        assertEquals("李明医生邀请您加入EMMA健康管理", card.message.title);
        // The shared link is the page address with the inviter id added.
        assertEquals(System.getProperty("emma.server") + "/app/h5/activity?activityId=1537732531951185921&inviterId=1001",
                ((WXWebpageObject) card.message.mediaObject).webpageUrl);
        assertTrue(card.message.thumbData.length > 0);
    }
}
