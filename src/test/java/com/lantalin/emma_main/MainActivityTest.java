/*
 * Runs MainActivity for a signed-in doctor against the test backend and the IM SDK. The tests
 * cover the tab bar and its icons, the conversation list that patient chats fill, and the version
 * check with its skip-once flag. They also cover the camera-scanned user code that opens adding a
 * patient, and the expired-session path that wipes local data and restarts from the splash screen.
 * Views inside pager pages are reached through page and view. Many checks wait on asynchronous
 * work such as the IM login or server replies.
 */
package com.lantalin.emma_main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.qrcode.ScannerActivity;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.meiqi.AllMyBloodBean;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.view.NoScrollViewPager;
import com.lantalin.emma_main.fragment.docpages.MessagesFragment;
import com.lantalin.emma_main.fragment.docpages.PatientListFragment;
import com.lantalin.emma_main.ui.sick.activity.SickInfoActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import update.UpdateAppActivity;

public class MainActivityTest extends MainScreenTest {

    private static int icon(MainActivity main, int id) {
        // Reads the resource the drawable was created from, so tab icons are compared by resource
        // id rather than by bitmap.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int colour(MainActivity main, int id) {
        // The text colour in effect now, compared with the selected and plain colours taken from
        // resources.
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void afterSignInTheMainScreenOpensOnMessagesAndTheTabBarSwitches() {
        MainActivity main = openMain("13800000001");
        NoScrollViewPager pager = main.findViewById(R.id.ViewPager2);
        int selected = main.getResources().getColor(R.color.textmainselectcolor);
        int plain = main.getResources().getColor(R.color.textmainColor);

        assertEquals(0, pager.getCurrentItem());
        // instantiateItem returns the fragment the adapter holds for position 0, which must be the
        // messages page.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof MessagesFragment);
        // A new doctor has no conversations, so the empty layout is shown.
        assertEquals(View.VISIBLE, view(page(main, MessagesFragment.class), R.id.noMessageLay).getVisibility());
        assertEquals(R.mipmap.main_xiaoxi_select, icon(main, R.id.imgbot01));
        assertEquals(selected, colour(main, R.id.tvboto1));
        // the version check's showFlag (false) names the second tab
        assertEquals("患者", ((TextView) main.findViewById(R.id.tvboto2)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tvboto3)).getText().toString());
        // start-up: the IM signs in as the doctor, the user settings are kept
        waitFor("IM login", () -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
        waitFor("settings", () -> SPUtils.getInstance().getString(Constants.SetUserx, "").contains("bgGoalLow"));

        // Each switch moves the pager, gives the new tab the selected icon and colour, and resets
        // the tab it left. The checks cover both sides.
        click(main.findViewById(R.id.main02Lay));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.main_huanzhe_select, icon(main, R.id.imgbot02));
        assertEquals(R.mipmap.main_xiaoxi, icon(main, R.id.imgbot01));
        assertEquals(selected, colour(main, R.id.tvboto2));
        assertEquals(plain, colour(main, R.id.tvboto1));

        click(main.findViewById(R.id.main03Lay));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.mipmap.main_wode_select, icon(main, R.id.imgbot03));
        assertEquals(R.mipmap.main_huanzhe, icon(main, R.id.imgbot02));
        assertEquals(selected, colour(main, R.id.tvboto3));
    }

    /** The messages tab's rows, laid out: the names they show, top first. */
    private static String conversations(MainActivity main) {
        RecyclerView list = (RecyclerView) view(page(main, MessagesFragment.class), R.id.conversationRecy);
        // Measuring and laying out at a fixed size makes the list bind its rows, because
        // findViewHolderForAdapterPosition returns only laid-out holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Names are joined with commas, so an empty list gives an empty string.
            names.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.conversationNameTv)).getText());
        }
        return names.toString();
    }

    /** A patient's profile, opened over the main screen, once it shows the patient. */
    private SickInfoActivity profile(String userId) {
        SickInfoActivity screen = launch(SickInfoActivity.class, new Intent(app, SickInfoActivity.class).putExtra("userId", userId));
        // mBean is set once the profile data has arrived, and the screen is used only after that.
        waitFor("the profile", () -> ReflectionHelpers.getField(screen, "mBean") != null);
        // ClickUtil's last click time is static and shared by all screens, so it is zeroed before
        // each profile is used.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        return screen;
    }

    @Test
    public void chatsOpenedWithPatientsAreListedUntilThePatientIsDeleted() {
        MainActivity main = openMain("13800000001");
        waitFor("IM login", () -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
        // Contacting each patient opens a chat, which is what creates a conversation for that
        // patient.
        click(profile("5001").findViewById(R.id.contactBtn));
        click(profile("5002").findViewById(R.id.contactBtn));
        comeBackTo(main);
        // The chat opened last is listed first.
        waitFor("both chats", () -> "陈秀兰,张建国".equals(conversations(main)));
        assertEquals(View.GONE, view(page(main, MessagesFragment.class), R.id.noMessageLay).getVisibility());

        // a row opens its chat again, which brings it to the top
        RecyclerView list = (RecyclerView) view(page(main, MessagesFragment.class), R.id.conversationRecy);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        comeBackTo(main);
        waitFor("the chat on top", () -> "张建国,陈秀兰".equals(conversations(main)));

        // the patient deleted (both confirmations), the conversation goes
        SickInfoActivity screen = profile("5001");
        // Deleting takes three taps: the delete button, the delete row in the sheet, and the
        // confirm button.
        click(screen.findViewById(R.id.delBtn));
        click(dialogView(R.id.delLay));
        click(dialogView(R.id.confirm_btn));
        waitFor("the removal", screen::isFinishing);
        waitFor("one chat left", () -> "陈秀兰".equals(conversations(main)));

        // another doctor on this device has none of them
        backend.audit("13800000002", 1, "");
        MainActivity other = openMain("13800000002");
        waitFor("the other's IM login", () -> "1002".equals(V2TIMManager.getInstance().getLoginUser()));
        comeBackTo(other);
        // Conversations belong to the IM user, so a different doctor's login shows the empty
        // layout.
        waitFor("no chats", () -> view(page(other, MessagesFragment.class), R.id.noMessageLay).getVisibility() == View.VISIBLE);
        assertEquals("", conversations(other));
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenAndLaterSkipsTheNextCheck() {
        signedIn("13800000001");
        launch(MainActivity.class);
        Intent update = waitForStart(UpdateVersonActivity.class.getName());
        assertEquals("1.1.0", update.getStringExtra("version"));
        // needUpdate false marks the update as optional.
        assertFalse(update.getBooleanExtra("needUpdate", true));

        launch(UpdateVersonActivity.class, update);
        UpdateAppActivity dialog = (UpdateAppActivity) launch(UpdateAppActivity.class,
                waitForStart(UpdateAppActivity.class.getName()));
        // The dialog puts a V before the version and shows the release notes sent by the server.
        assertEquals("V1.1.0", ((TextView) dialog.findViewById(R.id.newbanbenTv)).getText().toString());
        assertEquals("1. 患者列表按首字母分组\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        click(dialog.findViewById(R.id.btn_update_cancel));
        // Cancelling stores updatecode as true, and the next start reads it.
        assertTrue(SPUtils.getInstance().getBoolean("updatecode", false));
        assertTrue(dialog.isFinishing());

        // the next start skips the check once and forgets the choice
        launch(MainActivity.class);
        // contains is used instead of getBoolean because the key must be removed, not merely set
        // to false.
        assertFalse(SPUtils.getInstance().contains("updatecode"));
        // Waiting for the settings download shows the start-up work ran, so a missing update
        // screen is not just a timing gap.
        waitFor("settings", () -> SPUtils.getInstance().getString(Constants.SetUserx, "").contains("bgGoalLow"));
        assertNotStarted(UpdateVersonActivity.class.getName());
    }

    @Test
    public void theRunningVersionOpensNoUpdateScreen() {
        // The seed's second version entry is set to 1.0, the running version, so the server offers
        // nothing newer.
        backend.seed.getAsJsonArray("appVersions").get(1).getAsJsonObject().addProperty("version", "1.0");
        signedIn("13800000001");
        launch(MainActivity.class);
        // showFlag is written once the check's reply is handled, which shows the check has
        // finished.
        waitFor("the version check", () -> SPUtils.getInstance().contains("showFlag"));
        assertNotStarted(UpdateVersonActivity.class.getName());
    }

    /** Taps the scan icon of the messages page, grants the camera and lets the scanner read the code. */
    private void scan(MainActivity main, String code) {
        click(view(page(main, MessagesFragment.class), R.id.scanImg));
        // The scan icon asks for the camera first, with the activity's own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.REQUEST_PERMISION_CODE_CAMARE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // the person allows it: the system answers the activity
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner must be started for a result with request code 66.
        assertEquals(66, scanner.requestCode);
        // The scanner is launched with the code as its result_content extra, and its result is
        // passed back to the main activity the way the system would deliver it.
        ScannerActivity reading = launch(ScannerActivity.class, new Intent(scanner.intent).putExtra("result_content", code));
        shadowOf(main).receiveResult(scanner.intent, shadowOf(reading).getResultCode(), shadowOf(reading).getResultIntent());
    }

    @Test
    public void aScannedAppUserCodeOpensAddingThePatient() {
        MainActivity main = openMain("13800000001");
        // A code made of the EmmaBrain prefix and a user id opens the add-friend route, filled
        // with that user's details from the backend.
        Intent add = routeOpened("/mine/addandshowfriends", () -> scan(main, "EmmaBrain3005"));
        assertEquals("3005", add.getStringExtra("userId"));
        assertEquals("王秀英", add.getStringExtra("name"));
        assertEquals("1", add.getStringExtra("sex"));
        assertEquals("1958-01-17", add.getStringExtra("age"));
        assertEquals("南京市鼓楼区", add.getStringExtra("address"));
    }

    @Test
    public void theCodeOfAPatientOrOfNoUserIsRefusedWithItsMessage() {
        MainActivity main = openMain("13800000001");
        scan(main, "EmmaBrain3001");
        // A user who is already one of this doctor's patients is refused with the server's
        // message.
        waitFor("the message", () -> "该用户已是您的患者".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // An id the backend does not know gets the message for an invalid code.
        scan(main, "EmmaBrain9999");
        waitFor("the message", () -> "用户二维码有误".equals(ShadowToast.getTextOfLatestToast()));

        // an id that is not a number is refused on the spot
        ShadowToast.reset();
        scan(main, "EmmaBrain30a5");
        waitFor("the message", () -> "用户二维码有误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anExpiredSessionClearsTheSessionAndReturnsToTheStart() {
        MainActivity main = openMain("13800000001");
        waitFor("IM login", () -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
        // A reading stored in the local database lets the test check that the session clear wipes
        // it.
        AllMyBloodBean reading = new AllMyBloodBean();
        reading.setTimeLong(1_700_000_000L);
        reading.setBloodSugarLevel(6.2);
        MyDaoData.getInstance().insertOneData(reading);
        assertEquals(1, MyDaoData.getInstance().getoneAllDataSize());

        RecyclerView patients = (RecyclerView) view(page(main, PatientListFragment.class), R.id.recycler);
        // The test waits for the first patient load so that the refresh below is a second request,
        // sent with the changed token.
        waitFor("the patients", () -> patients.getAdapter() != null && patients.getAdapter().getItemCount() > 0);

        // the server no longer knows the token: the patients' refresh is refused and HttpClient
        // posts ClearLoginBean
        SPUtils.getInstance().put(Constants.tokenkey, "expired-token");
        ((SmartRefreshLayout) view(page(main, PatientListFragment.class), R.id.smartLay)).autoRefresh();
        Intent start = waitForStart(SplashActivity.class.getName());

        // The main screen finishes and the splash screen restarts with timeshow set to 66.
        assertEquals(66, start.getIntExtra("timeshow", 0));
        assertTrue(main.isFinishing());
        // The session clear covers the preferences, the local readings and the IM login.
        assertEquals("", SPUtils.getInstance().getString(Constants.DoctorInfo, ""));
        assertEquals("", SPUtils.getInstance().getString(Constants.tokenkey, ""));
        assertEquals(0, MyDaoData.getInstance().getoneAllDataSize());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
