/*
 * Exercises adding a patient as the seeded doctor through four paths: the doctor's own QR page,
 * scanning a code, searching by phone, and the request screen that sends a relation request. open
 * signs in, grants the camera and launches the add screen. scan then taps the scan button and
 * answers the scanner's result request by hand. Sent requests are appended to the store's
 * relationApplies list, whose final entry lastRequest reads. The refusals cover existing patients,
 * doctors and requests already sent.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.qrcode.ScannerActivity;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_mine.friendsmanagement.FriendSshenqingActivity;
import com.lantalin.emma_mine.myQRcode.AddFriendsStyleActivity;
import com.lantalin.emma_mine.myQRcode.myQRcodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Adding a patient: by the doctor's QR, by scanning the patient's code, by phone; the request. */
public class AddPatientTest extends MineTest {

    private AddFriendsStyleActivity open() {
        signedIn(DOCTOR);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return launch(AddFriendsStyleActivity.class);
    }

    /** Scans: the scanner opened by the screen reads the text. */
    private void scan(AddFriendsStyleActivity screen, String scanned) {
        // The wait goes before the tap so two scans in one test are not swallowed by the
        // quick-repeat guard.
        later();
        click(screen.findViewById(R.id.saoLay));
        // The screen must have started the scanner for a result. Its answer is then delivered
        // directly with RESULT_OK and the scanned text under result_content.
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("result_content", scanned));
        idle();
    }

    private JsonObject lastRequest() {
        // Takes the final element of the list. An empty list throws here rather than returning
        // null.
        return storeList("relationApplies").get(storeList("relationApplies").size() - 1).getAsJsonObject();
    }

    @Test
    public void aScannedPatientIsShownAndTheRequestIsStored() {
        AddFriendsStyleActivity screen = open();
        assertEquals("添加患者", text(screen, R.id.titleTv));
        click(screen.findViewById(R.id.erweLay));
        waitForStart(myQRcodeActivity.class.getName());

        // The scanned text carries user 3005, which reaches the request screen as the userId
        // extra.
        scan(screen, "EmmaBrain3005");
        Intent request = waitForStart(FriendSshenqingActivity.class.getName());
        assertEquals("3005", request.getStringExtra("userId"));
        // The request screen is launched from the captured intent, so it sees exactly the extras
        // the add screen sent.
        FriendSshenqingActivity shown = launch(FriendSshenqingActivity.class, request);
        assertEquals("王秀英", text(shown, R.id.iteNameTv));
        // The expected age uses the same helper the app uses, so the check does not depend on
        // today's date.
        assertEquals(TimeXutils.getAgeS("1958-01-17") + "岁", text(shown, R.id.ageTv));
        assertEquals("南京市鼓楼区", text(shown, R.id.addressTv));

        click(shown.findViewById(R.id.sendBtn));
        waitFor("the request", shown::isFinishing);
        assertEquals("申请发送成功!", ShadowToast.getTextOfLatestToast());
        // The applicant is the signed-in doctor, 1001, and the approver is the scanned user. A new
        // request is stored with statusFlag 2.
        assertEquals("1001", lastRequest().get("applyUsersId").getAsString());
        assertEquals("3005", lastRequest().get("approveUsersId").getAsString());
        assertEquals("2", lastRequest().get("statusFlag").getAsString());
    }

    @Test
    public void aPhoneNumberFindsThePatientAndAnUnknownOneIsRefused() {
        AddFriendsStyleActivity screen = open();
        type(screen, R.id.edsearchEt, "13900000099");
        // The phone lookup answers asynchronously, so the test polls for the refusal toast.
        waitFor("the answer", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.edsearchEt, "13900000005");
        Intent request = waitForStart(FriendSshenqingActivity.class.getName());
        assertEquals("王秀英", request.getStringExtra("name"));
        assertEquals("3005", request.getStringExtra("userId"));
    }

    @Test
    public void patientsDoctorsAndSentRequestsAreNotAddedAgain() {
        AddFriendsStyleActivity screen = open();
        // User 3001 is already this doctor's patient. The doctor-share link below is refused as
        // soon as the scan has been handled, with no further waiting.
        scan(screen, "EmmaBrain3001");
        waitFor("the answer", () -> "该用户已是您的患者".equals(ShadowToast.getTextOfLatestToast()));
        scan(screen, "https://api.health-app.example/app/share/doctor?doctorId=1002&code=a1");
        assertEquals("医生间不可互相添加", ShadowToast.getTextOfLatestToast());

        // the message list and the main screen's scan name the user "hersUserId" and the avatar "imgurl"
        FriendSshenqingActivity request = launch(FriendSshenqingActivity.class, new Intent(app, FriendSshenqingActivity.class)
                .putExtra("hersUserId", 3005L).putExtra("name", "王秀英").putExtra("imgurl", "").putExtra("isShow", true));
        assertEquals("王秀英", text(request, R.id.iteNameTv));
        click(request.findViewById(R.id.sendBtn));
        waitFor("the request", request::isFinishing);
        assertEquals("3005", lastRequest().get("approveUsersId").getAsString());

        FriendSshenqingActivity again = launch(FriendSshenqingActivity.class, new Intent(app, FriendSshenqingActivity.class)
                .putExtra("hersUserId", "3005").putExtra("name", "王秀英"));
        later();
        click(again.findViewById(R.id.sendBtn));
        // A second request for the same pair is refused with a toast, and the screen stays open.
        waitFor("the answer", () -> "已发送过申请，请等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("stays open", !again.isFinishing());
    }
}
