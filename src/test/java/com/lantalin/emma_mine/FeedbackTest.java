/*
 * Submits feedback as the seeded doctor: a type picked from a four-item list, text, up to four
 * images and a phone, stored in the store's advices list. openType goes through the list screen
 * and launches the submit screen from its start intent. addImage taps the add slot at the end of
 * the image list and answers the picker. The second test checks that empty text and text under ten
 * characters are refused before anything is stored.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_mine.facebook.FaceBookListActivity;
import com.lantalin.emma_mine.facebook.SubmitFacebookActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback: its type, text, up to four images and an optional phone. */
public class FeedbackTest extends MineTest {

    /**
     * The tapped position becomes the stored adviceType, as the check on type 1 in the first test
     * shows.
     */
    private SubmitFacebookActivity openType(int position) {
        signedIn(DOCTOR);
        FaceBookListActivity types = launch(FaceBookListActivity.class);
        RecyclerView list = types.findViewById(R.id.recycler);
        waitFor("the types", () -> rows(list) == 4);
        click(row(list, position));
        Intent submit = waitForStart(SubmitFacebookActivity.class.getName());
        return launch(SubmitFacebookActivity.class, submit);
    }

    private void addImage(SubmitFacebookActivity screen) {
        RecyclerView images = screen.findViewById(R.id.pianRecyView);
        later();
        // The add slot is always the last row, so its index moves up with each picked image.
        click(row(images, rows(images) - 1).findViewById(R.id.addimg));
        pickImage(screen);
    }

    @Test
    public void feedbackWithFourImagesIsStored() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitFacebookActivity screen = openType(1);
        for (int i = 0; i < 4; i++) addImage(screen);
        assertEquals("4/4", text(screen, R.id.img_size_tv));
        later();
        RecyclerView images = screen.findViewById(R.id.pianRecyView);
        // With four images, position 4 still holds the add slot, but a tap on it now only shows
        // the limit toast.
        click(row(images, 4).findViewById(R.id.addimg));
        assertEquals("最多上传4张", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.content_edit, "患者列表偶尔加载很慢，希望能优化一下。");
        type(screen, R.id.phone_edit, "13800000001");
        click(screen.findViewById(R.id.submit_facebook_edit));
        waitFor("the feedback", () -> storeList("advices").size() == 1);
        JsonObject advice = storeList("advices").get(0).getAsJsonObject();
        assertEquals("1", advice.get("adviceType").getAsString());
        assertEquals("1001", advice.get("userId").getAsString());
        assertEquals("13800000001", advice.get("phone").getAsString());
        // The image URLs are stored as one comma-joined string. There must be exactly four, each
        // naming a file the backend holds.
        String[] urls = advice.get("imgUrl").getAsString().split(",");
        assertEquals(4, urls.length);
        for (String url : urls) assertNotNull(url, backend.storedFile(url));
        waitFor("both pages closed", screen::isFinishing);
    }

    @Test
    public void emptyOrShortTextIsRefused() {
        SubmitFacebookActivity screen = openType(0);
        click(screen.findViewById(R.id.submit_facebook_edit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.content_edit, "太慢了");
        click(screen.findViewById(R.id.submit_facebook_edit));
        assertEquals("反馈内容至少输入10个字！", ShadowToast.getTextOfLatestToast());
        // The counter shows 3/200 for the three-character text. The advices list stays empty after
        // both refusals.
        assertEquals("3/200", text(screen, R.id.content_length_tv));
        assertTrue(storeList("advices").size() == 0);
    }
}
