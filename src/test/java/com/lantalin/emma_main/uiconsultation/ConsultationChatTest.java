/*
 * Tests the consultation chat end to end against the seeded backend. `newConsultation` stores the
 * first question and a photo upload reply in SPUtils, launches the chat paid by coupon 5001, and
 * waits until the backend holds one more problem whose id the screen has taken. `doctorSays` has
 * the backend record a doctor reply and then broadcasts it as a JPush message, which is how the
 * chat receives replies. `rows` and `kinds` read the screen's private `datas` list and count rows
 * of one `isComMeg` value. The tests cover the first question and replies, follow-up text, photos
 * and voice, reopening, refunds before and after an answer, and a closed transcript.
 */
package com.lantalin.emma_main.uiconsultation;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.pause;
import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.ChatWenZhenEntity;
import com.lantalin.emma_main.R;
import com.lantalin.stub.ConsultationRoutes;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The consultation chat: the first question, the doctor's replies by push, follow-ups, refund, transcript. */
public class ConsultationChatTest extends AppTest {
    private static final String QUESTION = "空腹血糖最近一直在8左右，需要调整用药吗？";

    /** A new consultation paid by the user's coupon, as the cashier opens it after the first step. */
    private WenZhenActivity newConsultation() {
        signedIn("13800000001");
        // Counting from `before` detects exactly one new problem, whatever the seed or an earlier
        // call in the same test left behind.
        int before = problems().size();
        // Stores three bytes in the backend under `report.png` and returns the file address used
        // in the upload reply below.
        String photo = backend.keepFile("report.png", new byte[]{1, 2, 3});
        SPUtils.getInstance().put("wenzhen", QUESTION);
        // An upload answer in JSON with a single file entry, pointing at the stored photo.
        SPUtils.getInstance().put("wenzhenimglists",
                "{\"code\":200,\"data\":{\"fileUrl\":[{\"fileUrl\":\"" + photo + "\",\"fileId\":\"f77\"}]}}");
        WenZhenActivity chat = launch(WenZhenActivity.class, new Intent(app, WenZhenActivity.class)
                .putExtra("patient_id", "p201").putExtra("name", "李明").putExtra("herSex", "男").putExtra("age", "48")
                .putExtra("orderId", "").putExtra("payType", "").putExtra("userCouponId", "5001")
                .putExtra("problemType", 1).putExtra("clinicNo", "af"));
        // stored at the stand-in and its answer landed: the screen holds the problem's id
        waitFor("the first question", () -> problems().size() == before + 1
                && newest().get("problemId").getAsString().equals(ReflectionHelpers.getField(chat, "problemId")));
        return chat;
    }

    private JsonArray problems() {
        return backend.seed.getAsJsonObject("consultation").getAsJsonArray("problems");
    }

    private JsonObject newest() {
        // The newest problem is the last in the array, the one the latest `newConsultation`
        // created.
        return problems().get(problems().size() - 1).getAsJsonObject();
    }

    private JsonArray said(int index) {
        // Each `contentList` entry is one message, and `contentJson` holds its parts, such as text
        // or a file.
        return newest().getAsJsonArray("contentList").get(index).getAsJsonObject().getAsJsonArray("contentJson");
    }

    private JsonObject coupon() {
        return backend.seed.getAsJsonObject("consultation").getAsJsonArray("coupons").get(0).getAsJsonObject();
    }

    /** The doctor answers; the reply reaches the app as JPush delivers it. */
    private void doctorSays(String text, boolean close) {
        // Records the reply at the backend and returns the extras JSON that the push carries.
        String extras = ConsultationRoutes.doctorReplies(backend, newest().get("problemId").getAsString(), text, close);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Runs the receiver and the UI work it queues, so rows can be checked right after.
        idle();
    }

    private static List<ChatWenZhenEntity> rows(android.app.Activity chat) {
        // Copied into a new list, so callers iterate a snapshot rather than the screen's own list.
        List<ChatWenZhenEntity> rows = ReflectionHelpers.getField(chat, "datas");
        return new ArrayList<>(rows);
    }

