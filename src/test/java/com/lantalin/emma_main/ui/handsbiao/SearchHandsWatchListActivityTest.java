/*
 * Tests the watch search list, reached through its router path. It waits until the nearby watch
 * shows as the first row. Tapping the row must bind that watch to user 1001 in the stub backend
 * and finish the screen. A watch already bound to another user is refused with a toast, and the
 * screen stays open.
 */
package com.lantalin.emma_main.ui.handsbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lantalin.emma_main.R;
import com.lantalin.stub.WatchRoutes;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The watch search list (/main/searchhandswatchlisy, from the device screen's add and reconnect). */
public class SearchHandsWatchListActivityTest extends AppTest {

    /**
     * Navigates by path and then launches whatever activity that started. The test then waits
     * until the list has bound its first row.
     */
    private SearchHandsWatchListActivity openFromTheDeviceScreen() {
        signedIn("13800000001");
        ARouter.getInstance().build("/main/searchhandswatchlisy").navigation();
        SearchHandsWatchListActivity screen = (SearchHandsWatchListActivity) launchNextStarted();
        RecyclerView list = screen.findViewById(R.id.watchRecyView);
        waitFor("the watches nearby", () -> list.findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    @Test
    public void listsTheWatchNearbyAndTappingItBindsItToTheUser() {
        SearchHandsWatchListActivity screen = openFromTheDeviceScreen();
        // The status line counts the watches found.
        assertEquals("找到1块手表，点击连接", ((TextView) screen.findViewById(R.id.searchStateTv)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.watchRecyView);
        assertEquals("EMMA W1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.watchNameTv)).getText().toString());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor("the watch bound", () -> screen.isFinishing());
        // The stub keys bound watches by user id. The watch must be saved under 1001 with its MAC
        // address and useStatus "1".
        JsonObject watch = WatchRoutes.of(backend).devices.get("1001");
        assertEquals("D2:31:8A:64:0B:17", watch.get("deviceMac").getAsString());
        assertEquals("1", watch.get("useStatus").getAsString());
    }

    @Test
    public void aWatchBoundToSomeoneElseIsRefused() {
        JsonObject other = new JsonObject();
        other.addProperty("deviceMac", "D2:31:8A:64:0B:17");
        other.addProperty("deviceName", "EMMA W1");
        other.addProperty("useStatus", "1");
        // Binds the same MAC address to user 6002 before the screen opens, so the backend refuses
        // the bind for 1001.
        WatchRoutes.of(backend).devices.put("6002", other);
        SearchHandsWatchListActivity screen = openFromTheDeviceScreen();

        click(((RecyclerView) screen.findViewById(R.id.watchRecyView)).findViewHolderForAdapterPosition(0).itemView);
        waitFor("the refusal", () -> "这块手表已被其他用户绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After the refusal, user 1001 must still have no watch.
        assertTrue(WatchRoutes.of(backend).devices.get("1001") == null);
    }
}
