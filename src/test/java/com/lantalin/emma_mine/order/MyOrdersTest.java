/*
 * Covers the my-orders screen and where its rows lead, for the doctor signed in as PHONE. Each
 * test launches MyOrderActivity and waits for its status tabs to load. It then follows rows into
 * the order screens the app starts, launching each one from the intent that waitForStart picks
 * out. The first test confirms receipt of an order on its way and checks that the backend then
 * holds status 3 for it. The second searches orders by product text and follows a completed order
 * to its detail and delivery screens.
 */
package com.lantalin.emma_mine.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiLeidingActivity;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiOkActivity;
import com.lantalin.emma_mine.order.search.SearchOrderListActivity;
import com.lantalin.emma_mine.order.wuliu.WuliuDitaeActivity;

import org.junit.Test;

/** My orders: the status tabs, an order's detail and its receipt, search by product name. */
public class MyOrdersTest extends ShopTest {

    /**
     * Each tab is a fragment in the activity's datas list, and its list is the all0Recy view
     * inside the fragment's view, so this only works after launch has built the fragments.
     */
    private static RecyclerView tab(MyOrderActivity orders, int index) {
        return orders.datas.get(index).getView().findViewById(R.id.all0Recy);
    }

    @Test
    public void theTabsListTheOrdersAndAReceiptIsConfirmedOnTheDetail() {
        signedIn(PHONE);
        MyOrderActivity orders = launch(MyOrderActivity.class);
        int[] counts = {6, 0, 1, 2, 2}; // all, unpaid, on the way, done, refunds
        for (int i = 0; i < counts.length; i++) {
            // The lambda below needs an effectively final copy of the loop index.
            int index = i;
            // Each tab fills its list when its own HTTP reply lands on the looper, so every count
            // is awaited rather than read once.
            waitFor("tab " + i, () -> tab(orders, index).getAdapter().getItemCount() == counts[index]);
        }
        // The empty unpaid tab must show its no-record layout, not just an empty list.
        waitFor("nothing unpaid", () -> orders.datas.get(1).getView().findViewById(R.id.no_recordLay).getVisibility() == View.VISIBLE);
        assertEquals("待收货", text(row(tab(orders, 0), 0), R.id.itemtypeTv));
        assertEquals("退款中", text(row(tab(orders, 4), 0), R.id.itemtypeTv));
        assertEquals("已退款", text(row(tab(orders, 4), 1), R.id.itemtypeTv));

        View onTheWay = row(tab(orders, 2), 0);
        assertEquals("动态血糖仪传感器 14天", text(onTheWay, R.id.titletv));
        // An order on its way opens JiaoYiLeidingActivity, whose intent waitForStart takes while
        // passing over any other starts recorded before it.
        tap(onTheWay);
        JiaoYiLeidingActivity detail = (JiaoYiLeidingActivity) launch(JiaoYiLeidingActivity.class,
                waitForStart(JiaoYiLeidingActivity.class.getName()));
        View screen = detail.getWindow().getDecorView();
        // The detail fields fill in only when the order reply arrives, so this waits on the title
        // before asserting the rest.
        waitFor("the order", () -> "顺丰速运 运输中".equals(text(screen, R.id.titleTv)));
        assertEquals("待收货", text(screen, R.id.titleView));
        assertEquals("益宝商城", text(screen, R.id.titeletvmain));
        assertEquals("￥299.0", text(screen, R.id.payMoneyTv));
        // Confirming receipt takes two steps: the layout opens a dialog, and the dialog's confirm
        // button sends the request.
        tap(screen.findViewById(R.id.querenLay));
        click(shownDialogView(R.id.querenTv));
        // The detail screen finishes once the confirmation reply comes back, so the stored status
        // is read only after that.
        waitFor("the receipt", detail::isFinishing);
        assertEquals(3, order("202612010031").get("status").getAsInt());
    }

    @Test
    public void ordersAreFoundByProductNameAndOpened() {
        signedIn(PHONE);
        MyOrderActivity orders = launch(MyOrderActivity.class);
        // The right-hand icon starts the search screen, and launchNextStarted builds it from that
        // recorded intent.
        click(orders.findViewById(R.id.iv_right));
        SearchOrderListActivity search = (SearchOrderListActivity) launchNextStarted();
        EditText input = search.findViewById(R.id.inputEt);
        input.setText("胰岛素");
        click(search.findViewById(R.id.searchBtnLay));
        // Text that matches no product shows the no-content layout.
        waitFor("no result", () -> search.findViewById(R.id.no_contentLay).getVisibility() == View.VISIBLE);

        input.setText("50片装");
        click(search.findViewById(R.id.searchBtnLay));
        RecyclerView found = search.findViewById(R.id.reclerView);
        // Two orders match this text, and the first one is completed.
        waitFor("two orders", () -> found.getAdapter().getItemCount() == 2);
        View done = row(found, 0);
        assertEquals("已完成", text(done, R.id.itemtypeTv));
        assertEquals("￥85.8", text(done, R.id.jineMoneyTv));

        tap(done);
        // A completed order opens JiaoYiOkActivity, not the in-transit detail screen used in the
        // other test.
        JiaoYiOkActivity detail = (JiaoYiOkActivity) launch(JiaoYiOkActivity.class, waitForStart(JiaoYiOkActivity.class.getName()));
        waitFor("the order", () -> "202611200027".equals(text(detail.getWindow().getDecorView(), R.id.orderNumTv)));
        View screen = detail.getWindow().getDecorView();
        assertEquals("中通快递", text(screen, R.id.wuliuTv));
        assertEquals("￥85.8", text(screen, R.id.payMoneyTv));
        // The delivery fee is shown apart from the 85.8 paid.
        assertEquals("￥6.0", text(screen, R.id.kuaidiMOney));
        // A completed order offers a refund, which RefundTest relies on.
        assertShows(screen.findViewById(R.id.apply_refund_btn));

        // This layout starts the delivery screen, whose fields also fill only after their reply,
        // hence the wait on the status.
        tap(screen.findViewById(R.id.chakanwuliuLay));
        WuliuDitaeActivity delivery = (WuliuDitaeActivity) launch(WuliuDitaeActivity.class, waitForStart(WuliuDitaeActivity.class.getName()));
        waitFor("the delivery", () -> "已签收".equals(text(delivery.getWindow().getDecorView(), R.id.deliveryStatusTv)));
        assertEquals("ZT7701234567890", text(delivery.getWindow().getDecorView(), R.id.deliveryIdTv));
        assertEquals("2026-11-23 14:05:00", text(delivery.getWindow().getDecorView(), R.id.signTimeTv));
    }
}
