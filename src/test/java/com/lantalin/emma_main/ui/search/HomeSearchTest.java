/*
 * Robolectric tests of the global search screen: hot words and stored history, the combined
 * results for diseases, articles and products, and the article-only and product-only modes chosen
 * by the type extra. The search helper types a key, clicks search and waits until the results
 * panel shows either article rows or the empty state. History is kept in SPUtils under
 * SEARCH_HISTORY_KEY as a JSON array, so a new screen reads back what an earlier one stored.
 */
package com.lantalin.emma_main.ui.search;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.emma_main.mainh5.ZixunDitaleActivity;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.lantalin.emma_mine.order.OkOrderActivity;
import com.lantalin.emma_mine.order.shangcheng.ShopDitalesActivity;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

/** Global search: its history and hot words, and the results for all, articles and products. */
public class HomeSearchTest extends AppTest {

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    private static int count(HomeSearchActivity search, int list) {
        RecyclerView view = search.findViewById(list);
        // The adapter can still be null before the first result arrives, which counts as zero
        // rows.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** Types the key in the search box (the user's tap gives it the focus, which the host's activity keeps apart) and searches. */
    private static void search(HomeSearchActivity search, String key) {
        EditText input = search.findViewById(R.id.inputEt);
        input.requestFocus();
        shadowOf(search).setCurrentFocus(input);
        input.setText(key);
        click(search.findViewById(R.id.searchBtnLay));
        // Waiting on the article list or the empty state covers both outcomes; other lists may
        // fill later and are awaited separately.
        waitFor("the results", () -> search.findViewById(R.id.home_search_result_lay).getVisibility() == View.VISIBLE
                && (count(search, R.id.articleReclerView) > 0 || search.findViewById(R.id.no_contentLay).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theHistoryKeepsTheLastSixKeysBesideTheHotWords() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.hotReclerView);
        waitFor("the hot words", () -> hot.getAdapter().getItemCount() == 4);
        assertEquals("糖尿病", text(hot, 0, R.id.search_key_text));

        // Newest first, a repeated key moved to the front, at most six: after these eight searches
        // the list is the second headache key, then neck, glucose, diabetes, stomach ache, cold,
        // and the oldest, blood pressure, falls off.
        for (String key : new String[]{"血压", "头痛", "感冒", "胃痛", "糖尿病", "血糖", "颈椎", "头痛"}) {
            search(search, key);
            // The back button leaves the results and shows the start panel again, where the
            // history list is.
            click(search.findViewById(R.id.backLay));
        }
        RecyclerView history = search.findViewById(R.id.historyReclerView);
        assertEquals(View.VISIBLE, search.findViewById(R.id.home_search_history_lay).getVisibility());
        assertEquals(6, history.getAdapter().getItemCount());
        assertEquals("头痛", text(history, 0, R.id.search_key_text));
        assertEquals("感冒", text(history, 5, R.id.search_key_text));
        assertEquals("[\"头痛\",\"颈椎\",\"血糖\",\"糖尿病\",\"胃痛\",\"感冒\"]",
                SPUtils.getInstance().getString(HomeSearchActivity.SEARCH_HISTORY_KEY));

        // A second screen reads the stored history back, so it starts with the same six keys.
        HomeSearchActivity again = launch(HomeSearchActivity.class);
        RecyclerView kept = again.findViewById(R.id.historyReclerView);
        assertEquals(6, kept.getAdapter().getItemCount());
        click(again.findViewById(R.id.clear_history_img));
        // Clearing asks for confirmation first; the list empties only after the confirm button.
        click(dialogView(R.id.querenTv));
        assertEquals(0, kept.getAdapter().getItemCount());
        // Clearing stores an empty string rather than an empty array.
        assertEquals("", SPUtils.getInstance().getString(HomeSearchActivity.SEARCH_HISTORY_KEY));
    }

    @Test
    public void allResultsOpenTheDiseaseAndArticleScreens() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        search(search, "血压");
        RecyclerView diseases = search.findViewById(R.id.cyclopediaReclerView);
        RecyclerView articles = search.findViewById(R.id.articleReclerView);
        RecyclerView products = search.findViewById(R.id.shopReclerView);
        assertEquals(1, diseases.getAdapter().getItemCount());
        assertEquals(3, articles.getAdapter().getItemCount());
        // This key finds no products.
        assertEquals(0, products.getAdapter().getItemCount());

        click(row(diseases, 0, 0));
        assertEquals("d303", waitForStart(DiseaseTemperamentActivity.class.getName()).getStringExtra("disease_id"));
        click(row(articles, 0, 0));
        assertEquals("a102", waitForStart(ZixunDitaleActivity.class.getName()).getStringExtra("informatId"));

        // the products found are the shop's on sale, and a found one is bought as from its own page
        signedIn("13800000001");
        search(search, "血糖");
        // Product results arrive apart from articles, so they are awaited on their own after
        // signing in.
        waitFor("the shop's products", () -> count(search, R.id.shopReclerView) == 2);
        click(row(products, 1, 0));
        // The product page is launched from the intent the row started, so it gets that row's
        // extras.
        ShopDitalesActivity page = (ShopDitalesActivity) launch(ShopDitalesActivity.class, waitForStart(ShopDitalesActivity.class.getName()));
        click(page.findViewById(R.id.goumaiLay));
        OkOrderActivity confirm = (OkOrderActivity) launch(OkOrderActivity.class, waitForStart(OkOrderActivity.class.getName()));
        TextView name = confirm.findViewById(R.id.titleTv);
        waitFor("the product", () -> name.getText().length() > 0);
        assertEquals("血糖试纸 50片装", name.getText().toString());

        search(search, "脱发");
        waitFor("no results", () -> search.findViewById(R.id.no_contentLay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLabelSearchesArticlesAndTheProductSearchProducts() {
        HomeSearchActivity articles = launch(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)
                .putExtra("type", 1).putExtra("searchKey", "糖尿病"));
        waitFor("the label's articles", () -> count(articles, R.id.articleReclerView) == 4);
        assertEquals("#糖尿病", ((EditText) articles.findViewById(R.id.inputEt)).getText().toString());
        // A label search is not added to the history.
        assertEquals("", SPUtils.getInstance().getString(HomeSearchActivity.SEARCH_HISTORY_KEY, ""));

        // Type 2 searches products only, so only the shop list fills.
        HomeSearchActivity products = launch(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class).putExtra("type", 2));
        products.findViewById(R.id.inputEt).requestFocus();
        shadowOf(products).setCurrentFocus(products.findViewById(R.id.inputEt));
        ((EditText) products.findViewById(R.id.inputEt)).setText("试纸");
        click(products.findViewById(R.id.searchBtnLay));
        waitFor("the products", () -> count(products, R.id.shopReclerView) == 1);
        assertEquals("39.9", text(products.findViewById(R.id.shopReclerView), 0, R.id.shop_price_text));
    }
}
