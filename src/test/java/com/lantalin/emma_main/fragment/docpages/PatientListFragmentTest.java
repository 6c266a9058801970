/*
 * Drives the patients tab of the main screen: patientsTab opens it and looks up
 * PatientListFragment, and names reads the display names straight from the LetterIndexAdapter
 * behind the recycler. Letter headers are rows of that same adapter. Tests edit the backend seed
 * (the relations under patientRecords, or the doctor's doctorType) before or after opening the
 * tab. They then check the grouping, the empty state, pull-to-refresh, and the pharmacist's grade
 * panel.
 */
package com.lantalin.emma_main.fragment.docpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.view.lettview.LetterIndexAdapter;
import com.lantalin.emma_common.view.lettview.LetterIndexModel;
import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.MainScreenTest;
import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientListFragmentTest extends MainScreenTest {

    private PatientListFragment patientsTab(MainActivity main) {
        click(main.findViewById(R.id.main02Lay));
        return page(main, PatientListFragment.class);
    }

    private static List<String> names(PatientListFragment page) {
        List<String> names = new ArrayList<>();
        // Headers and patients share one data list, so the result interleaves each letter with the
        // names under it, e.g. "A", "Anna".
        for (LetterIndexModel row : ((LetterIndexAdapter) ((RecyclerView) view(page, R.id.recycler)).getAdapter()).getData()) {
            names.add(row.name);
        }
        return names;
    }

    @Test
    public void theDoctorsPatientsShowGroupedByLetterAndOpenTheirRecord() {
        PatientListFragment page = patientsTab(openMain("13800000001"));
        // The list fills from a request; an empty result means it has not loaded yet.
        waitFor("the patients", () -> !names(page).isEmpty());

        // a patient without a name goes under "#"; the doctor's remark comes before the name
        assertEquals(Arrays.asList("#", "", "A", "Anna", "C", "陈阿姨", "陈秀兰", "X", "小刘", "Z", "张叔", "张伟"), names(page));
        // With patients present, the empty placeholder is hidden, and so is the grade panel for a
        // doctor of the default type.
        assertEquals(View.GONE, view(page, R.id.no_contentLay).getVisibility());
        assertEquals(View.GONE, view(page, R.id.yioryaoLay).getVisibility());

        RecyclerView recycler = (RecyclerView) view(page, R.id.recycler);
        // Adapter position 3 is "Anna" in the list above (0 "#", 1 "", 2 "A", 3 "Anna"); its
        // record opens with that patient's user id and relation id.
        Intent record = routeOpened("/sick/sickinfo",
                () -> click(recycler.findViewHolderForAdapterPosition(3).itemView));
        assertEquals("3003", record.getStringExtra("userId"));
        assertEquals("5003", record.getStringExtra("doctorRelationId"));
    }

    @Test
    public void pullToRefreshReloadsAnEmptyList() {
        // Moving every relation to doctor 1009 leaves the signed-in doctor with none, so the first
        // load shows the empty state and hides the recycler.
        backend.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations").forEach(r -> r.getAsJsonObject().addProperty("doctorId", "1009"));
        PatientListFragment page = patientsTab(openMain("13800000001"));
        waitFor("the empty list", () -> view(page, R.id.no_contentLay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(page, R.id.recycler).getVisibility());

        // A relation for user 3005 with an empty remark; after the refresh, the list holds just
        // that patient under its letter header.
        JsonObject relation = JsonParser.parseString(
                "{\"doctorRelationId\":\"5005\",\"doctorId\":\"1001\",\"userId\":\"3005\",\"userRemark\":\"\"}").getAsJsonObject();
        backend.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations").add(relation);
        ((SmartRefreshLayout) view(page, R.id.smartLay)).autoRefresh();
        waitFor("the new patient", () -> names(page).contains("王秀英"));
        assertEquals(Arrays.asList("W", "王秀英"), names(page));
        assertEquals(View.VISIBLE, view(page, R.id.recycler).getVisibility());
        assertEquals(View.GONE, view(page, R.id.no_contentLay).getVisibility());
    }

    @Test
    public void aPharmacistSeesTheGradePanel() {
        // doctorType 1 on the seeded doctor is what makes the tab show the grade banner and panel.
        backend.doctor("13800000001").addProperty("doctorType", 1);
        PatientListFragment page = patientsTab(openMain("13800000001"));
        TextView banner = (TextView) view(page, R.id.topshowTv);
        // The banner is filled by a later request, so its text starts empty.
        waitFor("the grade", () -> banner.getText().length() > 0);
        assertEquals("当前等级：铜牌药师，已服务7位患者", banner.getText().toString());
        assertEquals(View.VISIBLE, view(page, R.id.yioryaoLay).getVisibility());

        // The top-right image opens the grade panel; its list loads separately and holds four
        // grades, with silver at index 2.
        click(view(page, R.id.righttopImg));
        assertEquals(View.VISIBLE, view(page, R.id.zhichengLay).getVisibility());
        RecyclerView grades = (RecyclerView) view(page, R.id.chengRecyView);
        waitFor("the grades", () -> grades.getAdapter() != null && grades.getAdapter().getItemCount() == 4);
        ListTYpeBean.DataBean silver = ((ZhiChengAdapter) grades.getAdapter()).getData().get(2);
        assertEquals("银牌药师", silver.getDictLabel());
        assertEquals("服务患者满20位", silver.getRemark());

        Intent more = routeOpened("/login/webagrenmenst", () -> click(view(page, R.id.lookmoreBtn)));
        // Only the end of the address is checked: the grade page is addressed by the doctor's id,
        // 1001.
        assertTrue(more.getStringExtra("url").endsWith("/doctor/grade/h5?doctorId=1001"));

        // Closing hides the panel again.
        click(view(page, R.id.closeLayx));
        assertEquals(View.GONE, view(page, R.id.zhichengLay).getVisibility());
    }
}
