/*
 * Checks the earnings list screen. The totals passed in as extras appear in the header, and the
 * backend's cash details are grouped by month, each month headed by the sums of its incomes and
 * its withdrawals. The test adds one withdrawal to the shop data before launching, so the newest
 * month holds both kinds of entry.
 */
package com.lantalin.emma_mine.cash.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;

import org.junit.Test;

/** Earnings: the month summaries, the income from patients and rewards, the withdrawals. */
public class CashDetailTest extends ShopTest {

    @Test
    public void earningsAndWithdrawalsAreListedByMonth() {
        signedIn(PHONE);
        // a withdrawal asked for this month (as doctor/withdraw/create/v2 keeps it)
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("doctorId", "1001");
        // cashType 2 marks a withdrawal, which the list shows with a minus sign.
        withdrawal.addProperty("cashType", 2);
        withdrawal.addProperty("cash", "120.5");
        withdrawal.addProperty("operTime", "2026-12-15 10:00:00");
        shop().getAsJsonArray("cashDetails").add(withdrawal);
        CashDetailListActivity screen = launch(CashDetailListActivity.class, new Intent(app, CashDetailListActivity.class)
                .putExtra("sumMy", "865.5").putExtra("waitMy", "365.5").putExtra("tixianMy", "500").putExtra("noTixianMy", "45"));
        assertEquals("865.5", text(screen.getWindow().getDecorView(), R.id.allMoney_tv));
        assertEquals("500", text(screen.getWindow().getDecorView(), R.id.tixianMoney_tv));
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Six rows are expected: two month headers, with three entries under the newer month and
        // one under the older.
        waitFor("the details", () -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, screen.findViewById(R.id.no_recordLay).getVisibility());

        // each month is headed by the sums of its own incomes and withdrawals
        View month = row(list, 0);
        assertEquals("2026年12月", text(month, R.id.timetv));
        // Income 31.9 is the newer month's sale of 29.9 plus its reward row. The 120.5 withdrawn
        // is summed apart and does not reduce it.
        assertEquals("收入￥31.9", text(month, R.id.shouMonyTv));
        assertEquals("提现￥120.5", text(month, R.id.tiMonyTv));
        assertEquals("-120.5", text(row(list, 1), R.id.moneyTiTv));
        View sale = row(list, 2);
        assertEquals("张伟购买动态血糖仪传感器 14天,共计299.0元", text(sale, R.id.titleTv));
        // The sale of 299.0 in total credits 29.9.
        assertEquals("+29.9", text(sale, R.id.moneyTv));
        assertEquals("绑定新好友奖励", text(row(list, 3), R.id.titleTv));
        View november = row(list, 4);
        assertEquals("2026年11月", text(november, R.id.timetv));
        assertEquals("提现￥500", text(november, R.id.tiMonyTv));
        View paidOut = row(list, 5);
        // A withdrawal row shows itemLay3 with its amount negated.
        assertEquals(View.VISIBLE, paidOut.findViewById(R.id.itemLay3).getVisibility());
        assertEquals("-500", text(paidOut, R.id.moneyTiTv));
    }
}
