/*
 * Drives the two consultation screens under Robolectric as a signed-in user against the test
 * backend that AppTest provides. The first screen collects a question and its photos, uploads them
 * and starts the second screen. The second screen picks or edits a patient record and, unless
 * triage is ticked, a department, then starts the cashier. Tests tap views, dialogs and list rows,
 * then check the started intents, the values kept through SPUtils and the backend's seed. The
 * shared helpers are used together: row forces a row to be laid out before it is tapped, and pause
 * goes before a tap that closely follows another.
 */
package com.lantalin.emma_main.uiconsultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The two steps before the cashier: the question with its photos, then the patient and department. */
public class ConsultationStepsTest extends AppTest {

    /** A view of the row at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position, int id) {
        // Idling first runs pending adapter updates and layout, so a holder that already exists is
        // found without scrolling; only a row still unbound is scrolled to, followed by another
        // idle to bind it.
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The position in the message names the missing row, instead of a NullPointerException on
        // the next line.
        assertNotNull("row " + position, holder);
        // An id of 0 returns the whole row view, which is how callers tap a row rather than one of
        // its children.
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** A person takes longer than the app's guard against double taps. */
    public static void pause() {
        // Zeroing the static timestamp by reflection makes the guard's last tap look long past, so
        // a tap made in the same instant as the previous one is not dropped.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
    }

    @Test
    public void aQuestionWithPhotosIsUploadedBeforeTheNextStep() {
        signedIn("13800000001");
        // The camera and storage permissions are granted before launch, so the add-image tap has
        // nothing to ask for before pickImage answers it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConsultationBeforeActivity ask = launch(ConsultationBeforeActivity.class,
                new Intent(app, ConsultationBeforeActivity.class).putExtra("whereNum", 0));
        RecyclerView photos = ask.findViewById(R.id.pianRecyView);
        // Each pass taps the add button on the last row, which is the add slot. After two picks
        // the list holds two photos plus that slot, so the count below is 3.
        for (int i = 0; i < 2; i++) {
            pause();
            click(row(photos, photos.getAdapter().getItemCount() - 1, R.id.addimg));
            pickImage(ask);
        }
        assertEquals(3, photos.getAdapter().getItemCount());
        ((EditText) ask.findViewById(R.id.inputEt)).setText("空腹血糖最近一直在8左右，需要调整用药吗？");
        pause();
        click(ask.findViewById(R.id.nextTv));

