/*
 * Covers the doctor's message centre and its four message tabs. The list screen mixes patients'
 * requests with system messages, and accepting a request must create the relation in the seed. For
 * the tabs, show hosts each fragment in a fresh bare FragmentActivity, and list reads the
 * fragment's RecyclerView. Row taps are checked through the started intents and router paths.
 * isPatient reads the seed again on every call, so waitFor sees a relation added by the backend.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantalin.emma_mine.friendsmanagement.FriendSshenqingActivity;
import com.lantalin.emma_mine.message.MessageListActivity;
import com.lantalin.emma_mine.message.fragment.ConsultationFragment;
import com.lantalin.emma_mine.message.fragment.FriendsListFragment;
import com.lantalin.emma_mine.message.fragment.NoticeFragment;
import com.lantalin.emma_mine.message.fragment.OrderInfrometionFragment;

import org.junit.Test;

/** The message centre: patients' requests and system messages; the message tabs. */
public class MessageCentreTest extends MineTest {

    /**
     * Uses MineTest's row, which lays out the list before the child view is looked up.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * True only for a relation of doctor 1001 with the given user. It scans the whole relations
     * array on each call.
     */
    private boolean isPatient(String userId) {
        for (JsonElement e : backend.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations")) {
            JsonObject relation = e.getAsJsonObject();
            if (relation.get("doctorId").getAsString().equals("1001") && relation.get("userId").getAsString().equals(userId)) return true;
        }
        return false;
    }

    @Test
    public void acceptingARequestMakesThePatient() {
        signedIn(DOCTOR);
        MessageListActivity screen = launch(MessageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.listRecyle);
        // Three rows: a pending request, an accepted one, and a system message whose own layout is
        // shown.
        waitFor("the messages", () -> rows(list) == 3);
        assertEquals("王秀英", rowText(list, 0, R.id.nameTvitem));
        assertEquals("接受", rowText(list, 0, R.id.showTv));
        assertEquals("已添加", rowText(list, 1, R.id.showTv));
        assertTrue(row(list, 2).findViewById(R.id.xitongLay).isShown());
        assertEquals("资质审核通过", rowText(list, 2, R.id.titlextong));

        // Tapping accept must both store the relation and reload the list, whose first row then
        // reads as added.
        click(row(list, 0).findViewById(R.id.showTv));
        waitFor("the relation", () -> isPatient("3005"));
        waitFor("the list again", () -> rows(list) == 3 && "已添加".equals(rowText(list, 0, R.id.showTv)));
        // The accepted request is the second stored entry, and accepting sets its statusFlag to 1.
        assertEquals("1", storeList("relationApplies").get(1).getAsJsonObject().get("statusFlag").getAsString());
    }

    /**
     * commitNow attaches the fragment synchronously, so getView is non-null when it returns; idle
     * then runs the fragment's pending loads.
     */
    private <F extends Fragment> F show(F fragment) {
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void theMessageTabsListNoticesConsultationsRequestsAndOrders() {
        signedIn(DOCTOR);
        RecyclerView notices = list(show(new NoticeFragment()), R.id.noticeRecyView);
        waitFor("the notices", () -> rows(notices) == 2);
        assertEquals("血糖预警", rowText(notices, 0, R.id.titelhetv));

        RecyclerView orders = list(show(new OrderInfrometionFragment()), R.id.orderRecyView);
        waitFor("the order messages", () -> rows(orders) == 1);
        assertEquals("订单已发货", rowText(orders, 0, R.id.titleTv));

        RecyclerView consultations = list(show(new ConsultationFragment()), R.id.wenzhenRecyView);
        // Scheduled work is advanced by a second before the poll for the rows starts.
        runDelayed(1000);
        waitFor("the consultations", () -> rows(consultations) == 3);
        click(row(consultations, 0));
        // The first consultation opens the live consultation route with its problemId, and the
        // second opens the history route.
        Intent open = waitForRoute("/main/wenzhen");
        assertEquals("8001", open.getStringExtra("problemId"));
        assertEquals(66, open.getIntExtra("yesok", 0));
        click(row(consultations, 1));
        assertEquals("8002", waitForRoute("/main/historywenzhen").getStringExtra("problemId"));

        RecyclerView requests = list(show(new FriendsListFragment()), R.id.fragRecyView);
        waitFor("the requests", () -> rows(requests) == 2);
        assertEquals("接受", rowText(requests, 0, R.id.showTv));
        // In this tab, the accept button opens the request screen rather than accepting. The user
        // id arrives as a String under hersUserId.
        click(row(requests, 0).findViewById(R.id.showTv));
        Intent request = waitForStart(FriendSshenqingActivity.class.getName());
        assertEquals("3003", request.getStringExtra("hersUserId"));
        assertEquals("Anna", text(launch(FriendSshenqingActivity.class, request), R.id.iteNameTv));
    }
}
