/*
 * Exercises the patient profile screen and the remark editor against the seeded backend. `profile`
 * signs in, launches the profile for a user id and waits until the name shows, so each test starts
 * with data loaded. `relationOf` reads the doctor–patient relation straight from the seed to check
 * what the backend stored. `PatientsList` subscribes on EventBus to record the removal and rename
 * events the profile posts. The tests cover the shown fields and the screens each row opens,
 * editing the remark, the two-step removal and its cancellation, an empty history, an empty
 * remark, and a patient outside this doctor's list.
 */
package com.lantalin.emma_main.ui.sick.activity;

import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.destinationOf;
import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.ChangeNickName;
import com.lantalin.emma_common.bean.DeleteSickEvent;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The patient's profile: what it shows, the screens it opens, the remark, and removing the patient. */
public class SickInfoActivityTest extends AppTest {

    /** Hears what the profile tells the patients list. */
    public static class PatientsList {
        /**
         * Events are kept in arrival order. Tests check them either by type or by taking the first
         * entry.
         */
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void onDeleted(DeleteSickEvent event) {
            heard.add(event);
        }

        @Subscribe
        public void onRenamed(ChangeNickName event) {
            heard.add(event);
        }
    }

    private SickInfoActivity profile(String userId, String shownName) {
        signedIn("13800000001");
        SickInfoActivity screen = launch(SickInfoActivity.class,
                new Intent(app, SickInfoActivity.class).putExtra("userId", userId));
        // The name row shows the remark rather than the nickname, so waiting for the given remark
        // proves the detail answer was applied.
        waitFor("the profile", () -> shownName.equals(text(screen.getWindow().getDecorView(), R.id.nameTv)));
        return screen;
    }

