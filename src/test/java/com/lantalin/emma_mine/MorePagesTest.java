/*
 * Covers four of the doctor's pages, each driven through its own screen and checked against the
 * store or the started intents. Favourites open their article by route and can be deleted in edit
 * mode. Consultation history routes each record by its state. The use guide shows its topics and
 * closes on back. The about page shows the version and opens the two agreements.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantalin.emma_login.WebAgrenmenstActivity;
import com.lantalin.emma_mine.aboutme.AboutUsActivity;
import com.lantalin.emma_mine.collection.CollectionlistActivity;
import com.lantalin.emma_mine.useguide.UseguideActivity;
import com.lantalin.emma_mine.wenzhen.WenZenHistoryActivity;

import org.junit.Test;

/** Favourites, consultation history, the use guide and the about page. */
public class MorePagesTest extends MineTest {

    @Test
    public void favouritesOpenTheirArticleAndAreDeleted() {
        signedIn(DOCTOR);
        CollectionlistActivity screen = launch(CollectionlistActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the favourites", () -> rows(list) == 2);
        assertEquals("糖尿病饮食指南", ((TextView) row(list, 0).findViewById(R.id.itemTitle1)).getText().toString());
        click(row(list, 0));
        // The article id travels as informatId on the route's intent.
        assertEquals("4001", waitForRoute("/main/zixundital").getStringExtra("informatId"));

        // Each tap in the edit sequence is preceded by later, because the guard would drop taps
        // made this close together.
        later();
        click(screen.findViewById(R.id.rightLay));
        // The right-hand button switches to edit mode, which its new label confirms. In that mode
        // a row tap selects the row instead of opening it.
        assertEquals("完成", text(screen, R.id.topRight));
        later();
        click(row(list, 1));
        later();
        click(screen.findViewById(R.id.deleteLay));
        waitFor("the deletion", () -> storeList("userFavorites").size() == 1);
        // Deleting the selected second favourite leaves only 8101, so the list must shrink to one
        // row.
        assertEquals("8101", storeList("userFavorites").get(0).getAsJsonObject().get("favoriteId").getAsString());
        waitFor("the list again", () -> rows(list) == 1);
    }

    @Test
    public void consultationHistoryOpensEachRecordByItsState() {
        signedIn(DOCTOR);
        WenZenHistoryActivity screen = launch(WenZenHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.hosRecyView);
        waitFor("the records", () -> rows(list) == 3);
        click(row(list, 0));
        Intent open = waitForRoute("/main/wenzhen");
        assertEquals("8001", open.getStringExtra("problemId"));
        assertEquals(66, open.getIntExtra("yesok", 0));
        // a record made from an earlier consultation opens as that record
        click(row(list, 2));
        assertEquals("8003", waitForRoute("/main/inquiryhistory").getStringExtra("problemId"));
    }

    @Test
    public void useGuideShowsItsTopicsAndGoesBack() {
        signedIn(DOCTOR);
        UseguideActivity screen = launch(UseguideActivity.class);
        assertShown("topics", screen.findViewById(R.id.peidailay));
        click(screen.findViewById(R.id.backImg));
        // Back finishes the screen itself rather than starting another.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        signedIn(DOCTOR);
        // The page is reached through its router path as the app reaches it. launchNextStarted
        // builds the activity from the intent that navigation started.
        ARouter.getInstance().build("/mine/aboutus").navigation();
        AboutUsActivity about = (AboutUsActivity) launchNextStarted();
        assertEquals("Version 1.0", text(about, R.id.versionTv));
        click(about.findViewById(R.id.userAgreementLay));
        // The extra's default is -1, so a missing wnum fails. Here 1 marks the user agreement and
        // 0 the privacy page.
        assertEquals(1, waitForStart(WebAgrenmenstActivity.class.getName()).getIntExtra("wnum", -1));
        click(about.findViewById(R.id.privacyLay));
        assertEquals(0, waitForStart(WebAgrenmenstActivity.class.getName()).getIntExtra("wnum", -1));
    }
}
