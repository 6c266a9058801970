/*
 * Hosts the medical-service tab and then the health-encyclopedia tab in bare activities for doctor
 * 1001. It checks what their entries start and what their lists hold. The disease pager is built
 * from backend dictionary data, so the test waits for it before reading rows. Each tap is followed
 * by waitForStart on the screen it should open, and the extra that screen receives is checked.
 */
package com.lantalin.emma_main.fragment;

import static com.lantalin.emma_main.ui.sick.activity.PatientScreens.pullUp;
import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.imAbout.InquiryActivityListView;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseListActivity;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.JianKangBaoGaoListActivity;
import com.lantalin.emma_main.ui.search.HomeSearchActivity;
import com.lantalin.emma_main.uiconsultation.ConsultationBeforeActivity;
import com.lantalin.support.AppTest;

import org.junit.Test;

/** The medical-service tab: its entries and disease categories open their screens; the health tab pages its news. */
public class HealthTabsTest extends AppTest {

    private AppCompatActivity host(Fragment tab) {
        AppCompatActivity host = launch(AppCompatActivity.class);
        // commitNow attaches the tab at once, and idle() lets its first posted work run before the
        // test looks up its views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return host;
    }

    @Test
    public void theMedicalServiceEntriesOpenTheirScreensAndTheHealthTabPagesItsNews() {
        signedIn("13800000001");
        AppCompatActivity host = host(MedicalServiceFragment.newInstance("", ""));
        ViewPager pager = host.findViewById(R.id.medicalViewPager);
        // the categories are the dictionary disease_encyclopedia: one page of four, one dot
        waitFor("the disease categories", () -> pager.getChildCount() == 1);
        RadioGroup dots = host.findViewById(R.id.radio_group);
        assertEquals(1, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        assertEquals(4, page.getAdapter().getItemCount());
        // Row 1 is the second category; its id d303 is what the detail screen receives.
        assertEquals("高血压", ((TextView) row(page, 1, R.id.item2Tv)).getText().toString());
        click(row(page, 1, R.id.Item2Lay));
        assertEquals("d303", waitForStart(DiseaseTemperamentActivity.class.getName()).getStringExtra("disease_id"));

        click(host.findViewById(R.id.zhuanjiaLay));
        // This entry passes whereNum 0; -1 is only the test's default for a missing extra.
        assertEquals(0, waitForStart(ConsultationBeforeActivity.class.getName()).getIntExtra("whereNum", -1));
        click(host.findViewById(R.id.zhinengLay));
        waitForStart(InquiryActivityListView.class.getName());
        click(host.findViewById(R.id.baogaoLay));
        // Reports open for the signed-in doctor's id, 1001.
        assertEquals("1001", waitForStart(JianKangBaoGaoListActivity.class.getName()).getStringExtra("showUserId"));
        click(host.findViewById(R.id.allTvLay));
        waitForStart(DiseaseListActivity.class.getName());

        AppCompatActivity health = host(HealthEncyclopediaFragment.newInstance("", ""));
        assertEquals("健康百科", ((SlidingTabLayout) health.findViewById(R.id.commTabLay)).getTitleView(0).getText().toString());
        // the header of picked articles and the first ten; pulled up at the list's end, the next page joins
        waitFor("the first page", () -> health.findViewById(R.id.health2RecyView) != null
                && ((RecyclerView) health.findViewById(R.id.health2RecyView)).getAdapter().getItemCount() == 11);
        RecyclerView list = health.findViewById(R.id.health2RecyView);
        pullUp(health.findViewById(R.id.smartLay), list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);

        click(health.findViewById(R.id.searchLay));
        // Search started from this tab passes type 1.
        assertEquals(1, waitForStart(HomeSearchActivity.class.getName()).getIntExtra("type", -1));
    }
}