    private static int kinds(android.app.Activity chat, int kind) {
        int n = 0;
        for (ChatWenZhenEntity row : rows(chat)) if (row.getIsComMeg() == kind) n++;
        return n;
    }

    @Test
    public void theFirstQuestionIsSentAndTheDoctorsRepliesShow() {
        WenZhenActivity chat = newConsultation();
        JsonObject problem = newest();
        assertEquals("cy101", problem.get("doctorId").getAsString());
        assertEquals(QUESTION, said(0).get(0).getAsJsonObject().get("text").getAsString());
        assertTrue(said(0).get(1).getAsJsonObject().get("file").getAsString().endsWith(".png"));
        // Coupon 0 is marked spent once the first question is stored.
        assertEquals(1, coupon().get("statusFlag").getAsInt());
        assertEquals(problem.get("problemId").getAsString(), SPUtils.getInstance().getString("problemId"));

        doctorSays("您好，请问最近饮食和运动有变化吗？", false);
        assertEquals(1, kinds(chat, 4));
        RecyclerView list = chat.findViewById(R.id.wList);
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("您好，请问最近饮食和运动有变化吗？", ((TextView) row(list, last, R.id.leftTv)).getText().toString());
        assertEquals("9次对话后问题关闭", ((TextView) chat.findViewById(R.id.hadTimeTv)).getText().toString());

        int card = 0;
        while (rows(chat).get(card).getIsComMeg() != 4) card++;
        pause();
        // The doctor card starts the detail screen, which is then launched by hand through
        // `launchNextStarted`.
        click(row(list, card, R.id.docLay));
        ChunyuDoctorDetailActivity doctor = (ChunyuDoctorDetailActivity) launchNextStarted();
        waitFor("the doctor's card", () -> "周文".equals(((TextView) doctor.findViewById(R.id.docNameTv)).getText().toString()));
        assertEquals("北京协和医院", ((TextView) doctor.findViewById(R.id.hospitalTv)).getText().toString());

        // With close set, the reply also closes the problem: the input area hides and the stored
        // status becomes c5.
        doctorSays("建议先复查糖化血红蛋白。", true);
        assertEquals(View.GONE, chat.findViewById(R.id.botttomAllLay).getVisibility());
        assertEquals(1, kinds(chat, 6));
        assertEquals("c5", newest().get("status").getAsString());
    }

