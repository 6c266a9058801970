/*
 * Tests the consultation cashier against the seeded backend. `cashier` launches the pay screen for
 * one patient and waits until both the coupon label and the price have loaded, and `orders` reads
 * the orders the backend stored. The coupon path opens the chat without any order. `withoutCoupon`
 * switches back to full price, after which Alipay stores an order on each attempt, while WeChat
 * first needs its app installed and then waits for a reply through `WXPayEntryActivity`.
 * `unpaidAgain` restores `PayTask`'s static result after each test, so one test's success does not
 * carry into the next.
 */
package com.lantalin.emma_main.uiconsultation;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantalin.emma_main.R;
import com.lantalin.emmahealthy.www.wxapi.WXPayEntryActivity;
import com.lantalin.support.AppTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The cashier: price and coupons from the backend, the coupon path and both payment paths. */
public class CashierTest extends AppTest {

    @After
    public void unpaidAgain() {
        // Under this value Alipay reports failure, as the first attempt in the Alipay test shows.
        ReflectionHelpers.setStaticField(PayTask.class, "resultStatus", "4000");
    }

    private PayMoneyActivity cashier() {
        PayMoneyActivity pay = launch(PayMoneyActivity.class, new Intent(app, PayMoneyActivity.class)
                .putExtra("patient_id", "p201").putExtra("name", "李明").putExtra("herSex", "男")
                .putExtra("age", "48").putExtra("problemType", 2).putExtra("clinicNo", "af"));
        // Waits on both the coupon label and the price text, so tests start only once each has
        // been filled.
        waitFor("coupons and price", () -> "问诊券".equals(text(pay, R.id.youjuanTv))
                && text(pay, R.id.weixintvtiet).contains("19.9"));
        return pay;
    }

    /**
     * Reads from an Activity directly, unlike `PatientScreens.text`, which takes a view.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private JsonArray orders() {
        return backend.seed.getAsJsonObject("consultation").getAsJsonArray("orders");
    }

    /** Drops the user's coupon in the picker: back to Alipay at the full price. */
    private void withoutCoupon(PayMoneyActivity pay) {
        click(pay.findViewById(R.id.youhujaunLay));
        waitFor("the coupon picker", () -> dialogView(R.id.buyongLay) != null);
        click(dialogView(R.id.buyongLay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.payShowLay).getVisibility());
        // With the coupon dropped, the full 19.9 shows and the payment choice reappears.
        assertEquals("19.9", text(pay, R.id.monetTv));
    }

    @Test
    public void theUsersCouponPaysAndOpensTheChat() {
        signedIn("13800000001");
        PayMoneyActivity pay = cashier();
        // The coupon covers the whole price, so 0.0 shows and the payment choice stays hidden.
        assertEquals("0.0", text(pay, R.id.monetTv));
        assertEquals(View.GONE, pay.findViewById(R.id.payShowLay).getVisibility());
        assertEquals("新用户首次问诊只需￥19.9", text(pay, R.id.zhifubaoTv01));

        pause();
        click(pay.findViewById(R.id.quzhifuTv));
        Intent chat = waitForStart(WenZhenActivity.class.getName());
        assertEquals("5001", chat.getStringExtra("userCouponId"));
        assertEquals(2, chat.getIntExtra("problemType", 0));
        assertEquals("p201", chat.getStringExtra("patient_id"));
        assertEquals("af", chat.getStringExtra("clinicNo"));
        assertTrue(pay.isFinishing());
        // No order is created on the coupon path; only the coupon id goes to the chat.
        assertEquals(0, orders().size());
    }

    @Test
    public void alipayOrdersAndStaysUnpaidUntilTheServicePays() {
        signedIn("13800000001");
        PayMoneyActivity pay = cashier();
        withoutCoupon(pay);

        pause();
        click(pay.findViewById(R.id.quzhifuTv));
        // The failed attempt still stores an order with `payType` 1 and the full amount, and the
        // cashier stays open.
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("1", order.get("payType").getAsString());
        assertEquals("19.9", order.get("amount").getAsString());
        assertFalse(pay.isFinishing());

        // Switches `PayTask` to the success status, so the next attempt pays.
        ReflectionHelpers.setStaticField(PayTask.class, "resultStatus", "9000");
        pause();
        click(pay.findViewById(R.id.quzhifuTv));
        Intent chat = waitForStart(WenZhenActivity.class.getName());
        // Each attempt places a new order, so the chat gets the second order's id, at index 1.
        assertEquals(orders().get(1).getAsJsonObject().get("orderId").getAsString(), chat.getStringExtra("orderId"));
        assertEquals("1", chat.getStringExtra("payType"));
        assertEquals("", chat.getStringExtra("userCouponId"));
        assertEquals("af", chat.getStringExtra("clinicNo"));
    }

    @Test
    public void weChatPayNeedsWeChatAndWaitsForItsReply() {
        signedIn("13800000001");
        PayMoneyActivity pay = cashier();
        withoutCoupon(pay);
        click(pay.findViewById(R.id.wecatLay));
        pause();
        click(pay.findViewById(R.id.quzhifuTv));
        // Without the WeChat package the screen stops before ordering, so no order exists yet.
        assertEquals("未安装微信，请先安装微信！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Robolectric's package manager now reports WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        pause();
        click(pay.findViewById(R.id.quzhifuTv));
        waitFor("the WeChat order", () -> orders().size() == 1);
        // and its reply in the app, which hands the pay data to WeChat
        waitFor("the pay request", () -> !"".equals(ReflectionHelpers.getField(pay, "orderId")));
        assertEquals("2", orders().get(0).getAsJsonObject().get("payType").getAsString());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled reply through a fresh entry activity leaves the cashier open once the looper
        // has run.
        launch(WXPayEntryActivity.class).onResp(cancelled);
        idle();
        assertFalse(pay.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A success reply makes the cashier open the chat with the WeChat order, `payType` 2.
        launch(WXPayEntryActivity.class).onResp(paid);
        Intent chat = waitForStart(WenZhenActivity.class.getName());
        assertEquals("2", chat.getStringExtra("payType"));
        assertEquals(orders().get(0).getAsJsonObject().get("orderId").getAsString(), chat.getStringExtra("orderId"));
    }

    @Test
    public void theConsentLinkOpensTheConsentPage() {
        signedIn("13800000001");
        PayMoneyActivity pay = cashier();
        TextView consent = pay.findViewById(R.id.zhiqiangtV);
        ClickableSpan[] links = ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class);
        // The first clickable span in the consent text is the link to the consent page.
        links[0].onClick(consent);
        ZhiQingTongYiShuActivity page = (ZhiQingTongYiShuActivity) launchNextStarted();
        assertEquals("知情同意书", text(page, R.id.titleTv));
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is built from the `emma.server` system property.
        assertEquals(System.getProperty("emma.server") + "/community/app/informedConsent.html", loaded);
    }
}
