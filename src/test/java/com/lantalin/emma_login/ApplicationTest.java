/*
 * Fills in the doctor and pharmacist application forms as a signed-in user and checks the toast
 * that each missing item produces. After submission it inspects what the test backend stored,
 * including that each uploaded picture exists in its file store. The review test changes the
 * backend audit state between launches to see the waiting, rejected and approved layouts in turn.
 * The approved layout sends the user back through the splash screen.
 */
package com.lantalin.emma_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Doctor's and pharmacist's applications, and the review screen that follows them. */
public class ApplicationTest extends AppTest {

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the slot, passes the permission notice and picks a picture. */
    private void addImage(android.app.Activity screen, int slot, boolean avatar) {
        // An avatar slot first offers a choice of source, where the album row is picked. Every
        // slot then shows a permission notice, closed through backView, before the picked picture
        // is fed in.
        click(screen.findViewById(slot));
        if (avatar) click(dialogView(R.id.xiangceLay));
        click(dialogView(R.id.backView));
        pickImage(screen);
    }

    private void assertUploaded(JsonObject doctor, String key) {
        // The record holds a file reference under each image key, and that reference must resolve
        // to a stored file, which shows the upload itself ran and not only the form field.
        assertNotNull(key + " stored", backend.storedFile(doctor.get(key).getAsString()));
    }

    @Test
    public void doctorApplicationIsUploadedStoredAndUnderReview() {
        signedIn("13800000003");
        click(launch(SelectIdentityActivity.class).findViewById(R.id.doctorLay));
        // The doctor card starts the registration screen, which is taken from the started intents
        // and launched.
        DoctorRegActivity reg = (DoctorRegActivity) launchNextStarted();

        click(reg.findViewById(R.id.regBtn));
        // Submitting an empty form stops at the first check, the avatar.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        addImage(reg, R.id.headLay, true);
        type(reg, R.id.nameEd, "赵医生");
        type(reg, R.id.hospitalEd, "市第一人民医院");
        type(reg, R.id.keshiEd, "内分泌科");
        // The title list comes from the server, so the picker is reopened until its finish button
        // appears.
        waitFor("the titles", () -> {
            click(reg.findViewById(R.id.jobTitleLay));
            return dialogView(R.id.tx_finish) != null;
        });
        click(dialogView(R.id.tx_finish));
        assertEquals("主任医师", ((TextView) reg.findViewById(R.id.jobTitleText)).getText().toString());
        addImage(reg, R.id.addImgLay, false);
        click(reg.findViewById(R.id.regBtn));
        // With every field and both images set, only the unticked agreement box still blocks
        // submission.
        assertEquals("请阅读《分销推广服务协议》", ShadowToast.getTextOfLatestToast());

        click(reg.findViewById(R.id.cbView));
        click(reg.findViewById(R.id.regBtn));
        // A successful submit starts the review screen, and its intent is kept so the screen can
        // be launched later.
        Intent review = waitForStart(ReviewDoctorInfoActivity.class.getName());

        JsonObject doctor = backend.doctor("13800000003");
        // Flag 2 is the stored value for an application awaiting review.
        assertEquals("2", doctor.get("authenticationFlag").getAsString());
        assertEquals("赵医生", doctor.get("name").getAsString());
        assertEquals("内分泌科", doctor.get("clinic").getAsString());
        assertEquals("主任医师", doctor.get("title").getAsString());
        assertUploaded(doctor, "avatar");
        assertUploaded(doctor, "imgCertification");

        ReviewDoctorInfoActivity screen = launch(ReviewDoctorInfoActivity.class, review);
        // The review screen reads its state from the server, so the test waits for the waiting
        // text before checking the tip set at submit time.
        waitFor("the submitted state", () -> screen.findViewById(R.id.waitTv).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) screen.findViewById(R.id.statusTipTv)).getText().toString().endsWith(" 提交"));
    }

    @Test
    public void pharmacistApplicationSendsLicenceOptionalImageAndCode() {
        signedIn("13800000003");
        PharmacistRegActivity reg = launch(PharmacistRegActivity.class);
        addImage(reg, R.id.headLay, true);
        type(reg, R.id.nameEd, "钱药师");
        type(reg, R.id.yaofangEd, "康健大药房");
        addImage(reg, R.id.addImgLay, false);
        click(reg.findViewById(R.id.regBtn));
        // The certificate image alone is not enough: the business licence slot is required, while
        // the third slot is optional.
        assertEquals("请您上传药房营业执照", ShadowToast.getTextOfLatestToast());

        addImage(reg, R.id.addImgLay2, false);
        addImage(reg, R.id.addImgLay3, false);
        type(reg, R.id.tuiguangEd, "TG2026");
        click(reg.findViewById(R.id.cbView));
        click(reg.findViewById(R.id.regBtn));
        waitForStart(ReviewDoctorInfoActivity.class.getName());

        JsonObject doctor = backend.doctor("13800000003");
        // doctorType 1 marks the pharmacist form, and the shop name is stored in the hospital
        // field.
        assertEquals(1, doctor.get("doctorType").getAsInt());
        assertEquals("康健大药房", doctor.get("hospital").getAsString());
        assertEquals("TG2026", doctor.get("extensionCode").getAsString());
        assertUploaded(doctor, "imgCertification");
        assertUploaded(doctor, "businessLicense");
        // The third, optional image is stored as imgSalesman.
        assertUploaded(doctor, "imgSalesman");
    }

    @Test
    public void reviewShowsWaitingRejectedAndApproved() {
        signedIn("13800000002");
        ReviewDoctorInfoActivity waiting = launch(ReviewDoctorInfoActivity.class);
        waitFor("waiting", () -> waiting.findViewById(R.id.waitTv).getVisibility() == View.VISIBLE);
        // While the application waits, the resubmit button stays hidden.
        assertEquals(View.GONE, waiting.findViewById(R.id.submitBtn).getVisibility());

        // Audit status 2 with a reason rejects the application.
        backend.audit("13800000002", 2, "执业证照片不清晰");
        // the next start shows the rejection on the review screen
        launch(com.lantalin.emma_main.SplashActivity.class);
        // The rejected state is reached through the splash screen, which starts the review screen
        // itself.
        ReviewDoctorInfoActivity rejected = (ReviewDoctorInfoActivity) launch(ReviewDoctorInfoActivity.class,
                waitForStart(ReviewDoctorInfoActivity.class.getName()));
        waitFor("rejected", () -> rejected.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE);
        assertEquals("执业证照片不清晰", ((TextView) rejected.findViewById(R.id.refundCauseTv)).getText().toString());
        // Resubmitting goes back to choosing an identity.
        click(rejected.findViewById(R.id.submitBtn));
        assertEquals(SelectIdentityActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Status 1 approves the application, and the review screen then leaves for the splash
        // screen.
        backend.audit("13800000002", 1, "");
        launch(ReviewDoctorInfoActivity.class);
        waitFor("the start", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.lantalin.emma_main.SplashActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Only that one activity may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
