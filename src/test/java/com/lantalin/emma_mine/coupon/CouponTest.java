/*
 * Checks the consultation coupon screens against the backend seeded by ShopTest. One test waits
 * until each of CouponManamgerActivity's three tabs has loaded its expected row count, then reads
 * one row from each tab. The other test opens DocImOrCouponActivity for a single order, checks its
 * detail fields, and checks which screen its detail row starts.
 */
package com.lantalin.emma_mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.order.jiaoyi.DocImOrCouponActivity;

import org.junit.Test;

/** Consultation coupons: the three status tabs, and a coupon order's detail. */
public class CouponTest extends ShopTest {

    /**
     * Each entry of the activity's datas list has a view that holds a RecyclerView with id
     * recyView. Index 0, 1 and 2 are the tabs in the order the test checks them. The entry's view
     * must already exist, so call this only after launch.
     */
    private static RecyclerView tab(CouponManamgerActivity coupons, int index) {
        return coupons.datas.get(index).getView().findViewById(R.id.recyView);
    }

    @Test
    public void theTabsListUnusedUsedAndExpiredCoupons() {
        signedIn(PHONE);
        CouponManamgerActivity coupons = launch(CouponManamgerActivity.class);
        // Expected rows per tab: 2 unused, 1 used and 1 expired. The loop copies i into index
        // because a lambda can capture only an effectively final variable.
        int[] counts = {2, 1, 1};
        for (int i = 0; i < counts.length; i++) {
            int index = i;
            waitFor("tab " + i, () -> tab(coupons, index).getAdapter().getItemCount() == counts[index]);
        }
        // unused ones, the soonest to end first
        View soonest = row(tab(coupons, 0), 0);
        assertEquals("免费咨询专家一次", text(soonest, R.id.textTitleTv));
        assertEquals("2027-03-31 23:59:59  到期", text(soonest, R.id.shitimetv));
        // A row in the used tab shows its state in shiyongTv. A row in the expired tab shows a
        // date range in shitimetv instead of an expiry time.
        assertEquals("已使用", text(row(tab(coupons, 1), 0), R.id.shiyongTv));
        assertEquals("2026-09-01~2026-10-31", text(row(tab(coupons, 2), 0), R.id.shitimetv));
    }

    @Test
    public void aCouponOrderShowsItsDetail() {
        signedIn(PHONE);
        DocImOrCouponActivity detail = launch(DocImOrCouponActivity.class, new Intent(app, DocImOrCouponActivity.class)
                .putExtra("statusChunyu", "6677").putExtra("orderId", "202611150012"));
        View screen = detail.getWindow().getDecorView();
        // The order number appearing marks the load as done, so the remaining fields are read only
        // after it.
        waitFor("the order", () -> "202611150012".equals(text(screen, R.id.orderNumTv)));
        assertEquals("交易完成", text(screen, R.id.titleView));
        assertEquals("图文问诊券 ¥20", text(screen, R.id.titeletvmain));
        assertEquals("￥19.9", text(screen, R.id.PayMoneyTvTv));
        assertEquals("微信", text(screen, R.id.payTYpeTv));
        tap(screen.findViewById(R.id.datilLay));
        // getNextStartedActivity returns the oldest started intent not yet read, which here is the
        // one started by the tap on datilLay.
        assertEquals(CouponManamgerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
