/*
 * Tests the 益宝豆 pages hosted in the app's WebView. pageLoaded fires the page-finished callback by
 * hand and extracts the token the app injects. pageCall then makes the page's own server calls
 * with that token, and bridge invokes the app's h5ViewFun interface by reflection, as the page's
 * script would. One test covers loading the page, signing in once per day and the detail link. The
 * other redeems product 201 for a picked address and checks the order and the bean balance left on
 * the backend.
 */
package com.lantalin.emma_mine.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.order.AdressListManagerActivity;
import com.lantalin.emma_mine.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * The points mall (益宝豆): its H5 pages run in the app's WebView and reach the server with the token
 * the app hands them, and the app through the page's JS bridge (h5ViewFun). No page script runs on
 * this host, so the test does what the page does.
 */
public class PointsMallTest extends ShopTest {
    /** The page finished loading: the app hands it the doctor's token; gives the token. */
    private static String pageLoaded(WebView web, String url) {
        // The shadow WebView loads nothing, so the client's onPageFinished is called directly. The
        // app answers by loading a javascript: URL, which becomes the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String call = shadowOf(web).getLastLoadedUrl();
        assertEquals(true, call.startsWith("javascript:getUserInfo(\"Bearer "));
        // The token is the text between the opening quote and the first `",`. For example,
        // javascript:getUserInfo("Bearer abc","x") gives Bearer abc, the whole header value. If
        // `",` is absent, indexOf returns -1 and substring throws.
        return call.substring("javascript:getUserInfo(\"".length(), call.indexOf("\","));
    }

    /** The page calls the app through its bridge. */
    private static void bridge(WebView web, String method) {
        Object h5ViewFun = shadowOf(web).getJavascriptInterface("h5ViewFun");
        // ClickUtil's static sLastClickTime outlives each call and each test. Resetting it to 0
        // keeps a time left by an earlier click from carrying into this one.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        try {
            // getMethod finds only public methods, here one taking a single String, and each
            // bridge method is called with "". A reflection failure becomes an AssertionError, so
            // the test fails with its cause attached.
            Method m = h5ViewFun.getClass().getMethod(method, String.class);
            m.setAccessible(true);
            m.invoke(h5ViewFun, "");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void beansAreSignedForOnceADayOnThePointsPage() {
        signedIn(PHONE);
        YibaoDouActivity mall = launch(YibaoDouActivity.class);
        WebView web = mall.findViewById(R.id.mWebView);
        // The expected URL is the emma.server system property followed by the page path.
        String url = System.getProperty("emma.server") + "/app/html5/point/ybd.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String token = pageLoaded(web, url);
        assertShows(mall.findViewById(R.id.rightTitle));

        // The seeded balance is 1500. The first sign-in adds 10, giving 1510. A second sign-in the
        // same day answers code 500, and the backend's points for user 1001 stay at 1510.
        assertEquals(1500, pageCall("GET", "point/userPointSum/one", token, null).getAsJsonObject("data").get("balance").getAsInt());
        JsonObject signed = pageCall("POST", "point/userSign/create", token, "{}");
        assertEquals(1510, signed.getAsJsonObject("data").get("balance").getAsInt());
        JsonObject again = pageCall("POST", "point/userSign/create", token, "{}");
        assertEquals(500, again.get("code").getAsInt());
        assertEquals(1510, shop().getAsJsonObject("points").get("1001").getAsInt());

        tap(mall.findViewById(R.id.rightTitle));
        assertEquals(ExchangeDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProductIsRedeemedWithBeansThroughTheExchangePage() {
        signedIn(PHONE);
        DuihuanDitalActivity exchange = launch(DuihuanDitalActivity.class,
                new Intent(app, DuihuanDitalActivity.class).putExtra("productId", "201"));
        WebView web = exchange.findViewById(R.id.mWebView);
        String url = System.getProperty("emma.server") + "/app/html5/point/exchange.html?productId=201";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String token = pageLoaded(web, url);

        // the page asks for an address: the app's picker, and the pick goes back into the page
        bridge(web, "addAdress");
        // addAdress starts the address list for a result. The test launches the list, taps row 0
        // so the list sets its result, and hands that result to the exchange screen with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(exchange).getNextStartedActivityForResult();
        assertEquals(AdressListManagerActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity list = launch(AdressListManagerActivity.class, pick.intent);
        tap(row(list.findViewById(R.id.adressRec), 0));
        shadowOf(exchange).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The app passes the picked name, phone, region joined with the detail, and the address id
        // into the page's defaultAdress function.
        assertEquals("javascript:defaultAdress(\"李明\",\"13800000001\",\"上海市-上海市-浦东新区张江路100号3栋502\",\"A1\")",
                shadowOf(web).getLastLoadedUrl());

        JsonObject redeemed = pageCall("POST", "shop/order/create/point", token, "{\"productId\":\"201\",\"addressId\":\"A1\"}");
        assertEquals(200, redeemed.get("code").getAsInt());
        bridge(web, "exchangeOver");
        // exchangeOver shows 兑换成功 and then starts MyOrderActivity.
        waitForToast("兑换成功");
        assertEquals(MyOrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        JsonObject order = order(redeemed.getAsJsonObject("data").get("orderId").getAsString());
        assertEquals("2", order.get("type").getAsString());
        // Product 201 costs 800 beans, so 1500 - 800 leaves 700. A second redemption needs 800,
        // which is more than 700, and the server answers 益宝豆不足.
        assertEquals(800, order.get("usePoint").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(700, shop().getAsJsonObject("points").get("1001").getAsInt());
        JsonObject tooFew = pageCall("POST", "shop/order/create/point", token, "{\"productId\":\"201\",\"addressId\":\"A1\"}");
        assertEquals("益宝豆不足", tooFew.get("msg").getAsString());
    }
}
