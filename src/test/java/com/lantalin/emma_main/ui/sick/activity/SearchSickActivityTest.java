/*
 * Robolectric tests of the patient search: the helper signs the doctor in, opens the screen with a
 * type extra, types a key and clicks search. Type 2 rows open the patient profile; type 1 rows
 * start a chat through the chat layer, seen in the log under its tag, and start no activity. A key
 * matching another doctor's patient shows the empty state, and an empty key shows a toast instead
 * of searching.
 */
package com.lantalin.emma_main.ui.sick.activity;

import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.row;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Searching the doctor's patients: type 2 opens the profile, type 1 the chat; no match shows the empty state. */
public class SearchSickActivityTest extends AppTest {

    private SearchSickActivity search(int type, String key) {
        signedIn("13800000001");
        SearchSickActivity screen = launch(SearchSickActivity.class,
                new Intent(app, SearchSickActivity.class).putExtra("type", type));
        ((EditText) screen.findViewById(R.id.searchKeyEd)).setText(key);
        // The screen is returned right after the click; each test waits for the results itself.
        click(screen.findViewById(R.id.searchBtn));
        return screen;
    }

    @Test
    public void aKeywordFindsThePatientAndOpensTheProfile() {
        SearchSickActivity screen = search(2, "张建");
        assertEquals("搜索患者", text(screen.getWindow().getDecorView(), R.id.titleTv));
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor("the result", () -> list.getAdapter().getItemCount() > 0);
        // The key is part of the patient's name, while the row shows a different display name.
        assertEquals(1, list.getAdapter().getItemCount());
        View found = row(list, 0);
        assertEquals("张叔", text(found, R.id.tvName));
        assertEquals("北京市 朝阳区", text(found, R.id.adtessTv));

        click(found);
        Intent profile = waitForStart(SickInfoActivity.class.getName());
        // The profile gets the id under userId, not under the showUserId key other patient screens
        // use.
        assertEquals("5001", profile.getStringExtra("userId"));
    }

    @Test
    public void typeOneOpensTheChatWithThePatient() {
        SearchSickActivity screen = search(1, "小刘");
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor("the result", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        // The chat call is logged with patient id, type and name, which is how the test sees it.
        assertTrue(ShadowLog.getLogsForTag("TUIContactStandIn").stream()
                .anyMatch(log -> log.msg.startsWith("startChatActivity 5003 type 1 刘洋")));
        // No activity is started, so the chat does not open through an intent here.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noMatchShowsTheEmptyStateAndAnEmptyKeywordAsksForOne() {
        // 赵敏 is another doctor's patient
        SearchSickActivity screen = search(2, "赵敏");
        View empty = screen.findViewById(R.id.no_contentLay);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        // With no match the list stays empty as well as the empty layout showing.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.searchKeyEd)).setText("");
        // An empty key only shows the prompt toast.
        click(screen.findViewById(R.id.searchBtn));
        assertEquals("请输入关键词！", ShadowToast.getTextOfLatestToast());
    }
}
