/*
 * Tests the disease encyclopedia. The left list holds departments and the right list holds their
 * diseases in groups, with a header only on the first row of each group. Tapping a department
 * reloads the right list, and tapping a disease starts its page with "disease_id". The search
 * screen matches a symptom to diseases and shows an empty-state layout when nothing matches. Row
 * and pause helpers are shared with the consultation tests.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.pause;
import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.junit.Test;

/** The disease encyclopedia: departments with their grouped diseases, and the disease search. */
public class DiseaseTest extends AppTest {

    /**
     * Reads the text of the view `id` inside the row at `position`, found through the shared `row`
     * helper.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void departmentsShowTheirDiseasesInGroups() {
        DiseaseListActivity diseases = launch(DiseaseListActivity.class);
        RecyclerView departments = diseases.findViewById(R.id.leftRecyView);
        // The stub backend has three departments. The first one's diseases load by themselves.
        waitFor("the departments", () -> departments.getAdapter().getItemCount() == 3);
        RecyclerView right = diseases.findViewById(R.id.RightRecyView);
        // The right list's adapter may not be set yet when polling starts, hence the null check.
        waitFor("the first department's diseases", () -> right.getAdapter() != null && right.getAdapter().getItemCount() == 5);
        assertEquals("内分泌科", text(right, 0, R.id.float_er_title_tv));
        assertEquals("2型糖尿病", text(right, 0, R.id.itempartTv));
        // Row 1 belongs to the same group as row 0, so its header is hidden. Row 2 starts a new
        // group and shows one.
        assertEquals(View.GONE, row(right, 1, R.id.float_er_title_tv).getVisibility());
        assertEquals("心血管内科", text(right, 2, R.id.float_er_title_tv));

        click(row(departments, 1, 0));
        waitFor("the surgery diseases", () -> right.getAdapter().getItemCount() == 1);
        // Looked up again after the reload, before reading the new rows.
        RecyclerView surgery = diseases.findViewById(R.id.RightRecyView);
        assertEquals("骨科", text(surgery, 0, R.id.float_er_title_tv));
        click(row(surgery, 0, 0));
        Intent page = waitForStart(DiseaseTemperamentActivity.class.getName());
        // The page is told only the disease id.
        assertEquals("d306", page.getStringExtra("disease_id"));
    }

    @Test
    public void aDiseaseIsFoundByNameOrSymptomAndNoMatchSaysSo() {
        SearchDiseaseActivity search = launch(SearchDiseaseActivity.class);
        RecyclerView found = search.findViewById(R.id.reclerView);
        ((EditText) search.findViewById(R.id.inputEt)).setText("头晕");
        click(search.findViewById(R.id.diesLay));
        // The symptom search returns two diseases, in the order the backend gives them.
        waitFor("the diseases", () -> found.getAdapter().getItemCount() == 2);
        assertEquals("高血压", text(found, 0, R.id.textshowTv));
        assertEquals("颈椎病", text(found, 1, R.id.textshowTv));

        pause();
        click(row(found, 1, 0));
        // Opens the same id as the surgery disease in the other test.
        assertEquals("d306", waitForStart(DiseaseTemperamentActivity.class.getName()).getStringExtra("disease_id"));

        ((EditText) search.findViewById(R.id.inputEt)).setText("脱发");
        pause();
        click(search.findViewById(R.id.diesLay));
        // The adapter must empty out, not keep the previous results, and the no-content layout
        // must show.
        waitFor("no match", () -> found.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_contentLay).getVisibility());
    }
}