        // The second step is checked through its start intent and is not launched here.
        Intent next = waitForStart(ConsultationBeforeSecondsActivity.class.getName());
        // getIntExtra falls back to 0, so the check fails if the extra is missing, as well as if
        // it holds another value.
        assertEquals(1, next.getIntExtra("problemType", 0));
        assertEquals("空腹血糖最近一直在8左右，需要调整用药吗？", SPUtils.getInstance().getString("wenzhen"));
        // The upload answer is kept as JSON text; its data.fileUrl array must hold one entry per
        // picked photo, here 2.
        JsonObject uploaded = JsonParser.parseString(SPUtils.getInstance().getString("wenzhenimglists")).getAsJsonObject();
        assertEquals(2, uploaded.getAsJsonObject("data").getAsJsonArray("fileUrl").size());
        for (int i = 0; i < 2; i++) {
            JsonObject file = uploaded.getAsJsonObject("data").getAsJsonArray("fileUrl").get(i).getAsJsonObject();
            // Each entry's fileUrl must name a file the backend really stored, and its fileId must
            // be non-empty.
            assertNotNull(backend.storedFile(file.get("fileUrl").getAsString()));
            assertTrue(file.get("fileId").getAsString().length() > 0);
        }
    }

    @Test
    public void aQuestionUnderTenCharactersIsRefused() {
        signedIn("13800000001");
        ConsultationBeforeActivity ask = launch(ConsultationBeforeActivity.class);
        // With nothing typed, the first tap is refused with one toast. The five-character text
        // below is still under the ten-character minimum and gets the other toast.
        click(ask.findViewById(R.id.nextTv));
        assertEquals("请输入详情", ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.inputEt)).setText("头痛怎么办");
        click(ask.findViewById(R.id.nextTv));
        assertEquals("首问字数过少", ShadowToast.getTextOfLatestToast());
        // A null next started activity shows that neither refused tap left the screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPatientRecordIsPickedAddedOrEdited() {
        signedIn("13800000001");
        ConsultationBeforeSecondsActivity step = launch(ConsultationBeforeSecondsActivity.class);
        RecyclerView people = step.findViewById(R.id.pianRecyView);
        // The rows are loaded asynchronously, so waitFor polls. The three rows are two records
        // plus the add row at position 2.
        waitFor("the records", () -> people.getAdapter().getItemCount() == 3);
        // the last record of the backend comes first and is picked
        assertEquals("李小雨", ((TextView) row(people, 0, R.id.nameTv)).getText().toString());
        assertEquals("李明", ((TextView) row(people, 1, R.id.nameTv)).getText().toString());

        // Position 2 is the add row; its button opens the record dialog.
        click(row(people, 2, R.id.secondaddImg));
        ((EditText) dialogView(R.id.nameTv)).setText("王秀英");
        // The birthday is left untouched, so the stored 1990-01-01 checked below is what the
        // dialog submits without a choice.
        click(dialogView(R.id.nvLay));
        click(dialogView(R.id.querenTv));
        waitFor("the new record", () -> people.getAdapter().getItemCount() == 4);
        JsonObject added = patient("王秀英");
        assertEquals("1", added.get("patientSex").getAsString());
        assertEquals("1990-01-01", added.get("patientBirthday").getAsString());

        pause();
        // The new record now comes first, pushing the previously picked record to position 1. A
        // row tap opens the edit dialog prefilled with that record.
        click(row(people, 1, 0));
        EditText name = (EditText) dialogView(R.id.nameTv);
        assertEquals("李小雨", name.getText().toString());
        name.setText("李小雨（复诊）");
        click(dialogView(R.id.querenTv));
        waitFor("the edit", () -> patient("李小雨（复诊）") != null);
        // The edit keeps patientId p202, so the record was changed in place rather than added
        // again.
        assertEquals("p202", patient("李小雨（复诊）").get("patientId").getAsString());

        pause();
        click(step.findViewById(R.id.nextTv));
        Intent cashier = waitForStart(PayMoneyActivity.class.getName());
        // The cashier gets the picked record's id and its sex as text. The clinic number is empty
        // because no department was chosen on this path.
        assertEquals("p202", cashier.getStringExtra("patient_id"));
        assertEquals("女", cashier.getStringExtra("herSex"));
        assertEquals("", cashier.getStringExtra("clinicNo"));
    }

    @Test
    public void aDepartmentAndItsSubDepartmentArePickedUnlessTriageIsChosen() {
        signedIn("13800000001");
        // The problemType extra given here must reach the cashier unchanged.
        ConsultationBeforeSecondsActivity step = launch(ConsultationBeforeSecondsActivity.class,
                new Intent(app, ConsultationBeforeSecondsActivity.class).putExtra("problemType", 2));
        RecyclerView people = step.findViewById(R.id.pianRecyView);
        waitFor("the records", () -> people.getAdapter().getItemCount() == 3);

        // a check box toggles without a click listener
        step.findViewById(R.id.zhinengfenCb).performClick();
        idle();
        assertEquals(View.VISIBLE, step.findViewById(R.id.shelectLay).getVisibility());
        // Cancelling the dialog leaves no department chosen, so the next tap is refused with a
        // toast.
        click(dialogView(R.id.quxiaoTv));
        click(step.findViewById(R.id.nextTv));
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());

        click(step.findViewById(R.id.shelectLay));
        RecyclerView left = (RecyclerView) dialogView(R.id.leftRecyView);
        // Position 2 of the left list picks a group, which fills the right list. Position 5 there
        // is the sub-department whose name is checked before it is tapped.
        click(row(left, 2, 0));
        RecyclerView right = (RecyclerView) dialogView(R.id.rightRecyView);
        assertEquals("消化内科", ((TextView) row(right, 5, R.id.itempartTv)).getText().toString());
        click(row(right, 5, 0));
        click(dialogView(R.id.confirmTv));
        TextView department = step.findViewById(R.id.showKeTv);
        assertEquals("消化内科", department.getText().toString());

        pause();
        click(step.findViewById(R.id.nextTv));
        Intent cashier = waitForStart(PayMoneyActivity.class.getName());
        // The cashier receives the department's code rather than the shown name.
        assertEquals("ad", cashier.getStringExtra("clinicNo"));
        assertEquals(2, cashier.getIntExtra("problemType", 0));

        // smart triage needs no department
        ((CheckBox) step.findViewById(R.id.zhinengfenCb)).setChecked(true);
        assertEquals("", department.getText().toString());
    }

    /**
     * Linear search of the seed's consultation patients by exact name. It returns the first match,
     * or null when there is none, which the wait for the edit relies on.
     */
    private JsonObject patient(String name) {
        for (com.google.gson.JsonElement p : backend.seed.getAsJsonObject("consultation").getAsJsonArray("patients")) {
            if (p.getAsJsonObject().get("patientName").getAsString().equals(name)) return p.getAsJsonObject();
        }
        return null;
    }
}
