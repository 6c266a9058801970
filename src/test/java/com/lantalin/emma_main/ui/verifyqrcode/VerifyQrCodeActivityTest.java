/*
 * Checks coupon redemption from a scanned code. `scanned` launches the screen with the code text
 * as `userCouponId`, and `coupon` reads the seeded coupon that code refers to. The test class
 * itself subscribes to `ScanQrCodeEvent` to count what the screen posts, and `stopListening`
 * unregisters after each test so no subscriber outlives it even when an assertion fails. One test
 * redeems a valid coupon and checks the seed is marked used by the signed-in doctor. The other
 * marks the coupon used first and expects the screen to close with a toast.
 */
package com.lantalin.emma_main.ui.verifyqrcode;

import static com.lantalin.emma_main.uiconsultation.ConsultationStepsTest.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.ScanQrCodeEvent;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a patient's coupon from its scanned QR code ("EmmaHeXiao" + coupon id). */
public class VerifyQrCodeActivityTest extends AppTest {
    /**
     * Counts the scan events heard; one is expected after a redemption.
     */
    private int scans;

    @Subscribe
    public void onScan(ScanQrCodeEvent event) {
        scans++;
    }

    private JsonObject coupon() {
        // Index 1 of the seeded coupons is the one the scanned code names.
        return backend.seed.getAsJsonObject("consultation").getAsJsonArray("coupons").get(1).getAsJsonObject();
    }

    private VerifyQrCodeActivity scanned() {
        return launch(VerifyQrCodeActivity.class,
                new Intent(app, VerifyQrCodeActivity.class).putExtra("userCouponId", "EmmaHeXiao5002"));
    }

    @Test
    public void theCouponAndItsHolderShowAndRedeemingMarksItUsed() {
        signedIn("13800000001");
        EventBus.getDefault().register(this);
        VerifyQrCodeActivity verify = scanned();
        waitFor("the coupon", () -> "张晓红".equals(((TextView) verify.findViewById(R.id.userNameTxt)).getText().toString()));
        assertEquals("核销血糖试纸兑换券", ((TextView) verify.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("2026年12月01日-2027年01月31日", ((TextView) verify.findViewById(R.id.dateTxt)).getText().toString());
        // The code image must have been drawn into a real bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) verify.findViewById(R.id.erweimaImg)).getDrawable()).getBitmap());

        // Lets time pass before the confirm click, as these tests do before each button that sends
        // a request.
        pause();
        click(verify.findViewById(R.id.confirmBtn));
        waitFor("the redemption", () -> verify.isFinishing());
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, coupon().get("statusFlag").getAsInt());
        // `verifyDoctorId` records who redeemed the coupon; 1001 is expected for the account
        // signed in above.
        assertEquals("1001", coupon().get("verifyDoctorId").getAsString());
        assertEquals(1, scans);
    }

    @After
    public void stopListening() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Test
    public void aCouponAlreadyUsedClosesTheScreen() {
        signedIn("13800000001");
        // Marking the seed before launch makes the backend's first answer report the coupon as
        // already used.
        coupon().addProperty("statusFlag", 1);
        VerifyQrCodeActivity verify = scanned();
        waitFor("the refusal", () -> verify.isFinishing());
        assertEquals("该券已使用", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
    }
}
