/*
 * Robolectric tests of a patient's order list as the doctor sees it: the spending and rebate
 * totals, one row per order with its rebate or refund mark, and loading the next page by pulling
 * the refresh layout up. row, text and pullUp come from PatientScreens.
 */
package com.lantalin.emma_main.ui.sick.activity;

import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.pullUp;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.row;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The patient's orders: what the patient spent and the doctor's rebate, and the orders page by page. */
public class OrderListActivityTest extends AppTest {

    private OrderListActivity orders(String userId, String name) {
        // The doctor signs in first so the order and total requests carry a session.
        signedIn("13800000001");
        return launch(OrderListActivity.class, new Intent(app, OrderListActivity.class)
                .putExtra("showUserId", userId).putExtra("userName", name));
    }

    @Test
    public void totalsAndTheOrdersPageByPage() {
        OrderListActivity screen = orders("5001", "张建国");
        View root = screen.getWindow().getDecorView();
        assertEquals("张建国的下单记录", text(root, R.id.titleTv));
        RecyclerView list = screen.findViewById(R.id.reclerView);
        // Rows and totals come from separate requests and the rebate field reads "0" until its
        // total arrives, so both are awaited together.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10 && !"0".equals(text(root, R.id.fanliTv)));
        // the refunded order counts in neither
        assertEquals("2306.90", text(root, R.id.xiaofeiTv));
        // Both figures match a 5% rebate: 299.00 gives 14.95, and 2306.90 gives 115.345, shown as
        // 115.35.
        assertEquals("115.35", text(root, R.id.fanliTv));
        View newest = row(list, 0);
        assertEquals("动态血糖仪传感器,实付299.00元", text(newest, R.id.titleItem));
        assertEquals("2026-11-28 09:12:40", text(newest, R.id.timeItem));
        assertEquals("+14.95", text(newest, R.id.moeny));
        assertEquals("我的返利", text(newest, R.id.rightBottomTv));
        View refunded = row(list, 4);
        assertEquals("已退款", text(refunded, R.id.rightBottomTv));
        // INVISIBLE hides the amount of a refunded order while keeping its space in the row.
        assertEquals(View.INVISIBLE, refunded.findViewById(R.id.moeny).getVisibility());

        pullUp(screen.findViewById(R.id.smartLay), list);
        // The first page holds ten orders and the second one more, eleven in all.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("糖尿病足护理袜,实付49.00元", text(row(list, 10), R.id.titleItem));
    }

    @Test
    public void aPatientWithoutOrdersShowsTheEmptyState() {
        OrderListActivity screen = orders("5003", "刘洋");
        View empty = screen.findViewById(R.id.no_recordLay);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        // Totals are shown with two decimals even when there are no orders.
        waitFor("the totals", () -> "0.00".equals(text(screen.getWindow().getDecorView(), R.id.xiaofeiTv)));
    }
}
