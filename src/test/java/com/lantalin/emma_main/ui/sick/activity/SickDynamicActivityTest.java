/*
 * Drives the patient feed screen under Robolectric against the seeded backend. `feed` signs a user
 * in and launches the screen with a patient id, a name and an empty avatar, and each test waits
 * for the list to fill before reading rows. The first test pages through the feed until no more
 * entries arrive and then opens a product entry. The second checks that an off-sale product opens
 * nothing and shows a toast.
 */
package com.lantalin.emma_main.ui.sick.activity;

import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.destinationOf;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.pullUp;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.row;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The patient's feed page by page; a product entry opens the product while it is on show. */
public class SickDynamicActivityTest extends AppTest {

    /**
     * Signs in with one fixed phone number before launching, so every test starts from the same
     * account.
     */
    private SickDynamicActivity feed(String userId, String name) {
        signedIn("13800000001");
        return launch(SickDynamicActivity.class, new Intent(app, SickDynamicActivity.class)
                .putExtra("showUserId", userId).putExtra("userName", name).putExtra("avatar", ""));
    }

    @Test
    public void theFeedPagesAndAProductEntryOpensTheProduct() throws InterruptedException {
        SickDynamicActivity screen = feed("5001", "张建国");
        assertEquals("张建国的动态", text(screen.getWindow().getDecorView(), R.id.titleTv));
        RecyclerView list = screen.findViewById(R.id.reclerView);
        // The first page holds ten entries and the next pull adds just one, which is how the test
        // tells that the last page was reached.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        View purchase = row(list, 0);
        assertEquals("张建国", text(purchase, R.id.userName));
        assertEquals("购买了动态血糖仪传感器", text(purchase, R.id.contentTv));
        assertEquals("2026-11-28 09:12:40", text(purchase, R.id.timeTv));
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.shopLay).getVisibility());
        assertEquals("动态血糖仪传感器 14天", text(purchase, R.id.shopTitleTv));
        assertEquals("299.00", text(purchase, R.id.moneyTv));
        // Only rows tied to a product show the product block, and the second row has none.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.shopLay).getVisibility());

        pullUp(screen.findViewById(R.id.smartLay), list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("佩戴了新的动态血糖传感器", text(row(list, 10), R.id.contentTv));
        // the end reached, pulling again loads nothing more
        pullUp(screen.findViewById(R.id.smartLay), list);
        // A real sleep plus looper time lets any request from the second pull come back, so an
        // unchanged count of 11 means nothing more was loaded.
        Thread.sleep(300);
        runDelayed(100);
        assertEquals(11, list.getAdapter().getItemCount());

        // The returned name is what `waitForStart` is matched against once the row is clicked.
        String product = destinationOf("/order/shopditales");
        click(row(list, 0));
        Intent opened = waitForStart(product);
        assertEquals("301", opened.getStringExtra("productId"));
        assertEquals("productOne", opened.getStringExtra("productOne"));
    }

    @Test
    public void aProductOffTheShelfOpensNothing() {
        SickDynamicActivity screen = feed("5002", "陈秀兰");
        RecyclerView list = screen.findViewById(R.id.reclerView);
        waitFor("the feed", () -> list.getAdapter().getItemCount() == 1);
        // Called as in the first test, so the only thing that keeps the product screen closed is
        // the off-sale answer.
        destinationOf("/order/shopditales");
        click(row(list, 0));
        waitFor("the answer", () -> "该商品已下架！".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity after the toast confirms that the click stopped at the off-sale
        // check.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
