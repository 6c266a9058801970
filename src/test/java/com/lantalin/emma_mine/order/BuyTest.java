/*
 * Walks a purchase through the shop screens against the ShopTest seed. confirmOrder opens a
 * product page, checks its H5 URL and taps buy to reach OkOrderActivity; the tests then read
 * orders, points and payments straight from shop(). They cover sharing a product card to WeChat,
 * an order that uses beans and is left unpaid and cancelled, a WeChat payment reply, a quantity
 * change that clears the chosen beans, and refusals for no stock and no address.
 */
package com.lantalin.emma_mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.lantalin.emmahealthy.www.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.iwgang.countdownview.CountdownView;

/** Buying a product: product page, confirm order, the order on the backend, the pay page. */
public class BuyTest extends ShopTest {

    /**
     * Returns the confirm screen only once titleTv shows the product, so callers can read its
     * fields right away.
     */
    private OkOrderActivity confirmOrder(String productId) {
        ShopDitalesActivity page = launch(ShopDitalesActivity.class, new Intent(app, ShopDitalesActivity.class)
                .putExtra("productOne", "productOne").putExtra("productId", productId));
        String loaded = shadowOf((WebView) page.findViewById(R.id.wenView)).getLastLoadedUrl();
        assertEquals(System.getProperty("emma.server") + "/app/h5/shop/product/one?productId=" + productId, loaded);
        tap(page.findViewById(R.id.goumaiLay));
        // waitForStart returns the intent the buy tap started, and the test launches it itself.
        OkOrderActivity confirm = (OkOrderActivity) launch(OkOrderActivity.class, waitForStart(OkOrderActivity.class.getName()));
        waitFor("the product", () -> !text(confirm.getWindow().getDecorView(), R.id.titleTv).isEmpty());
        return confirm;
    }