    @Test
    public void followUpTextPhotosAndVoiceAreSent() {
        WenZhenActivity chat = newConsultation();
        // Granting camera, storage and audio lets the photo and voice paths run without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        EditText input = chat.findViewById(R.id.inputeT);
        input.setText("餐后两小时血糖是11");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.sendLay).getVisibility());
        pause();
        click(chat.findViewById(R.id.sendLay));
        // The question is entry 0, so the text follow-up is entry 1.
        waitFor("the follow-up", () -> newest().getAsJsonArray("contentList").size() == 2);
        assertEquals("餐后两小时血糖是11", said(1).get(0).getAsJsonObject().get("text").getAsString());
        assertEquals(1, kinds(chat, 1));

        for (int photo = 0; photo < 2; photo++) {
            click(chat.findViewById(R.id.bottomImg));
            click(chat.findViewById(R.id.sendImg));
            pickImage(chat);
            // After the question and the text follow-up, photo n is entry 2+n, so the list grows
            // to 3 and then 4.
            int sent = 3 + photo;
            waitFor("the photo", () -> newest().getAsJsonArray("contentList").size() == sent);
            // each message carries only its own photo
            assertEquals(1, said(sent - 1).size());
            assertEquals("image", said(sent - 1).get(0).getAsJsonObject().get("type").getAsString());
        }
        assertEquals(2, kinds(chat, 2));

        click(chat.findViewById(R.id.bottomyuyinImg));
        View speak = chat.findViewById(R.id.speakLay);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // A press, 3000 ms of looper time and then a release form one voice recording.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        runDelayed(3000);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor("the voice message", () -> newest().getAsJsonArray("contentList").size() == 5);
        assertEquals("audio", said(4).get(0).getAsJsonObject().get("type").getAsString());
        // The recorded audio must be stored in the backend under the file name that was sent.
        assertNotNull(backend.storedFile(said(4).get(0).getAsJsonObject().get("file").getAsString()));
        assertEquals(1, kinds(chat, 8));
    }

    @Test
    public void aConsultationOpenedAgainShowsItsHistoryAndTakesFollowUps() {
        newConsultation();
        String problemId = newest().get("problemId").getAsString();
        doctorSays("请把最近一周的血糖记录发给我。", false);
        WenZhenActivity again = launch(WenZhenActivity.class, new Intent(app, WenZhenActivity.class)
                .putExtra("problemId", problemId).putExtra("yesok", 66));
        waitFor("the history", () -> kinds(again, 0) == 1);
        assertEquals(1, kinds(again, 4));
        assertEquals(1, kinds(again, 1));
        assertEquals(1, kinds(again, 2));

        ((EditText) again.findViewById(R.id.inputeT)).setText("好的，稍后发给您");
        pause();
        click(again.findViewById(R.id.sendLay));
        // Three entries: the question, the doctor's reply and this follow-up.
        waitFor("the follow-up", () -> newest().getAsJsonArray("contentList").size() == 3);
    }

    @Test
    public void aRefundIsTakenOnlyBeforeTheDoctorAnswers() {
        WenZhenActivity chat = newConsultation();
        click(chat.findViewById(R.id.bottomImg));
        click(chat.findViewById(R.id.sendTuiKuan));
        click(dialogView(R.id.querenTv));
        // A successful refund both sets the status to refunded and shows its toast.
        waitFor("the refund", () -> "refunded".equals(newest().get("status").getAsString())
                && ShadowToast.showedToast("退款申请已提交，请稍等..."));
        // The coupon is returned to unused by the refund.
        assertEquals(0, coupon().get("statusFlag").getAsInt());
        // 2500 ms of looper time lets the screen's delayed close run.
        runDelayed(2500);
        assertTrue(chat.isFinishing());

        // A second consultation in the same test; `newConsultation` counts from the current size,
        // so its wait still holds.
        WenZhenActivity answered = newConsultation();
        doctorSays("您好，我看到您的问题了。", false);
        ConsultationStepsTest.pause();
        click(answered.findViewById(R.id.bottomImg));
        click(answered.findViewById(R.id.sendTuiKuan));
        click(dialogView(R.id.querenTv));
        waitFor("the refusal", () -> ShadowToast.showedToast("医生已回复，无法退款"));
        // Once the doctor has answered, the status stays open, and after the same delay the screen
        // is still there.
        assertEquals("open", newest().get("status").getAsString());
        runDelayed(2500);
        assertFalse(answered.isFinishing());
    }

    @Test
    public void aClosedConsultationShowsItsTranscript() {
        signedIn("13800000001");
        // `cy9001` is a problem that the seed already holds as closed.
        WenZhenHistoryDetaActivity transcript = launch(WenZhenHistoryDetaActivity.class,
                new Intent(app, WenZhenHistoryDetaActivity.class).putExtra("problemId", "cy9001"));
        waitFor("the transcript", () -> kinds(transcript, 6) == 1);
        assertEquals(4, rows(transcript).get(0).getIsComMeg());
        assertEquals(1, kinds(transcript, 1));
        assertEquals(1, kinds(transcript, 0));
        assertEquals("问题已达对话时间上限", ((TextView) transcript.findViewById(R.id.hadTimeTv)).getText().toString());
        RecyclerView list = transcript.findViewById(R.id.wList);
        // On a closed transcript the last row shows `jubao_text`.
        View closed = row(list, list.getAdapter().getItemCount() - 1, R.id.jubao_text);
        assertEquals(View.VISIBLE, closed.getVisibility());
    }
}
