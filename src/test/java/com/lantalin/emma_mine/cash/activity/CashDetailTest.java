package com.lantalin.emma_mine.cash.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;

import org.junit.Test;

/** Earnings: the month summaries, the income from patients and rewards, the withdrawals. */
public class CashDetailTest extends ShopTest {

    @Test
    public void earningsAndWithdrawalsAreListedByMonth() {
        signedIn(PHONE);
        CashDetailListActivity screen = launch(CashDetailListActivity.class, new Intent(app, CashDetailListActivity.class)
                .putExtra("sumMy", "865.5").putExtra("waitMy", "365.5").putExtra("tixianMy", "500").putExtra("noTixianMy", "45"));
        assertEquals("865.5", text(screen.getWindow().getDecorView(), R.id.allMoney_tv));
        assertEquals("500", text(screen.getWindow().getDecorView(), R.id.tixianMoney_tv));
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor("the details", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, screen.findViewById(R.id.no_recordLay).getVisibility());

        View month = row(list, 0);
        assertEquals("2026年12月", text(month, R.id.timetv));
        assertEquals("收入￥301.0", text(month, R.id.shouMonyTv));
        View sale = row(list, 1);
        assertEquals("张伟购买动态血糖仪传感器 14天,共计299.0元", text(sale, R.id.titleTv));
        assertEquals("+29.9", text(sale, R.id.moneyTv));
        assertEquals("绑定新好友奖励", text(row(list, 2), R.id.titleTv));
        View withdrawal = row(list, 4);
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.itemLay3).getVisibility());
        assertEquals("-500", text(withdrawal, R.id.moneyTiTv));
    }
}
