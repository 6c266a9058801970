/*
 * Drives the AI triage screen, InquiryActivityListView, and the transcript screen. describe signs
 * in, types a complaint and sends it. last reads the newest chat entry, and inquiries reads the
 * conversations the backend stored under consultation. A chat entry whose getIsComMeg is 3 holds
 * the diagnoses. opensDiseasePage taps a diagnosis name and checks that DiseaseTemperamentActivity
 * loads that disease's page from the server named by the emma.server system property.
 */
package com.lantalin.emma_main.imAbout;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The AI triage: complaint, follow-up symptoms, diagnoses that open the disease page, and its transcript. */
public class TriageTest extends AppTest {

    private static ChatMsgEntity last(InquiryActivityListView triage) {
        // Reads the field named datas by reflection, so renaming it breaks this at run time, not
        // at compile time; on an empty list, index −1 throws, which is why callers wait for an
        // entry first.
        List<ChatMsgEntity> rows = ReflectionHelpers.getField(triage, "datas");
        return rows.get(rows.size() - 1);
    }

    private JsonArray inquiries() {
        return backend.seed.getAsJsonObject("consultation").getAsJsonArray("inquiries");
    }

    private InquiryActivityListView describe(String complaint) {
        signedIn("13800000001");
        InquiryActivityListView triage = launch(InquiryActivityListView.class);
        ((EditText) triage.findViewById(R.id.inputeT)).setText(complaint);
        click(triage.findViewById(R.id.sendLay));
        return triage;
    }

    /** The diagnosis card's disease name opens the encyclopedia page of that disease. */
    private void opensDiseasePage(View name, String diseaseId) {
        click(name);
        // waitForStart returns the intent that was started, and the activity is then launched with
        // that same intent, so it sees the disease_id extra as a real start would.
        Intent page = waitForStart(DiseaseTemperamentActivity.class.getName());
        assertEquals(diseaseId, page.getStringExtra("disease_id"));
        DiseaseTemperamentActivity disease = (DiseaseTemperamentActivity) launch(DiseaseTemperamentActivity.class, page);
        // The page address is the server plus the disease id, e.g. for d304 it ends in
        // /app/h5/disease/details?diseaseId=d304.
        assertEquals(System.getProperty("emma.server") + "/app/h5/disease/details?diseaseId=" + diseaseId,
                shadowOf((WebView) disease.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void symptomsAndPickedFollowUpsGiveDiagnosesThatOpenTheDiseasePage() {
        InquiryActivityListView triage = describe("头痛两天了");
        // The follow-up symptom labels appear only after the server answers the complaint.
        waitFor("the follow-up symptoms", () -> triage.findViewById(R.id.labelLay).getVisibility() == View.VISIBLE);
        LabelsView labels = triage.findViewById(R.id.labels_bs);
        assertEquals("恶心", ((TextView) labels.getChildAt(0)).getText().toString());
        // The first two labels are picked before confirming; the stored inquiry's third row then
        // records them comma-joined.
        click(labels.getChildAt(0));
        click(labels.getChildAt(1));
        click(triage.findViewById(R.id.querenLay));
        waitFor("the diagnoses", () -> last(triage).getIsComMeg() == 3);
        // Once the diagnoses arrive, the label panel is hidden again.
        assertEquals(View.GONE, triage.findViewById(R.id.labelLay).getVisibility());
        assertEquals("偏头痛", last(triage).getLastStr().get(0).getS_name());

        JsonArray rows = inquiries().get(inquiries().size() - 1).getAsJsonObject().getAsJsonArray("rows");
        assertEquals("恶心,怕光", rows.get(2).getAsJsonObject().get("content").getAsString());

        RecyclerView list = triage.findViewById(R.id.listview);
        // The diagnoses sit in a recycler nested in the last row of the chat list.
        RecyclerView results = (RecyclerView) row(list, list.getAdapter().getItemCount() - 1, R.id.itemRecycler);
        TextView first = (TextView) row(results, 0, R.id.bingmingTv);
        // The name is shown with its probability to one decimal place, as in "偏头痛 90.0%".
        assertEquals("偏头痛 90.0%", first.getText().toString());
        opensDiseasePage(first, "d304");
    }

    @Test
    public void anUnknownComplaintIsAskedAgainAndNoneOfTheSymptomsStillGivesDiagnoses() {
        // This screen is opened without signing in; an empty send only raises a toast.
        InquiryActivityListView triage = launch(InquiryActivityListView.class);
        click(triage.findViewById(R.id.sendLay));
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        // That screen is closed, and describe signs in and opens a fresh one.
        triage.finish();
        InquiryActivityListView again = describe("我浑身不得劲");
        // An unrecognised complaint brings the text input back with an apology entry instead of
        // symptom labels.
        waitFor("the question again", () -> again.findViewById(R.id.inputLay).getVisibility() == View.VISIBLE);
        assertTrue(last(again).getText().startsWith("抱歉，我还不能理解您的描述"));

        ((EditText) again.findViewById(R.id.inputeT)).setText("最近总是口渴，多尿");
        click(again.findViewById(R.id.sendLay));
        waitFor("the follow-up symptoms", () -> again.findViewById(R.id.labelLay).getVisibility() == View.VISIBLE);
        // allNoLay answers that none of the symptoms apply; diagnoses still follow.
        click(again.findViewById(R.id.allNoLay));
        waitFor("the diagnoses", () -> last(again).getIsComMeg() == 3);
        assertEquals("2型糖尿病", last(again).getLastStr().get(0).getS_name());
        // On the entry itself, the probability is the raw integer 2000, not a formatted
        // percentage.
        assertEquals(2000, last(again).getLastStr().get(0).getS_probability());
        // the second description went on in the same triage
        assertEquals(2, inquiries().size());
    }

    @Test
    public void theTranscriptShowsTheConversationAndItsDiagnoses() {
        signedIn("13800000001");
        // Opens the stored conversation ai7001, whose transcript has five rows: row 1 is the
        // complaint, and row 4 holds the diagnoses as child views of ll_view rather than in a
        // recycler.
        InquiryHistoryActivity history = launch(InquiryHistoryActivity.class,
                new Intent(app, InquiryHistoryActivity.class).putExtra("problemId", "ai7001"));
        RecyclerView list = history.findViewById(R.id.inqRecyView);
        waitFor("the transcript", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("头痛两天了", ((TextView) row(list, 1, R.id.contentTv)).getText().toString());
        ViewGroup results = (ViewGroup) row(list, 4, R.id.ll_view);
        TextView name = results.getChildAt(0).findViewById(R.id.bingmingTv);
        assertEquals("偏头痛 85.0%", name.getText().toString());
        opensDiseasePage(name, "d304");
    }
}
