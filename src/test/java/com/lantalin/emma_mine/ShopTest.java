package com.lantalin.emma_mine;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantalin.stub.ShopRoutes;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.support.AppTest;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Helpers of the shop and money tests: list rows, dialogs, toasts and the shop's store. */
public abstract class ShopTest extends AppTest {
    protected static final String PHONE = "13800000001";

    /** The row at the position, laid out if the list has not drawn it yet. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click on a button the screen guards against quick repeats (ClickUtil): a person takes a moment. */
    protected static void tap(View view) {
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        click(view);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A view of any dialog on screen, the latest first. */
    protected static View shownDialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i).findViewById(id);
        }
        return null;
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected JsonObject order(String orderId) {
        return ShopRoutes.order(backend, orderId);
    }

    protected JsonObject shop() {
        return backend.seed.getAsJsonObject("shop");
    }

    /** A call of the shop's H5 pages to the server, with the token the app handed to the page. */
    protected static JsonObject pageCall(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("emma.server") + "/app/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void assertShows(View view) {
        assertTrue("shown: " + view, view.getVisibility() == View.VISIBLE);
    }
}
