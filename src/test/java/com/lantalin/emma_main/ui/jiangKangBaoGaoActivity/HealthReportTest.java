/*
 * Robolectric tests for the health reports: the list screen loads a patient's reports and opens
 * one in the web viewer, and the viewer passes the sign-in token to the page and answers the
 * page's share call by sending a card to WeChat. The viewer takes an optional relative url;
 * without one it loads the latest report or shows the empty state. loaded reads the last url the
 * WebView shadow recorded, which is how both page loads and injected JavaScript calls are
 * observed.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.lang.reflect.Method;

/** The patient's health reports: the list, the report page, and the page's share call to WeChat. */
public class HealthReportTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper makes the RecyclerView lay the row out; before
        // that the holder lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    private static TextView textView(View parent, int id) {
        return parent.findViewById(id);
    }

    private JiangKangBaoGaoActivity viewer(String userId, String url) {
        // The user id goes under showUsereId, the key the viewer reads, while the list screen uses
        // showUserId.
        Intent intent = new Intent(app, JiangKangBaoGaoActivity.class).putExtra("showUsereId", userId);
        if (url != null) intent.putExtra("url", url);
        return launch(JiangKangBaoGaoActivity.class, intent);
    }

    private static String loaded(JiangKangBaoGaoActivity viewer) {
        return shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theReportListShowsThePeriodsAndOneOpensInTheViewer() {
        signedIn("13800000001");
        JianKangBaoGaoListActivity screen = launch(JianKangBaoGaoListActivity.class, new Intent(app, JianKangBaoGaoListActivity.class)
                .putExtra("showUserId", "5001").putExtra("userName", "张建国"));
        // With a name the title is the name followed by the report suffix; without one it is the
        // plain title, as the empty-list test shows.
        assertEquals("张建国的健康报告", textView(screen.getWindow().getDecorView(), R.id.titleTv).getText().toString());
        RecyclerView list = screen.findViewById(R.id.jkbgRecyView);
        waitFor("the reports", () -> list.getAdapter().getItemCount() == 4);
        View latest = row(list, 0);
        assertEquals("11月23日～11月29日", textView(latest, R.id.dateTitle).getText().toString());
        assertEquals("2026", textView(latest, R.id.year_text).getText().toString());
        // The year label appears only on the first row of each year: the top row shows it, the
        // next row of the same year hides it, and the first 2025 row shows it again.
        assertEquals(View.VISIBLE, latest.findViewById(R.id.year_text).getVisibility());
        View before = row(list, 1);
        assertEquals(View.GONE, before.findViewById(R.id.year_text).getVisibility());
        // that week has glucose readings and none of blood oxygen
        assertEquals(0xFF333333, textView(before, R.id.xuetangText).getCurrentTextColor());
        // A category's label is dark when the week has readings of that kind and grey when it has
        // none.
        assertEquals(0xFF999999, textView(before, R.id.xueyangText).getCurrentTextColor());
        View lastYear = row(list, 3);
        assertEquals("2025", textView(lastYear, R.id.year_text).getText().toString());
        assertEquals(View.VISIBLE, lastYear.findViewById(R.id.year_text).getVisibility());

        click(row(list, 0));
        Intent opened = waitForStart(JiangKangBaoGaoActivity.class.getName());
        assertEquals("5001", opened.getStringExtra("showUsereId"));
        // The row passes a relative url; the viewer puts the emma.server address and /app/ in
        // front of it.
        assertEquals("h5/healthReport?reportId=9004", opened.getStringExtra("url"));
        JiangKangBaoGaoActivity viewer = launch(JiangKangBaoGaoActivity.class, opened);
        assertEquals(System.getProperty("emma.server") + "/app/h5/healthReport?reportId=9004", loaded(viewer));
    }

    @Test
    public void theReportPageGetsTheTokenAndItsShareCallFetchesTheShareCard() throws Exception {
        String token = signedIn("13800000001");
        JiangKangBaoGaoActivity viewer = viewer("5001", "h5/healthReport?reportId=9004");
        WebView page = viewer.findViewById(R.id.webView);
        // Robolectric's WebView runs no page, so the client's finished callback is called by hand
        // to trigger what it does after a load.
        shadowOf(page).getWebViewClient().onPageFinished(page, loaded(viewer));
        // The token is handed over by loading a javascript: url, which therefore becomes the last
        // loaded url.
        assertEquals("javascript:getUserInfo(\"Bearer " + token + "\")", loaded(viewer));

        // the page's share button calls the bridge with a day of the report
        Object bridge = shadowOf(page).getJavascriptInterface("h5ViewFun");
        Method reportDate = bridge.getClass().getMethod("reportDate", String.class);
        // Opened up in case the bridge class is not public, so reflection can still invoke its
        // method.
        reportDate.setAccessible(true);
        reportDate.invoke(bridge, "2026-11-25");
        // The choices appear only after the viewer has prepared the share card, hence the wait.
        waitFor("the share choices", () -> dialogView(R.id.weixniLay) != null);

        // WeChat friends: the card goes to WeChat (not on this host) as on a phone
        click(dialogView(R.id.weixniLay));
        // The WeChat SDK sends through an explicit intent to its entry activity, so the request is
        // rebuilt from that intent's extras.
        Intent toWeChat = waitForStart("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        SendMessageToWX.Req card = new SendMessageToWX.Req();
        card.fromBundle(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        assertEquals("张建国的健康报告", card.message.title);
        assertEquals(System.getProperty("emma.server") + "/app/h5/healthReport?reportId=9004&share=1",
                ((WXWebpageObject) card.message.mediaObject).webpageUrl);
        assertTrue(card.message.thumbData.length > 0);
    }

    @Test
    public void withoutAnAddressTheViewerOpensTheLatestReportOrNone() {
        signedIn("13800000001");
        JiangKangBaoGaoActivity latest = viewer("5001", null);
        // Without a url the viewer first asks for the latest report, so the load happens
        // asynchronously.
        waitFor("the latest report", () -> loaded(latest) != null);
        assertEquals(System.getProperty("emma.server") + "/app/h5/healthReport?reportId=9004", loaded(latest));

        // This patient has no reports, so no page is loaded and the empty layout shows instead.
        JiangKangBaoGaoActivity none = viewer("5003", null);
        View empty = none.findViewById(R.id.no_recordLay);
        waitFor("no report", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPatientWithoutReportsHasAnEmptyList() {
        signedIn("13800000001");
        JianKangBaoGaoListActivity screen = launch(JianKangBaoGaoListActivity.class, new Intent(app, JianKangBaoGaoListActivity.class)
                .putExtra("showUserId", "5003"));
        // No name extra is passed, so the title has no name prefix.
        assertEquals("健康报告", textView(screen.getWindow().getDecorView(), R.id.titleTv).getText().toString());
        View empty = screen.findViewById(R.id.no_recordLay);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
    }
}