    private static String shown(SickInfoActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A person takes longer between taps than the screen's guard against repeats. */
    private static void clickLater(View view) {
        // 1300 ms of looper time passes before the click, so a tap made right after another is not
        // dropped by the repeat guard.
        runDelayed(1300);
        click(view);
    }

    private JsonObject relationOf(String userId) {
        // Scans the seeded relations one by one. Null means this user id has no relation, which
        // the removal test relies on.
        for (JsonElement e : backend.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theProfileShowsThePatientAndOpensEachRecord() {
        SickInfoActivity screen = profile("5001", "张叔");
        assertEquals("患者资料", shown(screen, R.id.titleTv));
        assertEquals("昵称:张建国", shown(screen, R.id.nickNameTv));
        assertEquals("13900001001", shown(screen, R.id.phoneTv));
        assertEquals("北京市 朝阳区", shown(screen, R.id.addressTv));
        // The actual text is passed as the assertion message, so a failure shows what was
        // rendered. The age is matched as any digits rather than a fixed number.
        assertTrue(shown(screen, R.id.infoTv), shown(screen, R.id.infoTv).matches("男  \\|  \\d+岁  \\|  身高:172厘米  \\|  体重:76kg"));
        assertEquals("2型糖尿病、高血压", shown(screen, R.id.jwbsTv));
        assertEquals("青霉素", shown(screen, R.id.gmsTv));
        assertEquals("父亲患2型糖尿病", shown(screen, R.id.ycsTv));
        // This section stays hidden for this patient.
        assertEquals(View.GONE, screen.findViewById(R.id.yjsLay).getVisibility());

        String glucose = destinationOf("/sick/bloodglucose");
        click(screen.findViewById(R.id.xuetangLay));
        Intent intent = waitForStart(glucose);
        // The key here is `showUsereId`, while the order list and feed below use `showUserId`;
        // each key must match its receiving screen.
        assertEquals("5001", intent.getStringExtra("showUsereId"));
        assertEquals("张建国", intent.getStringExtra("userName"));
        // Here the goals arrive as strings with one decimal, whereas the empty-history test gets
        // the whole-number defaults 3 and 9.
        assertEquals("4.4", intent.getStringExtra("bgGoalLow"));
        assertEquals("10.0", intent.getStringExtra("bgGoalHigh"));

        String watch = destinationOf("/sick/watchinfo");
        click(screen.findViewById(R.id.shoubiaoLay));
        intent = waitForStart(watch);
        assertEquals("5001", intent.getStringExtra("showUsereId"));
        assertEquals("8000", intent.getStringExtra("stepGoal"));

        click(screen.findViewById(R.id.xiadanLay));
        intent = waitForStart(OrderListActivity.class.getName());
        assertEquals("5001", intent.getStringExtra("showUserId"));
        assertEquals("张建国", intent.getStringExtra("userName"));

        click(screen.findViewById(R.id.dongtaiLay));
        intent = waitForStart(SickDynamicActivity.class.getName());
        assertEquals("5001", intent.getStringExtra("showUserId"));
        assertEquals("", intent.getStringExtra("avatar"));

        click(screen.findViewById(R.id.baogaoLay));
        // The health report list is matched by its class name string.
        intent = waitForStart("com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.JianKangBaoGaoListActivity");
        assertEquals("5001", intent.getStringExtra("showUserId"));
        assertEquals("张建国", intent.getStringExtra("userName"));

        // Contact comes after several quick clicks, hence `clickLater`. The chat start is checked
        // through the log line written under that tag, which carries the user id, the type and the
        // name.
        clickLater(screen.findViewById(R.id.contactBtn));
        assertTrue(ShadowLog.getLogsForTag("TUIContactStandIn").stream()
                .anyMatch(log -> log.msg.startsWith("startChatActivity 5001 type 1 张建国")));
    }

    @Test
    public void aNewRemarkIsSavedAndShownAndThePatientsListReloads() {
        PatientsList list = new PatientsList();
        // Registered before the profile launches, so events posted during the edit are captured;
        // unregistered at the end.
        EventBus.getDefault().register(list);
        SickInfoActivity screen = profile("5001", "张叔");

        clickLater(screen.findViewById(R.id.setNicknameLay));
        // Request code 66 links the editor's result back to the profile. The editor is then
        // launched by hand from the captured intent.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(66, edit.requestCode);
        assertEquals("7001", edit.intent.getStringExtra("doctorRelationId"));
        UpdateNickNameActivity editor = launch(UpdateNickNameActivity.class, edit.intent);
        EditText remark = editor.findViewById(R.id.nickname_et);
        assertEquals("张叔", remark.getText().toString());
        remark.setText("张建国（老病号）");
        // `tv_right` saves the remark, and the editor finishes once the backend accepts it.
        click(editor.findViewById(R.id.tv_right));
        waitFor("the remark saved", editor::isFinishing);
        assertEquals("张建国（老病号）", relationOf("5001").get("userRemark").getAsString());
        // 77 is the result code that is fed back to the profile below.
        assertEquals(77, shadowOf(editor).getResultCode());

        // Delivers the editor's result to the profile by hand. The profile then shows the new
        // remark, toasts and posts `ChangeNickName`.
        shadowOf(screen).receiveResult(edit.intent, 77, shadowOf(editor).getResultIntent());
        waitFor("the new remark", () -> "张建国（老病号）".equals(shown(screen, R.id.nameTv)));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(list.heard.stream().anyMatch(e -> e instanceof ChangeNickName));
        EventBus.getDefault().unregister(list);
    }

    @Test
    public void afterBothConfirmationsThePatientIsRemoved() {
        PatientsList list = new PatientsList();
        EventBus.getDefault().register(list);
        SickInfoActivity screen = profile("5001", "张叔");

        click(screen.findViewById(R.id.delBtn));
        // The first dialog offers removal and the second asks for confirmation, so both clicks are
        // needed before `confirm_btn` exists.
        click(dialogView(R.id.delLay));
        assertEquals("确定要删除该患者吗？", ((TextView) dialogView(R.id.content_text)).getText().toString());
        click(dialogView(R.id.confirm_btn));
        waitFor("the removal", screen::isFinishing);
        // The relation is gone from the seed, so the backend really deleted it, and the first
        // event heard carries the patient's id.
        assertNull(relationOf("5001"));
        assertEquals("5001", ((DeleteSickEvent) list.heard.get(0)).getUserIdsa());
        EventBus.getDefault().unregister(list);

        // the patients list no longer has the patient
        SearchSickActivity search = launch(SearchSickActivity.class,
                new Intent(app, SearchSickActivity.class).putExtra("type", 2));
        ((EditText) search.findViewById(R.id.searchKeyEd)).setText("张建国");
        click(search.findViewById(R.id.searchBtn));
        View empty = search.findViewById(R.id.no_contentLay);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingEitherConfirmationDeletesNothing() {
        SickInfoActivity screen = profile("5001", "张叔");
        click(screen.findViewById(R.id.delBtn));
        // `close_img` dismisses the first dialog, after which `dialogView` finds nothing.
        click(dialogView(R.id.close_img));
        assertNull(dialogView(R.id.delLay));

        click(screen.findViewById(R.id.delBtn));
        click(dialogView(R.id.delLay));
        click(dialogView(R.id.cancle_btn));
        // Half a second of looper time lets any delayed work run before the test checks that
        // nothing finished.
        runDelayed(500);
        assertFalse(screen.isFinishing());
        // Relation 7001 still in the seed means no delete reached the backend.
        assertEquals("7001", relationOf("5001").get("doctorRelationId").getAsString());
    }

    @Test
    public void anEmptyHistoryReadsNoneAndTheGlucoseGoalsDefault() {
        SickInfoActivity screen = profile("5003", "小刘");
        // A missing height shows as dashes, and each empty history field shows the placeholder
        // text.
        assertTrue(shown(screen, R.id.infoTv), shown(screen, R.id.infoTv).contains("身高:--厘米"));
        for (int id : new int[]{R.id.jwbsTv, R.id.gmsTv, R.id.ycsTv}) assertEquals("无", shown(screen, id));

        String glucose = destinationOf("/sick/bloodglucose");
        click(screen.findViewById(R.id.xuetangLay));
        Intent intent = waitForStart(glucose);
        // With no goals stored, whole-number defaults go to the glucose screen.
        assertEquals("3", intent.getStringExtra("bgGoalLow"));
        assertEquals("9", intent.getStringExtra("bgGoalHigh"));
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        signedIn("13800000001");
        UpdateNickNameActivity editor = launch(UpdateNickNameActivity.class, new Intent(app, UpdateNickNameActivity.class)
                .putExtra("userId", "5002").putExtra("doctorRelationId", "7002"));
        // Saving with the field empty is refused with a toast, and the editor stays open.
        click(editor.findViewById(R.id.tv_right));
        assertEquals("请输入备注昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void anotherDoctorsPatientShowsNothingToOpen() {
        signedIn("13800000001");
        SickInfoActivity screen = launch(SickInfoActivity.class,
                new Intent(app, SickInfoActivity.class).putExtra("userId", "5004"));
        // Waits on the private `mBean` field because no visible text changes for this patient once
        // the answer arrives.
        waitFor("the answer", () -> ReflectionHelpers.getField(screen, "mBean") != null);
        destinationOf("/sick/bloodglucose");
        click(screen.findViewById(R.id.xuetangLay));
        // The name stays empty and the glucose row starts nothing for a patient outside this
        // doctor's list.
        assertEquals("", shown(screen, R.id.nameTv));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
