/*
 * Covers setting the withdrawal password. askForCode signs in, opens AuthUserCodeActivity, asks
 * for an SMS code and waits until the backend holds one. checked types that code and submits,
 * which starts SetPayPassActivity. The password is typed twice into PayPass2Code's field: a
 * matching second entry stores it at the backend and in GetInfo and closes both screens. A
 * different second entry shows a toast and sets the prompt back to the first one.
 */
package com.lantalin.emma_mine.paypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.view.logincodeview.PayPass2Code;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal (pay) password: an SMS check, then the password typed twice. */
public class PayPassTest extends ShopTest {

    private AuthUserCodeActivity askForCode() {
        signedIn(PHONE);
        AuthUserCodeActivity check = launch(AuthUserCodeActivity.class);
        assertEquals(PHONE, text(check.getWindow().getDecorView(), R.id.phoneTv));
        click(check.findViewById(R.id.getCodeBtn));
        // The code is recorded at the backend only when the request arrives, so codeFor stays null
        // until then.
        waitFor("the SMS code", () -> backend.codeFor(PHONE) != null);
        return check;
    }

    private SetPayPassActivity checked(AuthUserCodeActivity check) {
        ((EditText) check.findViewById(R.id.codeEdit)).setText(backend.codeFor(PHONE));
        click(check.findViewById(R.id.submitBtn));
        return (SetPayPassActivity) launch(SetPayPassActivity.class, waitForStart(SetPayPassActivity.class.getName()));
    }

    @Test
    public void aPayPasswordIsSetAfterAnSmsCheck() {
        AuthUserCodeActivity check = askForCode();
        SetPayPassActivity set = checked(check);
        PayPass2Code cells = set.findViewById(R.id.paypass);
        // Six digits complete the first entry, and the tip then asks for the password again.
        cells.et_code.setText("135790");
        assertEquals("请再次填写以确认", text(set.getWindow().getDecorView(), R.id.tipTv));
        cells.et_code.setText("135790");
        // Saving goes through an HTTP reply, so the success toast is awaited rather than read
        // straight away.
        waitForToast("提现密码设置成功");
        assertEquals("135790", backend.doctor(PHONE).get("payPassword").getAsString());
        assertEquals("135790", GetInfo.getInfoX().getPayPassword());
        assertTrue(set.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void aWrongCodeAndMismatchedEntriesAreRefused() {
        AuthUserCodeActivity check = askForCode();
        // An empty code is refused with a toast at once, with no request sent.
        click(check.findViewById(R.id.submitBtn));
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        // The wrong code is always different from the real one: if the backend sent 000000, then
        // 111111 is used.
        String wrong = backend.codeFor(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) check.findViewById(R.id.codeEdit)).setText(wrong);
        click(check.findViewById(R.id.submitBtn));
        // The backend rejects the wrong code, so this toast arrives with its reply.
        waitForToast("验证码错误");

        // The same check screen then takes the right code and goes on.
        SetPayPassActivity set = checked(check);
        PayPass2Code cells = set.findViewById(R.id.paypass);
        cells.et_code.setText("135790");
        // A different second entry is refused: nothing is stored, the prompt returns to the first
        // one and the screen stays open.
        cells.et_code.setText("135791");
        assertEquals("两次填写的密码不一致，请重新填写", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置提现密码，用于提现验证", text(set.getWindow().getDecorView(), R.id.tipTv));
        assertFalse(backend.doctor(PHONE).has("payPassword"));
        assertFalse(set.isFinishing());
    }
}
