package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.view.logincodeview.PayPass2Code;
import com.lantalin.emma_common.view.logincodeview.PayPassCode;
import com.lantalin.emma_login.InputCodeActivity;
import com.lantalin.emma_login.LoginActivity;
import com.lantalin.emma_mine.aboutme.ChangeBindPhoneActivity;
import com.lantalin.emma_mine.paypass.SetPayPassActivity;
import com.lantalin.emma_mine.setting.CancellationActivity;
import com.lantalin.emma_mine.setting.SettingActivity;
import com.lantalin.emmahealthy.www.wxapi.WXEntryActivity;
import com.lantalin.stub.BackendStandIn;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings: version, cache, WeChat, pay password, phone, log out and account deletion. */
public class SettingsTest extends MineTest {

    /**
     * Signs the doctor in before launching, because the screen reads the session's data when it is
     * created.
     */
    private SettingActivity open() {
        signedIn(DOCTOR);
        return launch(SettingActivity.class);
    }

    @Test
    public void aNewerVersionIsMarkedAndOpensTheUpdateScreen() {
        // the releases are the main screen's data; this one is newer than the app's 1.0
        backend.route(Constants.appVersionslatest, true, req -> {
            JsonObject release = new JsonObject();
            // Reports a newer release unless the app asks with version 1.2.0. The app asks as 1.0,
            // so the flag is true and the red dot should show.
            release.addProperty("haveNewVersion", !"1.2.0".equals(req.param("version")));
            release.addProperty("needUpdate", false);
            release.addProperty("appMarket", req.param("appMarket"));
            release.addProperty("downloadUrl", "https://app.service.example/download/emma-doctor-1.2.0.apk");
            release.addProperty("explainInfo", "修复已知问题");
            release.addProperty("latest", "1.2.0");
            release.addProperty("version", "1.2.0");
            return BackendStandIn.ok(release);
        });
        SettingActivity screen = open();
        assertEquals("Version 1.0", text(screen, R.id.vcodeTv));
        waitFor("the red dot", () -> screen.findViewById(R.id.redDianView).getVisibility() == View.VISIBLE);

        click(screen.findViewById(R.id.gengxinlay));
        // The update screen is reached by route, and the release fields must arrive there as
        // extras.
        Intent update = waitForRoute("/main/updateverson");
        assertEquals("1.2.0", update.getStringExtra("latest"));
        assertEquals("修复已知问题", update.getStringExtra("explainInfo"));
        assertTrue(update.getBooleanExtra("haveNewVersion", false));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws IOException {
        // A 4096-byte file in the cache folder should read as 4.00KB, since 4096 / 1024 = 4.
        File cached = new File(app.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity screen = open();
        assertEquals("4.00KB", text(screen, R.id.clearTv));

        click(screen.findViewById(R.id.clearlay));
        // The clearing completes after a delay, so the clock is run on before the size is read
        // again as 0.0KB and the file is checked gone.
        runDelayed(1000);
        assertEquals("0.0KB", text(screen, R.id.clearTv));
        assertFalse(cached.exists());
    }

    @Test
    public void weChatIsUnboundAndBoundThroughItsReply() {
        SettingActivity screen = open();
        assertEquals("已绑定", text(screen, R.id.wecatTv));

        click(screen.findViewById(R.id.wecatlay));
        // Unbinding goes through a confirmation dialog. Afterwards the stored weixinId must be
        // empty and the label must have changed.
        click(dialogView(R.id.querenTv));
        waitFor("the unbinding", () -> doctor().get("weixinId").getAsString().isEmpty() && "未绑定".equals(text(screen, R.id.wecatTv)));

        later();
        click(screen.findViewById(R.id.wecatlay));
        // While WeChat is unbound, the click stores the bind mode before any reply arrives.
        assertEquals("bind", SPUtils.getInstance().getString("yangstyle"));
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.errCode = 0;
        reply.code = "1001-new";
        // The auth reply is handed straight to the reply screen. Its code 1001-new must come back
        // on the record as weixinId wx_1001-new.
        launch(WXEntryActivity.class).onResp(reply);
        waitFor("the binding", () -> "wx_1001-new".equals(doctor().get("weixinId").getAsString()));
        waitFor("the label", () -> "已绑定".equals(text(screen, R.id.wecatTv)));
    }

    @Test
    public void payPasswordEntryAsksForACodeOrForTheOldPassword() {
        SettingActivity screen = open();
        assertEquals("未设置", text(screen, R.id.paypassTv));
        click(screen.findViewById(R.id.paypasslay));
        // With no pay password set, the row leads to the SMS code check.
        waitForRoute("/mine/authusercode");

        AppGetInfoX info = GetInfo.getInfoX();
        // Marking the session as having a pay password makes a freshly launched screen ask for the
        // old one in a dialog instead.
        info.setPayPassword("set");
        GetInfo.setValuex(info);
        click(launch(SettingActivity.class).findViewById(R.id.paypasslay));
        assertNotNull("old password asked", dialogView(R.id.payPassView));

        // the old password opens the setting of a new one, which replaces it
        doctor().addProperty("payPassword", "246810");
        ((PayPassCode) dialogView(R.id.payPassView)).et_code.setText("246810");
        // The correct old password routes to the new-password screen. There 135790 is entered
        // twice and must replace 246810 on the record.
        SetPayPassActivity set = (SetPayPassActivity) launch(SetPayPassActivity.class, waitForRoute("/mine/setpaypass"));
        ((PayPass2Code) set.findViewById(R.id.paypass)).et_code.setText("135790");
        ((PayPass2Code) set.findViewById(R.id.paypass)).et_code.setText("135790");
        waitFor("the new password", () -> "135790".equals(doctor().get("payPassword").getAsString()));
    }

    @Test
    public void aCodeSentToANewPhoneChangesTheBoundPhone() {
        SettingActivity screen = open();
        // The bound phone is shown masked, here and on the change screen.
        assertEquals("138****0001", text(screen, R.id.wecatphoneTv));
        click(screen.findViewById(R.id.wecatPhonelay));
        ChangeBindPhoneActivity change = (ChangeBindPhoneActivity) launchNextStarted();
        assertEquals("当前绑定手机号：138****0001", text(change, R.id.nowPhoneTv));

        type(change, R.id.newPhoneEt, "13800000021");
        click(change.findViewById(R.id.getCodeBtn));
        // The code step is a separate screen that takes the new number as its phone extra.
        Intent input = waitForStart(InputCodeActivity.class.getName());
        assertEquals("13800000021", input.getStringExtra("phone"));
        InputCodeActivity code = launch(InputCodeActivity.class, input);
        ((android.widget.EditText) code.findViewById(com.lantalin.emma_login.R.id.et_code)).setText(backend.codeFor("13800000021"));
        // The code screen closes once the backend's code for the new number is entered. The same
        // doctorId 1001 must then be found under the new number.
        waitFor("the change", code::isFinishing);
        assertEquals("1001", backend.doctor("13800000021").get("doctorId").getAsString());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensSignIn() {
        SettingActivity screen = open();
        // The token is read before logging out so that its invalidation on the backend can be
        // checked afterwards.
        String token = GetInfo.getToken();
        click(screen.findViewById(R.id.logitOutLay));
        click(dialogView(R.id.querenTv));
        waitForStart(LoginActivity.class.getName());
        assertFalse(backend.tokenValid(token));
        assertFalse(GetInfo.isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingTheAccountNeedsTheAgreementAndTheConfirmation() {
        SettingActivity settings = open();
        String token = GetInfo.getToken();
        click(settings.findViewById(R.id.zhuxiaoLay));
        CancellationActivity screen = (CancellationActivity) launchNextStarted();
        View delete = screen.findViewById(R.id.tongyizhuxiao);
        // The delete button stays disabled until the agreement box is ticked.
        assertFalse(delete.isEnabled());

        tick(screen.findViewById(R.id.tongyiCb));
        assertTrue(delete.isEnabled());
        later();
        click(delete);
        // Cancelling the confirmation must keep the account and start no screen. The 500 ms run
        // gives any delayed start a chance to show up first.
        click(dialogView(R.id.quxiaoTv));
        runDelayed(500);
        assertNotNull("kept after cancel", doctor());
        assertNull(shadowOf(app).peekNextStartedActivity());

        later();
        click(delete);
        // Confirming deletes the doctor record, invalidates the token and returns to sign-in.
        click(dialogView(R.id.querenTv));
        waitForStart(LoginActivity.class.getName());
        assertNull("account deleted", backend.doctor(DOCTOR));
        assertFalse(backend.tokenValid(token));
        assertFalse(GetInfo.isLogin());
    }
}
