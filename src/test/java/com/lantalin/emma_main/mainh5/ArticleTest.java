/*
 * Covers the encyclopedia's article list in Health2Fragment and the article page
 * ZixunDitaleActivity. article and favorite search the backend seed's consultation arrays by id
 * and return null when nothing matches, so tests can see what the page stored. The list test hosts
 * the fragment in a bare AppCompatActivity. The page tests launch the activity with an informatId
 * extra, signed in or not.
 */
package com.lantalin.emma_main.mainh5;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.pause;
import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.fragment.Health2Fragment;
import com.lantalin.emma_main.uiconsultation.ConsultationBeforeActivity;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The encyclopedia's article list, and an article with its favourite and its link to a doctor. */
public class ArticleTest extends AppTest {

    private JsonObject article(String id) {
        for (JsonElement info : backend.seed.getAsJsonObject("consultation").getAsJsonArray("informations")) {
            if (info.getAsJsonObject().get("informationId").getAsString().equals(id)) return info.getAsJsonObject();
        }
        return null;
    }

    private JsonObject favorite(String contentId) {
        for (JsonElement f : backend.seed.getAsJsonObject("consultation").getAsJsonArray("favorites")) {
            if (f.getAsJsonObject().get("contentId").getAsString().equals(contentId)) return f.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theArticleListPagesNewestFirstAndOpensAnArticle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Health2Fragment news = Health2Fragment.newInstance("", 0);
        // commitNow attaches the fragment at once, so its views exist for the findViewById below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        RecyclerView list = host.findViewById(R.id.health2RecyView);
        // the header of four picked articles, then the first page of ten
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 11);
        RecyclerView picked = (RecyclerView) row(list, 0, R.id.headRecyView);
        assertEquals(4, picked.getAdapter().getItemCount());
        assertEquals("糖尿病患者冬季如何控制血糖", ((TextView) row(list, 1, R.id.itemTitle)).getText().toString());
        assertEquals("2026-12-10", ((TextView) row(list, 1, R.id.itemtimeTv)).getText().toString());
        assertEquals("36  收藏", ((TextView) row(list, 1, R.id.shoucangTv)).getText().toString());

        // onLoadMore is called directly rather than through a drag; the second page adds two rows,
        // 11 + 2 = 13, and row 12 is the last.
        news.onLoadMore(host.findViewById(R.id.smartLay));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("颈椎病引起的头晕怎么办", ((TextView) row(list, 12, R.id.itemTitle)).getText().toString());

        // Row 3 is the third article after the header; its item view's first child is tapped, and
        // the article page opens with that article's id.
        click(row(list, 3, 0));
        Intent open = waitForStart(ZixunDitaleActivity.class.getName());
        assertEquals("a103", open.getStringExtra("informatId"));
    }

    @Test
    public void anArticleOpensWithItsAddressAndItsFavouriteIsStored() {
        signedIn("13800000001");
        ZixunDitaleActivity page = launch(ZixunDitaleActivity.class,
                new Intent(app, ZixunDitaleActivity.class).putExtra("informatId", "a102"));
        // The page address is the server plus the article's id.
        assertEquals(System.getProperty("emma.server") + "/app/h5/information/details?informationId=a102",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        pause();
        click(page.findViewById(R.id.caCb));
        waitFor("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored favourite records the signed-in user 1001 and content type "1"; the article's
        // count rises to 22 and drops back to 21 on removal.
        JsonObject stored = favorite("a102");
        assertNotNull(stored);
        assertEquals("1001", stored.get("userId").getAsString());
        assertEquals("1", stored.get("contentType").getAsString());
        assertEquals(22, article("a102").get("favoriteNum").getAsInt());

        // opened again, the article knows it is a favourite: a tap takes it back
        ZixunDitaleActivity again = launch(ZixunDitaleActivity.class,
                new Intent(app, ZixunDitaleActivity.class).putExtra("informatId", "a102"));
        ImageView star = again.findViewById(R.id.caCb);
        // The star's image changes to the selected one only after the page has fetched the
        // favourite state.
        waitFor("the favourite state", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.shoucang_select);
        pause();
        click(star);
        waitFor("the removal", () -> favorite("a102") == null && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(21, article("a102").get("favoriteNum").getAsInt());

        click(again.findViewById(R.id.gowenzhenLay));
        // The link to a doctor opens ConsultationBeforeActivity with whereNum 0; the default −1
        // tells a missing extra apart from 0.
        assertEquals(0, waitForStart(ConsultationBeforeActivity.class.getName()).getIntExtra("whereNum", -1));
    }

    @Test
    public void withoutSignInTheFavouriteAsksToSignIn() {
        // Without signedIn, tapping the star stores no favourite and starts LoginActivity, which
        // is checked by its class name as a string.
        ZixunDitaleActivity page = launch(ZixunDitaleActivity.class,
                new Intent(app, ZixunDitaleActivity.class).putExtra("informatId", "a102"));
        click(page.findViewById(R.id.caCb));
        assertNull(favorite("a102"));
        assertEquals("com.lantalin.emma_login.LoginActivity", waitForStart("com.lantalin.emma_login.LoginActivity").getComponent().getClassName());
    }
}