    @Test
    public void aProductIsSharedToWeChatWithItsCard() {
        signedIn(PHONE);
        ShopDitalesActivity page = launch(ShopDitalesActivity.class, new Intent(app, ShopDitalesActivity.class)
                .putExtra("productOne", "productOne").putExtra("productId", "301"));
        // Waits until the private field shartitle is non-empty, so the card has a title before the
        // share tap.
        waitFor("the share card", () -> !"".equals(ReflectionHelpers.getField(page, "shartitle")));
        tap(page.findViewById(R.id.sharImg));
        click(shownDialogView(R.id.weixniLay));
        SendMessageToWX.Req card = new SendMessageToWX.Req();
        // Rebuilds the request from the extras of the intent started for WeChat's entry activity,
        // so its scene, title, price, product URL and thumbnail can be checked.
        card.fromBundle(waitForStart("com.tencent.mm.plugin.base.stub.WXEntryActivity").getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        assertEquals("动态血糖仪传感器 14天", card.message.title);
        assertEquals("￥299.0", card.message.description);
        assertTrue(((WXWebpageObject) card.message.mediaObject).webpageUrl.endsWith("/app/h5/shop/product/one?productId=301"));
        assertTrue(card.message.thumbData.length > 0);
    }

    /** The newest order of the doctor on the backend. */
    private JsonObject newestOrder() {
        // Returns the last element of the orders array, and throws if the array is empty.
        return shop().getAsJsonArray("orders").get(shop().getAsJsonArray("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void aProductIsOrderedWithBeansLeftUnpaidAndCancelled() {
        signedIn(PHONE);
        OkOrderActivity confirm = confirmOrder("301");
        View screen = confirm.getWindow().getDecorView();
        waitFor("the default address", () -> screen.findViewById(R.id.adressshowLay).getVisibility() == View.VISIBLE);
        assertEquals("上海市-上海市-浦东新区张江路100号3栋502", text(screen, R.id.adresstv));

        click(screen.findViewById(R.id.jiaLay));
        // jiaLay raises the quantity from 1 to 2.
        assertEquals("共2件，合计：", text(screen, R.id.conNumTv));
        tap(screen.findViewById(R.id.yibaoLay));
        waitFor("the beans dialog", () -> shownDialogView(R.id.yongLay) != null);
        click(shownDialogView(R.id.yongLay));
        click(shownDialogView(R.id.querenTv));
        assertEquals("￥15.0", text(screen, R.id.lessMoneyTv));
        // 2 × 299.0 = 598.0, minus the 15.0 the beans take off, gives 583.0. The order records
        // 1500 beans used, and the balance drops to 0.
        assertEquals("￥583.0", text(screen, R.id.overMoneyTv));

        tap(screen.findViewById(R.id.quzhifuLay));
        PayOrderActivity pay = (PayOrderActivity) launch(PayOrderActivity.class, waitForStart(PayOrderActivity.class.getName()));
        JsonObject order = newestOrder();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(2, order.get("totalNum").getAsInt());
        assertEquals(1500, order.get("usePoint").getAsInt());
        assertEquals(583.0, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals(0, shop().getAsJsonObject("points").get("1001").getAsInt());
        assertEquals("583.0", text(pay.getWindow().getDecorView(), R.id.moneyTv));
        long remain = ((CountdownView) pay.findViewById(R.id.timeTv)).getRemainTime();
        // The remaining time must fall between 23 h and 24 h, which allows for time passing since
        // the order was created.
        assertTrue("24 h to pay: " + remain, remain > 23 * 3600_000L && remain <= 24 * 3600_000L);

        // Alipay (the default) answers unpaid on this host: the page stays and the order waits
        tap(pay.findViewById(R.id.queLay));
        waitForToast("支付失败");
        assertTrue(!pay.isFinishing());
        // The order is the backend's own object, so reading its status later sees any change the
        // app makes.
        assertEquals(0, order.get("status").getAsInt());

        MyOrderActivity orders = launch(MyOrderActivity.class);
        // Entry 1 of datas is the unpaid tab, whose list is all0Recy.
        RecyclerView unpaid = orders.datas.get(1).getView().findViewById(R.id.all0Recy);
        View row = row(unpaid, 0);
        assertEquals("待付款", text(row, R.id.itemtypeTv));
        tap(row.findViewById(R.id.quxiaoDdLay));
        waitFor("the cancel", () -> order.get("status").getAsInt() == -2);
        // Cancelling sets the status to -2 and gives the 1500 beans back.
        assertEquals(1500, shop().getAsJsonObject("points").get("1001").getAsInt());
    }

    @Test
    public void aWeChatPaymentReplyMarksTheOrderPaid() {
        signedIn(PHONE);
        // WeChat is installed on this phone
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With this package installed, a package-manager lookup for com.tencent.mm finds WeChat.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        OkOrderActivity confirm = confirmOrder("301");
        waitFor("the default address", () -> confirm.findViewById(R.id.adressshowLay).getVisibility() == View.VISIBLE);
        tap(confirm.findViewById(R.id.quzhifuLay));
        PayOrderActivity pay = (PayOrderActivity) launch(PayOrderActivity.class, waitForStart(PayOrderActivity.class.getName()));
        click(pay.findViewById(R.id.wecatLay));
        tap(pay.findViewById(R.id.queLay));
        JsonObject order = newestOrder();
        waitFor("the pay data", () -> shop().getAsJsonArray("payments").size() == 1);
        // and its reply in the app, which hands the pay data to WeChat
        waitFor("the pay request", () -> !"".equals(ReflectionHelpers.getField(pay, "orderIdax")));

        // WeChat's reply reaches the app's pay entry
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // onResp with errCode 0, the WeChat SDK's success code, leads to PayOverActivity and marks
        // the order paid by 微信.
        launch(WXPayEntryActivity.class).onResp(resp);
        waitForStart(PayOverActivity.class.getName());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("微信", order.get("payType").getAsString());
    }

    @Test
    public void changingTheQuantityDropsTheBeansChosen() {
        signedIn(PHONE);
        OkOrderActivity confirm = confirmOrder("301");
        View screen = confirm.getWindow().getDecorView();
        waitFor("the default address", () -> screen.findViewById(R.id.adressshowLay).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.yibaoLay));
        waitFor("the beans dialog", () -> shownDialogView(R.id.yongLay) != null);
        click(shownDialogView(R.id.yongLay));
        click(shownDialogView(R.id.querenTv));
        assertEquals("￥15.0", text(screen, R.id.lessMoneyTv));
        click(screen.findViewById(R.id.jiaLay));
        // Raising the quantity resets the discount to ￥0. The order then uses 0 beans and costs
        // 598.0, which is 2 × 299.0.
        assertEquals("￥0", text(screen, R.id.lessMoneyTv));
        tap(screen.findViewById(R.id.quzhifuLay));
        waitForStart(PayOrderActivity.class.getName());
        JsonObject order = newestOrder();
        assertEquals(0, order.get("usePoint").getAsInt());
        assertEquals(598.0, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals(1500, shop().getAsJsonObject("points").get("1001").getAsInt());
    }

    @Test
    public void anOrderNeedsStockAndAnAddress() {
        signedIn(PHONE);
        int ordersBefore = shop().getAsJsonArray("orders").size();
        OkOrderActivity soldOut = confirmOrder("102");
        // Product 102 has no stock, so a toast appears on opening and again on each pay tap.
        waitForToast("库存为0，暂不能购买");
        waitFor("the default address", () -> soldOut.findViewById(R.id.adressshowLay).getVisibility() == View.VISIBLE);
        tap(soldOut.findViewById(R.id.quzhifuLay));
        assertEquals("库存为0，暂不能购买", ShadowToast.getTextOfLatestToast());
        // a quantity typed in does not make it orderable: the app still refuses
        ((EditText) soldOut.findViewById(R.id.inputNUmEt)).setText("2");
        tap(soldOut.findViewById(R.id.quzhifuLay));
        // settle lets the second tap's work finish before the latest toast is read.
        settle();
        assertEquals("库存为0，暂不能购买", ShadowToast.getTextOfLatestToast());

        // a doctor with no address has to pick one first
        signedIn("13800000002");
        OkOrderActivity noAddress = confirmOrder("301");
        EditText quantity = noAddress.findViewById(R.id.inputNUmEt);
        quantity.setText("0");
        // The quantity field rewrites 0 as 1.
        assertEquals("1", quantity.getText().toString());
        tap(noAddress.findViewById(R.id.quzhifuLay));
        waitForToast("请选择地址");
        // Neither refusal adds an order to the backend.
        assertEquals(ordersBefore, shop().getAsJsonArray("orders").size());
    }
}
