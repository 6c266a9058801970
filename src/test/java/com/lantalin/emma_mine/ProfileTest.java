/*
 * Edits the seeded doctor's profile screen field by field and checks each change on the backend's
 * doctor record. The avatar goes through the picker and an upload, sex through a dialog, hospital
 * and clinic through a shared rename dialog, and title through a wheel picker. The title is also
 * checked in the cached info from GetInfo. A second launch then shows that the screen reads every
 * saved value back.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.view.mypicker.LoopView;
import com.lantalin.emma_mine.personaldata.PersonalDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The doctor's profile: avatar, sex, hospital, clinic and title. */
public class ProfileTest extends MineTest {

    /**
     * row is the id of the profile line to tap, which opens the text dialog; the new name is typed
     * and confirmed there.
     */
    private void rename(PersonalDataActivity screen, int row, String name) {
        click(screen.findViewById(row));
        ((android.widget.EditText) dialogView(R.id.nameEt)).setText(name);
        click(dialogView(R.id.querenTv));
    }

    @Test
    public void changesAreSavedOnTheBackendAndShownAgain() {
        signedIn(DOCTOR);
        PersonalDataActivity screen = launch(PersonalDataActivity.class);
        assertEquals("市第一人民医院", text(screen, R.id.hospitalTv));

        click(screen.findViewById(R.id.headLay));
        click(dialogView(R.id.xiangceLay));
        click(dialogView(R.id.backView));
        pickImage(screen);
        // The upload is asynchronous, so the test polls until the avatar field is non-empty and
        // then checks that the file really exists.
        waitFor("the avatar", () -> !doctor().get("avatar").getAsString().isEmpty());
        assertNotNull("uploaded", backend.storedFile(doctor().get("avatar").getAsString()));

        click(screen.findViewById(R.id.sexLay));
        click(dialogView(R.id.nvlay));
        // has is tested first because the record need not carry a sex field before the save.
        waitFor("the sex", () -> doctor().has("sex") && "1".equals(doctor().get("sex").getAsString()));

        rename(screen, R.id.hospitalLay, "市中心医院");
        waitFor("the hospital", () -> "市中心医院".equals(doctor().get("hospital").getAsString()));
        rename(screen, R.id.keshiLay, "老年病科");
        waitFor("the clinic", () -> "老年病科".equals(doctor().get("clinic").getAsString()));

        click(screen.findViewById(R.id.jobtitleLay));
        ((LoopView) ShadowDialog.getLatestDialog().findViewById(R.id.loop_data)).setCurrentItem(1);
        click(dialogView(R.id.tx_finish));
        waitFor("the title", () -> "副主任医师".equals(doctor().get("title").getAsString())
                && "副主任医师".equals(GetInfo.getInfoX().getTitle()));

        PersonalDataActivity again = launch(PersonalDataActivity.class);
        assertEquals("女", text(again, R.id.sexTv));
        assertEquals("市中心医院", text(again, R.id.hospitalTv));
        assertEquals("老年病科", text(again, R.id.keshiTv));
        assertEquals("副主任医师", text(again, R.id.jobtitleTv));
        // The cached avatar must equal the backend's, so the cache was updated by the upload, not
        // only the record.
        assertEquals(doctor().get("avatar").getAsString(), GetInfo.getInfoX().getAvatar());
    }
}
