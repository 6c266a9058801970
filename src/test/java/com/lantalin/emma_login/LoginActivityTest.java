/*
 * Exercises SMS-code sign-in on LoginActivity against the test backend. A correct code stores the
 * token and doctor profile in SPUtils, routes to identity selection and registers the device. A
 * wrong code leaves no session. An empty phone or an unticked agreement is refused before any
 * sign-in.
 */
package com.lantalin.emma_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** Opens login and accepts the first-run agreement. */
    private LoginActivity openLogin() {
        LoginActivity login = launch(LoginActivity.class);
        assertNotNull("agreement dialog", dialogFragmentView(login, R.id.agree));
        click(dialogFragmentView(login, R.id.agree));
        // Accepting writes isdialog as false. It is read with true as the default so that a key
        // that was never set cannot pass as false.
        assertFalse(SPUtils.getInstance().getBoolean("isdialog", true));
        return login;
    }

    private String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.inputPhoneEt)).setText(phone);
        click(login.findViewById(R.id.getCodeTv));
        // The backend generates the code, so the test waits for it instead of assuming a value.
        waitFor("the SMS code", () -> backend.codeFor(phone) != null);
        return backend.codeFor(phone);
    }

    @Test
    public void signInBySmsCodeStoresTheSessionAndRoutesByFlag() {
        LoginActivity login = openLogin();
        String code = requestCode(login, "13800000003");
        ((EditText) login.findViewById(R.id.inputCodeEt)).setText(code);
        click(login.findViewById(R.id.cbView));
        click(login.findViewById(R.id.loginBtn));
        waitFor("the token", () -> !SPUtils.getInstance().getString(Constants.tokenkey, "").isEmpty());

        // The stored token must be one the backend issued and still accepts.
        assertTrue(backend.tokenValid(SPUtils.getInstance().getString(Constants.tokenkey)));
        assertEquals("1003", JsonParser.parseString(SPUtils.getInstance().getString(Constants.DoctorInfo))
                .getAsJsonObject().get("doctorId").getAsString());
        Intent next = shadowOf(app).getNextStartedActivity();
        // For this account the flag sends login to identity selection.
        assertEquals(SelectIdentityActivity.class.getName(), next.getComponent().getClassName());
        // Device registration runs after sign-in and carries the doctor id as userId.
        waitFor("the device", () -> !backend.devices.isEmpty());
        assertEquals("1003", backend.devices.get(0).get("userId").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheServerMessageAndStays() {
        LoginActivity login = openLogin();
        String code = requestCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.inputCodeEt)).setText(code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.cbView));
        click(login.findViewById(R.id.loginBtn));
        // The toast must show the server's own message.
        waitFor("the message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", SPUtils.getInstance().getString(Constants.tokenkey, ""));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneOrUntickedAgreementIsRefused() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.getCodeTv));
        // With no phone typed, the code request is refused on the device and never reaches the
        // backend.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String code = requestCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.inputCodeEt)).setText(code);
        click(login.findViewById(R.id.loginBtn));
        // The unticked box brings up the agreement prompt instead of signing in. The code is not
        // used up and is still the one the backend holds.
        assertNotNull("agreement prompt", dialogView(R.id.okTv));
        assertEquals(code, backend.codeFor("13800000001"));
        assertEquals("", SPUtils.getInstance().getString(Constants.tokenkey, ""));
    }
}
